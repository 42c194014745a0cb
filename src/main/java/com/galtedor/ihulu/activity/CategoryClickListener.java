/*
 * Sets the catalogue's category from the id string in cate, goes back to page 1, shows the loading
 * dialog and requests that category's goods.
 */
package com.galtedor.ihulu.activity;

import android.view.View;

import java.util.Map;

/** A tapped category button: its category's goods from page 1. */
public class CategoryClickListener implements View.OnClickListener {
	GoodsActivity act;
	Map<String, String> cate;

	public CategoryClickListener(GoodsActivity act, Map<String, String> cate) {
		this.act = act;
		this.cate = cate;
	}

	@Override
	public void onClick(View v) {
		// A missing or non-numeric id makes parseInt throw before any state changes.
		act.cid = Integer.parseInt(cate.get("id"));
		act.page = 1;
		act._showLoading();
		act.requestGoods();
	}
}
