/*
 * Full-screen mission-result dialog whose look depends on which strings are empty. An empty title
 * shows the finish image in place of the title text. An empty cancel hides the cancel button. An
 * empty ok keeps the layout's label. The cancel button usually dismisses before onCancel, but when
 * its text matches one fixed label the dialog stays open while the listener runs.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyMissionDialog extends MyBaseDialog {
	ImageView iv_finish;
	TextView tv_title;
	TextView tv_content;
	Button btn_cancel;
	Button btn_ok;

	String title;
	String content;
	String cancel;
	String ok;

	OnMyClickListener onMyClickListener;

	public MyMissionDialog(Context context, String title, String content, String cancel, String ok, OnMyClickListener onMyClickListener) {
		super(context);
		this.title = title;
		this.content = content;
		this.cancel = cancel;
		this.ok = ok;
		this.onMyClickListener = onMyClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mission_done);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		iv_finish = (ImageView) findViewById(R.id.iv_finish);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_ok = (Button) findViewById(R.id.btn_ok);

		// title, cancel and ok must all be non-null because isEmpty is called on each. For
		// example, title "" makes iv_finish VISIBLE and tv_title GONE.
		if (title.isEmpty()) {
			iv_finish.setVisibility(View.VISIBLE);
			tv_title.setVisibility(View.GONE);
		} else {
			iv_finish.setVisibility(View.GONE);
			tv_title.setVisibility(View.VISIBLE);
			tv_title.setText(title);
		}

		tv_content.setText(content);

		if (!cancel.isEmpty()) {
			btn_cancel.setText(cancel);
		} else {
			// GONE also removes the button's space. The click listener below is still set, but it
			// cannot be tapped.
			btn_cancel.setVisibility(View.GONE);
		}
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check uses the text on screen, so the cancel string decides. If cancel
				// equals this literal, every tap calls onCancel without dismissing. The cast holds
				// because the clicked view is btn_cancel, a Button, which is a TextView.
				if(!((TextView)v).getText().equals("点击购买")) {
					dismiss();
				}
				onMyClickListener.onCancel(v);
			}
		});
		if (!ok.isEmpty()) {
			btn_ok.setText(ok);
		}
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// OK always dismisses before onOk, with no label check.
				dismiss();
				onMyClickListener.onOk(v);
			}
		});
	}
}
