package com.galtedor.ihulu.activity;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Once the lottery page has loaded, today is stored as "time", so it is not reloaded today. */
public class ChouWebViewClient extends WebViewClient {
	ChouActivity act;

	public ChouWebViewClient(ChouActivity act) {
		this.act = act;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		act.getSharedPreferences("chou", Context.MODE_PRIVATE).edit().putInt("time", act.dayOfYear).commit();
	}
}
