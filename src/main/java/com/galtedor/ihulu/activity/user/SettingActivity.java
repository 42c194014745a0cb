/*
 * Shows the account settings screen, where each of five text rows opens a screen or runs an action
 * when tapped. The two password rows open SafeVerifyActivity with a type extra of 2 or 3, the
 * about row opens AboutActivity, and the help row opens a web page from CurrentUser.getHelpUrl().
 * The logout row asks for confirmation before clearing stored login data. Views are looked up once
 * in onCreate, but click listeners are attached in init(), which onResume calls on every resume.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;

public class SettingActivity extends UserActivity implements View.OnClickListener {
	// @formatter:off
	// 部件
	TextView tv_signin;
	TextView tv_pay;
	TextView tv_about;
	TextView tv_help;
	TextView tv_logout;

	// 成员
	int pwdType;// 2登录密码;3支付密码
	// @formatter:on

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting);

		// 初始化
		tv_signin = (TextView) findViewById(R.id.tv_signin);
		tv_pay = (TextView) findViewById(R.id.tv_pay);
		tv_about = (TextView) findViewById(R.id.tv_about);
		tv_help = (TextView) findViewById(R.id.tv_help);
		tv_logout = (TextView) findViewById(R.id.tv_logout);
		bindFinishClickListener();// 返回按钮
		setTitleText(R.string.set_);

	}

	/**
	 * Calling this again on a later resume just sets the same listener again, replacing the
	 * earlier one, so repeated resumes do no harm.
	 */
	void init() {
		// 事件
		tv_signin.setOnClickListener(this);
		tv_pay.setOnClickListener(this);
		tv_about.setOnClickListener(this);
		tv_help.setOnClickListener(this);
		tv_logout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_signin:
			// 登录密码
			Intent intent = new Intent(this, SafeVerifyActivity.class);
			// pwdType records the same value that goes into the extra: 2 for the login password, 3
			// for the pay password.
			pwdType = 2;
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.tv_pay:
			// 支付密码
			Intent intent2 = new Intent(this, SafeVerifyActivity.class);
			pwdType = 3;
			intent2.putExtra("type", 3);
			startActivity(intent2);
			break;

		case R.id.tv_about:
			// 关于
			Intent intent3 = new Intent(this, AboutActivity.class);
			startActivity(intent3);
			break;
		case R.id.tv_help:
			// 帮助中心
			openWebViewActivity(CurrentUser.getHelpUrl(), "帮助中心");
			break;
		case R.id.tv_logout:
			// 退出当前账户
			new MyConfirmDialog(this, "您确认要退出当前账户？", "取消", "确定", new MyBaseDialog.OnMyClickListener() {
				@Override
				public void onOk(View v) {

				}

				// The logout work happens only in this callback, while onOk and onClose do
				// nothing. It clears stored sign-in and user data, resets the push alias to an
				// empty string, returns RESULT_OK to the caller and closes.
				@Override
				public void onCancel(View v) {
					// 清除登录数据
					_clearSignIn();
					_clearUserInfo();
					// 别名
					setPushAlias("");
					setResult(RESULT_OK);
					finish();
				}

				@Override
				public void onClose(View v) {

				}
			}).show();
			break;
		default:
			break;
		}
	}

	
}
