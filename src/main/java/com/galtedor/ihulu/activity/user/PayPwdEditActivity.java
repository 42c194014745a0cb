/*
 * Sets or changes the user's payment password: a "type" extra of 0 picks the set title, and any
 * other value or none picks the edit title. Tapping either field opens a numeric keypad activity
 * for a result, with request codes 1 and 2 routing the returned digits to the matching field. On
 * submit the entry must be at least 6 characters and match the confirmation; it is then encrypted
 * and posted. On success the cached user is marked as having a payment password, saved, and the
 * screen closes.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.util.DecimalInputLimiter;
import com.example.pay.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPwdEditActivity extends UserActivity implements View.OnClickListener {

	EditText et_pay, et_pay_confirm;
	Button btn_action;

	/**
	 * pwd1 holds the plain entry until validation passes and is then replaced by its encrypted
	 * form, which requestResetPayPwdApi sends.
	 */
	String pwd1, pwd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_pay_pwd_edit);
		et_pay = (EditText) findViewById(R.id.et_pay);
		et_pay_confirm = (EditText) findViewById(R.id.et_pay_confirm);
		btn_action = (Button) findViewById(R.id.btn_action);

		bindFinishClickListener();
		if (getIntent().getIntExtra("type", 1) == 0) {
			setTitleText(R.string.safe_pwd_set);
		} else {
			setTitleText(R.string.safe_pwd_edit);
		}

		btn_action.setOnClickListener(this);
		et_pay.setOnClickListener(this);
		et_pay_confirm.setOnClickListener(this);

		// Both fields are limited to 20 characters by the shared input helper.
		DecimalInputLimiter.setMaxLength(et_pay, 20);
		DecimalInputLimiter.setMaxLength(et_pay_confirm, 20);
	}

	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.btn_action:
			pwd1 = et_pay.getText().toString().trim();
			pwd2 = et_pay_confirm.getText().toString().trim();
			if (pwd1.isEmpty() || pwd1.length() < 6) {
				_showToast("请输入不低于6位数的密码");
				return;
			}
			if (!pwd2.equals(pwd1)) {
				_showToast("确认密码与新密码不同");
				return;
			}
			// Encryption comes after both checks, so the length and match tests run on the plain
			// text.
			pwd1 = EncryptUtil.encrypt(pwd1);
			requestResetPayPwdApi();
			break;

		case R.id.et_pay:
			it = new Intent(this, BottomSheetNumberCodeViewActivity.class);
			it.putExtra("KeyDataIsPassword", true);

			startActivityForResult(it, 1);
			break;

		case R.id.et_pay_confirm:
			it = new Intent(this, BottomSheetNumberCodeViewActivity.class);
			it.putExtra("KeyDataIsPassword", true);

			startActivityForResult(it, 2);
			break;
		}
	}

	void requestResetPayPwdApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("new", pwd1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.PAY_PWD_SET.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				_showToast("支付密码修改成功");
				// Updating and saving the cached user keeps the local pay_pwd flag in step with
				// the server without fetching the profile again.
				myApplication.getUserBean().setPay_pwd(1);
				_putUserInfo(GsonHelper.toJson(myApplication.getUserBean()));
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored, which leaves the fields unchanged.
		if (resultCode == RESULT_OK && requestCode == 1) {
			String pwd = data.getStringExtra("KeyDataNumber");
			et_pay.setText(pwd);
		} else if (resultCode == RESULT_OK && requestCode == 2) {
			String pwd = data.getStringExtra("KeyDataNumber");
			et_pay_confirm.setText(pwd);
		}
	}

}
