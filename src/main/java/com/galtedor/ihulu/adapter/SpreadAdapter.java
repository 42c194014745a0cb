/*
 * Binds each SpreadBean to a recycled mission_item row. It sets the thumbnail through the
 * small-image loading options and picks the category tag's background and text colour from cid. It
 * then fills the name, a price-styled profit, the join count, the bond and the comment count. The
 * header strip shows only on the first row.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.DensityUtils;

import java.util.List;

/**
 * 任务列表适配器
 * 
 */
public class SpreadAdapter extends BaseAdapter {

	Context ctx;
	/**
	 * Elements must be SpreadBean, because getItem casts each one.
	 */
	List<?> datas;

	public SpreadAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public SpreadBean getItem(int i) {
		return (SpreadBean) datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(ctx, R.layout.mission_item, null);
		}
		View iv_head = view.findViewById(R.id.v_head);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.imageView1);
		TextView tv_cate = (TextView) view.findViewById(R.id.tv_cate);
		TextView tv_name = (TextView) view.findViewById(R.id.textView1);
		TextView tv_profit = (TextView) view.findViewById(R.id.textView2);
		TextView tv_join = (TextView) view.findViewById(R.id.tv_view);
		TextView tv_bond = (TextView) view.findViewById(R.id.tv_bond);
		TextView tv_cycle = (TextView) view.findViewById(R.id.tv_cycle);
		Button btn_finish = (Button) view.findViewById(R.id.btn_finish);

		final SpreadBean bean = getItem(position);

		// The finish button is always hidden in this list.
		btn_finish.setVisibility(View.GONE);
		// Only the first row shows the header view; every other row hides it, so a recycled header
		// row is reset.
		iv_head.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

		RequestUiHelper.setImage(ctx, iv_icon, bean.getThumb(), MyApplication.getInstance().getSmallImageOptions());
		// cid values 1 to 6 each pick a matching background and text colour. Any other cid keeps
		// whatever style the recycled view last had.
		switch (bean.getCid()) {
			case 1:
				tv_cate.setBackgroundResource(R.drawable.ad_cate_image);
				tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_image));
				break;
			case 2:
				tv_cate.setBackgroundResource(R.drawable.ad_cate_video);
				tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_video));
				break;
			case 3:
				tv_cate.setBackgroundResource(R.drawable.ad_cate_game);
				tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_game));
				break;
			case 4:
				tv_cate.setBackgroundResource(R.drawable.ad_cate_share);
				tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_share));
				break;
			case 5:
				tv_cate.setBackgroundResource(R.drawable.ad_cate_app);
				tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_app));
				break;
			case 6:
				tv_cate.setBackgroundResource(R.drawable.ad_cate_table);
				tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_table));
				break;
		}
		// The category name is drawn at 0.8 of normal size through a sized span.
		tv_cate.setText(RequestUiHelper.createSizedSpan(bean.getCateName(), 0.8f)); // 改变span
		// Padding is converted from dp to pixels so the tag keeps the same look on every screen
		// density: 5 dp left and right, 1 dp top and bottom.
		int padding5 = DensityUtils.dp2px(ctx, 5.0f);
		int padding1 = DensityUtils.dp2px(ctx, 1.0f);
		tv_cate.setPadding(padding5, padding1, padding5, padding1);
		tv_name.setText(bean.getName());
		tv_profit.setText(RequestUiHelper.createPriceSpan(bean.getProfit()));
		tv_join.setText(bean.getJoinCount() + "人");
		tv_bond.setText(bean.getBond());
		// tv_cycle shows the comment count followed by the "人" suffix, like the join count above.
		tv_cycle.setText(bean.getCommentCount() + "人");

		return view;
	}

}
