/*
 * Binds a new mobile number in two steps. The button captures the entry, checks it is 11
 * characters and requests a code for it; the verify dialog collects the code, and
 * requestMobileEditApi posts uid, mobile and code together. The mobile and verify fields carry the
 * number and code between these steps. On success the stored sign-in, CurrentUser, the
 * application's user and the saved user JSON all take the new number before the screen finishes.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyVerifyDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileEditActivity extends UserActivity implements View.OnClickListener {

	EditText et_mobile;
	Button btn_action;

	/**
	 * Captured on every button click, even when the length check then fails; the code request,
	 * dialog text and edit request all read it.
	 */
	String mobile;
	String verify;

	MyVerifyDialog myVerifyDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_mobile_edit);

		et_mobile = (EditText) findViewById(R.id.et_mobile);
		btn_action = (Button) findViewById(R.id.btn_action);

		bindFinishClickListener();
		setTitleText(R.string.mobile_edit_title);
		btn_action.setOnClickListener(this);

		myVerifyDialog = new MyVerifyDialog(this, "验证手机号", "确定", "取消", new MyBaseDialog.OnMyClickListener() {
			@Override
			public void onOk(View view) {
				// Any non-empty code is accepted here with no length rule, and it is stored in
				// verify for the edit request.
				verify = ((EditText) view).getText().toString();

				if (verify.isEmpty()) {
					_showToast("请输入收到的验证码");
				} else {
					requestMobileEditApi();
				}
			}

			@Override
			public void onCancel(View view) {
			}

			@Override
			public void onClose(View view) {
				requestVerifyApi();
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_action:
			mobile = et_mobile.getText().toString();
			// Only the length is checked, e.g. an 11-digit entry passes and a 10-digit one gets a
			// toast; the content is left to the server.
			if (mobile.length() != 11) {
				_showToast("请输入有效的手机号");
			} else {
				requestVerifyApi();
			}
			break;
		}
	}

	void requestVerifyApi() {

		JSONObject params = new JSONObject();
		try {
			params.put("mobile", mobile);
			params.put("isreg", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_SIGN_GET.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {

				Map<String, Object> map = GsonHelper.jsonToMap(s);
				// substring(7) of the 11-character number shows its last four digits.
				String subTitle = "输入手机尾号" + mobile.substring(7) + "接收到的验证码";
				int exp = Integer.parseInt(map.get("exp").toString());
				myVerifyDialog.setDesc(subTitle);
				myVerifyDialog.setTime(exp);
				if (!myVerifyDialog.isShowing()) {
					myVerifyDialog.show();
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

	void requestMobileEditApi() {

		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("mobile", mobile);
			params.put("verify", verify);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MOBILE_EDIT.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				_showToast("手机号绑定成功");
				// Saves the sign-in again with the new number and the password stored under "p".
				// CurrentUser, the application's copy and the saved JSON are then updated so all
				// of them hold the same number.
				_putSignIn(mobile, _getSignIn("p"));

				CurrentUser.setUsername(mobile);
				CurrentUser.setMobile(mobile);
				myApplication.setUserBean(CurrentUser);
				_putUserInfo(GsonHelper.toJson(CurrentUser));

				finish();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

}
