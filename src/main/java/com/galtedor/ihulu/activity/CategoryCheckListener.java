package com.galtedor.ihulu.activity;

import android.widget.RadioGroup;

/** Keeps the catalogue's category in step with the checked button (button ids are category ids). */
public class CategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
	GoodsActivity act;

	public CategoryCheckListener(GoodsActivity act) {
		this.act = act;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		act.cid = checkedId;
	}
}
