/*
 * Builds user_order_item rows from OrderBean entries cast out of an untyped list. Each row shows a
 * thumbnail loaded through ImageLoader with the small-image options, name, sku, unit price, count
 * and a summary line, then configures two buttons from the order status. Both buttons report their
 * row position to the hosting OrderActivity, which decides what the tap does, so the context must
 * be an OrderActivity.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.OrderActivity;
import com.galtedor.ihulu.bean.OrderBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public OrderAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public OrderBean getItem(int position) {
		return (OrderBean) datas.get(position);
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
			view = View.inflate(ctx, R.layout.user_order_item, null);
		} else {
			view = convertView;
		}
		
		View view_head = view.findViewById(R.id.v_head);

		ImageView iv_thumb = (ImageView) view.findViewById(R.id.imageView1);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_sku = (TextView) view.findViewById(R.id.tv_sku);
		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
		TextView tv_total = (TextView) view.findViewById(R.id.tv_total);
		TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
		Button btn_finish = (Button) view.findViewById(R.id.btn_finish);
		Button btn_action = (Button) view.findViewById(R.id.btn_action);

		OrderBean bean = getItem(position);
		
		view_head.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		ImageLoader.getInstance().displayImage(bean.getThumb(), iv_thumb, MyApplication.getInstance().getSmallImageOptions());
		tv_name.setText(bean.getName());
		tv_sku.setText(bean.getSku());
		tv_price.setText("￥"+bean.getPrice());
		tv_count.setText("x"+bean.getCount());
		// The summary joins count, total and express fee into one string; a bean with count 2,
		// total 30 and fee 5 yields text containing 2, ￥30 and ￥5.
		tv_total.setText("共"+bean.getCount()+"件商品 合计￥"+bean.getTotal()+"(含运费￥"+bean.getExpressFee()+")");
		tv_msg.setText(bean.getStatusMsg());
		
		// Defaults are restored before the switch because rows are recycled; any status outside -1
		// to 3 keeps these defaults, with the action button visible and its text not set here.
		btn_finish.setVisibility(View.GONE);
		btn_action.setVisibility(View.VISIBLE);
		switch (bean.getStatus()) {
		// Status -1 shows only the finish button with order_remove; 0 shows only the action button
		// with order_to_express; 1, 2 and 3 show both, pairing order_finish, order_remove and
		// order_close with order_to_express, order_to_express and order_to_pay.
		case -1:
			btn_finish.setVisibility(View.VISIBLE);
			btn_finish.setText(R.string.order_remove);
			btn_action.setVisibility(View.GONE);
			break;
		case 0:
			btn_action.setText(R.string.order_to_express);
			break;
		case 2:
			btn_finish.setVisibility(View.VISIBLE);
			btn_finish.setText(R.string.order_remove);
			btn_action.setText(R.string.order_to_express);
			break;
		case 1:
			btn_finish.setVisibility(View.VISIBLE);
			btn_finish.setText(R.string.order_finish);
			btn_action.setText(R.string.order_to_express);
			break;
		case 3:
			btn_finish.setVisibility(View.VISIBLE);
			btn_finish.setText(R.string.order_close);
			btn_action.setText(R.string.order_to_pay);
			break;
		}
		
		// The captured final position lets OrderActivity look up the bean behind the tapped row.
		btn_finish.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((OrderActivity) ctx).switchBtnFinish(position);
			}
		});
		btn_action.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((OrderActivity) ctx).switchBtnAction(position);
			}
		});

		return view;
	}

}
