/*
 * Lists saved addresses, showing consignee, phone number, and region joined to the street address.
 * A radio button reflects the default flag. Clicks on the radio button, edit and delete are
 * forwarded with the row's position to the host screen. The context is cast to AddrActivity inside
 * each click, so the adapter works only when it is created with that activity.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.AddrActivity;
import com.galtedor.ihulu.bean.AddrBean;

import java.util.List;

public class UserAddrAdapter extends BaseAdapter {

	Context ctx;
	/**
	 * Held by reference; getItem returns entries from it directly without a cast.
	 */
	List<AddrBean> data;

	public UserAddrAdapter(Context ctx, List<AddrBean> data) {
		super();
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public AddrBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * position is final because the click listeners below capture it. New listeners are attached
	 * on every bind, so a recycled row reports its current position, not an old one.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.user_addr_item, null);
		}

		TextView tv_consignee = (TextView) convertView
				.findViewById(R.id.tv_consignee);
		TextView tv_mobile = (TextView) convertView
				.findViewById(R.id.tv_mobile);
		TextView tv_region = (TextView) convertView
				.findViewById(R.id.tv_region);
		TextView tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
		TextView tv_del = (TextView) convertView.findViewById(R.id.tv_del);
		RadioButton rb_def = (RadioButton) convertView.findViewById(R.id.rb_def);

		AddrBean addrBean = getItem(position);
		tv_consignee.setText(addrBean.getConsignee());
		tv_mobile.setText(addrBean.getMobile());
		// Region and address are joined with a full-width comma.
		tv_region.setText(addrBean.getRegion() + "，" + addrBean.getAddr());

		// The checked state is set from the data each time and never changed here. The radio
		// button only reports the click to onDefClick.
		rb_def.setChecked(addrBean.isDef());
		rb_def.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AddrActivity) ctx).onDefClick(position);
			}
		});

		tv_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AddrActivity) ctx).onEditClick(position);
			}
		});

		tv_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AddrActivity) ctx).onDelClick(position);
			}
		});

		return convertView;
	}

}
