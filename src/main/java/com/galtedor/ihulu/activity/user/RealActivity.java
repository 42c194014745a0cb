/*
 * Lets the user pick one of two identity-verification paths, opening RealEditActivity with a
 * "type" of TYPE_CUSTOM or TYPE_SERVER. When the edit screen returns RESULT_OK, this screen passes
 * RESULT_OK to its own caller and closes.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class RealActivity extends UserActivity implements View.OnClickListener {

	/**
	 * Sent as the "type" extra; RealEditActivity uses it to pick which fields it shows and which
	 * endpoint it calls.
	 */
	static final int TYPE_CUSTOM = 0;
	static final int TYPE_SERVER = 1;

	TextView tv_contact;
	TextView tv_custom;
	TextView tv_server;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_real);

		tv_custom = (TextView) findViewById(R.id.tv_custom);
		tv_server = (TextView) findViewById(R.id.tv_server);
		tv_contact = (TextView) findViewById(R.id.tv_contact);
		// Makes links inside the contact text clickable.
		tv_contact.setMovementMethod(LinkMovementMethod.getInstance());

		bindFinishClickListener();
		setTitleText(R.string.set_real);

		tv_custom.setOnClickListener(this);
		tv_server.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the two option views have this listener, so one of the two cases always sets type
		// before the start.
		Intent intent = new Intent(this, RealEditActivity.class);
		switch (v.getId()) {
		case R.id.tv_custom:
			intent.putExtra("type", TYPE_CUSTOM);
			break;
		case R.id.tv_server:
			intent.putExtra("type", TYPE_SERVER);
			break;
		}
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// Forwards the edit screen's success to this screen's caller.
				setResult(RESULT_OK);
				finish();
			}
			break;

		}
	}
}
