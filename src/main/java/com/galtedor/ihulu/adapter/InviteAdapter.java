/*
 * Fills user_invite_list_item rows from InviteListBean entries: user name, a status line, the bbin
 * amount with its unit text, and a send button. The status line and the button both follow
 * isRealy, the status line also follows the expiry date, and only the first row shows the
 * v_padding view. The button click forwards the row position to whichever of the two host
 * activities the context is.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.InviteListActivity;
import com.galtedor.ihulu.activity.user.SearchInviteListActivity;
import com.galtedor.ihulu.bean.InviteListBean;

import java.util.List;

/**
 * Rows of invited users. The context must be an InviteListActivity or a SearchInviteListActivity,
 * whose openSystemSMS the send button calls.
 */
public class InviteAdapter extends BaseAdapter {

	Context ctx;
	List<InviteListBean> data;

	public InviteAdapter(Context ctx, List<InviteListBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public InviteListBean getItem(int position) {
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
			view = View.inflate(ctx, R.layout.user_invite_list_item, null);
		} else {
			view = convertView;
		}

		View v_padding = view.findViewById(R.id.v_padding);
		TextView tv_name = ((TextView) view.findViewById(R.id.tv_name));
		TextView tv_desc = ((TextView) view.findViewById(R.id.tv_desc));
		TextView tv_money_1 = ((TextView) view.findViewById(R.id.tv_money_1));
		TextView tv_money_2 = ((TextView) view.findViewById(R.id.tv_money_2));
		Button btn_send = ((Button) view.findViewById(R.id.btn_send));

		InviteListBean bean = getItem(position);
		
		// When isRealy is true the first label is used regardless of expiry; otherwise an expiry
		// of "0" gives the expired label, and any other value is shown after the valid-until
		// prefix.
		String tip = bean.isRealy() ? "已完成" : bean.getExpiryDate().equals("0") ? "已过期" : "有效期至 "
				+ bean.getExpiryDate();
		tv_name.setText(bean.getUserName());
		tv_desc.setText(tip);
		tv_money_1.setText(bean.getBbin()+"葫芦籽");
		btn_send.setText(bean.isRealy() ? "已实名" : "邀请实名");
		
		v_padding.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		// The listener is replaced on every bind, so a recycled row passes its current position to
		// openSystemSMS.
		btn_send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ctx instanceof SearchInviteListActivity) {
					((SearchInviteListActivity) ctx).openSystemSMS(position);
				} else {
					((InviteListActivity) ctx).openSystemSMS(position);
				}
			}
		});
		// The button stays enabled only for beans whose isRealy is false, so a completed row
		// cannot trigger the SMS call.
		btn_send.setEnabled(!bean.isRealy());

		return view;
	}

}
