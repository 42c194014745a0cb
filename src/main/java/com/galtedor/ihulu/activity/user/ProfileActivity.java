/*
 * Shows the signed-in user's sex, birthday, region and income from CurrentUser, and lets the
 * income row open ChoiceIncomeActivity. When that screen returns RESULT_OK, the whole profile is
 * read back from CurrentUser and posted to the info-edit endpoint. On success, init() redraws the
 * four fields. The text views must be bound in onCreate before init() runs, because both init()
 * and the success callback write to them.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends UserActivity implements View.OnClickListener{

	TableRow tbr_income;
	TextView tv_sex;
	TextView tv_birth;
	TextView tv_region;
	TextView tv_income;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_profile);
		
		tbr_income = (TableRow) findViewById(R.id.tbr_income);
		
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_birth = (TextView) findViewById(R.id.tv_birth);
		tv_region = (TextView) findViewById(R.id.tv_region);
		tv_income = (TextView) findViewById(R.id.tv_income);
		
		bindFinishClickListener();
		setTitleText(R.string.user_info);
		
		tbr_income.setOnClickListener(this);
		
		init();
	}
	/**
	 * Fills the four text views from CurrentUser. A NullPointerException anywhere in the block
	 * shows an unknown-error toast and closes the screen instead of crashing it.
	 */
	void init(){
		try {
			
			tv_sex.setText(CurrentUser.getSexName());
			tv_birth.setText(CurrentUser.getBirthday());
			tv_region.setText(CurrentUser.getAddr());
			tv_income.setText(CurrentUser.getIncome());
			
		}
		catch (NullPointerException e){
			_showToast("未知错误");
			finish();
		}
	}
	@Override
	public void onClick(View v) {
		// Stays null for any view other than the income row, so only that row starts an activity.
		Intent intent = null;
		switch (v.getId()){
			case R.id.tbr_income:
				intent = new Intent(this,ChoiceIncomeActivity.class);
				break;
		}
		if (intent != null)
			startActivityForResult(intent, 0);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case 0:
				if (resultCode == RESULT_OK){
					// The request body is built from CurrentUser, not from the returned data
					// intent, which is not read.
					requestInfoEditApi();
				}
				break;
		}
	}
	
	/**
	 * Sends uid plus all four profile fields, not just the changed income. If a put throws, the
	 * trace is printed and the post still goes out with the fields added so far.
	 */
	void requestInfoEditApi() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("sex", CurrentUser.getSex());
            jo.put("birthday", CurrentUser.getBirthday());
            jo.put("addr", CurrentUser.getAddr());
            jo.put("monthly_income", CurrentUser.getIncome());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.INFO_EDIT.toString(), jo, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, String result) {
            	init();
                _showToast("修改成功");
            }
            @Override
            public void onFailure(int code, Header[] headers, String result, Throwable throwable) {
            }
        });
    }
}
