package com.galtedor.ihulu.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Closes the lottery screen's loading dialog once the page has loaded. */
public class ChouChromeClient extends WebChromeClient {
	ChouActivity act;

	public ChouChromeClient(ChouActivity act) {
		this.act = act;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) act._dismissLoading();
	}
}
