// Stand-in for the numbercodeview module's bottom-sheet digit pad: the pad with a close key, shown and hidden on demand.
package com.example.pay.numbercodeview.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.example.pay.numbercodeview.BaseNumberCodeView;

public class BottomSheetNumberCodeView extends BaseNumberCodeView {
	private OnHideBottomLayoutListener onHideListener;

	public BottomSheetNumberCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Button close = new Button(context);
		close.setText("关闭");
		close.setOnClickListener(v -> hideNumberCodeLayout());
		addView(close, 0);
	}

	public void setOnHideBottomLayoutListener(OnHideBottomLayoutListener listener) {
		onHideListener = listener;
	}

	public void showNumberCodeLayout() {
		setVisibility(VISIBLE);
	}

	public void hideNumberCodeLayout() {
		setVisibility(GONE);
		if (onHideListener != null) onHideListener.onHide();
	}

	public interface OnHideBottomLayoutListener {
		void onHide();
	}
}
