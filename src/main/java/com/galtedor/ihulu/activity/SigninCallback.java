package com.galtedor.ihulu.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** The scanned code was signed in: says so and closes the scan result. */
public class SigninCallback extends TextHttpResponseHandler {
	ScanResultActivity act;

	public SigninCallback(ScanResultActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		act._showToast("登录成功");
		act.finish();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
