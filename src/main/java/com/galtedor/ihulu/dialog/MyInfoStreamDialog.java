/*
 * Full-screen dialog with a message and cancel and OK buttons. Each button dismisses the dialog
 * and then calls onCancel or onOk. A button label is replaced only when the string passed in is
 * non-empty, so an empty string keeps the label from the layout.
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

public class MyInfoStreamDialog extends MyBaseDialog
{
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

	public MyInfoStreamDialog(Context context, String title, String content, String cancel, String ok, OnMyClickListener onMyClickListener)
	{
		super(context);
		this.title = title;
		this.content = content;
		this.cancel = cancel;
		this.ok = ok;
		this.onMyClickListener = onMyClickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mission_stream);
		// Both dimensions use MATCH_PARENT, so this dialog covers the whole screen, while the
		// alert and confirm dialogs wrap their height.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		iv_finish = (ImageView) findViewById(R.id.iv_finish);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_ok = (Button) findViewById(R.id.btn_ok);

		tv_content.setText(content);

		// cancel must be non-null because isEmpty is called on it. For example, "" leaves the
		// layout's cancel label in place.
		if(!cancel.isEmpty()){
			btn_cancel.setText(cancel);
		}
		btn_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				// The listener is used without a check, so it must be non-null.
				onMyClickListener.onCancel(v);
			}
		});
		// Same rule as cancel: ok must be non-null, and an empty string keeps the layout's label.
		if(!ok.isEmpty()) {
			btn_ok.setText(ok);
		}
		btn_ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				onMyClickListener.onOk(v);
			}
		});
	}
}
