/*
 * Shows bank cards as rows with an icon, bank name, card type and masked number; layout() lets
 * WithDrawCardAdapter swap the row layout while keeping this binding.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.CardBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CardAdapter extends BaseAdapter {

	Context ctx;
	List<CardBean> data;

	public CardAdapter(Context ctx, List<CardBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public CardBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0; items are found by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and every field is set again.
		if (convertView == null) {
			convertView = View.inflate(ctx, layout(), null);
		}
		CardBean bean = getItem(position);
		// The icon is loaded through the shared ImageLoader with the application's small-image
		// options.
		ImageLoader.getInstance().displayImage(bean.getIcon(), (ImageView) convertView.findViewById(R.id.iv_thumb),
				MyApplication.getInstance().getSmallImageOptions());
		((TextView) convertView.findViewById(R.id.tv_bank)).setText(bean.getBank());
		((TextView) convertView.findViewById(R.id.tv_type)).setText(bean.getCardtype());
		((TextView) convertView.findViewById(R.id.tv_cardno)).setText("**** **** **** " + bean.getLastno());
		return convertView;
	}

	int layout() {
		return R.layout.user_card_item;
	}
}
