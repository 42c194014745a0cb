// Stand-in for the Tencent X5 (TBS) WebChromeClient: hands the system WebView's calls on to the X5-typed methods.
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {
	@Override
	public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
		onProgressChanged((WebView) view, newProgress);
	}

	public void onProgressChanged(WebView view, int newProgress) {
	}

	@Override
	public final void onReceivedTitle(android.webkit.WebView view, String title) {
		onReceivedTitle((WebView) view, title);
	}

	public void onReceivedTitle(WebView view, String title) {
	}
}
