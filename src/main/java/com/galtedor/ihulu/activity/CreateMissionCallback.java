package com.galtedor.ihulu.activity;

import android.app.Activity;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** The mission was taken: the caller is told to reload and the confirm screen closes. */
public class CreateMissionCallback extends TextHttpResponseHandler {
	SpreadConfirmActivity act;

	public CreateMissionCallback(SpreadConfirmActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		act._showToast("任务领取成功");
		act.setResult(Activity.RESULT_OK);
		act.finish();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
