/*
 * Binds system notices to a row of tag, title, time, an optional money block and a body. The body
 * is either the key/value attribute pairs or, when desc is present, a single text block. Both
 * containers are cleared on every bind because rows are recycled and children are added each time.
 * Tapping the detail link opens a web page when desc is present, otherwise the seed or bill screen
 * chosen by money_type.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.activity.user.BillActivity;
import com.galtedor.ihulu.activity.user.SeedActivity;
import com.galtedor.ihulu.bean.MessageSystemBean;

import java.util.List;

/**
 * 系统通知列表
 * 
 */
public class SystemNoticeAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public SystemNoticeAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public MessageSystemBean getItem(int i) {
		return (MessageSystemBean) datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Elements must be MessageSystemBean; the final reference is captured by the click
		// listener below.
		final MessageSystemBean message = getItem(position);
		if (view == null) {
			view = View.inflate(ctx, R.layout.user_systemnotice_item, null);
		}
		
		LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
		LinearLayout ll_center = (LinearLayout) view.findViewById(R.id.ll_center); // 中间的数目部分
		// Both containers get new children on each bind, so clearing them stops a recycled row
		// from piling up or showing another notice's content.
		ll_content.removeAllViews();
		ll_center.removeAllViews(); // 防止错位
		
		TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag); // 标签
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title); // 标题s
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time); // 时间
		TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail); // 明细
		
		// With a non-empty desc, the link opens url titled with the notice name. Otherwise
		// money_type 0 opens the seed screen, 1 opens the bill screen, and any other value does
		// nothing.
		tv_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(message.getDesc())) {
					openWebViewActivity(message.getUrl(), message.getName());
				} else {
					if (message.getMoney_type().intValue() == 0) {
						Intent intent = new Intent(ctx, SeedActivity.class);
						ctx.startActivity(intent);
					} else if (message.getMoney_type().intValue() == 1) {
						Intent intent = new Intent(ctx, BillActivity.class);
						ctx.startActivity(intent);
					}
				}
			}
		});
		
		tv_tag.setText(message.getCate_name());
		// 8 and 0 are the values of View.GONE and View.VISIBLE, so the tag hides when the category
		// name is empty.
		tv_tag.setVisibility(TextUtils.isEmpty(message.getCate_name()) ? 8 : 0);
		tv_title.setText(message.getName());
		tv_time.setText(message.getTime());
		
		
		//中间的金额部分
		if (!TextUtils.isEmpty(message.getMoney()) && TextUtils.isEmpty(message.getDesc())) {
			// The money block appears only for notices with money and no desc.
			View ll_center_content = View.inflate(ctx, R.layout.message_center_content, null);
			// 中间内容
			TextView centerView = (TextView) ll_center_content.findViewById(R.id.tv_center);
			// money_type 0 shows the bare amount; any other type adds "¥ ", so money "12.50" with
			// type 1 shows "¥ 12.50".
			centerView.setText(message.getMoney_type().intValue() == 0 ? message.getMoney() // 葫芦籽
					: ("¥ " + message.getMoney())); // 余额处理
			centerView.setVisibility(View.VISIBLE);
			ll_center.addView(ll_center_content);
		}
		
		// The attribute val array must be at least as long as the name array, since both are read
		// at the same index j.
		if (TextUtils.isEmpty(message.getDesc())) {
			//如果desc部分有内容，不显示属性列表（假设属性列表存在的前提下）
			for (int j = 0; j < message.getAttr().getName().length; j++) {
				// 创建对象，解析控件
				View attr = View.inflate(ctx, R.layout.message_content_descrip, null);
				TextView tv_key = (TextView) attr.findViewById(R.id.tv_key);
				TextView tv_value = (TextView) attr.findViewById(R.id.tv_value);

				// 赋值
				tv_key.setText(message.getAttr().getName()[j] + ":");
				tv_value.setText(message.getAttr().getVal()[j]);

				ll_content.addView(attr);
			}
		} else {
			// 创建对象，解析控件
			View attr = View.inflate(ctx, R.layout.message_text_desc, null);
			TextView tv_desc = (TextView) attr.findViewById(R.id.tv_desc);
			// Turns the two-character sequence backslash-n into real line breaks.
			tv_desc.setText(message.getDesc().replace("\\n", "\n"));
			ll_content.addView(attr);
		}

		return view;
	}

	protected void openWebViewActivity(String url, String title) {
		Intent intent = new Intent(ctx, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		ctx.startActivity(intent);
	}

}
