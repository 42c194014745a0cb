/*
 * Merges each parsed order page into GoodsActivity's orders and redraws them.
 */
package com.galtedor.ihulu.activity.user;

import com.galtedor.ihulu.activity.PageCallback;
import com.galtedor.ihulu.bean.OrderBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** Order/getList answer {next, list}: the page of orders; totalPages keeps "next". */
public class GoodsListCallback extends PageCallback<OrderBean> {
	GoodsActivity act;

	public GoodsListCallback(GoodsActivity act) {
		super(act.refreshView, new TypeToken<List<OrderBean>>() {}.getType());
		this.act = act;
	}

	@Override
	protected void onPage(Map<String, Object> map, List<OrderBean> list, int next) {
		// merge gets the held orders, the requested page number and the new rows; its result must
		// be stored before showOrders reads it.
		act.orders = merge(act.orders, act.page, list);
		act.totalPages = next;
		act.showOrders();
	}
}
