/*
 * Shows records from an untyped list, cast to LuckyBagHistoryBean, in user_lucky_history_item
 * rows: the mobile number, the money followed by a currency unit, and the receive time after a
 * fixed label. A recycled convertView is reused rather than inflating a new row.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.LuckyBagHistoryBean;

import java.util.List;

public class LuckyBagHistoryAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;
	private boolean scrollState = false;

	public void setScrollState(boolean scrollState) {
		this.scrollState = scrollState;
	}

	public LuckyBagHistoryAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public LuckyBagHistoryBean getItem(int position) {
		return (LuckyBagHistoryBean) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The bean is read before the view is chosen, so an entry of another type fails here with
		// a ClassCastException before any inflation.
		LuckyBagHistoryBean bean = getItem(position);
		
		View view;
		if (convertView == null) {
			view = View.inflate(ctx, R.layout.user_lucky_history_item, null);
		} else {
			view = convertView;
		}
		
		TextView tv_phone = (TextView) view.findViewById(R.id.tv_phNum);
		TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
		// All three fields are set on every bind, so a reused row never keeps text from an earlier
		// record.
		tv_phone.setText(bean.getMobile());
		tv_money.setText(bean.getMoney() + "元");
		tv_time.setText("领取时间 " + bean.getReceive_time());
		
		return view;
	}

}
