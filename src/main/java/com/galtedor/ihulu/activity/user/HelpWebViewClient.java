package com.galtedor.ihulu.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps HelpActivity's links inside its WebView and hides the loading dialog once a page is shown.
 */
public class HelpWebViewClient extends WebViewClient {
	HelpActivity act;

	public HelpWebViewClient(HelpActivity act) {
		this.act = act;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		act._dismissLoading();
	}
}
