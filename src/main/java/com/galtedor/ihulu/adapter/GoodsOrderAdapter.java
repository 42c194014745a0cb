/*
 * Binds one OrderBean per list position; a recycled view is reused and all five fields are set
 * again, so no earlier order shows through.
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
import com.galtedor.ihulu.bean.OrderBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** Rows of the user's goods orders: thumb, name, price, status and time. */
public class GoodsOrderAdapter extends BaseAdapter {
	Context ctx;
	/**
	 * The caller's list is kept by reference, so changes to it show after notifyDataSetChanged.
	 */
	List<OrderBean> datas;

	public GoodsOrderAdapter(Context ctx, List<OrderBean> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public OrderBean getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.user_goods_item, null);
		}
		OrderBean bean = getItem(position);
		ImageLoader.getInstance().displayImage(bean.getThumb(), (ImageView) convertView.findViewById(R.id.iv_thumb),
				MyApplication.getInstance().getSmallImageOptions());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + bean.getTotal());
		((TextView) convertView.findViewById(R.id.tv_msg)).setText(bean.getStatusMsg());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreatetime());
		return convertView;
	}
}
