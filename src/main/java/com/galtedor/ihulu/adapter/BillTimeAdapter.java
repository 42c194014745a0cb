package com.galtedor.ihulu.adapter;

import android.content.Context;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.BillCateBean;

import java.util.List;

/**
 * The time ranges of the bill filter, shown as BillCateAdapter shows categories.
 */
public class BillTimeAdapter extends BillCateAdapter {

	public BillTimeAdapter(Context ctx, List<BillCateBean> data) {
		super(ctx, data);
	}

	@Override
	int layout() {
		return R.layout.user_bill_select_time_item;
	}
}
