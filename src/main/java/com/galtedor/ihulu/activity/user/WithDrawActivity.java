/*
 * Lists the withdraw methods the server offers and routes a tap to the matching withdraw screen.
 * requestWithDrawTypeApi inflates one row per returned type and tags its name view with the type
 * id. onClick reads that tag back and opens the bank, Alipay or phone top-up screens directly. The
 * WeChat id first asks the server whether a WeChat account is bound. Every child is started with
 * request code 0 and the incoming freeBalance extras, and a RESULT_OK from any of them closes this
 * screen too.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.bean.BindingBean;
import com.galtedor.ihulu.bean.WithDrawTypeBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyTipDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class WithDrawActivity extends UserActivity implements View.OnClickListener {
	LinearLayout ll_withdraw;
	private final static int UNBINDING = 0;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_withdraw);
		ll_withdraw = (LinearLayout) findViewById(R.id.ll_withdraw);

		bindFinishClickListener();
		setTitleText(R.string.withdraw);

		requestWithDrawTypeApi();
	}

	@Override
	public void onClick(View v) {
		// Tags are set only on name views, from the type id, and only those views get this
		// listener, so the cast always sees that id.
		int id = (Integer) v.getTag();
		Intent it = null;
		// tag values match WITHDRAW_BANK_ID, WITHDRAW_ALIPAY_ID, WITHDRAW_WXIN_ID, WITHDRAW_PHONE_ID
		switch (id) {
		case 1:
			it = new Intent(this, WithDrawBankActivity.class);
			break;
		case 2:
			it = new Intent(this, WithDrawAlipayActivity.class);
			break;
		case 3:
			requestIsBindingApi();
			break;
		case 4:
			it = new Intent(this, WithDrawMobileActivity.class);
			break;
		default:
			break;
		}
		if (it != null) {
			// Balance extras are forwarded unchanged; a missing freeBalanceFloat becomes 0.0.
			it.putExtra("freeBalance", getIntent().getStringExtra("freeBalance"));
			it.putExtra("freeBalanceFloat", getIntent().getDoubleExtra("freeBalanceFloat", 0.0));
			startActivityForResult(it, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// A completed withdrawal also closes this list, which returns the user to the
				// screen before it.
				finish();
			}
			break;
		default:
			break;
		}
	}

	void requestWithDrawTypeApi() {
		_showLoading();
		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.WITHDRAW_TYPE.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				@SuppressWarnings("unchecked")
				List<WithDrawTypeBean> list = GsonHelper
						.parseListWithType(arg2,
								new TypeToken<List<WithDrawTypeBean>>() {
								}.getType());
				// A null or empty reply adds no rows and leaves the list empty.
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						View view = View.inflate(WithDrawActivity.this,
								R.layout.withdrawtype_item, null);
						TextView tv_name = (TextView) view
								.findViewById(R.id.tv_name);
						TextView tv_desc = (TextView) view
								.findViewById(R.id.tv_desc);
						tv_name.setText(list.get(i).getName());
						tv_desc.setText(list.get(i).getDesc());
						tv_name.setTag(list.get(i).getId());
						// Rows with a status other than 1 are still shown but get no click
						// listener, so they cannot be opened.
						if (list.get(i).getStatus() == 1) {
							tv_name.setOnClickListener(WithDrawActivity.this);
						}
						ll_withdraw.addView(view);
					}
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	void requestIsBindingApi() {
		_showLoading();
		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.WITHDRAW_BINBDING.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				final BindingBean binding = GsonHelper.fromJson(arg2,
						BindingBean.class);
				// Status 0 means no WeChat account is bound, and a dialog offers the binding web
				// page. That page is opened with startActivity, so returning from it triggers
				// nothing here; the user taps WeChat again to recheck.
				if (binding.getStatus() == UNBINDING) {// 没有绑定
					new MyTipDialog(WithDrawActivity.this, "温馨提示",
							"微信提现需要绑定微信账号", "下次再说", "立即绑定", new MyBaseDialog.OnMyClickListener() {

								@Override
								public void onOk(View v) {
									Intent bindingIntent = new Intent(
											WithDrawActivity.this,
											WebViewActivity.class);
									bindingIntent.putExtra("title", "爱葫芦微信");
									bindingIntent.putExtra("url",
											binding.getUrl());
									startActivity(bindingIntent);
								}

								@Override
								public void onCancel(View v) {
								}

								@Override
								public void onClose(View v) {
								}
							}).show();
				} else {// 已经绑定
					// A bound account goes straight to the WeChat withdraw screen with the account
					// id, nikname and the same balance extras. It uses request code 0, so its
					// result closes this list as well.
					Intent intent = new Intent(WithDrawActivity.this,
							WithDrawWxinpayActivity.class);
					intent.putExtra("id", binding.getId());
					intent.putExtra("nikname", binding.getNikname());
					intent.putExtra("freeBalance", getIntent().getStringExtra("freeBalance"));
					intent.putExtra("freeBalanceFloat", getIntent().getDoubleExtra("freeBalanceFloat", 0.0));
					startActivityForResult(intent, 0);
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}
}
