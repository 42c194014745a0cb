/*
 * Lists user tasks, drawing each task's icon from a drawable whose name is built from the task id.
 * The task status drives the action button's text, enabled state and background, and for status 0
 * it fades the whole row. Each bind first resets alpha and text colours to full strength, so
 * recycled rows do not keep an earlier faded look. Button clicks report the row position to the
 * listener passed in at construction.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.TaskActivity;
import com.galtedor.ihulu.bean.TaskBean;

import java.util.List;

public class UserTaskAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;
	/**
	 * Called with the row position whenever a row's action button is clicked.
	 */
	TaskActivity.OnClickListener onClickListener;

	public UserTaskAdapter(Context ctx, List<?> datas,
			TaskActivity.OnClickListener onClickListener) {
		this.ctx = ctx;
		this.datas = datas;
		this.onClickListener = onClickListener;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public TaskBean getItem(int position) {
		return (TaskBean) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.user_task_item, null);
		}

		View topView = convertView.findViewById(R.id.v_top);

		ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
		TextView tv_remark = (TextView) convertView
				.findViewById(R.id.tv_remark);
		TextView tv_content = (TextView) convertView
				.findViewById(R.id.tv_content);
		Button btn_action = (Button) convertView
				.findViewById(R.id.btn_action);
		LinearLayout lly_content = (LinearLayout) convertView
				.findViewById(R.id.lly_content);
		LinearLayout lly_item = (LinearLayout) convertView
				.findViewById(R.id.lly_item);

		TaskBean taskBean = getItem(position);

		// The drawable is looked up by name at run time. A task with id 7 loads the drawable named
		// task_7. getIdentifier returns 0 when no drawable has that name.
		String uri = "task_" + taskBean.getId();

		iv_icon.setImageResource(ctx.getResources().getIdentifier(uri,
				"drawable", ctx.getPackageName()));

		topView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		tv_name.setText(taskBean.getName());
		tv_money.setText(taskBean.getMoney());
		tv_remark.setText(taskBean.getRemark());
		tv_content.setText(taskBean.getContent());

		// mutate gives this view its own drawable state, so changing the alpha here does not fade
		// other views that share the same drawable.
		btn_action.getBackground().mutate().setAlpha(255);
		lly_item.getBackground().mutate().setAlpha(255);
		// The icon can be null when no drawable was resolved, so it is checked before its alpha is
		// set.
		if (iv_icon.getDrawable() != null) {
			iv_icon.getDrawable().mutate().setAlpha(255);
		}
		tv_name.setTextColor(Color.parseColor("#FF000000"));
		tv_money.setTextColor(Color.parseColor("#FFff5450"));
		tv_remark.setTextColor(Color.parseColor("#FF888888"));
		tv_content.setTextColor(Color.parseColor("#FF888888"));
		// Status 0 is done, 1 is not done, and 2 is reward ready. Any other status skips every
		// case, so the button keeps its earlier text, enabled state and background.
		switch (taskBean.getStatus()) {
		case 0:
			btn_action.setText("已完成");
			btn_action.setEnabled(false);
			btn_action.setBackgroundResource(R.drawable.task_btn_1);
			// The alpha is set after setBackgroundResource because that call installs a fresh
			// drawable at full alpha. 120 of 255 leaves roughly half opacity.
			btn_action.getBackground().mutate().setAlpha(120);
			lly_item.getBackground().mutate().setAlpha(120);
			if (iv_icon.getDrawable() != null) {
				iv_icon.getDrawable().mutate().setAlpha(120);
			}

			// The 8C prefix is alpha 140 of 255, which dims the text to match the faded drawables.
			tv_name.setTextColor(Color.parseColor("#8C000000"));
			tv_money.setTextColor(Color.parseColor("#8Cff5450"));
			tv_remark.setTextColor(Color.parseColor("#8C888888"));
			tv_content.setTextColor(Color.parseColor("#8C888888"));
			break;
		case 1:
			btn_action.setText("未完成");
			btn_action.setEnabled(true);
			btn_action.setBackgroundResource(R.drawable.task_btn_1);
			break;
		case 2:
			btn_action.setText("领取奖励");
			btn_action.setEnabled(true);
			btn_action.setBackgroundResource(R.drawable.task_btn_2);
			break;
		}

		btn_action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reports the final position captured from getView; the listener is replaced on
				// every bind.
				onClickListener.onClick(position);
			}
		});

		// The detail section is shown only for tasks whose isShow flag is true.
		lly_content.setVisibility(taskBean.isShow() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
