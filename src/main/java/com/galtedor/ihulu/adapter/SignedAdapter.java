/*
 * Builds the rows of a task list and can put one banner image row in front of the tasks.
 * adPosition is 0 or 1 and works as an offset between list positions and data indexes: getCount
 * adds it, while getView and the button click subtract it before touching datas. Each task's
 * status (0, 1 or 2) sets the action button's text, background and enabled state, and status 2
 * also dims the whole row. Rows are recycled, so every getView call first resets visibility, alpha
 * and colours before it applies this row's state.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.activity.user.SignedActivity;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.TaskBean;
import com.galtedor.ihulu.view.SquareImage;

import java.util.List;
import java.util.Map;

/**
 * 任务中心列表adapter
 * 
 */
public class SignedAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;
	SignedActivity.OnClickListener onClickListener;
	private String thumb;
	/**
	 * Map read for the "thumb" key (banner image) and the "url" key (page opened on banner click).
	 */
	private Map<String, Object> ad;
	private boolean isShowAd = false;
	/**
	 * Offset of the first task row. A value of 1 reserves list position 0 for the banner;
	 * setAdPosition changes both the count and the index mapping.
	 */
	private int adPosition;

	public SignedAdapter(Context ctx, List<?> datas, SignedActivity.OnClickListener onClickListener) {
		this.ctx = ctx;
		this.datas = datas;
		this.onClickListener = onClickListener;
	}
	
	/**
	 * ad must be non-null because "thumb" is read from it right away. adPosition becomes 1 only
	 * when thumb is non-empty, so an ad without an image adds no banner row.
	 */
	public SignedAdapter(Context ctx, List<?> datas, SignedActivity.OnClickListener onClickListener, boolean isShowAd, 
			Map<String, Object> ad) {
		this.ctx = ctx;
		this.datas = datas;
		this.onClickListener = onClickListener;
		this.isShowAd = isShowAd;
		this.ad = ad;
		
		thumb = (String) ad.get("thumb");
		if (!TextUtils.isEmpty(thumb)) {
			adPosition = 1;
		}
	}

	public int getAdPosition() {
		return adPosition;
	}

	public void setAdPosition(int adPosition) {
		this.adPosition = adPosition;
	}

	public boolean isShowAd() {
		return isShowAd;
	}

	public void setShowAd(boolean isShowAd) {
		this.isShowAd = isShowAd;
	}

	@Override
	public int getCount() {
		// With 3 tasks and a banner, this returns 4: position 0 is the banner and position 3 maps
		// to datas index 2.
		return datas.size() + adPosition;
	}

	@Override
	public TaskBean getItem(int i) {
		// Takes a data index, not a list position, so callers must subtract adPosition first. An
		// element that is not a TaskBean throws ClassCastException.
		return (TaskBean) datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(ctx, R.layout.user_task_item, null);
		}
		View v_top = view.findViewById(R.id.v_top);
		SquareImage iv_advertise = (SquareImage) view.findViewById(R.id.iv_advertise);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
		TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		Button btn_action = (Button) view.findViewById(R.id.btn_action);
		LinearLayout lly_content = (LinearLayout) view.findViewById(R.id.lly_content);
		LinearLayout lly_item = (LinearLayout) view.findViewById(R.id.lly_item);
		
		// Hidden by default because a recycled view that last showed the banner would otherwise
		// keep the image visible.
		iv_advertise.setVisibility(View.GONE);
		if (adPosition == 1 && position == 0) {
			lly_item.setVisibility(View.GONE);
			iv_advertise.setVisibility(View.VISIBLE);

			RequestUiHelper.setImage(ctx, iv_advertise, thumb);

			iv_advertise.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The click does nothing when the ad has no url. The page title is fixed
					// rather than taken from the ad.
					if (ad != null && (!(TextUtils.isEmpty((String) ad.get("url"))))) {
						Intent intent = new Intent(ctx, WebViewActivity.class);
						intent.putExtra("url", (String) ad.get("url"));
						intent.putExtra("title", "爱葫芦");
						ctx.startActivity(intent);
					}
				}});
			
		} else {
			lly_item.setVisibility(View.VISIBLE);
			final TaskBean bean = getItem(position -adPosition);
			
			
			//任务图片
			if (TextUtils.isEmpty(bean.getMoney()) && TextUtils.isEmpty(bean.getRemark())) {
				// The icon is looked up by drawable name: "mission_" plus cid when both money and
				// remark are empty, otherwise "task_" plus id. getIdentifier returns 0 when no
				// drawable has that name.
				iv_icon.setImageResource(ctx.getResources().getIdentifier("mission_" + bean.getCid(), "drawable", ctx.getPackageName()));
			} else {
				iv_icon.setImageResource(ctx.getResources().getIdentifier("task_" + bean.getId(), "drawable", ctx.getPackageName()));
			}
	
			// The top spacer shows only at list position 0, so when the banner holds position 0 no
			// task row shows it.
			v_top.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	
			tv_name.setText(bean.getName());
			// An empty money value falls back to the reward text.
			tv_money.setText(TextUtils.isEmpty(bean.getMoney()) ? bean.getReward() : bean.getMoney());
	
			tv_remark.setText(TextUtils.isEmpty(bean.getRemark()) ? "葫芦籽奖励" : bean.getRemark());
			tv_content.setText(bean.getContent());
			
			// Restores full alpha and normal colours first, since a recycled view may still carry
			// a status-2 row's dimmed look. mutate() keeps the alpha change from reaching other
			// views that share the same drawable state.
			btn_action.getBackground().mutate().setAlpha(255);
			lly_item.getBackground().mutate().setAlpha(255);
			if (iv_icon.getDrawable() != null) {
				iv_icon.getDrawable().mutate().setAlpha(255);
			}
			tv_name.setTextColor(Color.parseColor("#000000"));
			tv_money.setTextColor(Color.parseColor("#ff5450"));
			tv_remark.setTextColor(Color.parseColor("#888888"));
			tv_content.setTextColor(Color.parseColor("#888888"));
			// Any status other than 0, 1 or 2 leaves the button's text, enabled state and
			// background as the recycled view had them.
			switch (bean.getStatus()) {
			case 0:
				btn_action.setText("未完成");
				btn_action.setEnabled(true);
				btn_action.setBackgroundResource(R.drawable.task_btn_1);
				break;
			case 1:
				btn_action.setText("领取奖励");
				btn_action.setEnabled(true);
				btn_action.setBackgroundResource(R.drawable.task_btn_2);
				break;
			case 2:
				btn_action.setText("已完成");
				btn_action.setEnabled(false);
				btn_action.setBackgroundResource(R.drawable.task_btn_1);
				// A completed task is disabled and dimmed to alpha 120 out of 255, across the
				// button, the row background and the icon.
				btn_action.getBackground().mutate().setAlpha(120);
				lly_item.getBackground().mutate().setAlpha(120);
				if (iv_icon.getDrawable() != null) {
					iv_icon.getDrawable().mutate().setAlpha(120);
				}
				// The same colours as above with an alpha byte in front (ARGB), so the text fades
				// along with the drawables.
				tv_name.setTextColor(Color.parseColor("#8C000000"));
				tv_money.setTextColor(Color.parseColor("#8Cff5450"));
				tv_remark.setTextColor(Color.parseColor("#8C888888"));
				tv_content.setTextColor(Color.parseColor("#8C888888"));
				break;
			}
	
			btn_action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reports the data index, so with a banner the listener receives position
					// minus 1.
					onClickListener.onClick(position - adPosition);
				}
			});
	
			// Expands the detail block only for beans flagged to show it; this is applied on every
			// bind so recycled rows do not keep another row's state.
			lly_content.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
		}
		return view;
	}

}
