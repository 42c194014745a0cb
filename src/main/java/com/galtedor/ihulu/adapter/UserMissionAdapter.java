/*
 * Feeds a list of a user's SpreadBean missions. Each row shows a thumbnail, a category tag, name,
 * profit, join count and bond. A "finished today" badge, a header on the first row and an optional
 * checkbox are shown depending on the data. One shared flag, set through setAllCheckBoxVisibility,
 * decides whether every row shows its checkbox. Rows are recycled, so each visibility and checked
 * state is set explicitly on every bind.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.DensityUtils;

import java.util.List;

/**
 * 任务 item
 * 
 * 
 */
public class UserMissionAdapter extends BaseAdapter {

	List<?> datas;
	Context ctx;
	/**
	 * Applies to all rows at once. Changing it has no effect on rows already on screen until they
	 * are bound again, for example after notifyDataSetChanged.
	 */
	private boolean isVisibility = false;

	public UserMissionAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public SpreadBean getItem(int position) {
		return (SpreadBean) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SpreadBean data = getItem(position);
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.mission_item, null);
		}

		View v_head = convertView.findViewById(R.id.v_head);
		TextView tv_cate = (TextView) convertView.findViewById(R.id.tv_cate);
		ImageView imageView1 = (ImageView) convertView
				.findViewById(R.id.imageView1);
		Button btn_finish = (Button) convertView.findViewById(R.id.btn_finish);
		TextView textView1 = (TextView) convertView.findViewById(R.id.textView1);
		TextView textView2 = (TextView) convertView.findViewById(R.id.textView2);
		TextView tv_view = (TextView) convertView.findViewById(R.id.tv_view);
		TextView tv_bond = (TextView) convertView.findViewById(R.id.tv_bond);
		TextView tv_cycle = (TextView) convertView.findViewById(R.id.tv_cycle);
		CheckBox cbx = (CheckBox) convertView.findViewById(R.id.checkbox);

		cbx.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
		// While the checkboxes are hidden they are forced unchecked, so a recycled row cannot
		// carry a stale check. While they are shown, the check mirrors the item's isDelete flag.
		cbx.setChecked(isVisibility ? data.isDelete() : false);
		// The head view appears only above position 0, acting as a top spacer for the list.
		v_head.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		RequestUiHelper.setImage(ctx, imageView1, data.getThumb(),
				MyApplication.getInstance().getSmallImageOptions());
		// The badge is visible only when getTodayFinish() equals exactly 1; any other value hides
		// it.
		btn_finish.setVisibility(data.getTodayFinish() == 1 ? View.VISIBLE
				: View.GONE);
		btn_finish.setText(RequestUiHelper.createSizedSpan("今日已完成", 0.8f));
		// Ids 1 to 6 style the tag. Other ids leave the recycled row's previous background and
		// colour.
		switch (data.getCid()) {
		case 1:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_image);
			tv_cate.setTextColor(ctx.getResources().getColor(
					R.color.ad_cate_image));
			break;
		case 2:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_video);
			tv_cate.setTextColor(ctx.getResources().getColor(
					R.color.ad_cate_video));
			break;
		case 3:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_game);
			tv_cate.setTextColor(ctx.getResources().getColor(
					R.color.ad_cate_game));
			break;
		case 4:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_share);
			tv_cate.setTextColor(ctx.getResources().getColor(
					R.color.ad_cate_share));
			break;
		case 5:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_app);
			tv_cate.setTextColor(ctx.getResources()
					.getColor(R.color.ad_cate_app));
			break;
		case 6:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_table);
			tv_cate.setTextColor(ctx.getResources().getColor(
					R.color.ad_cate_table));
			break;
		}
		tv_cate.setText(RequestUiHelper.createSizedSpan(data.getCateName(),
				0.8f));
		// The dp values are converted to pixels for setPadding.
		int dp5 = DensityUtils.dp2px(ctx, 5);
		int dp1 = DensityUtils.dp2px(ctx, 1);
		tv_cate.setPadding(dp5, dp1, dp5, dp1);
		textView1.setText(data.getName());
		textView2.setText(RequestUiHelper.createPriceSpan(data.getProfit()));
		tv_view.setText(data.getJoinCount() + "人");
		tv_bond.setText(data.getBond());
		// INVISIBLE keeps the view's layout space while hiding it, so the remaining-count text set
		// below is filled in but not displayed.
		tv_cycle.setVisibility(View.INVISIBLE);
		// Category 4 counts the remainder in times (次); every other category counts it in days
		// (天). For example, a surplus of 3 shows "剩余3次" for id 4 and "剩余3天" otherwise.
		switch (data.getCid()) {
		case 4:
			tv_cycle.setText("剩余" + data.getSurplus() + "次");
			break;
		default:
			tv_cycle.setText("剩余" + data.getSurplus() + "天");
			break;
		}

		return convertView;
	}

	/**
	 * Only stores the flag; the caller must refresh the list for the change to appear.
	 */
	public void setAllCheckBoxVisibility(boolean isVisibility) {
		this.isVisibility = isVisibility;
	}

}
