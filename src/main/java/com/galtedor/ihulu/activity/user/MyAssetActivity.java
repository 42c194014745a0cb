/*
 * Shows the user's asset summary: masked or visible amounts, a pie chart of free balance,
 * withdrawing money and frozen bond, and entries to related screens. onCreate binds the views and
 * requests USER_ASSET. On success the response becomes assetBean, and initView builds the chart,
 * texts, listeners and a one-time guide overlay. The withdraw button goes through
 * requestCheckUserSetApi, which opens WithDrawActivity only when the mobile is bound, real-name
 * checked and the pay password set; otherwise a dialog leads to the missing setup screen. The
 * "isShowAsset" preference decides whether amounts are masked, and onRestart refetches everything
 * after the first load.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.AssetBean;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.bean.UserSetBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyUserSetDialog;
import com.galtedor.ihulu.guide.GuideBuilder;
import com.galtedor.ihulu.guide.GuideOverlayController;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.galtedor.ihulu.util.GsonHelper;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import component.GuideImageComponent;

/**
 * User asset overview.
 */
public class MyAssetActivity extends UserActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener{
	private CheckBox cb_show;
	private TextView tv_total,tv_rec_today,tv_rec_total,tv_cardDesc,tv_couponDesc,tv_seedDesc,
	tv_free_balance,tv_use_bond,tv_withdrawing,tv_redDesc;
	private LinearLayout ll_rec_today,ll_rec_total,tbr_card,tbr_coupon,tbr_seed,tbr_luckMoney,ll_guide;
	private ImageView iv_redPoint;
	private Button btn_recharge,btn_withdraw;
	private TextView header_action;
	/**
	 * Null until the first successful asset response. Click listeners are attached only in
	 * initView, after it is set, so the withdraw flow that reads it cannot start earlier.
	 */
	private AssetBean assetBean;
	private PieChart pieChart;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_myasset);
		findView();
	}

	private void findView() {
		ll_rec_today = (LinearLayout) findViewById(R.id.ll_rec_today);
		ll_rec_total = (LinearLayout) findViewById(R.id.ll_rec_total);
		tv_total = (TextView) findViewById(R.id.tv_total);
		cb_show = (CheckBox) findViewById(R.id.cb_show);
		header_action = (TextView) findViewById(R.id.header_action);
		tbr_card = (LinearLayout) findViewById(R.id.tbr_card);
		tbr_coupon = (LinearLayout) findViewById(R.id.tbr_coupon);
		tbr_seed = (LinearLayout) findViewById(R.id.tbr_seed);
		tbr_luckMoney = (LinearLayout) findViewById(R.id.tbr_luckMoney);
		tv_rec_today = (TextView) findViewById(R.id.tv_rec_today);
		tv_rec_total = (TextView) findViewById(R.id.tv_rec_total);
		tv_free_balance = (TextView) findViewById(R.id.tv_free_balance);
		tv_use_bond = (TextView) findViewById(R.id.tv_use_bond);
		tv_withdrawing = (TextView) findViewById(R.id.tv_withdrawing);
		iv_redPoint = (ImageView) findViewById(R.id.iv_redPoint);
		btn_recharge = (Button) findViewById(R.id.btn_recharge);
		btn_withdraw = (Button) findViewById(R.id.btn_withdraw);
		tv_cardDesc = (TextView) findViewById(R.id.tv_cardDesc);
		tv_couponDesc = (TextView) findViewById(R.id.tv_couponDesc);
		tv_seedDesc = (TextView) findViewById(R.id.tv_seedDesc);
		tv_redDesc = (TextView) findViewById(R.id.tv_redDesc);
		ll_guide = (LinearLayout) findViewById(R.id.ll_guide);
		
		_showLoading();
		requestUserAssetApi();
	}

	/**
	 * Runs on every successful asset response, including refetches from onRestart, so the chart
	 * and texts are rebuilt with the new data each time.
	 */
	private void initView() {
		initPieChart();
		bindFinishClickListener();
		setTitleText(R.string.user_asset);
		setTextShowOrHide();
		
		iv_redPoint.setVisibility(assetBean.getRedBagCount() > 0?View.VISIBLE:View.GONE);
		
		ll_rec_today.setOnClickListener(this);
		ll_rec_total.setOnClickListener(this);
		cb_show.setOnCheckedChangeListener(this);
		btn_recharge.setOnClickListener(this);
		btn_withdraw.setOnClickListener(this);
		tbr_card.setOnClickListener(this);
		tbr_coupon.setOnClickListener(this);
		tbr_seed.setOnClickListener(this);
		header_action.setOnClickListener(this);
		tbr_luckMoney.setOnClickListener(this);
		//第一次进入资产引导页
		boolean mFirstNetwork = (Boolean) DownloadPrefs.getPref(MyAssetActivity.this, "firstInAsset", true);
		if(mFirstNetwork){
			DownloadPrefs.putPref(this, "firstInAsset", false);
			showGuideView();
		}
	}
	
	/**
	 * When the "isShowAsset" preference is false the six amounts read "****". The four description
	 * texts show in either case.
	 */
	private void setTextShowOrHide() {
		boolean showText = (Boolean) DownloadPrefs.getPref(this, "isShowAsset", true);
		// This runs before initView attaches the checked-change listener, so the first call does
		// not fire onCheckedChanged.
		cb_show.setChecked((Boolean) DownloadPrefs.getPref(this, "isShowAsset", true));
		tv_total.setText(showText? RequestUiHelper.createPriceSpan(assetBean.getTotal()):"****");
		tv_rec_today.setText(showText? RequestUiHelper.createPriceSpan(assetBean.getRecToday()):"****");
		tv_rec_total.setText(showText? RequestUiHelper.createPriceSpan(assetBean.getRecTotal()):"****");
		tv_free_balance.setText(showText? RequestUiHelper.createPriceSpan(assetBean.getFreeBalance()):"****");
		tv_use_bond.setText(showText? RequestUiHelper.createPriceSpan(assetBean.getFreezeBond()):"****");
		tv_withdrawing.setText(showText? RequestUiHelper.createPriceSpan(assetBean.getCashWithdrawal()):"****");
		tv_cardDesc.setText(assetBean.getCardDesc());
		tv_couponDesc.setText(assetBean.getCouponDesc());
		tv_seedDesc.setText(assetBean.getSeedDesc());
		tv_redDesc.setText(assetBean.getRedDesc());
	}
	
	private void initPieChart() {
		pieChart  = (PieChart) findViewById(R.id.pie_chart);
		pieChart.setTouchEnabled(false);
		pieChart.setVisibility(View.VISIBLE);
		pieChart.setDrawCenterText(false);
		pieChart.getDescription().setEnabled(false);
		pieChart.setDrawHoleEnabled(true);
		pieChart.setRotationAngle(90);
		List<String> xValues = new ArrayList<String>();
		xValues.add("");
		xValues.add("");
		xValues.add("");
		// equal slices when all three amounts are zero
		List<PieEntry> yValues = new ArrayList<PieEntry>();
		// Amounts arrive as strings and are parsed here. When all three are zero, three entries of
		// 1.0 draw three equal thirds, so the ring is not empty.
		if(Float.parseFloat(assetBean.getFreeBalance()) == 0
				&& Float.parseFloat(assetBean.getCashWithdrawal()) == 0
				&& Float.parseFloat(assetBean.getFreezeBond()) == 0){
			yValues.add(new PieEntry(Float.parseFloat("1.0"), 0));
			yValues.add(new PieEntry(Float.parseFloat("1.0"), 1));
			yValues.add(new PieEntry(Float.parseFloat("1.0"), 2));
		}else{
			// Entry order is free balance, withdrawing, then frozen bond. It matches the color
			// list below, which gives orange, blue and red in that order.
			yValues.add(new PieEntry(Float.parseFloat(assetBean.getFreeBalance()), 0));
			yValues.add(new PieEntry(Float.parseFloat(assetBean.getCashWithdrawal()), 1));
			yValues.add(new PieEntry(Float.parseFloat(assetBean.getFreezeBond()), 2));
		}
		PieDataSet dataSet = new PieDataSet(yValues, "");
		dataSet.setSliceSpace(0f);
		// slice colors
		List<Integer> colors = new ArrayList<Integer>();
		colors.add(Color.rgb(252, 166, 47));
		colors.add(Color.rgb(36, 102, 176));
		colors.add(Color.rgb(255, 84, 80));
		dataSet.setColors(colors);
		PieData data = new PieData(dataSet);
		// densityDpi / 160 converts 5 dp to pixels. Example: at 480 dpi the selection shift is 5 ×
		// 3 = 15 px.
		final float scale = getResources().getDisplayMetrics().densityDpi;
		dataSet.setSelectionShift((float) 5*(scale/ 160));
		data.setValueFormatter(new PercentFormatter());
		data.setDrawValues(false);
		pieChart.getLegend().setEnabled(false);
		data.setValueFormatter(new PercentFormatter());
		pieChart.setData(data);
		pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		pieChart.invalidate();
	}

	public void showGuideView() {
		GuideBuilder builder = new GuideBuilder();
		// Highlights ll_guide with a rounded corner over a dimmed background. The guide does not
		// dismiss by itself, and outside touches do not close it.
		builder.setTargetView(ll_guide).setAlpha(150).setHighTargetCorner(20)
				.setAutoDismiss(false).setOverlayTarget(false).setOutsideTouchable(false);
		builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
			
			@Override
			public void onShown() {
				
			}
			
			@Override
			public void onDismiss() {
				DownloadPrefs.setNetworkFlag(false);
			}
		});
		GuideImageComponent component = new GuideImageComponent();
		component.setImageResource(R.drawable.redbag_iknow);
		builder.addComponent(component);
		GuideOverlayController controller = builder.createGuide();
		// The component gets the controller only after createGuide, because the controller does
		// not exist before then.
		component.setGuide(controller);
		controller.setUseStatusBarOffset(false);
		controller.show(this);
	}

	@Override
	public void onClick(View v) {
		// Stays null for withdraw and any unmatched id, and only a non-null intent is started.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.tbr_coupon:
			intent = new Intent(this, CouponActivity.class);
			break;
		case R.id.header_action:
			intent = new Intent(this, BillActivity.class);
			break;
		case R.id.tbr_card:
			intent = new Intent(this, CardActivity.class);
			break;
		case R.id.tbr_seed:
			intent = new Intent(this, SeedActivity.class);
			break;
		case R.id.lly_bond:
			intent = new Intent(this, BondActivity.class);
			break;
		case R.id.btn_recharge:
			intent = new Intent(this, PayActivity.class);
			intent.putExtra("money","10");
			break;
		case R.id.btn_withdraw:
			//先判断用户流程步骤，再决定提现是否能点击
			requestCheckUserSetApi();
			break;
		case R.id.tbr_luckMoney://我的红包
			intent = new Intent(this, MyLuckyBagActivity.class);
			break;
		default:
			break;
		}
		if (intent != null)
			startActivity(intent);
	}

	
	void requestUserAssetApi() {
		_showLoading();
		String api = Api.USER_ASSET.toString();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(api, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				assetBean = GsonHelper.fromJson(response, AssetBean.class);
				initView();
				// opened by Find's 首次提现: the withdrawal starts at once
				if (getIntent().getBooleanExtra("withdraw", false)) {
					getIntent().removeExtra("withdraw");
					requestCheckUserSetApi();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				// On a first-load failure the chart does not exist yet. After onRestart hid it,
				// the old chart is shown again.
				if (pieChart != null) {
					pieChart.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	void requestCheckUserSetApi() {
		_showLoading();
		String api = Api.CHECK_USER_SET.toString();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(api, params, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				final UserSetBean bean = GsonHelper.fromJson(response, UserSetBean.class);
				// The response is ignored unless it carries the current user's uid.
				if(uid.equals(bean.getUid())){
					if(bean.isBindMobile()&&bean.isRealy()&&bean.isSetPayPwd() ){
						// The real name from the check is copied into the app's user bean before
						// the withdraw screen opens. Both the string and float forms of the free
						// balance are passed along.
						UserBean user = myApplication.getUserBean();
						user.setRealname(bean.getRealName());
						myApplication.setUserBean(user);
						Intent intent = new Intent(MyAssetActivity.this, WithDrawActivity.class);
						intent.putExtra("freeBalance",assetBean.getFreeBalance());
						intent.putExtra("freeBalanceFloat",assetBean.getFreeBalanceFloat());
						startActivity(intent);
					}else{
						// The dialog receives the three flags. onOk maps the tapped button to its
						// setup screen, and the pay password screen is opened with type 0.
						new MyUserSetDialog(MyAssetActivity.this,bean.isBindMobile(),bean.isRealy(),bean.isSetPayPwd(), new MyBaseDialog.OnMyClickListener() {

							@Override
							public void onOk(View view) {
								Intent intent = null;
								switch (view.getId()) {
								case R.id.btn_mobile:
									intent = new Intent(MyAssetActivity.this, BindMobileActivity.class);
									break;
								case R.id.btn_realy://实名认证
									intent = new Intent(MyAssetActivity.this, RealActivity.class);
									break;
								case R.id.btn_pay_pwd:
									intent = new Intent(MyAssetActivity.this,PayPwdEditActivity.class);
									intent.putExtra("type", 0);
									break;
								default:
									break;
								}
								if (intent != null) {
									startActivity(intent);
								}
							}
							
							@Override
							public void onClose(View view) {
								
							}

							@Override
							public void onCancel(View view) {
								
							}
						}).show();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

			}
		});
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Setting the same state again does not fire the listener again. The preference is saved
		// first because setTextShowOrHide reads it back.
		cb_show.setChecked(isChecked);
		DownloadPrefs.putPref(this, "isShowAsset", isChecked);
		setTextShowOrHide();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// The refetch runs only if the chart was already built, meaning the first load finished.
		// The chart stays invisible until the response: initView shows it with new data, a failure shows the old one again.
		if(pieChart != null){
			pieChart.setVisibility(View.INVISIBLE);
			requestUserAssetApi();
		}
	}
	
}
