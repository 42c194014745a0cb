package com.galtedor.ihulu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.ApiEndpoint;
import com.galtedor.ihulu.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultActivity extends BaseActivity
implements OnClickListener{
	LinearLayout signinLayout;
	TextView codeText;
	Button confirmButton, cancelButton;
	
	String code;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_result);
		
		signinLayout = (LinearLayout)findViewById(R.id.linearLayout1);
		codeText = (TextView)findViewById(R.id.textView1);
		confirmButton = (Button)findViewById(R.id.button1);
		cancelButton = (Button)findViewById(R.id.button2);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		initHeader();
		setHeaderTitle(R.string.scan_result);
		
		// The "code" extra must be present, since startsWith on a null code throws.
		code = getIntent().getStringExtra("code");
		// A code prefixed "signin:" shows the sign-in confirmation, and anything else is shown as
		// selectable text. replace strips every occurrence, so "signin:ab" becomes "ab".
		if(code.startsWith("signin:")){
			code = code.replace("signin:", "");
			signinLayout.setVisibility(View.VISIBLE);
			codeText.setVisibility(View.GONE);
		}else{
			signinLayout.setVisibility(View.GONE);
			codeText.setVisibility(View.VISIBLE);
			codeText.setText(code);
			codeText.setTextIsSelectable(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			submitSignin();
			break;
			
		case R.id.button2:
			finish();
			break;
		}
	}
	
	/**
	 * This posts the code held in the field, with the prefix already stripped in onCreate,
	 * together with uid and the stored "p" preference as pwd.
	 */
	void submitSignin(){
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("pwd", _getSignIn("p"));
			json.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		postRequest(ApiEndpoint.SCAN_SIGNIN.toString(), json, new SigninCallback(this));
	}
}
