/*
 * Shows a goods item in a web view and fetches its details by the "id" extra when created, and
 * again whenever a launched screen returns RESULT_OK. Each successful response replaces bean,
 * loads the page, sets the share or rebate icon, and wires three tab buttons to the goods, content
 * and comment URLs. It also wires the attention checkbox, the buy button and the share button.
 * These click listeners are attached only inside the success callback, so bean is loaded before
 * any of them can run. Scrolling the web view fades the header's grey background in and out.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.MyWebView;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener,MyWebView.OnScrollChangedListener{
	FrameLayout fly1;
	MyWebView wv;
	ImageButton ibtn2;
	CheckBox cb_atten;
	GoodsBean bean;
	
	/**
	 * Holds the view ids of the first three children of rg_change, filled after the detail
	 * response. onCheckedChanged compares against these ids to choose a URL.
	 */
	int[] ids={0,0,0};
	RadioGroup rg_change;
	Button btn1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail);
		
		fly1=(FrameLayout) findViewById(R.id.frameLayout1);
		ibtn2=(ImageButton) findViewById(R.id.imageButton2);
		cb_atten=(CheckBox) findViewById(R.id.cb_atten);
		rg_change=(RadioGroup) findViewById(R.id.rg_change);
		wv=(MyWebView) findViewById(R.id.webView1);
		wv.setOnScrollChangedListener(this);
		btn1=(Button) findViewById(R.id.button1);
		
		bindFinishClickListener();
		
		_showLoading();
		requestGoodsDetailApi();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			requestGoodsDetailApi();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.button1:
			if(_checkUserSignIn()){
				intent=new Intent(this,GoodsConfirmActivity.class);
				// The bean goes to GoodsConfirmActivity under "spread", which is the key it reads.
				// Request code 0 is used, but onActivityResult only checks for RESULT_OK.
				intent.putExtra("spread", bean);
				startActivityForResult(intent, 0);
			}
			break;
		case R.id.imageButton2:
			if(_checkUserSignIn()){
				openShareActivity("商品分享",bean.getName(),bean.getThumb(),bean.getShareUrl());
			}
			break;
		case R.id.cb_atten:
			// A click has already toggled the box, so this undoes it. The box then changes only
			// when the server confirms, because the success callback flips it. If the user is not
			// signed in, requestAttenApi does nothing and the box keeps its earlier state.
			cb_atten.setChecked(!cb_atten.isChecked());
			requestAttenApi();
			break;
		default:
			break;
		}
	}
	
	void requestGoodsDetailApi(){
		JSONObject j=new JSONObject();
		try {
			j.put("uid", uid);
			// Without an "id" extra, 0 is sent.
			j.put("id", getIntent().getIntExtra("id", 0));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.GOODS_DETAIL.toString(), j, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				bean=GsonHelper.fromJson(response, GoodsBean.class);
				initWebView(null, wv, bean.getShowUrl(), bean, null,null);
				ibtn2.setImageResource(bean.isRebate()?R.drawable.goods_rebate: R.drawable.goods_share);
				
				ids[0]=rg_change.getChildAt(0).getId();
				ids[1]=rg_change.getChildAt(1).getId();
				ids[2]=rg_change.getChildAt(2).getId();
				rg_change.setOnCheckedChangeListener(GoodsDetailActivity.this);
				// Clearing first makes check(ids[0]) fire onCheckedChanged even when the first tab
				// was already checked. This way a repeated detail request reloads the goods URL.
				rg_change.clearCheck();
				rg_change.check(ids[0]);
				
				cb_atten.setChecked(bean.isAttention());
				cb_atten.setOnClickListener(GoodsDetailActivity.this);
				btn1.setOnClickListener(GoodsDetailActivity.this);
				ibtn2.setOnClickListener(GoodsDetailActivity.this);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
			}
		});
	}
	
	void requestAttenApi(){
		if(_checkUserSignIn()){
			JSONObject j=new JSONObject();
			try {
				j.put("uid", uid);
				j.put("obj_id", bean.getId());
				j.put("type", 2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			_postString(Api.ATTENTION_EDIT.toString(), j, new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, String response) {
					// For example, unchecked, then a click, then the revert, then success leaves
					// it checked, and the toast reports a follow.
					cb_atten.setChecked(!cb_atten.isChecked());
					_showToast(cb_atten.isChecked()?"关注成功":"取消关注成功");
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
					_showToast("关注失败");
				}
			});
		}
	}

	// Tint the header background according to the scroll offset
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The previous offset oldt is clamped and used as alpha. Values above 190 become 190,
		// values below 50 become 0 (fully transparent), and anything between is used as is. For
		// example, 120 gives alpha 120 and 300 gives 190.
		if(oldt>190){
			oldt=190;
		}else if(oldt<50){
			oldt=0;
		}
		fly1.setBackgroundColor(Color.argb(oldt,130,130,130));
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checks that match none of the three stored ids, such as -1 from clearCheck, load
		// nothing.
		if(checkedId==ids[0]){
			wv.loadUrl(bean.getGoodsUrl());
		}else if(checkedId==ids[1]){
			wv.loadUrl(bean.getContentUrl());
		}else if(checkedId==ids[2]){
			wv.loadUrl(bean.getCommentUrl());
		}
	}
}
