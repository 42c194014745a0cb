/*
 * Binds a mobile number to the current user. Tapping the verify text checks the typed number and
 * requests a code for it. Tapping the action button checks the password, encrypts it and posts the
 * uid, number, password, code and device id. On success the sign-in data and the returned uid are
 * stored. A second request then loads the user profile, which is kept in the application, saved,
 * and used for the push alias.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.util.DeviceIdProvider;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BindMobileActivity extends UserActivity implements View.OnClickListener {

	TextView tv_note, tv_update, tv_feedback, tv_contact, tv_verity;
	Button btn_action;
	EditText et_mobile, et_pwd, et_verity, et_recommend;
	/**
	 * Only the verify tap sets mobile, so the bind request sends the number from the last accepted
	 * code request.
	 */
	String mobile, verity, recommend, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bind_mobile);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_verity = (EditText) findViewById(R.id.et_verity);
		et_recommend = (EditText) findViewById(R.id.et_recommend);
		tv_verity = (TextView) findViewById(R.id.tv_verity);
		btn_action = (Button) findViewById(R.id.btn_action);
		bindFinishClickListener();
		setTitleText(R.string.safe_mobile_bind);
		tv_verity.setOnClickListener(this);
		btn_action.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_verity:
			mobile = et_mobile.getText().toString().trim();
			if (isMobile(mobile)) {
				requestGetVerifyApi();
			} else {
				_showToast("请输入正确的手机号");
			}
			break;
		case R.id.btn_action:
			requestBindMobileApi();
			break;
		default:
			break;
		}
	}

	void requestGetVerifyApi() {
		_showLoading();
		JSONObject obj = new JSONObject();
		try {
			obj.put("mobile", mobile);
			obj.put("isreg", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_SIGN_GET.toString(), obj, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String errString, Throwable error) {
			}
		});
	}

	public void requestBindMobileApi() {
		String pwd = et_pwd.getText().toString().trim();
		
		// Accepts 6 to 18 word characters (letters, digits, underscore), so "abc12" with five is
		// refused and "abc_123" passes.
		if (!pwd.matches("\\w{6,18}")) {
			_showToast("密码长度6-18位");
			return;
		}
		// The value is final so the success callback can store it as the saved sign-in password.
		final String encrypted = EncryptUtil.encrypt(pwd);
		_showLoading();
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", uid);
			obj.put("mobile", mobile);
			obj.put("pwd", encrypted);
			obj.put("verify", et_verity.getText().toString().trim());
			obj.put("udid", new DeviceIdProvider(this).getDeviceId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.BIND_MOBILE.toString(), obj, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Map<?, ?> map = GsonHelper.jsonToMap(responseString);
				// Sign-in data and the uid are stored before the profile request, which uses the
				// uid from this response.
				_putSignIn(mobile, encrypted);
				_putUserId(map.get("uid").toString());
				JSONObject obj = new JSONObject();
				try {
					obj.put("uid", map.get("uid").toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The profile request is nested in the bind callback, so it runs only after
				// binding succeeds.
				_postString(Api.USER_INFO.toString(), obj, new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						UserBean userBean = GsonHelper.fromJson(responseString, UserBean.class);
						myApplication.setUserBean(userBean);
						_putUserInfo(responseString);
						// The push alias comes from the parsed profile's id, not from the bind
						// response.
						setPushAlias(userBean.getId());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String errString, Throwable e) {
					}
				});
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String errString, Throwable e) {
			}
		});
	}
}
