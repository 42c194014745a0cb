/*
 * Stores the parsed order on GoodsDetailActivity and binds it to the screen.
 */
package com.galtedor.ihulu.activity.user;

import com.galtedor.ihulu.bean.OrderBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** Order/getDetail answer: the order, shown on the detail screen. */
public class OrderDetailCallback extends TextHttpResponseHandler {
	GoodsDetailActivity act;

	public OrderDetailCallback(GoodsDetailActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		// The whole body is one OrderBean; it is stored first because bindOrder reads act.order,
		// and on failure the previous order stays.
		act.order = GsonHelper.fromJson(response, OrderBean.class);
		act.bindOrder();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
