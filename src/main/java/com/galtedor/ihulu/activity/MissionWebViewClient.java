package com.galtedor.ihulu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the bundled fail page in the mission screen when its page cannot be loaded. */
public class MissionWebViewClient extends WebViewClient {
	WebViewMissionActivity act;

	public MissionWebViewClient(WebViewMissionActivity act) {
		this.act = act;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		act.webView.loadUrl("file:///android_asset/fail.html");
	}
}
