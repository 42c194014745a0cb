/*
 * Handles the user's bound mobile number from two entry points. tv_enable posts send=1, then sets
 * up and shows a verify dialog with the reply's expiry; a four-character code is checked with
 * VERIFY_CHECK, and success opens MobileEditActivity and closes this screen. tv_disable posts
 * send=0 and opens VerifyActivity with type 1 plus pay-password and bank-card flags read from the
 * reply. The dialog is built once in onCreate and reused by every send=1 reply.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyVerifyDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileActivity extends UserActivity implements View.OnClickListener {

	/**
	 * Built once in onCreate and reused; its onClose handler repeats the send=1 request.
	 */
	MyVerifyDialog myVerifyDialog;

	TextView tv_enable;
	TextView tv_disable;
	TextView tv_contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_mobile);

		tv_enable = (TextView) findViewById(R.id.tv_enable);
		tv_disable = (TextView) findViewById(R.id.tv_disable);
		tv_contact = (TextView) findViewById(R.id.tv_contact);

		bindFinishClickListener();
		setTitleText(R.string.mobile_title);

		tv_enable.setOnClickListener(this);
		tv_disable.setOnClickListener(this);
		tv_contact.setMovementMethod(LinkMovementMethod.getInstance());

		myVerifyDialog = new MyVerifyDialog(this, "验证手机号", "确定", "取消", new MyBaseDialog.OnMyClickListener() {
			@Override
			public void onOk(View view) {
				String s = ((EditText) view).getText().toString();
				// Only exactly four characters after trimming pass, e.g. " 1234 " is sent as 1234
				// while 123 or 12345 only shows a toast.
				if (s.isEmpty() || s.trim().length() != 4) {
					_showToast("请输入收到的验证码");
				} else {
					requestCheckVerifyApi(s.trim());
				}
			}

			@Override
			public void onCancel(View view) {
			}

			@Override
			public void onClose(View view) {
				requestVerifyByUidApi(1);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_enable:
			requestVerifyByUidApi(1);
			break;
		case R.id.tv_disable:
			requestVerifyByUidApi(0);
			break;
		default:
			break;
		}
	}

	/**
	 * send selects how the reply is handled: 0 reads pay_pass and bank_card to open
	 * VerifyActivity, 1 reads exp to set up the dialog, and other values are not handled.
	 */
	void requestVerifyByUidApi(final int send) {
		_showLoading();

		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("send", send);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_UID_GET.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				Map<String, Object> map = GsonHelper.jsonToMap(s);

				if (send == 0) {
					// pay_pass counts as set only when it equals "1", while bank_card counts as
					// set for any value other than "0".
					boolean payPwdSet = map.get("pay_pass").toString().equals("1");
					boolean cardSet = !map.get("bank_card").toString().equals("0");
					Intent intent = new Intent(MobileActivity.this, VerifyActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("payPwdSet", payPwdSet);
					intent.putExtra("cardSet", cardSet);
					startActivity(intent);
				} else if (send == 1) {

					int exp = Integer.parseInt(map.get("exp").toString());
					// substring(7) keeps everything from index 7, so an 11-digit number shows its
					// last four digits.
					String subTitle = "输入手机尾号" + CurrentUser.getMobile().substring(7) + "接收到的验证码";
					myVerifyDialog.setDesc(subTitle);
					myVerifyDialog.setTime(exp);
					// A repeat request only refreshes the text and timer of the open dialog
					// instead of opening a second one.
					if (!myVerifyDialog.isShowing()) {
						myVerifyDialog.show();
					}

				}
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

	/**
	 * Only the code is sent, without uid; on success the edit screen opens and this one finishes,
	 * so it is no longer on the back stack.
	 */
	void requestCheckVerifyApi(String verify) {

		JSONObject params = new JSONObject();
		try {
			params.put("verify", verify);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_CHECK.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				Intent intent = new Intent(MobileActivity.this, MobileEditActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

}
