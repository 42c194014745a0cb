package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.MessageCenterBean;

import java.util.List;

/**
 * Rows of the message-center categories, each with a type icon and an unread count.
 */
public class MessageCenterAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public MessageCenterAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public MessageCenterBean getItem(int position) {
		return (MessageCenterBean) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageCenterBean bean = getItem(position);
		View view;
		if (convertView == null) {
			// The last-row layout is chosen only when a new view is inflated. A recycled
			// convertView keeps whichever layout it was created with.
			if (position == datas.size() - 1) {
				view = View.inflate(ctx, R.layout.user_messagecenter_item_lasted, null);
			} else {
				view = View.inflate(ctx, R.layout.user_messagecenter_item, null);
			}
		} else {
			view = convertView;
		}

		view.findViewById(R.id.v_head).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		ImageButton ib_type = (ImageButton) view.findViewById(R.id.ib_type);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
		TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
		Button btn_point = (Button) view.findViewById(R.id.btn_point);

		tv_title.setText(bean.getName());
		tv_time.setText(bean.getTime());
		// Null content is shown as an empty string.
		tv_desc.setText(bean.getContent() == null ? "" : bean.getContent());

		// 系统消息1 活动消息2 任务提醒3 评价反馈4
		switch (Integer.parseInt(bean.getId())) {
		// The id must parse as an int, or NumberFormatException is thrown. Ids outside 1 to 4
		// leave the icon unchanged.
		case 1:
			ib_type.setImageResource(R.drawable.system_notice);
			break;
		case 2:
			ib_type.setImageResource(R.drawable.activity_notice);
			break;
		case 3:
			ib_type.setImageResource(R.drawable.task_notice);
			break;
		case 4:
			ib_type.setImageResource(R.drawable.comment_feedback);
			break;
		default:
			break;
		}

		btn_point.setText(bean.getCount() + "");
		// INVISIBLE rather than GONE keeps the badge's space, so rows without unread items stay
		// aligned.
		btn_point.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);

		return view;
	}

}
