// Stand-in for the Tencent X5 (TBS) WebViewClient: hands the system WebView's calls on to the X5-typed methods.
package com.tencent.smtt.sdk;

public class WebViewClient extends android.webkit.WebViewClient {
	@Override
	public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
		return shouldOverrideUrlLoading((WebView) view, url);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public final void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
		onReceivedError((WebView) view, errorCode, description, failingUrl);
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}
}
