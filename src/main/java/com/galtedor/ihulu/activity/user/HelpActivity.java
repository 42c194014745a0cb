/*
 * Shows the server's help page in a WebView, with JavaScript on and caching off. Both the
 * on-screen back button and the system back key step back through the page history before closing
 * the activity. A loading indicator is shown before the load, and the chrome and web clients
 * receive this activity.
 */
package com.galtedor.ihulu.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;

public class HelpActivity extends UserActivity implements View.OnClickListener {
	
	ImageButton backButton;

	private WebView helpWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_help);
		
		backButton = (ImageButton) findViewById(R.id.imageButton1);
		helpWebView = (WebView) findViewById(R.id.webView1);
		
		backButton.setOnClickListener(this);
		loadHelpPage();
	}
	
	void loadHelpPage() {
		// The title is passed as a resolved string here, not as a resource id.
		setTitleText(getResources().getString(R.string.set_help));
		_showLoading();
		
		helpWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		helpWebView.getSettings().setJavaScriptEnabled(true);
		helpWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		helpWebView.setBackgroundColor(Color.TRANSPARENT);
		helpWebView.loadUrl(Api.HELP_LIST.toString());
		helpWebView.setWebChromeClient(new HelpChromeClient(this));
        helpWebView.setWebViewClient(new HelpWebViewClient(this));
	}
	
	@Override
	public void onBackPressed() {
		// Steps back through the pages visited inside the WebView. The activity finishes only when
		// there is no history left.
		if (helpWebView.canGoBack())
			helpWebView.goBack();
		else
			finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.imageButton1:
			// Sends the on-screen button through the same history logic as the back key.
			onBackPressed();
			break;
		}
	}

}
