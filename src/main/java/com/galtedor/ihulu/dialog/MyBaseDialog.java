/*
 * Base for the app's dialogs. It applies a shared style and makes each dialog non-cancelable by
 * the back key or an outside touch. It also skips show and dismiss while the owning activity is
 * finishing. Subclasses call super.onCreate first and report clicks through OnMyClickListener.
 */
package com.galtedor.ihulu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galtedor.ihulu.R;

public class MyBaseDialog extends Dialog
{
	Activity act;
	
	public MyBaseDialog(Context context)
	{
		super(context, R.style.dialog);
		// The cast throws ClassCastException for a non-Activity context, so every dialog must be
		// built with an Activity.
		act = (Activity) context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A subclass that wants cancel on back or outside touch, such as MyPassDialog, must
		// re-enable it after calling super.onCreate.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void show()
	{
		// While the activity is finishing, the call is only logged to stderr.
		if (act != null && !act.isFinishing())
		{
			super.show();
		}
		else
		{
			System.err.println("dialog error:activity is finish");
		}
	}
	
	@Override
	public void dismiss()
	{
		if (act != null && !act.isFinishing())
		{
			super.dismiss();
		}
		else
		{
			System.err.println("dialog error:activity is finish");
		}
	}
	
	/**
	 * None of the dialogs in this package call onClose.
	 */
	public interface OnMyClickListener
	{
		public void onOk(View v);
		
		public void onCancel(View v);
		
		public void onClose(View v);
	}
}
