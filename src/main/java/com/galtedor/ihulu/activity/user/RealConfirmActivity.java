/*
 * Single-button screen that returns RESULT_OK and closes when the action button is tapped;
 * RealUploadActivity opens it before the first photo slot's picker.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galtedor.ihulu.R;

public class RealConfirmActivity extends UserActivity implements View.OnClickListener {

	Button btn_action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_real_confirm);
		
		btn_action = (Button)findViewById(R.id.btn_action);

		bindFinishClickListener();
		setTitleText(R.string.real_confirm_title);
		
		btn_action.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_action:
				// RealUploadActivity's handler for this request opens the picker whatever result
				// code comes back.
				setResult(RESULT_OK);
				finish();
				break;
		}
	}
}
