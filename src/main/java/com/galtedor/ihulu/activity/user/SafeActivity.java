/*
 * Shows the account-security settings page: it fills the mobile-number row from the current user
 * and opens the sign-in or payment password editor when the matching row is tapped.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.UserBean;

/**
 * The activity itself is the click listener for all five rows, and onClick tells them apart by
 * view id.
 */
public class SafeActivity extends UserActivity implements View.OnClickListener{
	TableRow mobileRow;
	TableRow signInPwdRow;
	TableRow payPwdRow;
	TableRow rowFour;
	TableRow rowFive;
	
	TextView mobileText;
	TextView signInPwdText;
	TextView payPwdText;
	TextView textFour;
	TextView textFive;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_safe);
		
		mobileRow = (TableRow) findViewById(R.id.tableRow1);
		signInPwdRow = (TableRow) findViewById(R.id.tableRow2);
		payPwdRow = (TableRow) findViewById(R.id.tableRow3);
		rowFour = (TableRow) findViewById(R.id.tableRow4);
		rowFive = (TableRow) findViewById(R.id.tableRow5);
		
		mobileText = (TextView) findViewById(R.id.textView1);
		signInPwdText = (TextView) findViewById(R.id.textView2);
		payPwdText = (TextView) findViewById(R.id.textView3);
		textFour = (TextView) findViewById(R.id.textView4);
		textFive = (TextView) findViewById(R.id.textView5);
		
		initViews();
	}
	
	void initViews() {
		bindFinishClickListener();
		setTitleText(R.string.set_safe);
		
		mobileRow.setOnClickListener(this);
		signInPwdRow.setOnClickListener(this);
		payPwdRow.setOnClickListener(this);
		rowFour.setOnClickListener(this);
		rowFive.setOnClickListener(this);
		
		// The page shows the user bean held by myApplication without calling user.getMobile() in
		// any other way, so a user must already be present when this page opens.
		UserBean user = myApplication.getUserBean();
		mobileText.setText(user.getMobile());
	}

	@Override
	public void onClick(View v) {
		// Rows 1, 4 and 5 leave i null, so tapping them does nothing; only rows 2 and 3 start an
		// activity.
		Intent i = null;
		switch(v.getId()) {
		case R.id.tableRow1: break;
		case R.id.tableRow2: i = new Intent(this, SignInPwdEditActivity.class); break;
		case R.id.tableRow3: i = new Intent(this, PayPwdEditActivity.class); break;
		case R.id.tableRow4: break;
		case R.id.tableRow5: break;
		}
		if (i != null) startActivity(i);
	}
	
}
