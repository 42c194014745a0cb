/*
 * Shows a mission's sign-up page in a WebView, using the SpreadBean passed as "spread". A loading
 * overlay hides once the page reaches 90% progress and comes back when navigation leaves two URL
 * prefixes. Pressing back, tapping the top image button, or taking a screenshot while the activity
 * is started all lead to one confirm dialog. Its confirm action opens MissionUploadActivity for
 * request code 1. An OK result from there is passed back to this activity's caller, and then this
 * activity finishes.
 */
package com.galtedor.ihulu.activity.mission;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.ScreenshotContentObserver;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyThirdConfirmDialog;
import com.galtedor.ihulu.dialog.MyWebViewDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MissionSignUpActivity extends MissionBaseActivity implements View.OnClickListener,
    ScreenshotContentObserver.OnScreenShotListener {

  SpreadBean bean;
  AnimationDrawable anim;
  Button btn_desc;
  ImageView iv_loading;
  ProgressBar pgb;
  WebView wv;
  LinearLayout lly_loading;
  ScreenshotContentObserver screenshotContentObserver;
  Handler handler;
  MyThirdConfirmDialog myThirdConfirmDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mission_signup);
    btn_desc = (Button) findViewById(R.id.btn_desc);
    lly_loading = (LinearLayout) findViewById(R.id.lly_loading);
    iv_loading = (ImageView) findViewById(R.id.iv_loading);
    pgb = (ProgressBar) findViewById(R.id.progressBar1);
    wv = (WebView) findViewById(R.id.webView1);

    // The extra is required: bean is used right away for the link, later for the help URL, and is
    // forwarded to the upload screen.
    bean = (SpreadBean) getIntent().getSerializableExtra("spread");
    btn_desc.setText("点击查看示例截图");
    btn_desc.setOnClickListener(this);

    // The loading image's background must be an AnimationDrawable or this cast throws; it keeps
    // animating until the page reports 90% progress.
    anim = (AnimationDrawable) iv_loading.getBackground();
    anim.start();

    initWebView(pgb, wv, bean.getLink(), null, new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 90) {
          anim.stop();
          lly_loading.setVisibility(View.GONE);
        }
      }
    }, new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Navigation to any URL outside these two prefixes brings the overlay back until a
        // progress callback reaches 90 again; returning the super result keeps the default
        // loading.
        if (!url.startsWith("http://mission.example") && !url.startsWith("http://lead")) {
          lly_loading.setVisibility(View.VISIBLE);
          anim.start();
        }

        return super.shouldOverrideUrlLoading(view, url);
      }

    });

    // Built with no looper argument in onCreate, so message 1 from onScreenShot is handled on the
    // UI thread, whichever thread the observer reports on.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case 1:
            confirmBackPressed();
            break;
        }
      }
    };
    findViewById(R.id.imageButton1).setOnClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:
        // Only an OK from the upload screen ends this activity; any other result leaves the
        // sign-up page open so the user can try again.
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_desc:
        new MyWebViewDialog(this, bean.getHelpUrl()).show();
        break;
      case R.id.imageButton1:
        confirmBackPressed();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    confirmBackPressed();
  }

  void confirmBackPressed() {
    // The dialog is built once and reused, and the isShowing check keeps repeated back presses or
    // screenshots from showing it twice.
    if (myThirdConfirmDialog == null) {
      myThirdConfirmDialog = new MyThirdConfirmDialog(this, "此任务需要上传截图\n您确定已注册完成并截图了么？", "我已截图", "去截图", "下次再说",
        new MyBaseDialog.OnMyClickListener() {
          @Override
          public void onOk(View v) {
            Intent intent = new Intent(MissionSignUpActivity.this, MissionUploadActivity.class);
            intent.putExtra("spread", bean);
            startActivityForResult(intent, 1);
          }

          @Override
          public void onCancel(View v) {
          }

          @Override
          public void onClose(View v) {
            finish();
          }
        });
    }
    if (!myThirdConfirmDialog.isShowing()) myThirdConfirmDialog.show();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // A new observer is made on every start and paired with the unregister in onStop, so
    // screenshots are reported only while the activity is started.
    screenshotContentObserver = new ScreenshotContentObserver(this, this);
    screenshotContentObserver.register();
  }

  @Override
  protected void onStop() {
    super.onStop();
    screenshotContentObserver.unregister();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onScreenShot(String path) {
    handler.sendEmptyMessage(1);
  }

}
