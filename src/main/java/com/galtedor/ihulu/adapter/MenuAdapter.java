/*
 * Renders MenuListBean entries into fragment_today_menu_item cells with a title, an optional icon
 * and a badge. The title color comes from the bean when it is a seven-character hex string and
 * from the black resource otherwise, and the badge is either a dot image or a number depending on
 * the point value.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.MenuListBean;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

	Context ctx;
	List<MenuListBean> data;

	public MenuAdapter(Context ctx, List<MenuListBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public MenuListBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = View.inflate(ctx, R.layout.fragment_today_menu_item, null);
		} else {
			view = convertView;
		}

		MenuListBean bean = getItem(position);

		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		ImageView iv_point = (ImageView) view.findViewById(R.id.iv_point);
		TextView tv_point = (TextView) view.findViewById(R.id.tv_point);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(bean.getTitle());

		// Only a seven-character value starting with "#", such as "#1a2b3c", is passed to
		// Color.parseColor; "#fff", "#801a2b3c" or an empty string fall back to black.
		if (!bean.getColor().isEmpty() && bean.getColor().startsWith("#") && bean.getColor().length() == 7) {
			tv_title.setTextColor(Color.parseColor(bean.getColor()));
		} else {
			tv_title.setTextColor(ctx.getResources().getColor(R.color.black));
		}

		// With an empty icon string the ImageView is cleared.
		if (!bean.getIcon().isEmpty()) {
			RequestUiHelper.setImage(ctx, iv_icon, bean.getIcon());
		} else {
			iv_icon.setImageDrawable(null);
		}

		// Both badges are hidden first so a reused cell drops its previous badge; a point of 0
		// shows the dot, a positive point such as 3 shows "3", and a negative point shows neither.
		iv_point.setVisibility(View.GONE);
		tv_point.setVisibility(View.GONE);
		if (bean.getPoint() == 0) {
			iv_point.setVisibility(View.VISIBLE);
		} else if (bean.getPoint() > 0) {
			tv_point.setVisibility(View.VISIBLE);
			tv_point.setText("" + bean.getPoint());
		}

		return view;
	}

}
