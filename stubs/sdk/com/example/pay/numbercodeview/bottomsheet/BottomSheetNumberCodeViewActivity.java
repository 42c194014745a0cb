// Stand-in for the numbercodeview module's digit pad screen: extra "KeyDataIsPassword" hides the digits; the six typed digits come back as "KeyDataNumber" with RESULT_OK, closing the pad cancels.
package com.example.pay.numbercodeview.bottomsheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.example.pay.numbercodeview.BaseNumberCodeView;

public class BottomSheetNumberCodeViewActivity extends Activity implements BaseNumberCodeView.OnInputNumberCodeCallback,
		BottomSheetNumberCodeView.OnHideBottomLayoutListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BottomSheetNumberCodeView pad = new BottomSheetNumberCodeView(this, null);
		pad.setNumberCodeCallback(this);
		pad.setOnHideBottomLayoutListener(this);
		pad.setIsPassword(getIntent().getBooleanExtra("KeyDataIsPassword", false));
		FrameLayout root = new FrameLayout(this);
		root.addView(pad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		root.setOnClickListener(v -> pad.hideNumberCodeLayout());
		setContentView(root);
		pad.showNumberCodeLayout();
	}

	@Override
	public void onResult(String numberCode) {
		setResult(RESULT_OK, new Intent().putExtra("KeyDataNumber", numberCode));
		finish();
	}

	@Override
	public void forgetPwd() {
	}

	@Override
	public void onHide() {
		finish();
	}
}
