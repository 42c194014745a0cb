package com.galtedor.ihulu.activity.user;

import android.webkit.WebChromeClient;

/**
 * HelpActivity's chrome client: the WebView's default handling (JS dialogs, progress).
 */
public class HelpChromeClient extends WebChromeClient {

	public HelpChromeClient(HelpActivity act) {
	}
}
