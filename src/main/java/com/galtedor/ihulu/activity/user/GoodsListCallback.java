package com.galtedor.ihulu.activity.user;

import com.galtedor.ihulu.bean.OrderBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/** Order/getList answer {next, list}: the page of orders (appended after page 1); next 0 means no more. */
public class GoodsListCallback extends TextHttpResponseHandler {
	GoodsActivity act;

	public GoodsListCallback(GoodsActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		Map<String, Object> map = GsonHelper.jsonToMap(response);
		List<OrderBean> list = GsonHelper.parseListWithType(map.get("list").toString(), new TypeToken<List<OrderBean>>() {}.getType());
		if (act.orders == null) {
			act.orders = list;
		} else {
			if (act.page == 1) act.orders.clear();
			act.orders.addAll(list);
		}
		act.totalPages = Integer.parseInt(map.get("next").toString());
		act.showOrders();
		done();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
		done();
	}

	void done() {
		act.refreshView.onHeaderRefreshComplete();
		act.refreshView.onFooterRefreshComplete();
	}
}
