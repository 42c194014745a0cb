/*
 * Displays RebateBean entries, cast from an untyped list, in user_rebate_item rows: a thumbnail
 * loaded through ImageLoader with the application's small-image options, plus the name, count and
 * rebate values taken straight from the bean. Row views are inflated once and reused when the list
 * supplies a convertView.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.RebateBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RebateAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public RebateAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public RebateBean getItem(int position) {
		return (RebateBean) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = View.inflate(ctx, R.layout.user_rebate_item, null);
		} else {
			view = convertView;
		}

		ImageView iv_thumb = (ImageView) view.findViewById(R.id.imageView1);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
		TextView tv_rebate = (TextView) view.findViewById(R.id.tv_rebate);

		RebateBean bean = getItem(position);
		// Every bind calls displayImage again, so a recycled row's ImageView is given the current
		// bean's thumbnail rather than keeping the image of the row it last showed.
		ImageLoader.getInstance().displayImage(bean.getThumb(), iv_thumb, MyApplication.getInstance().getSmallImageOptions());
		tv_name.setText( bean.getName());
		tv_count.setText(bean.getCount());
		tv_rebate.setText(bean.getRebate());

		return view;
	}

}
