package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;

/**
 * A web page under the title bar. Extras: url, title ("" = the page's own title), commentUrl (optional: a
 * "评论" action opens it). Comment pages link to Comment/publish to open the comment form.
 */
public class WebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		bindFinishClickListener();
		final String title = getIntent().getStringExtra("title");
		setTitleText(title == null ? "" : title);
		final ProgressBar pgb = (ProgressBar) findViewById(R.id.progressBar1);
		WebView wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.setWebViewClient(new WebViewClient() {
			// a comment page's links to Comment/publish (id, fid, type) open the comment form
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith(Api.COMMENT_POST.toString())) {
					return false;
				}
				Uri u = Uri.parse(url);
				Intent it = new Intent(WebViewActivity.this, CommentPostActivity.class);
				for (String key : new String[] { "id", "fid", "type" }) {
					String v = u.getQueryParameter(key);
					if (v != null) it.putExtra(key, Integer.parseInt(v));
				}
				startActivityForResult(it, 1);
				return true;
			}
		});
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				pgb.setProgress(newProgress);
				pgb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onReceivedTitle(WebView view, String t) {
				if (TextUtils.isEmpty(title)) {
					setTitleText(t);
				}
			}
		});
		final String commentUrl = getIntent().getStringExtra("commentUrl");
		if (commentUrl != null) {
			View action = findViewById(R.id.header_action);
			action.setVisibility(View.VISIBLE);
			action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openWebViewActivity(commentUrl, "评论");
				}
			});
		}
		wv.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			((WebView) findViewById(R.id.webView1)).reload();
		}
	}
}
