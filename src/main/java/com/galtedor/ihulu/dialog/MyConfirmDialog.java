/*
 * Two-button confirm dialog that can lay a guide highlight over its OK button. onCreate fills the
 * message and labels and wires each button to dismiss the dialog and then call the listener. When
 * the host is MissionConfirmActivity and the DownloadPrefs network flag is set, it posts
 * showGuideViewButton. The created guide is kept so that pressing OK can close it too.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.MissionConfirmActivity;
import com.galtedor.ihulu.guide.GuideBuilder;
import com.galtedor.ihulu.guide.GuideOverlayController;
import com.galtedor.ihulu.util.DownloadPrefs;

import component.GuideImageComponent;

public class MyConfirmDialog extends MyBaseDialog
{
	TextView tv_txt;
	Button btn_cancel;
	Button btn_ok;
	private LinearLayout ll_background;
	
	String content;
	String ok;
	String cancel;
	
	/**
	 * Kept so that onCreate can test the host activity's type.
	 */
	private Context context;
	
	OnMyClickListener onMyClickListener;
	/**
	 * Null until showGuideViewButton runs, so the OK handler checks it before dismissing it.
	 */
	private GuideOverlayController guide;
	
	public MyConfirmDialog(Context context, String content, String ok, String cancel, OnMyClickListener onMyClickListener)
	{
		super(context);
		this.content = content;
		this.ok = ok;
		this.cancel = cancel;
		this.onMyClickListener = onMyClickListener;
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		tv_txt = (TextView) findViewById(R.id.tv_txt);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		ll_background = (LinearLayout) findViewById(R.id.ll_background);

		tv_txt.setText(content);

		btn_cancel.setText(cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				// The listener is called without a null check, so callers must pass one.
				onMyClickListener.onCancel(v);
			}
		});


		btn_ok.setText(ok);
		btn_ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				onMyClickListener.onOk(v);
				// The guide is closed after the dialog and the callback, and only if it was ever
				// created.
				if (guide != null) {
					guide.dismiss();
				}
			}
		});

		if (context instanceof MissionConfirmActivity) {
			if (DownloadPrefs.getNetworkFlag(context)) {
				// post runs the Runnable on the UI thread after the pending layout pass, so the
				// button already has its final bounds when it becomes the guide's target.
				btn_ok.post(new Runnable() {
					@Override
					public void run() {
						showGuideViewButton(btn_ok, R.drawable.confirm_dialogue);
					}
				});
			}
		}
	}
	/**
	 * Builds a guide that targets anchorView with a dim alpha of 120, 20 of padding around the
	 * highlight, no outside touch and auto-dismiss, plus one image component, then shows it on
	 * this dialog. When the guide appears, the cancel button loses its click listener. onDismiss
	 * does not restore that listener.
	 */
	public void showGuideViewButton(View anchorView, int imageResId) {
		GuideBuilder builder = new GuideBuilder();
		builder
				.setTargetView(anchorView)
				.setAlpha(120)
				.setHighTargetPadding(20)
				.setOverlayTarget(false)
				.setOutsideTouchable(false)
				.setAutoDismiss(true);
		builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
			@Override
			public void onShown() {
				btn_cancel.setOnClickListener(null);
			}
			@Override
			public void onDismiss() {
			}
		});
		GuideImageComponent component = new GuideImageComponent();
		component.setImageResource(imageResId);
		builder.addComponent(component);
		guide = builder.createGuide();
		// The component needs the guide, which exists only after createGuide, so the two are
		// linked afterward.
		component.setGuide(guide);
		guide.setUseStatusBarOffset(true);
		guide.show(this);

	}
}
