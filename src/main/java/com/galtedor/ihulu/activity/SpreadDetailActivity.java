package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.view.MyWebView;
import com.galtedor.ihulu.view.MyWebView.OnScrollChangedListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadDetailActivity extends BaseActivity
implements OnClickListener, OnScrollChangedListener{
	FrameLayout root;
	ImageButton shareButton;
	CheckBox attentionBox;
	MyWebView webView;
	Button actionButton;
	
	SpreadBean spread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_webview);
		
		root = (FrameLayout)findViewById(R.id.frameLayout1);
		shareButton = (ImageButton)findViewById(R.id.imageButton2);
		attentionBox = (CheckBox)findViewById(R.id.checkBox1);
		webView = (MyWebView)findViewById(R.id.webView1);
		actionButton = (Button)findViewById(R.id.button1);
		loadWebView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result reloads the page, whatever the request code, so the mission status is
		// fetched again.
		if(resultCode == RESULT_OK){
			loadWebView();
		}
	}

	void bindStatus(){
		bindFinishClickListener();
		
		//init action button
		int buttonTextId = R.string.mission_todo;
		boolean enableButton = true;
		// Statuses -1, -2, -3 and -10 disable the button. An unlisted status keeps mission_todo
		// with the button enabled.
		switch (spread.getMissionStatus()) {
		case -1:
			buttonTextId = R.string.mission_today_finish;
			enableButton = false;
			break;
			
		case -2:
			buttonTextId = R.string.mission_out_max;
			enableButton = false;
			break;
			
		case -3:
			buttonTextId = R.string.mission_today_not;
			enableButton = false;
			break;
			
		case -10:
			buttonTextId = R.string.mission_need_signin;
			enableButton = false;
			break;
			
		case 0:
			buttonTextId = R.string.mission_get;
			enableButton = true;
			break;
		}
		
		//init attention checkbox
		attentionBox.setChecked(spread.isAttention());
		
		//init listeners
		actionButton.setEnabled(enableButton);
		actionButton.setText(getResources().getString(buttonTextId));
		actionButton.setBackgroundResource(R.drawable.blue_press);
		attentionBox.setOnClickListener(this);
		// The click listener is attached only while the button is enabled; an earlier attachment
		// is never removed here.
		if(enableButton){
			actionButton.setOnClickListener(this);
		}
		shareButton.setOnClickListener(this);
	}

	/**
	 * This runs both on create and after every OK result, so the settings and clients are applied
	 * again each time.
	 */
	void loadWebView(){
		_showLoading();
		
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(0);
		// The "id" extra is appended directly to the URL. A missing id becomes 0.
		webView.loadUrl(Api.SPREAD_DETAIL_H5.toString()+getIntent().getIntExtra("id", 0));
		webView.setWebChromeClient(new DetailChromeClient(this));
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.setOnScrollChangedListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent mission = null;
		switch (v.getId()) {
		case R.id.button1:
			if(_checkUserSignIn()){
				// Status 0 opens the confirmation screen and -1 and -2 open nothing. Any other
				// status opens the web mission screen.
				switch (spread.getMissionStatus()) {
				
				case 0:
					mission = new Intent(this, SpreadConfirmActivity.class);
					mission.putExtra("spread", spread);
					break;
					
				case -1:
				case -2:
					break;

				default:
					mission = new Intent(this, WebViewMissionActivity.class);
					mission.putExtra("spread", spread);
					break;
				}
				
				if(mission != null){
					// Request code 0 is not checked in onActivityResult; only resultCode is.
					startActivityForResult(mission, 0);	
				}
			}
			break;
			
		case R.id.imageButton2:
			openShareActivity(null, spread.getName(), spread.getThumb(), null);
			break;
		case R.id.checkBox1:
			toggleAttention();
			break;
		}
	}
	
	void loadDetail(){
		JSONObject json = new JSONObject();
		try {
			json.put("id", getIntent().getIntExtra("id", 0));
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(NullPointerException e){
			e.printStackTrace();
		}
		
		_postString(Api.MISSION_DETAIL.toString(), json, new SpreadDetailCallback(this));
	}

	void toggleAttention(){
		if(_checkUserSignIn()){
			JSONObject json = new JSONObject();
			try {
				json.put("uid", uid);
				json.put("obj_id", spread.getId());
				json.put("type", 1);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch(NullPointerException e){
			}
			_postString(Api.ATTENTION_EDIT.toString(), json, new AttentionCallback(this));
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Alpha follows the previous vertical offset. Below 50 it is 0, and above 190 it is capped
		// at 190; for example, oldt 120 gives alpha 120, 30 gives 0, and 400 gives 190.
		int alpha = oldt;
		if(alpha > 190){
			alpha = 190;
		}else if(alpha < 50){
			alpha = 0;
		}
		root.setBackgroundColor(Color.argb(alpha, 130, 130, 130));
	}
}
