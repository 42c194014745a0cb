/*
 * Binds a list of DividendListBean rows into ListView items inflated from user_dividend_item,
 * reusing a recycled convertView when the list passes one. Each row shows the date, the money as a
 * price span, and an action button whose enabled state and label follow isClick and whose
 * visibility follows the amount. Tapping the button hands the row position back to the hosting
 * DividendActivity, so the adapter's context must be that activity.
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
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.activity.user.DividendActivity;
import com.galtedor.ihulu.bean.DividendListBean;

import java.math.BigDecimal;
import java.util.List;

public class DividendAdapter extends BaseAdapter {

	Context ctx;
	List<DividendListBean> data;

	public DividendAdapter(Context ctx,List<DividendListBean> data) {
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public DividendListBean getItem(int position) {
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
			view = View.inflate(ctx, R.layout.user_dividend_item, null);
		} else {
			view = convertView;
		}

		TextView tv_date = ((TextView) view.findViewById(R.id.tv_date));
		TextView tv_money = ((TextView) view.findViewById(R.id.tv_money));
		Button btn_action = ((Button) view.findViewById(R.id.btn_action));

		DividendListBean bean = getItem(position);
		tv_date.setText(bean.getDate());
		tv_money.setText(RequestUiHelper.createPriceSpan(bean.getMoney()));
		btn_action.setEnabled(bean.isClick());
		btn_action.setText(bean.isClick() ? "领取分红" : "分红已领");
		// The amount is turned into a BigDecimal so the button appears only for positive values; a
		// zero amount hides it with INVISIBLE, which keeps its space in the row.
		BigDecimal n = new BigDecimal(bean.getMoney());
		btn_action.setVisibility(n.floatValue() > 0 ? View.VISIBLE : View.INVISIBLE);

		// A new listener is set on every bind so a recycled row reports its current position, not
		// the one it was first built for.
		view.findViewById(R.id.btn_action).setOnClickListener(
				new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((DividendActivity) ctx).requestDividendDoneApi(position);
					}
				});

		return view;
	}

}
