package com.galtedor.ihulu.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** Atten/edit answer: the mission keeps the box's new state, or the box goes back on failure. */
public class AttentionCallback extends TextHttpResponseHandler {
	SpreadDetailActivity act;

	public AttentionCallback(SpreadDetailActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		act.spread.setAttention(act.attentionBox.isChecked() ? 1 : 0);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
		act.attentionBox.setChecked(act.spread.isAttention());
	}
}
