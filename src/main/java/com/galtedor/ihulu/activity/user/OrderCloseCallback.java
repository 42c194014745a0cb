package com.galtedor.ihulu.activity.user;

import android.app.Activity;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** The order changed: the detail is reloaded and the order list told to reload. */
public class OrderCloseCallback extends TextHttpResponseHandler {
	GoodsDetailActivity act;

	public OrderCloseCallback(GoodsDetailActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		act.setResult(Activity.RESULT_OK);
		act.loadOrderDetail();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
