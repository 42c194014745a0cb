/*
 * Binds pay types by looking up each bean's id in a fixed table of name and description string
 * resources, with the icon taken straight from the bean's thumb resource id.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.PayTypeBean;

import java.util.List;

/**
 * Rows of pay types: the type's icon, name and a line on who it suits.
 */
public class PayTypeAdapter extends BaseAdapter {

	Context ctx;
	List<PayTypeBean> data;

	public PayTypeAdapter(Context ctx, List<PayTypeBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public PayTypeBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused; icon, name and description are all set again.
			convertView = View.inflate(ctx, R.layout.user_pay_item, null);
		}
		PayTypeBean bean = getItem(position);
		// ids 1 to 4 are Alipay, WeChat, JD and the balance, as PayActivity handles them
		int[][] texts = { { R.string.pay_type_alipay, R.string.pay_type_alipay_desc },
				{ R.string.pay_type_weixin, R.string.pay_type_weixin_desc },
				{ R.string.pay_type_jd, R.string.pay_type_jd_desc },
				{ R.string.pay_type_balance, R.string.pay_type_balance_desc } };
		// The id is 1-based: id 2 selects row 1, the WeChat name and description; ids outside 1 to
		// 4 have no row.
		int[] text = texts[bean.getId() - 1];
		((ImageView) convertView.findViewById(R.id.iv_thumb)).setImageResource(bean.getThumb());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(text[0]);
		((TextView) convertView.findViewById(R.id.tv_desc)).setText(text[1]);
		return convertView;
	}
}
