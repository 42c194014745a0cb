/*
 * Lets a signed-in user set a new login password. The button handler trims both fields and
 * requires at least 6 characters, two character types via DecimalInputLimiter.hasTwoCharTypes, and
 * a matching confirmation. It then encrypts the new password into pwd1 and calls
 * requestResetSignInPwdApi. That request posts the user id and the encrypted password to
 * Api.PWD_EDIT, and on success stores the current username with the new password as sign-in data
 * and closes the screen.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.DecimalInputLimiter;
import com.galtedor.ihulu.util.EncryptUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录密码：修改（忘记）将密码进行替换
 * 
 */
public class SignInPwdEditActivity extends UserActivity implements
		View.OnClickListener {
	// @formatter:off
	// 部件
	EditText et_signin;
	EditText et_signin_confirm;
	Button btn_action;
	// @formatter:on

	// 成员
	String pwd1;
	String pwd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_signin_pwd_edit);

		// 初始化
		et_signin = (EditText) findViewById(R.id.et_signin);
		et_signin_confirm = (EditText) findViewById(R.id.et_signin_confirm);
		btn_action = (Button) findViewById(R.id.btn_action);
		bindFinishClickListener();// 返回按钮
		setTitleText(R.string.safe_pwd_edit);

		// 事件
		btn_action.setOnClickListener(this);

		// 密码限制
		DecimalInputLimiter.setMaxLength(et_signin, 20);
		DecimalInputLimiter.setMaxLength(et_signin_confirm, 20);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action:
			pwd1 = et_signin.getText().toString().trim();
			pwd2 = et_signin_confirm.getText().toString().trim();
			// Trimming happens before the length check, so "  abc12 " counts as 5 characters and
			// is rejected.
			if (pwd1.isEmpty() || pwd1.length() < 6) {
				_showToast("请输入不低于6位数的密码");
			} else if (!DecimalInputLimiter.hasTwoCharTypes(pwd1)) {
				_showToast("密码必须是字母/数字/符号其中的两种组成");
			} else if (!pwd2.equals(pwd1)) {
				_showToast("确认密码与新密码不同");
			} else {
				// 加密
				pwd1 = EncryptUtil.encrypt(pwd1);
				// 请求API
				requestResetSignInPwdApi();
			}
			break;
		default:
			break;
		}
	}

	void requestResetSignInPwdApi() {
		_showLoading();

		// 请求API
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", uid);
			obj.put("new", pwd1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.PWD_EDIT.toString(), obj, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				_showToast("登录密码修改成功");
				_putSignIn(CurrentUser.getUsername(), pwd1);
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseBody, Throwable error) {

			}
		});
	}

}
