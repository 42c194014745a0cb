/*
 * On each change it reads the body of the newest inbox message and passes the first run of 4 to 6
 * digits to the listener; a message without such a run produces no call.
 */
package com.galtedor.ihulu;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store and hands the verification code (4-6 digits) of the newest received message
 * to the listener.
 */
public class SmsObserver extends ContentObserver {
	Activity act;
	SmsListener listener;

	public SmsObserver(Activity act, Handler handler, SmsListener listener) {
		super(handler);
		this.act = act;
		this.listener = listener;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor c = act.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[] { "body" }, null, null, "date desc");
		if (c == null) return;
		if (c.moveToFirst()) {
			// Taking the greedy first match means a 7-digit run such as 1234567 yields 123456.
			Matcher m = Pattern.compile("\\d{4,6}").matcher(c.getString(0));
			if (m.find()) listener.onResult(m.group());
		}
		c.close();
	}

	public interface SmsListener {
		void onResult(String code);
	}
}
