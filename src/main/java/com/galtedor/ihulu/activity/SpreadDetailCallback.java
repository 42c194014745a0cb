package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** Spread/getDetail answer: the detail screen keeps the mission and sets its button and follow box. */
public class SpreadDetailCallback extends TextHttpResponseHandler {
	SpreadDetailActivity act;

	public SpreadDetailCallback(SpreadDetailActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		act.spread = GsonHelper.fromJson(response, SpreadBean.class);
		act.bindStatus();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
