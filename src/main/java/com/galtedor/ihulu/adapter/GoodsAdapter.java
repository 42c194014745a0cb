/*
 * Binds GoodsBean items into goods_item rows, casting each entry of an untyped list, so the list
 * must hold only GoodsBean objects. Each row shows a thumbnail loaded with the application's
 * small-image options, the name, a price span and up to two tag labels chosen from the bean's tag
 * codes. Only the first row shows the v_head spacer.
 */
package com.galtedor.ihulu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.GoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public GoodsAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public GoodsBean getItem(int position) {
		return (GoodsBean) datas.get(position);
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
			view = View.inflate(ctx, R.layout.goods_item, null);
		} else {
			view = convertView;
		}
		
		View view_head = view.findViewById(R.id.v_head);

		ImageView iv_thumb = (ImageView) view.findViewById(R.id.iv_thumb);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		TextView tv_tag_sale = (TextView) view.findViewById(R.id.tv_tag_sale);
		TextView tv_tag_reback = (TextView) view.findViewById(R.id.tv_tag_rebate);

		GoodsBean bean = getItem(position);
		
		view_head.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		RequestUiHelper.setImage(ctx, iv_thumb, bean.getThumb(), MyApplication
				.getInstance().getSmallImageOptions());
		tv_name.setText(bean.getName());
		tv_price.setText(RequestUiHelper.createPriceSpan(bean.getPrice()));
		// Both tag labels are hidden before the loop because a recycled row may still show tags
		// from a previous item; only codes present on this bean turn them back on.
		tv_tag_sale.setVisibility(View.GONE);
		tv_tag_reback.setVisibility(View.GONE);
		// Code "1" shows the rebate label and "2" the sale label, each with its text shrunk to 0.8
		// of its size; other codes are ignored, and a repeated code just sets the same label
		// again. For tags ["2"] only the sale label shows.
		for (String s : bean.getTag()) {
			if (s.equals("1")) {
				
				SpannableString ss_1 = new SpannableString("返佣");
				ss_1.setSpan(new RelativeSizeSpan(0.7f), 0, 2,
		                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_tag_reback.setText(RequestUiHelper.createSizedSpan("返佣", 0.8f));
				tv_tag_reback.setVisibility(View.VISIBLE);
			} else if (s.equals("2")) {
				SpannableString ss_1 = new SpannableString("专享价");
				ss_1.setSpan(new RelativeSizeSpan(0.7f), 0, 3,
		                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_tag_sale.setText(RequestUiHelper.createSizedSpan("专享价", 0.8f));
				tv_tag_sale.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}

}
