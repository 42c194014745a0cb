package com.galtedor.ihulu.activity;

import android.app.Activity;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** The watched mission was counted: the caller is told to reload and the page closes. */
public class SpreadProcessCallback extends TextHttpResponseHandler {
	WebViewMissionActivity act;

	public SpreadProcessCallback(WebViewMissionActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		act._showToast("任务完成");
		act.setResult(Activity.RESULT_OK);
		act.finish();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
