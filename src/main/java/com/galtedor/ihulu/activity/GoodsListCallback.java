package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Goods/getList answer {next, cate, list}: categories, the page of goods (appended after page 1) and
 * whether a next page exists.
 */
public class GoodsListCallback extends TextHttpResponseHandler {
	GoodsActivity act;

	public GoodsListCallback(GoodsActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		Map<String, Object> map = GsonHelper.jsonToMap(response);
		List<GoodsBean> list = GsonHelper.parseListWithType(map.get("list").toString(), new TypeToken<List<GoodsBean>>() {}.getType());
		if (act.goodsList == null) {
			act.goodsList = list;
		} else {
			if (act.page == 1) act.goodsList.clear();
			act.goodsList.addAll(list);
		}
		act.pageCount = Integer.parseInt(map.get("next").toString());
		act.showCategories(GsonHelper.<Map<String, String>>parseListWithType(map.get("cate").toString(), new TypeToken<List<Map<String, String>>>() {}.getType()));
		act.showGoods();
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
