package com.galtedor.ihulu.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;

import java.util.Calendar;

public class ChouActivity extends BaseActivity{
	WebView webView;
	
	int dayOfYear;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chou);
		webView = (WebView)findViewById(R.id.webView1);
		
		Calendar c = Calendar.getInstance();
		// This is read only once, at creation. An instance kept alive past midnight still compares
		// against the day it was created.
		dayOfYear = c.get(Calendar.DAY_OF_YEAR);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		SharedPreferences sp = getSharedPreferences("chou", MODE_PRIVATE);
		// The page reloads on every resume unless the stored "time" value equals today's day of
		// year. When nothing is stored, the default 0 never matches, because DAY_OF_YEAR starts at
		// 1.
		if(dayOfYear != sp.getInt("time", 0)){
			loadWebPage(Api.CHOU_URL.toString()+"/uid/"+uid);
		}
	}
	
	void loadWebPage(String url){
		_showLoading();
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(0);
		webView.loadUrl(url);
		webView.setWebChromeClient(new ChouChromeClient(this));
		webView.setWebViewClient(new ChouWebViewClient(this));
	}
	
}
