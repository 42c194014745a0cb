/*
 * Shows the about screen: fills the version label, opens the feedback or note screen or calls
 * checkUpdate(true) on taps, and makes links in the contact text clickable. A quick triple tap on
 * the image opens the capture screen. One listener handles every click and dispatches on the view
 * id.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.zxing.MipcaActivityCapture;

public class AboutActivity extends UserActivity implements View.OnClickListener {

	TextView tv_version, tv_feedback, tv_update, tv_note, tv_contact;
	/**
	 * Times of the last three image taps, oldest first, from SystemClock.uptimeMillis; the array
	 * starts as zeros.
	 */
	long[] mHints = new long[3];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_about);
		
		tv_version = (TextView) findViewById(R.id.tv_version);
		tv_feedback = (TextView) findViewById(R.id.tv_feedback);
		tv_update = (TextView) findViewById(R.id.tv_update);
		tv_note = (TextView) findViewById(R.id.tv_note);
		tv_contact = (TextView) findViewById(R.id.tv_contact);
		((ImageView) findViewById(R.id.iv_about)).setOnClickListener(this);

		bindFinishClickListener();
		setTitleText(R.string.set_about);

		tv_version.setText(getVersion());
		tv_feedback.setOnClickListener(this);
		tv_update.setOnClickListener(this);
		tv_note.setOnClickListener(this);
		tv_contact.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_feedback:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.iv_about:
			// 三次快速点击
			System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
			mHints[mHints.length - 1] = SystemClock.uptimeMillis();
			if (SystemClock.uptimeMillis() - mHints[0] <= 500) {
				// 扫一扫
				startActivity(new Intent(this, MipcaActivityCapture.class));
			}
			break;
		case R.id.tv_update:
			common.checkUpdate(true);
			break;
		case R.id.tv_note:
			startActivity(new Intent(this, NoteActivity.class));
			break;
		}
	}
}
