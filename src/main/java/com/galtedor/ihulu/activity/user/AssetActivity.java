/*
 * Shows the user's asset totals and routes to related screens. onCreate binds views and starts the
 * USER_ASSET request, and its success handler parses an AssetBean and fills seven amount fields as
 * price spans. Row and button taps open the bill, card, coupon, seed, bond and pay screens.
 * Withdraw first posts CHECK_USER_SET, then either opens the withdraw screen with the free balance
 * or shows a dialog listing the setup steps still missing.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.AssetBean;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.bean.UserSetBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyUserSetDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asset summary screen. Every click listener is bound in initView, which runs only after the asset
 * response arrives, so taps before that do nothing. If the request fails, only the title and the
 * finish listener are set. This also guarantees assetBean is set whenever a button can fire.
 */
public class AssetActivity extends UserActivity implements OnClickListener {

	TableRow tbr_card, tbr_coupon, tbr_seed;
	LinearLayout lly_bond;
	
	TextView header_action, tv_total, tv_rec_today, tv_rec_total, tv_free_balance, 
		tv_freeze_balance, tv_use_bond, tv_free_bond;
	Button btn_recharge, btn_withdraw;
	
	/**
	 * Null until the USER_ASSET response is parsed; the withdraw path reads it again when building
	 * its intent.
	 */
	AssetBean assetBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_asset);
		
		tbr_card = (TableRow) findViewById(R.id.tbr_card);
		tbr_coupon = (TableRow) findViewById(R.id.tbr_coupon);
		tbr_seed = (TableRow) findViewById(R.id.tbr_seed);
		lly_bond = (LinearLayout) findViewById(R.id.lly_bond);
		
		header_action = (TextView) findViewById(R.id.header_action);
		tv_total = (TextView) findViewById(R.id.tv_total);
		tv_rec_today = (TextView) findViewById(R.id.tv_rec_today);
		tv_rec_total = (TextView) findViewById(R.id.tv_rec_total);
		tv_free_balance = (TextView) findViewById(R.id.tv_free_balance);
		tv_freeze_balance = (TextView) findViewById(R.id.tv_freeze_balance);
		tv_use_bond = (TextView) findViewById(R.id.tv_use_bond);
		tv_free_bond = (TextView) findViewById(R.id.tv_free_bond);
		btn_recharge = (Button) findViewById(R.id.btn_recharge);
		btn_withdraw = (Button) findViewById(R.id.btn_withdraw);
		
		_showLoading();
		requestUserAssetApi();
		
	}
	
	/**
	 * Runs from onSuccess and reads assetBean directly, so it must not be called before the
	 * response is parsed. The title is also set here, and on failure, so it stays empty while loading.
	 */
	void initView() {
		bindFinishClickListener();
    	setTitleText(R.string.user_asset);
    	
    	tv_total.setText(RequestUiHelper.createPriceSpan(assetBean.getTotal()));
    	tv_rec_today.setText(RequestUiHelper.createPriceSpan(assetBean.getRecToday()));
    	tv_rec_total.setText(RequestUiHelper.createPriceSpan(assetBean.getRecTotal()));
    	tv_free_balance.setText(RequestUiHelper.createPriceSpan(assetBean.getFreeBalance()));
    	// The frozen-balance field shows the combined getAllFreezeBalance value, and tv_use_bond
    	// shows getFreezeBond.
    	tv_freeze_balance.setText(RequestUiHelper.createPriceSpan(assetBean.getAllFreezeBalance()));
    	tv_use_bond.setText(RequestUiHelper.createPriceSpan(assetBean.getFreezeBond()));
    	tv_free_bond.setText(RequestUiHelper.createPriceSpan(assetBean.getFreeBond()));
    	
    	header_action.setOnClickListener(this);
    	lly_bond.setOnClickListener(this);
    	btn_recharge.setOnClickListener(this);
    	btn_withdraw.setOnClickListener(this);
    	tbr_card.setOnClickListener(this);
    	tbr_coupon.setOnClickListener(this);
    	tbr_seed.setOnClickListener(this);
	}
	
	void requestUserAssetApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			// uid comes from the base class; a JSONException here only prints the trace, and the
			// request is still sent with whatever was put.
			params.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.USER_ASSET.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// The parsed bean replaces any earlier one before initView fills the views from
				// it.
				assetBean = GsonHelper.fromJson(responseString, AssetBean.class);
				initView();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				bindFinishClickListener();
				setTitleText(R.string.user_asset);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Stays null for withdraw, which starts its own request, so only the other cases reach
		// startActivity.
		Intent intent = null;
		switch (v.getId()) {
		
		case R.id.header_action:
			intent = new Intent(this, BillActivity.class);
			break;
			
		case R.id.tbr_card:
			intent = new Intent(this, CardActivity.class);
			break;
			
		case R.id.tbr_coupon:
			intent = new Intent(this, CouponActivity.class);
			break;
			
		case R.id.tbr_seed:
			intent = new Intent(this, SeedActivity.class);
			break;
			
		case R.id.lly_bond:
			intent = new Intent(this, BondActivity.class);
			break;
			
		case R.id.btn_recharge:
			intent = new Intent(this, PayActivity.class);
			// The pay screen always receives the fixed amount "10", as a string, under "money".
			intent.putExtra("money", "10");
			break;
			
		case R.id.btn_withdraw:
			requestCheckUserSetApi();
			break;
		}
		if(intent!=null) {
			startActivity(intent);
		}
	}
	
	void requestCheckUserSetApi() {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.CHECK_USER_SET.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				UserSetBean bean = GsonHelper.fromJson(responseString, UserSetBean.class);
				// A response carrying a different uid is ignored entirely: no screen and no
				// dialog.
				if(uid.equals(bean.getUid())) {
					// Withdraw opens only when all three flags are true (mobile bound, isRealy,
					// pay password set); any false flag leads to the dialog instead.
					if(bean.isBindMobile() && bean.isRealy() && bean.isSetPayPwd()) {
						// The real name from the check is written into the application's shared
						// user bean before leaving, so later reads of that bean see it.
						UserBean userBean = myApplication.getUserBean();
						userBean.setRealname(bean.getRealName());
						myApplication.setUserBean(userBean);
						
						Intent intent = new Intent(AssetActivity.this , WithDrawActivity.class);
						// The free balance is passed twice, as its string form and as a float,
						// both taken from the bean loaded at start; it is not refreshed by this
						// check.
						intent.putExtra("freeBalance", assetBean.getFreeBalance());
						intent.putExtra("freeBalanceFloat", assetBean.getFreeBalanceFloat());
						startActivity(intent);
					}else {
						// The dialog receives the three flags, and each of its step buttons
						// reports back through onOk.
						MyUserSetDialog md = new MyUserSetDialog(AssetActivity.this, 
								bean.isBindMobile(), bean.isRealy(), bean.isSetPayPwd(), 
								new MyBaseDialog.OnMyClickListener() {
							
							@Override
							public void onOk(View view) {
								Intent intent = null;
								// The id of the clicked dialog button chooses the setup screen;
								// any other id starts nothing.
								switch (view.getId()) {
								case R.id.btn_mobile:
									intent = new Intent(AssetActivity.this, BindMobileActivity.class);
									break;
								case R.id.btn_realy:
									intent = new Intent(AssetActivity.this, RealActivity.class);
									break;
								case R.id.btn_pay_pwd:
									intent = new Intent(AssetActivity.this, PayPwdEditActivity.class);
									// type 0 is passed unchanged to the pay-password screen.
									intent.putExtra("type", 0);
									break;
								}
								if(intent!=null) {
									startActivity(intent);
								}
							}
							@Override
							public void onClose(View view) {}
							@Override
							public void onCancel(View view) {}
						});
						md.show();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {}
		});
	}
}
