/*
 * List adapter for LuckyBagBean entries that inflates user_luckybag_item rows, reusing convertView
 * when one is supplied, and plugs into PinnedSectionListView through its PinnedSectionListAdapter
 * interface. The list is untyped and each entry is cast on access, so it must hold only
 * LuckyBagBean objects.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.LuckyBagBean;
import com.galtedor.ihulu.view.PinnedSectionListView;

import java.util.List;

public class LuckyBagAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	Context ctx;
	List<?> datas;
	private boolean scrollState = false;

	public void setScrollState(boolean scrollState) {
		this.scrollState = scrollState;
	}

	public LuckyBagAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public LuckyBagBean getItem(int position) {
		return (LuckyBagBean) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LuckyBagBean bean = getItem(position);
		View view;
		if (convertView == null) {
			view = View.inflate(ctx, R.layout.user_luckybag_item, null);
		} else {
			view = convertView;
		}

		return view;
	}

	/**
	 * Returning false for every view type means no row is ever pinned as a section header.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return false;
	}

}
