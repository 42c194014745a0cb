package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** Goods/getList answer {next, cate, list}: categories and the page of goods; pageCount keeps "next". */
public class GoodsListCallback extends PageCallback<GoodsBean> {
	GoodsActivity act;

	public GoodsListCallback(GoodsActivity act) {
		super(act.refreshView, new TypeToken<List<GoodsBean>>() {}.getType());
		this.act = act;
	}

	@Override
	protected void onPage(Map<String, Object> map, List<GoodsBean> list, int next) {
		act.goodsList = merge(act.goodsList, act.page, list);
		act.pageCount = next;
		act.showCategories(GsonHelper.<Map<String, String>>parseListWithType(map.get("cate").toString(), new TypeToken<List<Map<String, String>>>() {}.getType()));
		act.showGoods();
	}
}
