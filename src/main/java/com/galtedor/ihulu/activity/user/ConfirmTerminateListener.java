package com.galtedor.ihulu.activity.user;

import android.app.Activity;
import android.content.DialogInterface;

import com.galtedor.ihulu.Api;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** "确定" in the terminate warning: the mission is cancelled, the caller told and the screen closed. */
public class ConfirmTerminateListener implements DialogInterface.OnClickListener {
	SpreadMissionProcessActivity act;

	public ConfirmTerminateListener(SpreadMissionProcessActivity act) {
		this.act = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", act.getUID());
			json.put("mid", act.spread.getMid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		act._showLoading();
		act._postString(Api.MISSION_CANCEL.toString(), json, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				act._showToast("任务已终止");
				act.setResult(Activity.RESULT_OK);
				act.finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
			}
		});
	}
}
