/*
 * Binds MessageBean entries, cast from an untyped list, into user_message_item rows showing a tag,
 * title, description and time. The tag text is shrunk to 0.8 of its size, the v_head spacer shows
 * only above the first row, and an unread dot appears for messages whose isSee is false.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public MessageAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public MessageBean getItem(int position) {
		return (MessageBean) datas.get(position);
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
			view = View.inflate(ctx, R.layout.user_message_item, null);
		} else {
			view = convertView;
		}

		View view_head = view.findViewById(R.id.v_head);
		TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
		ImageView iv_point = (ImageView) view.findViewById(R.id.iv_point);

		MessageBean bean = getItem(position);
		tv_tag.setText(RequestUiHelper.createSizedSpan(bean.getTag(), 0.8f));
		tv_title.setText(bean.getTitle());
		tv_time.setText(bean.getTime());
		tv_desc.setText(bean.getDesc());
		// Both visibilities are set on every bind in both directions, because a recycled row could
		// otherwise keep the spacer or dot of the item it showed before.
		view_head.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		iv_point.setVisibility(bean.isSee() ? View.GONE : View.VISIBLE);

		return view;
	}

}
