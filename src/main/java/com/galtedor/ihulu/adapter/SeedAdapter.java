/*
 * Lists SeedBean records in user_seed_item rows with content, a signed value and the insert time.
 * Positive values get an explicit plus sign and one text color; zero and negative values are shown
 * as they are in a second color.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SeedBean;

import java.util.List;

public class SeedAdapter extends BaseAdapter {

	Context ctx;
	List<SeedBean> data;

	public SeedAdapter(Context ctx,List<SeedBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public SeedBean getItem(int position) {
		return data.get(position);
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
			view = View.inflate(ctx, R.layout.user_seed_item, null);
		} else {
			view = convertView;
		}

		TextView tv_content = ((TextView) view.findViewById(R.id.tv_content));
		TextView tv_val = ((TextView) view.findViewById(R.id.tv_val));
		TextView tv_time = ((TextView) view.findViewById(R.id.tv_time));

		SeedBean bean = getItem(position);
		tv_content.setText(bean.getContent());
		// For a value of 5 the text is "+5", for -3 it is "-3" with the minus coming from the
		// number, and 0 stays "0" because only values above zero take the prefix.
		tv_val.setText(bean.getVal() > 0 ? "+"+bean.getVal() : ""+bean.getVal());
		tv_time.setText(bean.getInsertTime());
		
		// The color is set on both branches so a reused row never keeps the color of a previous
		// record.
		if(bean.getVal() > 0){
			tv_val.setTextColor(Color.parseColor("#ff6a05"));
		}else{
			tv_val.setTextColor(Color.parseColor("#585858"));
		}

		return view;
	}

}
