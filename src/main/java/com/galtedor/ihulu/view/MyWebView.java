/*
 * Overrides the scroll callback to pass each change on to one optional listener; setting a new
 * listener replaces the old one.
 */
package com.galtedor.ihulu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The X5 WebView that tells a listener each time its content scrolls. */
public class MyWebView extends WebView {
	OnScrollChangedListener listener;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// l and t are the new horizontal and vertical offsets, oldl and oldt the previous ones, as
		// in View.onScrollChanged.
		if (listener != null) listener.onScrollChanged(l, t, oldl, oldt);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

	public interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}
}
