// Stand-in for the Tencent X5 (TBS) WebView: the system WebView under X5's name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
	public WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
