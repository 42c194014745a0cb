/*
 * Full-screen dialog that loads a web address into a WebView and has a close button. onCreate
 * inflates the layout, wires close to dismiss, then calls init. init configures the settings,
 * starts loadUrl and installs the clients. Links open inside the view, and a reported load error
 * replaces the page with fail.html from the app assets.
 */
package com.galtedor.ihulu.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galtedor.ihulu.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyWebViewDialog extends MyBaseDialog {


    WebView wv;
    String url;
    Button btn_close;

    /**
     * Here url is an address passed to loadUrl, not markup as in the rule dialog.
     */
    public MyWebViewDialog(Context context,String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webview);
        // Runs after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        wv=findViewById(R.id.webView1);
        btn_close=findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // init must run after wv has been assigned, because it configures and loads into it.
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void init() {
        wv.getSettings().setJavaScriptEnabled(true);//支持js
        wv.getSettings().setDomStorageEnabled(true);//支持本地存储

        // The single-column layout fits page content to the dialog width.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许webview截图
        wv.getSettings().setAllowFileAccess(true);

        wv.getSettings().setCacheMode(2);
        //支持加载图片
        wv.getSettings().setLoadsImagesAutomatically(true);

        //设置滚动条
        wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The constructor's url is used as given; no null or empty check happens first.
        wv.loadUrl(url);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        wv.setWebViewClient(new WebViewClient() {
            //请求出错
            String errorDescription = "";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every followed link loading inside this WebView.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                errorDescription = failingUrl;
                // Any reported error replaces the page with the bundled fail.html asset.
                wv.loadUrl("file:///android_asset/fail.html");
            }
        });
    }
}
