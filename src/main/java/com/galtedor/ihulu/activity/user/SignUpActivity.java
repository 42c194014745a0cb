/*
 * Registers a new account in two server steps: a verification code sent by SMS, then the sign-up
 * itself. The code button validates the number and posts it to Api.VERIFY_SIGN_GET, and the
 * reply's exp value drives a once-per-second countdown on that button through the shared Handler.
 * The action button validates all fields in checkPostData and posts the sign-up. It then saves the
 * returned uid and sign-in data and fetches the user profile before opening MainActivity. Both the
 * back arrow and the back key go through a confirmation dialog.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.DecimalInputLimiter;
import com.galtedor.ihulu.util.DeviceIdProvider;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
	// @formatter:off
	// 部件
	ImageButton ibtn_back;
	EditText et_mobile;
	EditText et_password;
	EditText et_verity;
	EditText et_recommend;
	Button btn_verity;
	Button btn_action;
	CheckBox cb_show;

	// 成员
	String mobile;
	String password;
	String verify;
	String rec_uid;
	int step = 1;
	/**
	 * Seconds left before another code can be requested; each successful code request overwrites
	 * the starting 120 with the server's exp.
	 */
	int exp = 120;
	Handler handler = new Handler();
	// @formatter:on

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_signup);

		// 初始化
		ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		et_password = (EditText) findViewById(R.id.et_password);
		et_verity = (EditText) findViewById(R.id.et_verity);
		et_recommend = (EditText) findViewById(R.id.et_recommend);
		btn_verity = (Button) findViewById(R.id.btn_verity);
		btn_action = (Button) findViewById(R.id.btn_action);
		cb_show = (CheckBox) findViewById(R.id.cb_show);

		// 事件
		ibtn_back.setOnClickListener(this);
		btn_verity.setOnClickListener(this);
		btn_action.setOnClickListener(this);
		cb_show.setOnClickListener(this);

		// 密码显示
		cb_show.setChecked(true);
		et_password
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());

		initSmsObserver(et_verity);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action:
			requestSignUpApi();
			break;
		case R.id.cb_show:
			et_password.setTransformationMethod(cb_show.isChecked() ? HideReturnsTransformationMethod
					.getInstance() : PasswordTransformationMethod.getInstance());
			et_password.setSelection(et_password.getText().length());
			break;
		case R.id.btn_verity:
			mobile = et_mobile.getText().toString().trim();
			if (isMobile(mobile)) {
				requestGetVerifyApi();
			} else {
				_showToast("请输入正确的手机号码");
			}
			break;
		case R.id.ibtn_back:
			confirmBack();
			break;
		default:
			break;
		}
	}

	void requestGetVerifyApi() {
		_showLoading();

		// 请求API
		JSONObject obj = new JSONObject();
		try {
			obj.put("mobile", mobile);
			obj.put("isreg", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.VERIFY_SIGN_GET.toString(), obj, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				// 解析exp
				Map<String, Object> map = GsonHelper.jsonToMap(responseBody);
				// The countdown starts only after the server answers. A failed code request leaves
				// the button enabled and unchanged.
				exp = Integer.parseInt(map.get("exp").toString());
				// 倒计时后重新发送
				retryVerifyBtn();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseBody, Throwable error) {

			}
		});
	}

	/**
	 * Disables the button and counts exp down, one step per second, writing exp in place of "%" in
	 * the retry text. With exp = 3 the button reads 3, 2, 1 at 0, 1 and 2 seconds. The run at 3
	 * seconds writes 0 and at once replaces it with the text minus "(%)", then re-enables the
	 * button.
	 */
	void retryVerifyBtn() {
		btn_verity.setEnabled(false);
		handler.post(new Runnable() {
			@Override
			public void run() {
				btn_verity.setText(getResources()
						.getString(R.string.hint_signup_verify_retry)
						.replace("%", "" + exp));
				exp--;
				// The runnable reposts itself while exp is not negative. onDestroy removes it, so
				// it stops updating the button once the screen is gone.
				if (exp >= 0) {
					handler.postDelayed(this, 1000);
				} else {
					btn_verity.setText(getResources()
							.getString(R.string.hint_signup_verify_retry)
							.replace("(%)", ""));
					btn_verity.setEnabled(true);
				}
			}
		});
	}

	void requestSignUpApi() {
		if (checkPostData()) {
			// encode
			password = EncryptUtil.encrypt(password);
			// A final copy of the encrypted password for the callbacks, which save it with the
			// mobile number once sign-up succeeds.
			final String pwd = password;

			_showLoading();
			// 请求API
			JSONObject obj = new JSONObject();
			try {
				obj.put("mobile", mobile);
				obj.put("password", password);
				obj.put("verify", verify);
				obj.put("udid", new DeviceIdProvider(this).getDeviceId());
				// type is fixed at 3 and from carries the UMENG_CHANNEL meta-data value. rec_uid,
				// the inviter uid, is sent even when its field was left empty.
				obj.put("type", 3);
				obj.put("from", getUmengChannel());
				// rec_uid 邀请人uid
				obj.put("rec_uid", rec_uid);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			_postString(Api.SIGNUP.toString(), obj, new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String responseBody) {
					Map<String, Object> map = GsonHelper
							.jsonToMap(responseBody);

					// 本地数据保存
					_putSignIn(mobile, pwd);
					// The uid from the sign-up reply is stored here and reused as the key for the
					// profile request below.
					_putUserId(map.get("uid").toString());

					// 请求用户信息
					JSONObject obj = new JSONObject();
					try {
						obj.put("uid", map.get("uid").toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The account already exists once this request starts, so a failure only
					// closes the screen without setting a result.
					_postString(Api.USER_INFO.toString(), obj, new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
				String responseBody) {
							UserBean userBean = (UserBean) GsonHelper
									.fromJson(responseBody, UserBean.class);
							myApplication.setUserBean(userBean);
							// 本地信息保存
							_putUserInfo(responseBody);
							// 注册别名
							setPushAlias(userBean.getId());

							// 到此注册完毕
							// 统计
							MobclickAgent.onEvent(SignUpActivity.this, "signup");// 统计注册事件
							MobclickAgent.onProfileSignIn(mobile);// 统计账号
							// jump
							Intent intent = new Intent(SignUpActivity.this,
									MainActivity.class);
							intent.putExtra("signup", true);
							intent.putExtra("showGuide", true);
							// The result carries the same intent before finish, so SignInActivity,
							// which started this screen with request code 100, receives RESULT_OK
							// and closes too. MainActivity also gets signup and showGuide set to
							// true.
							setResult(RESULT_OK, intent);
							startActivity(intent);
							finish();

							DownloadPrefs.setNetworkFlag(true);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseBody, Throwable error) {
							// 账号已创建，返回登录
							finish();
						}
					});
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseBody, Throwable error) {

				}
			});
		}
	}

	// 判断
	boolean checkPostData() {
		// All four fields are trimmed and written into the members here, and requestSignUpApi then
		// reads them.
		mobile = et_mobile.getText().toString().trim();
		password = et_password.getText().toString().trim();
		verify = et_verity.getText().toString().trim();
		rec_uid = et_recommend.getText().toString().trim();
		// 手机号码判断
		if (!isMobile(mobile)) {
			_showToast("请输入正确的手机号码");
		} else if (verify.length() < 4) {
			_showToast("请输入正确的验证码");
		} else if (!DecimalInputLimiter.isValidPassword(password)) {
			_showToast("密码需要6-20位字母/数字/符号任意两种");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Returns the UMENG_CHANNEL value from the app's manifest meta-data, or an empty string when
	 * the package lookup throws NameNotFoundException.
	 */
	String getUmengChannel() {
		String channel = "";
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			channel = appInfo.metaData.get("UMENG_CHANNEL").toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channel;
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		confirmBack();
	}

	// 提示确认放弃注册
	void confirmBack() {
		new MyConfirmDialog(this, "是否放弃注册", "继续注册", "放弃", new MyBaseDialog.OnMyClickListener() {
			@Override
			public void onOk(View v) {
			}

			// Only this callback closes the screen; onOk and onClose leave registration open.
			@Override
			public void onCancel(View v) {
				finish();
			}

			@Override
			public void onClose(View v) {
			}
		}).show();
	}
}
