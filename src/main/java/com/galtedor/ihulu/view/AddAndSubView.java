/*
 * Builds its three child views in code and handles both buttons itself; each accepted click
 * changes num, updates the text and then tells the listener.
 */
package com.galtedor.ihulu.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A count with "-" and "+" buttons; the count stays at 1 or more and each change is reported. */
public class AddAndSubView extends LinearLayout implements View.OnClickListener {
	int num;
	TextView tv_num;
	Button btn_sub, btn_add;
	OnNumChangeListener onNumChangeListener;

	public AddAndSubView(Context context, int num) {
		super(context);
		// No lower bound is applied here; a start below 1 can still rise with plus, while minus
		// stays blocked until num is above 1.
		this.num = num;
		setGravity(Gravity.CENTER_VERTICAL);
		btn_sub = new Button(context);
		btn_sub.setText("-");
		tv_num = new TextView(context);
		tv_num.setGravity(Gravity.CENTER);
		tv_num.setMinEms(2);
		tv_num.setText(String.valueOf(num));
		btn_add = new Button(context);
		btn_add.setText("+");
		addView(btn_sub);
		addView(tv_num);
		addView(btn_add);
		btn_sub.setOnClickListener(this);
		btn_add.setOnClickListener(this);
	}

	public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
		this.onNumChangeListener = onNumChangeListener;
	}

	@Override
	public void onClick(View v) {
		if (v == btn_add) {
			num++;
		} else if (num > 1) {
			num--;
		} else {
			return;
		}
		tv_num.setText(String.valueOf(num));
		// Fires after the text update, with the new count; with no listener the change is only
		// shown.
		if (onNumChangeListener != null) onNumChangeListener.onNumChange(this, num);
	}

	public interface OnNumChangeListener {
		void onNumChange(View view, int num);
	}
}
