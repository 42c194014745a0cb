/*
 * Edits one delivery address and posts it to the address-edit endpoint. initView pre-fills the
 * form, the hidden id and the region fields from a serialized AddrBean passed as the "detail"
 * extra. The region row opens a chooser whose result overwrites province, city and area. The
 * action button copies the form into the fields and validates them, and only then calls
 * requestAddrEditApi, which reads those same fields, so the copy must happen first.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.AddrBean;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AddrEditActivity extends UserActivity implements OnClickListener {
	
	EditText et_consignee, et_mobile, et_addr;
	CheckBox cb_def;
	TextView tv_region;
	Button btn_action;
	
	/**
	 * Stays 0 unless a "detail" bean supplies an id, and is sent unchanged as "id".
	 */
	int id = 0;
	/**
	 * Copied from the form on each action tap, except province, city and area, which come only
	 * from the detail bean or the region chooser; def is "1" or "0".
	 */
	String consignee, mobile, province, city, area, addr, def;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_addr_edit);
		
		et_consignee = (EditText) findViewById(R.id.et_consignee);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		et_addr = (EditText) findViewById(R.id.et_addr);
		tv_region = (TextView) findViewById(R.id.tv_region);
		cb_def = (CheckBox) findViewById(R.id.cb_def);
		btn_action = (Button) findViewById(R.id.btn_action);
		
		tv_region.setOnClickListener(this);
		btn_action.setOnClickListener(this);
		
		initView();
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		
		switch (v.getId()) {
		
		case R.id.btn_action:
			consignee = et_consignee.getText().toString().trim();
			mobile = et_mobile.getText().toString().trim();
			addr = et_addr.getText().toString().trim();
			def = cb_def.isChecked() ? "1" : "0";
			
			// Length is measured after trim, so "  Li " passes as "Li" (2 chars) while a single
			// character is rejected; each failed check shows a toast and breaks before the
			// request.
			if(consignee.length()<2) {
				_showToast("请输入收件人"); break;
			}
			if(!isMobile(mobile)) {
				_showToast("请输入有效手机号码"); break;
			}
			if(addr.length()<2) {
				_showToast("请选择收件地址"); break;
			}
			
			requestAddrEditApi();
			
			break;
			
		case R.id.tv_region:
			intent = new Intent(this, ChoiceRegionActivity.class);
			// The chooser answers under request code 0, which onActivityResult handles.
			intent.putExtra("return_id", true);
			this.startActivityForResult(intent, 0);
			break;

		default:
			break;
		}
		
	}
	
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A cancelled chooser leaves the previous region text and ids in place.
			if(resultCode==RESULT_OK) {
				tv_region.setText(data.getStringExtra("region"));
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				area = data.getStringExtra("area");
			}
			break;

		default:
			break;
		}
	}
	
	void initView() {
		bindFinishClickListener();
		setTitleText(R.string.set_address);
		
		if(getIntent().hasExtra("detail")) {
			AddrBean bean = (AddrBean) getIntent().getSerializableExtra("detail");
			et_consignee.setText(bean.getConsignee());
			et_mobile.setText(bean.getMobile());
			et_addr.setText(bean.getAddr());
			tv_region.setText(bean.getRegion());
			cb_def.setChecked(bean.isDef());
			
			id = bean.getId();
			province = bean.getProvince();
			city = bean.getCity();
			area = bean.getArea();
		}
	}
	
	void requestAddrEditApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("id", id);
			params.put("consignee", consignee);
			params.put("mobile", mobile);
			params.put("province", province);
			params.put("city", city);
			params.put("area", area);
			params.put("addr", addr);
			params.put("def", def);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.ADDR_EDIT.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				// Tells the caller the address changed, then closes; on failure the form stays
				// open as filled.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {}
		});
	}

}
