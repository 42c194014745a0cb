/*
 * Shows a mission page in a WebView and counts down the mission's time in seconds, calling
 * requestMissionDoneApi once it runs out. The countdown starts on the first touch after the page
 * reaches 90% load progress. It lives in a handler whose messages tick, pause and resume it, and
 * the lifecycle callbacks and the exit dialog drive it only through those messages. Links starting
 * with tel: open the dialer instead of loading, and back or the top image button asks for
 * confirmation before finishing.
 */
package com.galtedor.ihulu.activity.mission;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.dialog.MyWebViewDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MissionUrlActivity extends MissionBaseActivity implements View.OnClickListener {

  Button btn_time, btn_desc;
  SpreadBean bean;
  int time;
  AnimationDrawable anim;
  ImageView iv_loading;
  ProgressBar pgb;
  WebView wv;
  LinearLayout lly_loading;
  Handler handler;
  boolean init, shut;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mission_url);
    btn_time = (Button) findViewById(R.id.btn_time);
    btn_desc = (Button) findViewById(R.id.btn_desc);
    lly_loading = (LinearLayout) findViewById(R.id.lly_loading);
    iv_loading = (ImageView) findViewById(R.id.iv_loading);
    pgb = (ProgressBar) findViewById(R.id.progressBar1);
    wv = (WebView) findViewById(R.id.webView1);

    bean = (SpreadBean) getIntent().getSerializableExtra("spread");
    time = bean.getTime();
    btn_time.setText(time + "");
    btn_desc.setText("浏览网页完成任务");
    bindFinishClickListener();
    btn_desc.setOnClickListener(this);
    // Returning false leaves the touch to the WebView, so the page still scrolls and clicks while
    // the touch also tries to start the countdown.
    wv.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        startTime();
        return false;
      }
    });
    anim = (AnimationDrawable) iv_loading.getBackground();
    anim.start();

    initWebView(pgb, wv, bean.getLink(), null, new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 90) {
          anim.stop();
          lly_loading.setVisibility(View.GONE);
          // Marks the page as ready for startTime; without it no touch would start the countdown.
          init = true;
        }
      }
    }, new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (!url.startsWith("http://mission.example") && !url.startsWith("http://lead")) {
          lly_loading.setVisibility(View.VISIBLE);
          anim.start();

          if (url.startsWith("tel:")) {
            Uri uri = Uri.parse("tel:" + url.substring(url.lastIndexOf("/") + 1));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
          }
        }

        return super.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only when the mission link itself starts with tel does a load error switch to the fixed
        // fallback page; other errors do nothing here.
        if (bean.getLink().startsWith("tel")) {
          wv.loadUrl("http://m.partner.example/#app");
        }
      }
    });

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_desc:
        new MyWebViewDialog(this, bean.getHelpUrl()).show();
        break;
    }
  }

  void startTime() {
    // Only the first touch after the page reaches 90% starts the countdown; later touches do nothing.
    if (init && handler == null) {
      init = false;
      // 1: countdown tick, -1: resume countdown, 0: pause countdown
      handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (msg.what) {
            case 1:
              // While paused, a tick is dropped without rescheduling, which ends the chain, so
              // resume (-1) must start a new one. With time 3, ticks show 2, 1 and 0 a second
              // apart, and the fourth takes time to -1 and requests completion with nothing queued
              // after.
              if (!shut) {
                time--;
                if (time >= 0) {
                  btn_time.setText(time + "");
                  sendEmptyMessageDelayed(1, 1000);
                } else requestMissionDoneApi(bean.getMid(), bean);
              }
              break;
            case -1:
              shut = false;
              // Clearing queued ticks first keeps a resume that arrives while a tick is still
              // pending from running two chains, which would count twice as fast.
              removeMessages(1);
              if (time >= 0) sendEmptyMessageDelayed(1, 1000);
              break;
            case 0:
              shut = true;
              break;
          }
        }
      };
      handler.sendEmptyMessageDelayed(1, 1000);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The count stops while the activity is paused and onResume restarts it.
    if (handler != null) handler.sendEmptyMessage(0);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (handler != null) handler.sendEmptyMessage(-1);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Setting shut makes any tick still queued do nothing, so completion is not requested after
    // the activity is destroyed.
    if (handler != null) handler.sendEmptyMessage(0);
  }

  @Override
  public void onBackPressed() {
    ensureExit();
  }

  protected void ensureExit() {
    // Showing the dialog pauses the countdown at once (message 0 below); onOk resumes it and
    // onCancel finishes the activity.
    new MyConfirmDialog(this, "确认退出任务吗？ ", "取消", "确认 ", new MyBaseDialog.OnMyClickListener() {
      @Override
      public void onOk(View v) {
        if (handler != null) {
          handler.sendEmptyMessage(-1);
        }
      }

      @Override
      public void onCancel(View v) {
        finish();
      }

      @Override
      public void onClose(View v) {}
    }).show();
    if (handler != null) {
      handler.sendEmptyMessage(0);
    }
  }

  @Override
  protected void bindFinishClickListener() {
    findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ensureExit();
      }
    });
  }
}
