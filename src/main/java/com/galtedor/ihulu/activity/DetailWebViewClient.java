package com.galtedor.ihulu.activity;

import android.webkit.WebView;

import com.tencent.smtt.sdk.WebViewClient;

/** When the detail page has loaded, the mission's status is fetched for the button. */
public class DetailWebViewClient extends WebViewClient {
	SpreadDetailActivity act;

	public DetailWebViewClient(SpreadDetailActivity act) {
		this.act = act;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		act.loadDetail();
	}
}
