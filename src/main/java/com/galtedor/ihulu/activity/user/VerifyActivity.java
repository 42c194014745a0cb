/*
 * Menu for choosing how to prove identity before changing a credential: login password, pay
 * password or bank card. The intent extras type, payPwdSet and cardSet decide which choices
 * appear. A tap opens VerifyDoActivity with the matching check type. When that check returns
 * RESULT_OK, this screen opens the edit screen for its own type and closes itself.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class VerifyActivity extends UserActivity implements View.OnClickListener {
	public static final int TYPE_MOBILE = 1;
	public static final int TYPE_SIGNIN_PWD = 2;
	public static final int TYPE_PAY_PWD = 3;
	int type;
	boolean payPwdSet;
	boolean cardSet;
	TextView tv_signin, tv_pay, tv_card, tv_contact;
	View v_pay, v_card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_verify);
		type = getIntent().getIntExtra("type", 0);
		payPwdSet = getIntent().getBooleanExtra("payPwdSet", false);
		cardSet = getIntent().getBooleanExtra("cardSet", false);

		tv_signin = (TextView) findViewById(R.id.tv_signin);
		tv_pay = (TextView) findViewById(R.id.tv_pay);
		tv_card = (TextView) findViewById(R.id.tv_card);
		v_pay = findViewById(R.id.v_pay);
		v_card = findViewById(R.id.v_card);
		tv_contact = (TextView) findViewById(R.id.tv_contact);

		// The option for the credential being changed is hidden. For example, type 3 with
		// payPwdSet true shows the login row, hides the pay row and its divider, and shows the
		// card row only if cardSet is set.
		tv_signin.setVisibility(type == TYPE_SIGNIN_PWD ? View.GONE : View.VISIBLE);
		tv_pay.setVisibility(payPwdSet && type != TYPE_PAY_PWD ? View.VISIBLE : View.GONE);
		v_pay.setVisibility(payPwdSet && type != TYPE_PAY_PWD ? View.VISIBLE : View.GONE);
		tv_card.setVisibility(cardSet ? View.VISIBLE : View.GONE);
		v_card.setVisibility(cardSet ? View.VISIBLE : View.GONE);
		// Lets links in the contact text respond to taps.
		tv_contact.setMovementMethod(LinkMovementMethod.getInstance());

		bindFinishClickListener();
		setTitleText(R.string.verify_title);

		tv_signin.setOnClickListener(this);
		tv_pay.setOnClickListener(this);
		tv_card.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(this, VerifyDoActivity.class);
		switch (v.getId()) {
		case R.id.tv_signin:
			it.putExtra("type", TYPE_SIGNIN_PWD);
			break;
		case R.id.tv_pay:
			it.putExtra("type", TYPE_PAY_PWD);
			break;
		case R.id.tv_card:
			// Card verification is sent as TYPE_MOBILE, which VerifyDoActivity treats as the card
			// check layout.
			it.putExtra("type", TYPE_MOBILE);
			break;
		default:
			break;
		}
		startActivityForResult(it, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				Intent it = null;
				// The edit screen comes from the type this screen was opened with, not from which
				// check was used. Pay password editing is also given type 1.
				switch (type) {
				case TYPE_MOBILE:
					it = new Intent(this, MobileEditActivity.class);
					break;
				case TYPE_SIGNIN_PWD:
					it = new Intent(this, SignInPwdEditActivity.class);
					break;
				case TYPE_PAY_PWD:
					it = new Intent(this, PayPwdEditActivity.class);
					it.putExtra("type", 1);
					break;
				default:
					break;
				}
				startActivity(it);
				finish();
			}
			break;
		default:
			break;
		}
	}
}
