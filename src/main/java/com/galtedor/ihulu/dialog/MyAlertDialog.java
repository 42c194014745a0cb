/*
 * Shows a one-button alert. The constructor stores the message, the button label, an optional
 * gravity and the listener, and onCreate applies them when the dialog is first created. A click
 * dismisses the dialog through MyBaseDialog and then reports onOk, but only when a listener was
 * given.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyAlertDialog extends MyBaseDialog
{
	TextView tv_txt;
	Button btn_ok;
	
	String content;
	String name;
	/**
	 * Zero means the text keeps the gravity set in the layout, because only positive values are
	 * applied.
	 */
	int gravity = 0;
	
	OnMyClickListener onMyClickListener;
	
	public MyAlertDialog(Context context, String content, String name, int gravity, OnMyClickListener onMyClickListener)
	{
		super(context);
		this.content = content;
		this.name = name;
		this.gravity = gravity;
		this.onMyClickListener = onMyClickListener;
	}
	
	/**
	 * Gravity stays 0 here, so the message keeps the layout's gravity.
	 */
	public MyAlertDialog(Context context, String content, String name, OnMyClickListener onMyClickListener)
	{
		super(context);
		this.content = content;
		this.name = name;
		this.onMyClickListener = onMyClickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_alert);
		// The window fills the screen width, and its height follows the content.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		tv_txt = (TextView) findViewById(R.id.tv_txt);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		
		if (gravity > 0)
		{
			tv_txt.setGravity(gravity);
		}
		tv_txt.setText(content);
		
		btn_ok.setText(name);
		btn_ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Dismiss runs before the callback. If the activity is finishing, MyBaseDialog
				// only logs, and the listener is still called.
				dismiss();
				if (onMyClickListener != null)
				{
					onMyClickListener.onOk(view);
				}
			}
		});
	}
}
