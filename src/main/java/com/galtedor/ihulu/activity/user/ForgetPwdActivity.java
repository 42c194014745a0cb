/*
 * Runs a two-step password reset. In step one the user enters a mobile number, requests an SMS
 * code, which starts a countdown on the code button, and submits the code for checking. A
 * successful check swaps in the step-two layout, where a new password is validated, encrypted and
 * posted along with the mobile number. The step field decides what the shared btn_action does.
 * isShowDialog decides whether leaving asks for confirmation, and the handler drives the countdown
 * and is cleared on destroy.
 */
package com.galtedor.ihulu.activity.user;

import android.app.Activity;
import android.content.Intent;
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
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.DecimalInputLimiter;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Mirrors which layout is showing; it moves to 2 only inside the successful code-check
	 * callback.
	 */
	int step = 1;
	
	ImageButton ibtn1;
	
	EditText et_mobile, et_verity, et_password;
	Button btn_verity, btn_action;
	CheckBox cb_show;
	
	String mobile;
	
	/**
	 * Countdown length in seconds; the value sent back by the code request replaces this default.
	 */
	int exp = 120 ; //验证码过期时间
	Handler handler = new Handler();
	/**
	 * Becomes true once a code has been sent, from then on back and the back button ask before
	 * leaving.
	 */
	boolean isShowDialog = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		stepOne();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action: //主要按钮
			switch (this.step) {
			case 1:
				// Only the mobile format is checked here; the code itself is checked inside
				// stepTwo.
				if (isMobile(et_mobile.getText().toString().trim())) {
					stepTwo();
				} else {
					_showToast("请输入正确的手机号码");
				}
				break;
			case 2:
				requestPwdForgetApi();
				break;
			}
			break;
		case R.id.imageButton1: //返回按钮
			confirmBack();
			break;
		case R.id.cb_show: //是否显示密码
			// Checked shows the password as plain text, unchecked masks it.
			et_password.setTransformationMethod(cb_show.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        	et_password.setSelection(et_password.getText().length()); //重设光标位置到末位
			break;
		case R.id.btn_verity: //获取验证码
			if (isMobile(et_mobile.getText().toString().trim())) {
				requestGetVerifyApi();
			} else {
				_showToast("请输入正确的手机号码");
			}
			break;
		}
	}
     
	//填写手机号步骤
	public void stepOne() {
		
		step = 1;
		// Inflates the step-one layout and rebinds every view that step uses, setting step to 1 so
		// btn_action means "check code".
		super.setContentView(R.layout.user_forget_step_1);
		super.setTitleText(R.string.user_forget);
		
		ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		et_verity = (EditText) findViewById(R.id.et_verity);
		btn_verity = (Button) findViewById(R.id.btn_verity);
		btn_action = (Button) findViewById(R.id.btn_action);
		
		ibtn1.setOnClickListener(this);
		btn_verity.setOnClickListener(this);
		btn_action.setOnClickListener(this);
		
		super.initSmsObserver(et_verity);
	}
	
	//校验验证码，进入重置密码步骤
	public void stepTwo(){
		
		final String code = et_verity.getText().toString().trim();
		// At least 4 characters are required, so "123" gets the toast without any request.
		if(code.length()>=4){
			super._showLoading();
			JSONObject json = new JSONObject();
			
			try {
				json.put("verify", code);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			super._postString(Api.VERIFY_CHECK.toString(), json, new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String responseString) {
					step = 2;
					// Replacing the layout detaches the step-one views, but et_mobile still refers
					// to its old EditText, which keeps the typed number that requestPwdForgetApi
					// reads later.
					setContentView(R.layout.user_forget_step_2);
					setTitleText(R.string.user_reset);
					
					// The new layout has its own back and action buttons, so they must be looked
					// up and given listeners again.
					ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
					et_password = (EditText) findViewById(R.id.et_password);
					btn_action = (Button) findViewById(R.id.btn_action);
					cb_show = (CheckBox) findViewById(R.id.cb_show);

					ibtn1.setOnClickListener(ForgetPwdActivity.this);
					btn_action.setOnClickListener(ForgetPwdActivity.this);
					cb_show.setOnClickListener(ForgetPwdActivity.this);
					
					// Starts checked to match the plain-text display set on the next line, so the
					// checkbox and the field agree.
					cb_show.setChecked(true);
					et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 默认显示密码
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
								
				}
			});
		}else{
			_showToast("请输入正确的验证码");
		}
		
	}
	
	void requestPwdForgetApi(){
		// Reads the mobile number from the step-one field kept from before the layout swap.
		final String tempmobile=et_mobile.getText().toString().trim();
		final String tempPwd = et_password.getText().toString().trim();
		
		DecimalInputLimiter.setMaxLength(et_password, 20);
		
		// The length check runs before isValidPassword, so "ab12" gets the length message rather
		// than the character-class one.
		if(!tempPwd.isEmpty() && tempPwd.length()>=6){
			
			if(!DecimalInputLimiter.isValidPassword(tempPwd)){
				_showToast("密码需要6-20位字母/数字/符号任意两种");
			}else{
				
				// Encrypted once; the same value is posted and stored by _putSignIn, so the saved
				// sign-in matches what the server received.
				final String password = EncryptUtil.encrypt(tempPwd);
				_showLoading();
				JSONObject json = new JSONObject();
				
				try {
					json.put("mobile", tempmobile);
					json.put("new", password);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				_postString(Api.PWD_FORGET.toString(), json, new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						
						_putSignIn(tempmobile, password);
						_showToast("登录密码重置成功");
						Intent intent = new Intent();
						// Tells the caller, through RESULT_OK, that a sign-in can follow with the
						// stored credentials.
						intent.putExtra("signup", true); 
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						
					}
				});
			}
		}
		else{_showToast("请输入不低于6位数的密码");}
	}
	
	void requestGetVerifyApi(){
		super._showLoading();
		final String tempMobile = et_mobile.getText().toString().trim();
		JSONObject json = new JSONObject();
		
		try {
			json.put("mobile", tempMobile);
			json.put("isreg", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.VERIFY_SIGN_GET.toString(), json, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Map<String, Object> json = GsonHelper.jsonToMap(responseString);
				// The server's "exp" value sets the countdown start used by retryVerifyBtn.
				exp = Integer.parseInt(json.get("exp").toString());
				retryVerifyBtn();
				isShowDialog = true;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				
			}
		});
	}
	
	/**
	 * Each tick shows the current exp, then decrements it. With exp = 2 the button shows 2, then
	 * 1, then 0. On the tick that shows 0, exp becomes -1, so that same tick replaces the text
	 * with the "(%)"-free label and re-enables the button, about 2 seconds after the start.
	 */
	void retryVerifyBtn(){
		
		// Disabling the button for the whole countdown prevents a second code request while it
		// runs.
		btn_verity.setEnabled(false);
		handler.post(new Runnable(){
			@Override
			public void run() {
				btn_verity.setText(getResources().getString(R.string.hint_signup_verify_retry).replace("%", exp + ""));
				exp--;
				if(exp>=0){
					handler.postDelayed(this, 1000);
				}else{
					btn_verity.setText(getResources().getString(R.string.hint_signup_verify_retry).replace("(%)", ""));
					btn_verity.setEnabled(true);
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		confirmBack();
	}
	
	@Override
	protected void onDestroy() {
		// Drops the pending countdown ticks so the runnable stops rescheduling itself and touching
		// views after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	void confirmBack(){
		if(isShowDialog){
			// Only onCancel finishes the screen; onOk and onClose just dismiss and keep the user
			// in the reset flow.
			new MyConfirmDialog(this, "是否中断密码重置", "取消", "确认", new MyBaseDialog.OnMyClickListener() {
				@Override
				public void onOk(View v) {}
				@Override
				public void onCancel(View v) {
					finish();
				}
				@Override
				public void onClose(View v) {}
			}).show();
		}else{
			finish();
		}
	}

}
