/*
 * Pages a banner of name/value pairs. Each map in list becomes one inflated page, added to the
 * pager's container and tracked in views. destroyItem removes the page from both, and
 * isViewFromObject matches pages by identity.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtedor.ihulu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TodayAssetBannerAdapter extends PagerAdapter {

	List<Map<String, String>> list;
	Context ctx;
	/**
	 * Holds the pages currently attached: filled in instantiateItem and emptied in destroyItem.
	 */
	List<View> views = new ArrayList<View>();
	
	public TodayAssetBannerAdapter(Context ctx,List<Map<String, String>> list) {
		super();
		this.ctx = ctx;
		this.list = list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// the page's own view, as returned by instantiateItem
		container.removeView((View) object);
		views.remove(object);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Each map supplies the "name" and "val" keys shown on the page.
		Map<String, String> map = list.get(position);
		View view = View.inflate(ctx, R.layout.fragment_today_asset_item, null);
		
		TextView textView1 = (TextView) view.findViewById(R.id.tv_name);
		TextView textView2 = (TextView) view.findViewById(R.id.tv_val);
		
		textView1.setText(map.get("name"));
		textView2.setText(map.get("val"));
	
		container.addView(view);
		views.add(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object returned by instantiateItem is the view itself, so identity comparison
		// is enough.
		return view == object;
	}
}
