/*
 * Form for binding a new bank card. The user types a card number and phone number, then picks a
 * region through ChoiceRegionActivity (request 0, asked to stop at city level) and a branch
 * through ChoiceBankPointActivity (request 1). Typing the eighth card digit posts those digits to
 * the bank-info endpoint, which fills in the bank label and stores a bank name used to filter
 * branches. The add button checks the fields in order and posts them with the uid; on success it
 * returns RESULT_OK to CardActivity and closes.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CardEditActivity extends UserActivity implements TextWatcher,View.OnClickListener {

	/**
	 * province and city come from the region picker, point from the branch picker and name from
	 * the bank lookup. cardno and mobile are read from the inputs only at submit time.
	 */
	String province,city,point,cardno,mobile,name;
	
	EditText et_cardno,et_mobile;
	TextView tv_realname,tv_idcard,tv_bank,tv_area,tv_point;
	Button btn1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_card_edit);
		bindFinishClickListener();
		setTitleText(R.string.user_card_add_title);
		
		et_cardno = (EditText)findViewById(R.id.et_cardno);
		et_mobile = (EditText)findViewById(R.id.et_mobile);
		tv_realname = (TextView)findViewById(R.id.tv_realname);
		tv_idcard = (TextView)findViewById(R.id.tv_idcard);
		tv_bank = (TextView)findViewById(R.id.tv_bank);
		tv_area = (TextView)findViewById(R.id.tv_area);
		tv_point = (TextView)findViewById(R.id.tv_point);
		btn1 = (Button)findViewById(R.id.btn_add);
		
		et_cardno.addTextChangedListener(this);
		tv_area.setOnClickListener(this);
		tv_point.setOnClickListener(this);
		btn1.setOnClickListener(this);
		
		// Holder name and ID number are display-only, taken from CurrentUser rather than typed.
		tv_realname.setText(CurrentUser.getRealname());
		tv_idcard.setText(CurrentUser.getIdCard());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 0:
				// The region picker also returns ids, but only the display text and the names are
				// kept, since the names are what the branch lookup and the add request send.
				tv_area.setText(data.getStringExtra("region"));
				province = data.getStringExtra("province_name");
				city = data.getStringExtra("city_name");
				break;
			case 1:
				point = data.getStringExtra("point");
				tv_point.setText(point);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_point:
			intent = new Intent(this,ChoiceBankPointActivity.class);
			// The branch lookup filters by province, city and the bank name from the card lookup.
			// Any of them may still be null if the user opens it before choosing a region or
			// typing eight digits.
			intent.putExtra("province", province);
			intent.putExtra("city", city);
			intent.putExtra("name", name);
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_area:
			intent = new Intent(this,ChoiceRegionActivity.class);
			// return_id together with return_level 2 makes the region picker finish once a city is
			// chosen and hand back names and ids.
			intent.putExtra("return_id", true);
			intent.putExtra("return_level", 2);
			startActivityForResult(intent, 0);
			break;
		case R.id.btn_add:
			cardno = et_cardno.getText().toString();
			mobile = et_mobile.getText().toString();
			// Checks stop at the first missing field and show one toast; the request is sent only
			// when card number, phone, region and branch are all present.
			if(cardno.isEmpty()){
				_showToast("请输入卡号");
			}else if(mobile.isEmpty()){
				_showToast("请输入手机号");
			}else if(province == null || province.isEmpty()){
				_showToast("请选择开卡地区");
			}else if(point == null || point.isEmpty()){
				_showToast("请选择开卡网点");
			}else{
				requestCardAddApi();
			}
			
			break;
		}
	}
	

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		System.out.println(start+","+before+","+count);
		// look up the bank once the first 8 digits are typed, clear it when they are deleted
		if(s.length() == 8 && before == 0){
			requestBankInfoApi(s.toString());
		}else if(s.length() < 8 && before > 0){
			tv_bank.setText("");
		}
	}
	@Override
	public void afterTextChanged(Editable s) {}
	
	
	//根据卡号请求银行信息API
	void requestBankInfoApi(String cardNo) {
		JSONObject data = new JSONObject();
		try {
			data.put("cardno", cardNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.BANK_INFO.toString(), data, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,String responseString) {
				Map<String,Object> result = GsonHelper.jsonToMap(responseString);
				// The response is a JSON object: name is kept for the branch filter, and bank is
				// shown to the user.
				name = result.get("name").toString();
				tv_bank.setText(result.get("bank").toString());
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
			}
		});
	}
	
	//绑定银行卡API
	void requestCardAddApi() {
		JSONObject data = new JSONObject();
		try {
			data.put("uid", uid);
			data.put("cardno", cardno);
			data.put("mobile", mobile);
			data.put("province", province);
			data.put("city", city);
			data.put("point", point);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.CARD_ADD.toString(), data, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// RESULT_OK lets CardActivity reload its list under request code 0.
				setResult(RESULT_OK);
				finish();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}


}
