/*
 * Notice pop-up built from a NoticeBean. onCreate fills the title and scrollable content and shows
 * the close button only when the bean allows it. It then styles the panel by the bean's action: an
 * empty action or "to_web" gives a notice header, "to_activity" replaces the text panel with the
 * passed bitmap, and any other action except "to_gift" gives the activity header. Close reports
 * onCancel, and the action button reports onOk.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.NoticeBean;

public class MyPopUpDialog extends MyBaseDialog
{
	LinearLayout lly_popup;
	TextView tv_txt;
	ImageView iv_logo;

	TextView tv_title;
	TextView tv_content;
	Button btn_close;
	Button btn_action;
	ImageView iv_activity;
	
	NoticeBean bean;
	/**
	 * Displayed only when the action is "to_activity".
	 */
	Bitmap bitmap;
	
	OnMyClickListener onMyClickListener;
	
	public MyPopUpDialog(Context context, NoticeBean bean, Bitmap bitmap, OnMyClickListener onMyClickListener)
	{
		super(context);
		this.bean = bean;
		this.bitmap = bitmap;
		this.onMyClickListener = onMyClickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_popup);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		lly_popup = (LinearLayout) findViewById(R.id.lly_popup);
		tv_txt = (TextView) findViewById(R.id.tv_txt);
		iv_logo = (ImageView) findViewById(R.id.iv_logo);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		btn_close = (Button) findViewById(R.id.btn_close);
		btn_action = (Button) findViewById(R.id.btn_action);
		iv_activity = (ImageView) findViewById(R.id.iv_activity);
		
		tv_title.setText(bean.getTitle());
		tv_content.setText(bean.getContent());
		// Lets long content scroll inside its own TextView.
		tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
		// INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift.
		btn_close.setVisibility(bean.canClose() ? View.VISIBLE : View.INVISIBLE);
		btn_close.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				dismiss();
				onMyClickListener.onCancel(v);
			}
		});
		btn_action.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				dismiss();
				onMyClickListener.onOk(v);
			}
		});
		iv_activity.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				dismiss();
				// Every tap on the image dismisses the dialog. onOk fires only when the action is
				// non-empty, and getAction must be non-null here and below.
				if(!bean.getAction().isEmpty()){
					onMyClickListener.onOk(v);
				}
			}
		});

		// An empty action is a plain notice whose button only acknowledges it. "to_web" differs
		// only in the button label.
		if (bean.getAction().isEmpty()) {
			tv_txt.setText("星橙公告");
			iv_logo.setImageResource(R.drawable.popup_notice);
			btn_action.setText("我知道了");
		} else if ("to_activity".equals(bean.getAction())) {
			lly_popup.setVisibility(View.GONE);
			iv_activity.setVisibility(View.VISIBLE);
			iv_activity.setImageBitmap(bitmap);
		} else if ("to_web".equals(bean.getAction())) {
			tv_txt.setText("星橙公告");
			iv_logo.setImageResource(R.drawable.popup_notice);
			btn_action.setText("查看详情");
		} else if(!"to_gift".equals(bean.getAction())){
			tv_txt.setText("星橙精彩活动");
			iv_logo.setImageResource(R.drawable.popup_gift);
			btn_action.setText("查看详情");
		}
	}
}
