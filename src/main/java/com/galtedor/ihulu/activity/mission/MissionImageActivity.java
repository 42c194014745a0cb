/*
 * Mission screen that shows a promoted image over a blurred copy of itself and counts the spread's
 * time down in seconds. When the count passes zero, it reports completion through
 * requestMissionDoneApi. The countdown runs on a Handler with message -1 to start, 0 to pause and
 * 1 to tick. It starts when the image has loaded, pauses in onPause, in onDestroy and while the
 * exit confirmation is open, and stalls while a guide overlay is visible. When the DownloadPrefs
 * flag is true, two guide overlays are chained before counting, and the key handler consumes every
 * key press.
 */
package com.galtedor.ihulu.activity.mission;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.dialog.MyWebViewDialog;
import com.galtedor.ihulu.guide.GuideBuilder;
import com.galtedor.ihulu.guide.GuideOverlayController;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import component.GuideBottomImageComponent;
import component.GuideImageComponent;

public class MissionImageActivity extends MissionBaseActivity implements View.OnClickListener {

    ImageView iv_blur;
    ImageView iv_src;
    SpreadBean bean;
    Button btn_time, btn_desc;
    Handler handler;
    /**
     * True while paused; a tick that arrives while shut does nothing and does not reschedule, so
     * the chain stops until a -1 message restarts it.
     */
    boolean shut;
    /**
     * Seconds left, seeded from bean.getTime() and decremented once per tick.
     */
    int time;
    /**
     * Set once the image has loaded; onResume restarts the countdown only after that.
     */
    boolean down;
    private GuideOverlayController guide;

    /**
     * True while either guide overlay is visible; ticks that arrive then are dropped just as when
     * shut, and dismissing the bottom guide restarts the chain.
     */
    private boolean isGuideShow;
    private RelativeLayout rl_advertise;
    private LinearLayout ll_redblock;
    private TextView tv_name;
    private TextView tv_subname;
    private TextView tv_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mission_image);
        // The launching intent must carry a SpreadBean under the key spread; every later step
        // reads it.
        bean = (SpreadBean) getIntent().getSerializableExtra("spread");
        iv_blur = (ImageView) findViewById(R.id.iv_blur);
        iv_src = (ImageView) findViewById(R.id.iv_src);
        btn_time = (Button) findViewById(R.id.btn_time);
        btn_desc = (Button) findViewById(R.id.btn_desc);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_subname = (TextView) findViewById(R.id.tv_subname);
        ll_redblock = (LinearLayout) findViewById(R.id.ll_redblock);
        tv_price = (TextView) findViewById(R.id.tv_price);


        rl_advertise = (RelativeLayout) findViewById(R.id.rl_advertise);


        boolean hasInternet = DownloadPrefs.getNetworkFlag(getApplicationContext());
        if (hasInternet) {
            View iv_close = findViewById(R.id.imageButton1);
            iv_close.setOnClickListener(null);
        }
        // The advertisement block appears only when the spread has a link; the price block also
        // needs a non-empty price attribute.
        if (!TextUtils.isEmpty(bean.getLink())) {
            rl_advertise.setVisibility(View.VISIBLE);


            if (bean.getAttr() != null && !TextUtils.isEmpty(bean.getAttr().get("price"))) {
                ll_redblock.setVisibility(View.VISIBLE);
                tv_price.setText("￥" + bean.getAttr().get("price"));
            }
            rl_advertise.setOnClickListener(this);
            if (!TextUtils.isEmpty(bean.getSub_name())) {
                tv_subname.setVisibility(View.VISIBLE);
                tv_subname.setText(">>" + bean.getSub_name() + "<<");
            }
            tv_name.setText(bean.getName());


        }

        // Example: with time 15, the button shows 15, then 14 after the first tick, down to 0 at
        // 15 s. The tick at 16 s makes time -1 and requests completion, so about time + 1 seconds
        // pass.
        time = bean.getTime();
        btn_time.setText(time + "");
        btn_desc.setText("浏览内容完成任务");


        // With the flag true, the first guide is posted so that it is shown after the current
        // layout pass has sized btn_desc.
        boolean notNetWork = DownloadPrefs.getNetworkFlag(getApplicationContext());
        if (notNetWork) {

            btn_desc.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView(btn_desc, R.drawable.mission_second);
                }
            });


        }


        // Only the first source image is loaded. Its callbacks drive the spinner, and completion
        // both blurs the image into iv_blur and starts the countdown with -1.
        RequestUiHelper.setImage(this, iv_src, bean.getSrc()[0], null, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                _showLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                _dismissLoading();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                _dismissLoading();
                down = true;
                blur(loadedImage, iv_blur);


                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                _dismissLoading();
            }
        });
        bindFinishClickListener();
        btn_desc.setOnClickListener(this);

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case -1:
                        shut = false;
                        // A pending tick is dropped first, so a start while one is queued never
                        // runs two chains at once.
                        removeMessages(1);
                        sendEmptyMessageDelayed(1, 1000);
                        break;
                    case 0:
                        shut = true;
                        break;
                    case 1:
                        // A tick while paused or while a guide is visible is not rescheduled, so
                        // only a later -1 resumes counting.
                        if (!shut && !isGuideShow) {
                            time--;
                            if (time >= 0) {
                                btn_time.setText(time + "");
                                sendEmptyMessageDelayed(1, 1000);
                            } else {
                                // Clearing handler makes onPause, onResume, onDestroy and the exit
                                // dialog skip their messages, so completion is requested only
                                // once.
                                handler = null;
                                requestMissionDoneApi(bean.getMid(), bean);
                            }
                        }
                        break;

                }
            }


        };


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the flag is true, every key press is consumed here and never reaches the default
        // handling.
        boolean hasInternet = DownloadPrefs.getNetworkFlag(getApplicationContext());
        if (hasInternet) {

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * First guide, which highlights view with the resId artwork. While it is shown it sets
     * isGuideShow and clears the close button's listener; on dismissal it opens the bottom guide
     * on the advertisement block.
     */
    public void showGuideView(View view, final int resId) {

        GuideBuilder guidebuilder = new GuideBuilder();
        guidebuilder.setTargetView(view).setAlpha(150).setHighTargetCorner(20)
                .setOverlayTarget(false).setAutoDismiss(true).setOutsideTouchable(false);

        guidebuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

                isGuideShow = true;

                View iv_close = findViewById(R.id.imageButton1);
                iv_close.setOnClickListener(null);


            }

            @Override
            public void onDismiss() {

                isGuideShow = false;

                showGuideViewBottom(rl_advertise, R.drawable.mission_addetail);

            }
        });

        GuideImageComponent guideImageComponent = new GuideImageComponent();
        guideImageComponent.setImageResource(resId);
        guidebuilder.addComponent(guideImageComponent);
        guide = guidebuilder.createGuide();
        guideImageComponent.setGuide(guide);
        guide.setUseStatusBarOffset(false);
        guide.show(this);
    }


    /**
     * Second guide in the chain. Its dismissal clears isGuideShow and sends -1, which restarts a
     * countdown that stalled while the guides were visible.
     */
    public void showGuideViewBottom(View view, final int resId) {

        GuideBuilder guidebuilder = new GuideBuilder();
        guidebuilder.setTargetView(view).setAlpha(150).setHighTargetCorner(20)
                .setOverlayTarget(false).setAutoDismiss(true).setOutsideTouchable(false);

        guidebuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

                isGuideShow = true;

            }

            @Override
            public void onDismiss() {

                isGuideShow = false;
                handler.sendEmptyMessage(-1);

            }
        });

        GuideBottomImageComponent guideImageComponent = new GuideBottomImageComponent();
        guideImageComponent.setImageResource(resId);
        guidebuilder.addComponent(guideImageComponent);
        guide = guidebuilder.createGuide();
        guideImageComponent.setGuide(guide);
        guide.setUseStatusBarOffset(false);
        guide.show(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Pausing goes through the queue as message 0, so a tick already queued still arrives
            // but finds shut set and stops.
            handler.sendEmptyMessage(0);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only after the image has loaded, because the first -1 must come from
        // onLoadingComplete.
        if (handler != null && down) {
            handler.sendEmptyMessage(-1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    public void onClick(View v) {
        // btn_desc opens the help page in a web-view dialog; the advertisement block opens the
        // spread's link in an external viewer.
        switch (v.getId()) {
            case R.id.btn_desc:
                MyWebViewDialog myWebViewDialog = new MyWebViewDialog(this, bean.getHelpUrl());
                myWebViewDialog.show();
                break;

            case R.id.rl_advertise:
                if (!TextUtils.isEmpty(bean.getLink())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bean.getLink()));
                    startActivity(intent);
                }

        }
    }


    @Override
    public void onBackPressed() {

        ensureExit();
    }

    /**
     * While finished is true, meaning completion has not been reported, leaving asks first and
     * pauses the countdown; the dialog's ok resumes it and cancel finishes. After
     * requestMissionDoneApi succeeds, finished is false and the activity closes at once.
     */
    protected void ensureExit() {

        MyConfirmDialog myConfirmDialog;

        if (finished) {

            myConfirmDialog = new MyConfirmDialog(this, "确认退出任务吗？ ", "取消", "确认 ", new MyBaseDialog.OnMyClickListener() {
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
                public void onClose(View v) {

                }
            });

            myConfirmDialog.show();

            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        } else {
            finish();
        }


    }

    /**
     * Overrides the base binding so that the close button goes through the same confirmation as
     * the back key.
     */
    @Override
    protected void bindFinishClickListener() {
        View iv_close = findViewById(R.id.imageButton1);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureExit();
            }
        });


    }
}
