/*
 * Binds task notices, routing each row by cid. Cid 32 and 34 add a mission card with thumbnail,
 * name, reward and a countdown or sample-image link. Cid 31 and 33 add a money amount, with 33
 * shown as a deduction. Other cids add no centre block. The body is the attribute pairs or the
 * desc text. Tapping the link opens the asset screen for cid 31, and for every other cid opens the
 * mission progress screen with the mission id, so those notices need a mission.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.MissionProcessActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.MessageSystemBean;

import java.util.List;

/**
 * 任务通知列表
 * 
 */
public class TaskNoticeAdapter extends BaseAdapter {

	Context ctx;
	List<?> datas;

	public TaskNoticeAdapter(Context ctx, List<?> datas) {
		this.ctx = ctx;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public MessageSystemBean getItem(int i) {
		return (MessageSystemBean) datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final MessageSystemBean message = getItem(position);
		if (view == null) {
			view = View.inflate(ctx, R.layout.user_systemnotice_item, null);
		}
		LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
		// Both containers are cleared because rows are recycled and each bind adds children again.
		ll_content.removeAllViews();
		((LinearLayout) view.findViewById(R.id.ll_center)).removeAllViews();
		
		TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag); // 标签
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title); // 标题s
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time); // 时间
		TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);  //查看

		tv_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//31跳转到我的资产页，其余跳转到任务详情页
				if (message.getCid().intValue() == 31) {
					Intent intent = new Intent(ctx, MyAssetActivity.class);
					ctx.startActivity(intent);
					return;
				} else {
					Intent intent = new Intent(ctx, MissionProcessActivity.class);
					// The mission id is passed as "mid" for the progress screen to read.
					intent.putExtra("mid", message.getMission().getId().intValue());
					ctx.startActivity(intent);
				}
			}
		});
			
		// Task notices never show the category tag.
		tv_tag.setVisibility(View.GONE);
		tv_title.setText(message.getName());
		tv_time.setText(message.getTime());
		
		if (message.getCid().intValue() == 32 || message.getCid().intValue() == 34) {
			//中间的属性部分
			LinearLayout ll_center = (LinearLayout) view.findViewById(R.id.ll_center); // 中间的数目部分
			ll_center.removeAllViews(); 
			
			View ll_center_content = View.inflate(ctx, R.layout.message_center_content, null);
			LinearLayout llTask = (LinearLayout) ll_center_content.findViewById(R.id.ll_task);
			
			TextView tv_task_name = (TextView) ll_center_content.findViewById(R.id.tv_task_name);
			TextView tv_task_reward = (TextView) ll_center_content.findViewById(R.id.tv_task_reward);
			TextView tv_task_overdue = (TextView) ll_center_content.findViewById(R.id.tv_task_overdue);
			ImageView iv_task = (ImageView) ll_center_content.findViewById(R.id.iv_task);
			RequestUiHelper.setImage(ctx, iv_task, message.getMission().getThumb());
			tv_task_name.setText(message.getMission().getName());
			SpannableString spanString = new SpannableString("¥ " + message.getMission().getMoney());
			// Enlarges the integer part of the reward by 1.3. The end index is the dot's position
			// in the money string plus 2 for the "¥ " prefix. For money "25.00" the dot is at 2,
			// so the span covers characters 1 to 3, " 25".
			spanString.setSpan(new RelativeSizeSpan(1.3f), 1, (message.getMission().getMoney().indexOf(".") + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_task_reward.setText(spanString);
			
			// Cid 32 shows days left, drawn in the accent colour. Cid 34, and a 32 whose days text
			// is empty, show the sample-image prompt instead.
			if (message.getCid().intValue() == 32 && !TextUtils.isEmpty(message.getMission().getDays() + "")) {
				tv_task_overdue.setText(Html.fromHtml("距离任务过期还有" + "<font color='#ff5450'>" + message.getMission().getDays() + "</font>" + "天"));
			} else {
				tv_task_overdue.setText(Html.fromHtml("<font color='#ff5450'>查看示例图</font>"));
			}
			llTask.setVisibility(View.VISIBLE);
			ll_center.addView(ll_center_content);
		} else if (message.getCid().intValue() == 31 || message.getCid().intValue() == 33){
			//中间的属性部分
			LinearLayout ll_center = (LinearLayout) view.findViewById(R.id.ll_center); // 中间的数目部分
			ll_center.removeAllViews(); // 防止错位
			
			View ll_center_content = View.inflate(ctx, R.layout.message_center_content, null);
			// 中间内容
			TextView centerView = (TextView) ll_center_content.findViewById(R.id.tv_center);
			SpannableString spanString;
			// Cid 33 is a deduction and gets a leading "- ".
			if (message.getCid().intValue() == 33) {
				spanString = new SpannableString("- ¥ " + message.getMoney());
			} else {
				spanString = new SpannableString("¥ " + message.getMoney());
			}
			// Shrinks only the currency prefix: 3 characters "- ¥" for cid 33, or 2 characters "¥
			// " otherwise. Money "5" with cid 33 becomes "- ¥ 5" with "- ¥" at 0.8 size.
			spanString.setSpan(new RelativeSizeSpan(0.8f), 0, message.getCid().intValue() == 33 ? 3 :2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			centerView.setText(spanString);
			
			// Amounts use the system colour, not the layout's default.
			centerView.setTextColor(ctx.getResources().getColor(R.color.system_color));
			centerView.setVisibility(View.VISIBLE);
			ll_center.addView(ll_center_content);
		}
		
		// As in the system list, the attribute val array must be at least as long as the name
		// array.
		if (TextUtils.isEmpty(message.getDesc())) {
			//如果desc部分有内容，不显示属性列表（假设属性列表存在的前提下）
			for (int j = 0; j < message.getAttr().getName().length; j++) {
				// 创建对象，解析控件
				View attr = View.inflate(ctx, R.layout.message_content_descrip, null);
				TextView tv_key = (TextView) attr.findViewById(R.id.tv_key);
				TextView tv_value = (TextView) attr.findViewById(R.id.tv_value);

				// 赋值
				tv_key.setText(message.getAttr().getName()[j] + ":");
				tv_value.setText(message.getAttr().getVal()[j]);

				ll_content.addView(attr);
			}
		} else {
			// 创建对象，解析控件
			View attr = View.inflate(ctx, R.layout.message_content_descrip, null);
			TextView tv_key = (TextView) attr.findViewById(R.id.tv_key);
			TextView tv_value = (TextView) attr.findViewById(R.id.tv_value);
			tv_key.setVisibility(View.GONE);
			tv_value.setText(message.getDesc().replace("\\n", "\n"));
			ll_content.addView(attr);
		}
		

		return view;
	}

}
