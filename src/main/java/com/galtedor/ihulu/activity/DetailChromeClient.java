package com.galtedor.ihulu.activity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** Closes the detail screen's loading dialog once the page has loaded. */
public class DetailChromeClient extends WebChromeClient {
	SpreadDetailActivity act;

	public DetailChromeClient(SpreadDetailActivity act) {
		this.act = act;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) act._dismissLoading();
	}
}
