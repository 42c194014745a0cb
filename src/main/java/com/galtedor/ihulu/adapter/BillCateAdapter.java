/*
 * Adapts a list of BillCateBean to rows with a name and a check box; BillTimeAdapter reuses this
 * binding with another row layout through layout().
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.BillCateBean;

import java.util.List;

/**
 * Rows of bill filter choices, each showing its name and whether it is checked.
 */
public class BillCateAdapter extends BaseAdapter {

	Context ctx;
	List<BillCateBean> data;

	public BillCateAdapter(Context ctx, List<BillCateBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public BillCateBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers go by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and both fields are set each time so it shows none of its old
		// values.
		if (convertView == null) {
			convertView = View.inflate(ctx, layout(), null);
		}
		BillCateBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
		((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(bean.isChecked());
		return convertView;
	}

	int layout() {
		return R.layout.user_bill_select_cate_item;
	}
}
