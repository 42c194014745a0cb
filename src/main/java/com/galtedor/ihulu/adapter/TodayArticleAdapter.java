/*
 * Binds today's article list: a thumbnail loaded with the small-image options, the title, the
 * description and a coloured tag. The tag colour comes from each bean's colour string. The tag
 * view stores its first colours in its view tag so that rows without their own colour can go back
 * to them.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.MessageBean;

import java.util.List;

/**
 * 今日精选文章adapter
 * 
 */
public class TodayArticleAdapter extends BaseAdapter{
	Context ctx;
	/**
	 * Typed as MessageBean, so getItem needs no cast.
	 */
	List<MessageBean> data;
	
	public TodayArticleAdapter(Context ctx, List<MessageBean> data) {
		super();
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public MessageBean getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(ctx, R.layout.fragment_today_article_item, null);
		}
		
		ImageView iv_thumb = (ImageView) view.findViewById(R.id.iv_thumb);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
		TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
		
		MessageBean bean = getItem(i);
		RequestUiHelper.setImage(ctx, iv_thumb, bean.getThumb(), MyApplication.getInstance().getSmallImageOptions());
		tv_title.setText(bean.getTitle());
		tv_desc.setText(bean.getDesc());
		tv_tag.setText(bean.getTag());
		// The first time a view is bound, its layout colours are saved in the view's tag, before
		// any setTextColor runs. Because the tag is set only once, it keeps the layout colours
		// even after a custom colour has been applied to the recycled view.
		if (tv_tag.getTag() == null) {
			tv_tag.setTag(tv_tag.getTextColors());
		}
		// getColor must not be null. An empty colour restores the layout's default tag colour,
		// and a string parseColor cannot read throws IllegalArgumentException.
		if (!bean.getColor().isEmpty()) {
			tv_tag.setTextColor(Color.parseColor(bean.getColor()));
		} else {
			tv_tag.setTextColor((ColorStateList) tv_tag.getTag());
		}
		
		return view;
	}
}
