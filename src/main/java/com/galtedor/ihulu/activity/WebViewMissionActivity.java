/*
 * Shows a bundled mission page in a WebView and reports a finished mission to the server. onCreate
 * inflates the layout, and initWebView loads the local asset page with JavaScript on, handing this
 * activity to the page's chrome and web clients. createSpreadProcess posts the user id and the
 * current spread's mid and id to the mission-done endpoint, so spread has to be set before it
 * runs. A back press also calls the page's stop() function.
 */
package com.galtedor.ihulu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SpreadBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewMissionActivity extends BaseActivity {
	
	WebView webView;
	
	/**
	 * Read without a null check in createSpreadProcess.
	 */
	SpreadBean spread;
	
	boolean initialized = false;
	boolean destroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mission_webview);
		initWebView();
	}
	
	void initWebView() {
		bindFinishClickListener();
		webView = (WebView) findViewById(R.id.webView1);
		setupWebView(webView, "file:///android_asset/view/mission.html");
	}
	
	void setupWebView(WebView webView, String url) {
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl(url);
		webView.setWebChromeClient(new MissionChromeClient(this, webView));
		webView.setWebViewClient(new MissionWebViewClient(this));
	}
	
	void createSpreadProcess() {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("mid", spread.getMid());
			json.put("id", spread.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSONException during the puts is only logged, so the request is still sent with
		// whichever fields were added.
		_postString(Api.MISSION_DONE.toString(), json, new SpreadProcessCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set after the framework teardown, so code that still holds this activity can see that it
		// is gone.
		destroyed = true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, and invokes the page's stop() function through a
		// javascript: URL.
		webView.loadUrl("javascript:stop()");
	}

}
