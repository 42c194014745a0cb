// Stand-in for the numbercodeview module's digit pad: six boxes over a 0-9 keypad; the sixth digit hands the code to the callback.
package com.example.pay.numbercodeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseNumberCodeView extends LinearLayout {
	private static final int LENGTH = 6;
	private final TextView[] boxes = new TextView[LENGTH];
	private final StringBuilder code = new StringBuilder();
	private OnInputNumberCodeCallback callback;
	private boolean isPassword;

	public BaseNumberCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < LENGTH; i++) {
			boxes[i] = new TextView(context);
			boxes[i].setGravity(Gravity.CENTER);
			boxes[i].setTextSize(22);
			boxes[i].setTextColor(Color.BLACK);
			row.addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(row);
		String keys = "123456789F0D";
		for (int r = 0; r < 4; r++) {
			row = new LinearLayout(context);
			for (int c = 0; c < 3; c++) {
				final char key = keys.charAt(r * 3 + c);
				Button button = new Button(context);
				button.setText(key == 'F' ? "忘记密码" : key == 'D' ? "删除" : String.valueOf(key));
				button.setOnClickListener(v -> press(key));
				row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(row);
		}
	}

	public void setNumberCodeCallback(OnInputNumberCodeCallback callback) {
		this.callback = callback;
	}

	public void setIsPassword(boolean isPassword) {
		this.isPassword = isPassword;
		show();
	}

	private void press(char key) {
		if (key == 'F') {
			callback.forgetPwd();
			return;
		}
		if (key == 'D') {
			if (code.length() > 0) code.deleteCharAt(code.length() - 1);
		} else code.append(key);
		show();
		if (code.length() == LENGTH) {
			String result = code.toString();
			code.setLength(0);
			show();
			callback.onResult(result);
		}
	}

	private void show() {
		for (int i = 0; i < LENGTH; i++)
			boxes[i].setText(i >= code.length() ? "" : isPassword ? "●" : String.valueOf(code.charAt(i)));
	}

	public interface OnInputNumberCodeCallback {
		void onResult(String numberCode);

		void forgetPwd();
	}
}
