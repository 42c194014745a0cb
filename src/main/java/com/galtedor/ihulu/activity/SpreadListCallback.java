package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.bean.SpreadBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/** Spread/getList answer {next, list}: the page of tasks; pageCount keeps "next". */
public class SpreadListCallback extends PageCallback<SpreadBean> {
	SpreadActivity act;

	public SpreadListCallback(SpreadActivity act) {
		super(act.refreshView, new TypeToken<List<SpreadBean>>() {}.getType());
		this.act = act;
	}

	@Override
	protected void onPage(Map<String, Object> map, List<SpreadBean> list, int next) {
		act.spreadList = merge(act.spreadList, act.page, list);
		act.pageCount = next;
		act.showList();
	}
}
