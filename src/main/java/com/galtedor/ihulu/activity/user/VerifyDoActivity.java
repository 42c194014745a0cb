/*
 * Runs one identity check chosen by the type extra: bank card with id number, login password, or
 * pay password. onCreate loads the layout for that type and binds only its fields, so the other
 * fields stay null and onClick must branch on the same type. Each check posts to its own endpoint
 * and, on a successful response, returns RESULT_OK to the caller and finishes. For the card check,
 * requestCardListApi preselects the first card and keeps the raw list in json.
 * WithDrawCardActivity receives that list so the user can pick another card.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.CardBean;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class VerifyDoActivity extends UserActivity implements View.OnClickListener {

	Button btn_action;
	EditText et_cardno, et_idcard, et_signin, et_pay;
	TextView tv_card;
	LinearLayout lly_card;
	String cardno, idcard, signinPwd, payPwd;
	/**
	 * card_id 0 means no card has been chosen yet. It is set by the card list reply or by the
	 * picker result.
	 */
	int type = 0, card_id = 0;
	String json;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getIntExtra("type", 0);
		switch (type) {
		case VerifyActivity.TYPE_MOBILE:// 1:
			setContentView(R.layout.user_verify_card);
			lly_card = (LinearLayout) findViewById(R.id.lly_card);
			tv_card = (TextView) findViewById(R.id.tv_card);
			et_cardno = (EditText) findViewById(R.id.et_cardno);
			et_idcard = (EditText) findViewById(R.id.et_idcard);
			lly_card.setOnClickListener(this);
			requestCardListApi();
			break;
		case VerifyActivity.TYPE_SIGNIN_PWD:// 2:
			setContentView(R.layout.user_verify_signin);
			et_signin = (EditText) findViewById(R.id.et_signin);
			break;
		case VerifyActivity.TYPE_PAY_PWD:// 3:
			setContentView(R.layout.user_verify_pay);
			et_pay = (EditText) findViewById(R.id.et_pay);
			break;
		default:
			break;
		}

		// Every layout above must contain btn_action, because it is looked up after the switch
		// whatever the type.
		btn_action = (Button) findViewById(R.id.btn_action);
		bindFinishClickListener();
		setTitleText(R.string.verify_title);

		btn_action.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action:
			switch (type) {
			case VerifyActivity.TYPE_MOBILE:// 1:
				cardno = et_cardno.getText().toString();
				idcard = et_idcard.getText().toString();
				// Checks run in order and stop at the first failure: a card must be chosen, then
				// both number fields must be non-empty. Only emptiness is tested.
				if (card_id == 0) {
					_showToast("请选择需要校验的银行卡");
				} else if (cardno.isEmpty()) {
					_showToast("请输入有效的银行卡号");
				} else if (idcard.isEmpty()) {
					_showToast("请输入有效的身份证号");
				} else {
					requestCardCheckApi();
				}
				break;
			case VerifyActivity.TYPE_SIGNIN_PWD:// 2:
				signinPwd = et_signin.getText().toString();
				if (signinPwd.isEmpty()) {
					_showToast("请输入有效的登录密码");
				} else {
					// The field now holds the EncryptUtil form, and that is what
					// requestSignInPwdCheckApi sends.
					signinPwd = EncryptUtil.encrypt(signinPwd);
					requestSignInPwdCheckApi();
				}
				break;
			case VerifyActivity.TYPE_PAY_PWD:// 3:
				payPwd = et_pay.getText().toString();
				if (payPwd.isEmpty()) {
					_showToast("请输入六位支付密码");
				} else {
					// As with the login password, the encrypted value replaces the typed one
					// before requestPayPwdCheckApi reads it.
					payPwd = EncryptUtil.encrypt(payPwd);
					requestPayPwdCheckApi();
				}
				break;
			default:
				break;
			}
			break;
		case R.id.lly_card: {
			Intent it = new Intent(this, WithDrawCardActivity.class);
			// If the card list reply has not arrived yet, json is still null and is passed on as
			// null.
			it.putExtra("json", json);
			startActivityForResult(it, 0);
		}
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
			if (resultCode == RESULT_OK) {
				// On RESULT_OK the picker must return the chosen card as a Serializable CardBean
				// under the key cardBean.
				CardBean bean = (CardBean) data.getSerializableExtra("cardBean");
				card_id = bean.getId();
				tv_card.setText(bean.getBank() + "(尾号" + bean.getLastno() + ")");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shared end of every check: it tells the caller the check passed so the caller can open the
	 * edit screen.
	 */
	void returnResult() {
		setResult(RESULT_OK);
		finish();
	}

	void requestSignInPwdCheckApi() {
		_showLoading();
		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", uid);
			jb.put("password", signinPwd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_SIGNIN_PWD.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				// onSuccess does not read the body, so any successful response counts as a passed
				// check. Failures leave this screen open.
				returnResult();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	void requestPayPwdCheckApi() {
		_showLoading();
		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", uid);
			jb.put("password", payPwd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_PAY_PWD.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				returnResult();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	void requestCardCheckApi() {
		_showLoading();
		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", uid);
			jb.put("card_id", card_id);
			jb.put("cardno", cardno);
			jb.put("idcard", idcard);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_CARD.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				returnResult();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	void requestCardListApi() {
		_showLoading();
		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.CARD_LIST.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				// Kept so the picker can show the same list without another request.
				json = arg2;
				@SuppressWarnings("unchecked")
				List<CardBean> cardList = GsonHelper.parseListWithType(arg2,
						new TypeToken<List<CardBean>>() {
						}.getType());
				// An empty list leaves card_id at 0, so the action button then asks the user to
				// choose a card.
				if (cardList.size() > 0) {
					CardBean cardBean = cardList.get(0);
					card_id = cardBean.getId();
					tv_card.setText(cardBean.getBank() + "(尾号" + cardBean.getLastno() + ")");
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}
}
