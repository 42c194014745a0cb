/*
 * Binds one MobileRechargeBean per list position, reusing recycled views and setting all four
 * fields each time so none carries over.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.MobileRechargeBean;

import java.util.List;

/**
 * Rows of phone top-up records: number, time, amount and state.
 */
public class MobileRechargeAdapter extends BaseAdapter {

	Context ctx;
	/**
	 * Held by reference, so the owner's changes show after notifyDataSetChanged.
	 */
	List<MobileRechargeBean> data;

	public MobileRechargeAdapter(Context ctx, List<MobileRechargeBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public MobileRechargeBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row id is 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.user_mobile_recharge_item, null);
		}
		MobileRechargeBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_mobile)).setText(bean.getMobile());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getInsertTime());
		((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getMoney() + "元");
		((TextView) convertView.findViewById(R.id.tv_status)).setText(bean.getStatus());
		return convertView;
	}
}
