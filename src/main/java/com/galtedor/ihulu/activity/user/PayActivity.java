/*
 * Pays an existing order when the intent carries a nonzero order_id, or recharges an amount the
 * user types when order_id is 0. At creation it loads the payment types, defaults to the first
 * one, and keeps the raw JSON so PayTypeActivity can show the same list and return a choice under
 * request code 0. The pay button posts to the order or recharge endpoint. The returned "str" is
 * then dispatched on pay_type to the Alipay or WX activity, a web view, or a success toast. Each
 * restart asks the server again whether a payment password is set.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.pay.AlipayActivity;
import com.galtedor.ihulu.activity.pay.WXActivity;
import com.galtedor.ihulu.bean.PayTypeBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPayTipDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付界面
 */
public class PayActivity extends UserActivity implements View.OnClickListener {

	ImageView iv_type;
	EditText et1, et_money;

	Button btn1, btn_pay;
	/**
	 * Raw payment-type response, passed unparsed to PayTypeActivity.
	 */
	String json;
	/**
	 * Selected payment type id; 1 is used until the payment-type list arrives or the user picks
	 * another type.
	 */
	int pay_type = 1;
	String titles;
	/**
	 * 0 selects recharge mode, which also enables the amount field and loads the recharge banner.
	 */
	int order_id = 0;
	String money = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_pay);
		iv_type = (ImageView) findViewById(R.id.iv_type);
		et_money = (EditText) findViewById(R.id.et_money);
		btn_pay = (Button) findViewById(R.id.btn_pay);

		order_id = getIntent().getIntExtra("order_id", 0);
		money = getIntent().getStringExtra("money");
		et_money.setText(money);
		et_money.setSelection(money.length());

		// The amount is editable only for recharges; an order's amount comes from the intent and
		// stays fixed.
		et_money.setEnabled(order_id == 0);

		iv_type.setOnClickListener(this);
		btn_pay.setOnClickListener(this);

		setTitleText(order_id == 0 ? R.string.recharge : R.string.pay_order);
		bindFinishClickListener();

		requestPayTypeApi();
		if (order_id == 0) {
			requestEventBannerApi("recharge");
		}
		showPayDialog();
	}

	private void showPayDialog() {
		new MyPayTipDialog(
				this,
				null,
				"绑定完成后，请根据您绑定的情况点击下面按钮。",
				"遇到问题",
				"我知道了",
				new MyBaseDialog.OnMyClickListener() {

					@Override
					public void onOk(View view) {
					}

					@Override
					public void onCancel(View view) {
					}

					@Override
					public void onClose(View view) {

					}
				}).show();
	}

	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.iv_type:
			it = new Intent(this, PayTypeActivity.class);
			it.putExtra("json", json);
			startActivityForResult(it, 0);
			break;
		case R.id.btn_pay:
			if (order_id == 0) {
				money = et_money.getText().toString();
				boolean valid;
				try {
					// Rejects an empty, non-numeric or too-small amount. For example "0.005"
					// parses below 0.01 and fails, while "abc" throws and is treated as invalid.
					valid = !money.isEmpty() && !(Float.parseFloat(money) < 0.01F);
				} catch (NumberFormatException e) {
					valid = false;
				}
				if (!valid) {
					_showToast("请输入正确的金额");
					// Breaking here skips the request, so nothing is sent for an invalid amount.
					break;
				}
				requestRechargePayApi();
			} else {
				requestOrderPayApi();

			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// PayTypeActivity returns the chosen bean as a Serializable extra; its id becomes
				// pay_type and its thumb updates the icon.
				PayTypeBean p = (PayTypeBean) data
						.getSerializableExtra("payTypeBean");
				pay_type = p.getId();
				iv_type.setImageResource(p.getThumb());
			}
			break;
		}
	}

	/**
	 * Sends order_id as "all", so recharge mode sends 0. On success the first entry becomes the
	 * default selection.
	 */
	void requestPayTypeApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("all", order_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.PAY_TYEP.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				json = responseString;
				@SuppressWarnings("serial")
				List<PayTypeBean> list = GsonHelper.parseListWithType(
						responseString, new TypeToken<List<PayTypeBean>>() {
						}.getType());
				iv_type.setImageResource(list.get(0).getThumb());
				pay_type = list.get(0).getId();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	void requestOrderPayApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("order_id", order_id);
			params.put("pay_type", pay_type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.ORDER_PAY.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Map<String, Object> result = GsonHelper
						.jsonToMap(responseString);
				Intent it;
				// pay_type 1 and 2 hand the server string to their payment activities, 3 opens it
				// as a web page, 4 only shows a toast, and other ids do nothing.
				switch (pay_type) {
				case 1:
					it = new Intent(PayActivity.this, AlipayActivity.class);
					it.putExtra("sign_str", result.get("str").toString());
					startActivity(it);
					break;
				case 2:
					it = new Intent(PayActivity.this, WXActivity.class);
					it.putExtra("result", result.get("str").toString());
					startActivity(it);
					break;
				case 3:
					openWebViewActivity(result.get("str").toString(), "京东支付");
					break;
				case 4:
					_showToast("支付成功");
					break;
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	/**
	 * Sends the amount as the string typed in the field, which onClick has already validated.
	 */
	void requestRechargePayApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("money", money);
			params.put("pay_type", pay_type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.RECHARGE_PAY.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Map<String, Object> result = GsonHelper
						.jsonToMap(responseString);
				Intent it;
				switch (pay_type) {
				case 1:
					it = new Intent(PayActivity.this, AlipayActivity.class);
					it.putExtra("sign_str", result.get("str").toString());
					startActivity(it);
					break;
				case 2:
					it = new Intent(PayActivity.this, WXActivity.class);
					it.putExtra("result", result.get("str").toString());
					startActivity(it);
					break;
				case 3:
					openWebViewActivity(result.get("str").toString(), "京东支付");
					break;
				case 4:
					_showToast("支付成功");
					break;
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	/**
	 * Sends send = 0. Unless the response's pay_pass reads "1", it calls isSetPayPwd.
	 */
	void requestVerifyByUidApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("send", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_UID_GET.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Map<String, Object> result = GsonHelper
						.jsonToMap(responseString);
				if (!result.get("pay_pass").toString().equals("1")) {
					isSetPayPwd();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		//返回此页面时重新请求api判断支付密码是否需要设置
		requestVerifyByUidApi();
	}

}
