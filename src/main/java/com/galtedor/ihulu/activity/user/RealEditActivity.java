/*
 * Collects identity details and submits them along one of two paths chosen by the "type" extra.
 * The custom path also needs a bank card number and phone, posts to REAL_CUSTOM, marks CurrentUser
 * verified and returns RESULT_OK. The server path posts only name and ID number to REAL, then
 * opens RealUploadActivity and closes without setting a result. onClick validates the input first,
 * and either request is then built from the values it copied.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RealEditActivity extends UserActivity implements View.OnClickListener {

	Button btn_action;

	EditText et_realname, et_idcard, et_cardno, et_mobile;
	LinearLayout lly2;

	/**
	 * Snapshot of the edit texts taken at tap time; the request builders and the success callback
	 * read these, not the views.
	 */
	String realname, idcard, cardno, mobile;

	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_real_edit);

		lly2 = (LinearLayout) findViewById(R.id.linearLayout2);
		et_realname = (EditText) findViewById(R.id.et_realname);
		et_idcard = (EditText) findViewById(R.id.et_idcard);
		et_cardno = (EditText) findViewById(R.id.et_cardno);
		et_mobile = (EditText) findViewById(R.id.et_mobile);
		btn_action = (Button) findViewById(R.id.btn_action);

		// A missing extra gives 0, which is TYPE_CUSTOM, so the card and phone section is shown.
		type = getIntent().getIntExtra("type", 0);
		switch (type) {
		case RealActivity.TYPE_CUSTOM:
			lly2.setVisibility(View.VISIBLE);
			break;
		default:
			lly2.setVisibility(View.GONE);
			break;
		}

		bindFinishClickListener();
		setTitleText(R.string.set_real);

		btn_action.setOnClickListener(this);

		et_realname.setText(CurrentUser.getRealname());
		et_idcard.setText(CurrentUser.getIdCard());

		requestEventBannerApi("real");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action:
			realname = et_realname.getText().toString();
			idcard = et_idcard.getText().toString();
			cardno = et_cardno.getText().toString();
			mobile = et_mobile.getText().toString();
			// The name needs at least two characters: "Li" passes, while "L" shows the name toast.
			if (!realname.isEmpty() && realname.length() >= 2) {
				// Only the length is checked: 15 or 18 characters are accepted, and the content is
				// not inspected.
				if (idcard.length() != 18 && idcard.length() != 15) {
					_showToast("请输入有效的身份证号");
					return;
				}
				// Any type other than TYPE_SERVER, including unknown values, takes the card path:
				// the card needs 16 or more characters and the phone exactly 11.
				switch (type) {
				default:
					if (cardno.isEmpty() || cardno.length() < 16) {
						_showToast("请输入有效的银行卡号");
						return;
					}
					if (mobile.isEmpty() || mobile.length() != 11) {
						_showToast("请输入有效的银行预留手机号");
						return;
					}
					requestCustomRealApi();
					break;
				case RealActivity.TYPE_SERVER:
					requestRealApi();
					break;
				}
			} else {
				_showToast("请输入有效的真实姓名");
			}
			break;
		}
	}

	void requestRealApi() {
		_showLoading();
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			jo.put("realname", realname);
			jo.put("idcard", idcard);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.REAL.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int code, Header[] headers, String result) {
				// Moves on to photo upload and finishes without setResult, so RealActivity gets no
				// RESULT_OK and stays open.
				Intent intent = new Intent(RealEditActivity.this,
						RealUploadActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onFailure(int code, Header[] headers, String result,
					Throwable throwable) {
			}
		});
	}

	void requestCustomRealApi() {
		_showLoading();
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			jo.put("realname", realname);
			jo.put("idcard", idcard);
			jo.put("cardno", cardno);
			jo.put("mobile", mobile);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.REAL_CUSTOM.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int code, Header[] headers, String result) {
				// Updates the cached user before closing so callers reading CurrentUser see the
				// new state; realy becomes 1 here, while the upload path sets it to -1.
				CurrentUser.setRealname(realname);
				CurrentUser.setRealy(1);
				_showToast("实名认证成功");
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(int code, Header[] headers, String result,
					Throwable throwable) {
			}
		});
	}
}
