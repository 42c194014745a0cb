/*
 * Signs a user in with a mobile number and password, and links to registration and password
 * recovery. Tapping the sign-in button checks the number with isMobile and requires a password of
 * at least 6 characters. It then encrypts the password with EncryptUtil and hands it to the
 * inherited signin method. Registration is started for a result with request code 100, and
 * onActivityResult passes a successful registration result on to this screen's own caller before
 * closing.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.util.EncryptUtil;

public class SignInActivity extends BaseActivity implements View.OnClickListener {
	// @formatter:off
	// 部件
	ImageButton ibtn1;
	EditText et1;
	EditText et2;
	CheckBox cb_show; 
	Button btn1;
	Button btn2;
	TextView tv_forget;

	// @formatter:on

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_signin);

		// 初始化
		ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
		et1 = (EditText) findViewById(R.id.editText1);
		et2 = (EditText) findViewById(R.id.editText2);
		cb_show = (CheckBox) findViewById(R.id.cb_show);
		btn1 = (Button) findViewById(R.id.button1);
		btn2 = (Button) findViewById(R.id.button2);
		tv_forget = (TextView) findViewById(R.id.tv_forget);
		// 事件
		ibtn1.setOnClickListener(this);
		cb_show.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		tv_forget.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton1:// 返回
			finish();
			break;
		case R.id.button1:// 登录
			String username = et1.getText().toString();
			String password = et2.getText().toString();
			// Checks run in order and stop at the first failure, so a bad number with a short
			// password only reports the number. A 5-character password such as "abc12" fails the
			// length test, and no request is made.
			if (username.isEmpty() || !isMobile(username)) {
				_showToast("请输入正确的手机号码");
			} else if (password.isEmpty() || password.length() < 6) {
				_showToast("请输入不低于6位的密码");
			} else {
				_showLoading();
				// The plain text is replaced by its encrypted form before signin receives it; the
				// loading indicator is already showing by then.
				password = EncryptUtil.encrypt(password);
				signin(username, password, false);
			}
			break;
		case R.id.button2:// 注册
			Intent intent = new Intent(this, SignUpActivity.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.cb_show:// 密码明文显示 或密文
			// Checked shows the password as plain text and unchecked masks it. The cursor is then
			// moved back to the end of the text.
			et2.setTransformationMethod(cb_show.isChecked() ? HideReturnsTransformationMethod
					.getInstance() : PasswordTransformationMethod.getInstance());
			et2.setSelection(et2.getText().length());
			break;
		case R.id.tv_forget:// 忘记密码
			Intent intent2 = new Intent(this, ForgetPwdActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

	// 注册成功后返回结果并关闭
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 100:
			// Only request 100 with RESULT_OK is handled, forwarding the sign-up data. Any other
			// result leaves this screen open for a normal sign-in.
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			}
			break;
		}
	}
}
