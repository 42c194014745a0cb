package com.galtedor.ihulu.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galtedor.ihulu.bean.SpreadBean;

/**
 * The mission page, once loaded, gets the mission and starts its countdown with start(time); its
 * alert at the end reports the mission done, unless the screen is already gone.
 */
public class MissionChromeClient extends WebChromeClient {
	WebViewMissionActivity act;
	WebView webView;

	public MissionChromeClient(WebViewMissionActivity act, WebView webView) {
		this.act = act;
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100 && !act.initialized) {
			act.initialized = true;
			act.spread = (SpreadBean) act.getIntent().getSerializableExtra("spread");
			webView.loadUrl("javascript:start(" + act.spread.getTime() + ")");
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		if (!act.destroyed) act.createSpreadProcess();
		result.confirm();
		return true;
	}
}
