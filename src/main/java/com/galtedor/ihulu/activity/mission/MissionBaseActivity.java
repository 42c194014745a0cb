/*
 * Base activity for mission screens. After a mission ends it posts completion to the server and
 * shows the result, either in a dialog or in a panel that slides down. It also uploads a proof
 * image and then sends a check request for it. requestMissionDoneApi turns the reply into a title,
 * a message and two button labels, and the stored DownloadPrefs flag chooses between
 * showNoAdDialog, which shows fixed text, and showSlideDialog. The buttons lead to the asset
 * screen, an external link, the next mission or finish(). Subclasses share the finished field and
 * the touch coordinates in xSpan and ySpan.
 */
package com.galtedor.ihulu.activity.mission;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.tcms.utils.NetworkUtil;
import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyInfoStreamDialog;
import com.galtedor.ihulu.dialog.MyMissionDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import net.qiujuer.genius.blur.StackBlur;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionBaseActivity extends BaseActivity {


    /**
     * Starts true and becomes false only in requestMissionDoneApi's success handler;
     * MissionImageActivity.ensureExit reads it to decide whether leaving needs a confirmation.
     */
    protected boolean finished = true;
    /**
     * Touch-down coordinates recorded by the slide panel's touch listener; only ySpan is used to
     * measure a swipe.
     */
    protected int xSpan;
    protected int ySpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the unavailable case writes the flag; when a network is present, the stored value
        // from before is left unchanged.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DownloadPrefs.setNetworkFlag(false);
        }

    }

    /**
     * Reports mission missionId as done for the current uid and shows the outcome on success;
     * spread supplies the link and the price that decide whether the primary button becomes the
     * buy label.
     */
    protected void requestMissionDoneApi(final int missionId, final SpreadBean spread) {
        _showLoading();
        JSONObject obj = new JSONObject();
        // A JSONException is only logged, and the request still goes out with whatever fields were
        // added.
        try {
            obj.put("uid", uid);
            obj.put("mid", missionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // _postString sends obj to the MISSION_DONE endpoint; all handling of the reply happens in
        // onSuccess.
        _postString(Api.MISSION_DONE.toString(), obj, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Marks the mission as reported, so that ensureExit in MissionImageActivity
                // finishes without asking.
                finished = false;

                String msg;
                String title;

                String retStr;
                String doneStr;
                // The reply must contain n and a nested current object holding doMissionRet; a
                // missing key makes toString throw a NullPointerException inside this callback.
                Map<String, Object> map = GsonHelper.jsonToMap(responseString);
                int n = Integer.parseInt(map.get("n").toString());
                Map<String, Object> mapCurrent = GsonHelper.jsonToMap(map.get("current").toString());

                String code = mapCurrent.get("doMissionRet").toString();
                // Code "2" means the whole mission is complete, so the message shows the profit
                // and the primary button opens the asset screen. Any other code means only today's
                // step is done: the message shows the days still left and the primary button just
                // finishes.
                if (code.equals("2")) {
                    title = "任务已全部完成";
                    msg = mapCurrent.get("profit") + "元任务奖励已经到账";
                    doneStr = "查看奖励";
                    // A non-empty link together with a non-empty price attribute swaps the primary
                    // label for the buy label, which the click handlers turn into an ACTION_VIEW
                    // of the link.
                    if (!TextUtils.isEmpty(spread.getLink()) && spread.getAttr() != null && !TextUtils.isEmpty(spread.getAttr().get("price"))) {
                        doneStr = "点击购买";
                    }
                    // An n of 1 offers the next-group label, and the ret button then opens the
                    // "next" spread; any other n offers a plain return.
                    retStr = n == 1 ? "做下一组" : "返回";
                } else {
                    title = "今日任务已经完成";
                    msg = "还有" + mapCurrent.get("surplus") + "天就可以领取奖励!";
                    retStr = n == 1 ? "做下一组" : "返回";
                    doneStr = "取消";
                    if (!TextUtils.isEmpty(spread.getLink()) && spread.getAttr() != null && !TextUtils.isEmpty(spread.getAttr().get("price"))) {
                        doneStr = "点击购买";
                    }
                }

                // When the stored flag is true, the parsed reply is not shown: a dialog with fixed
                // reward text and null params appears instead. Otherwise the slide panel shows the
                // parsed result.
                boolean hasInternet = DownloadPrefs.getNetworkFlag(getApplicationContext());

                if (hasInternet) {
                    showNoAdDialog(null, 0, "", "0.5元 新手奖励已经到账\n请至【我】-【个人资产】中查看", "", "查看更多新手任务 ", spread);
                } else {
                    showSlideDialog(map, n, title, msg, doneStr, retStr, spread);
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Dialog variant built on MyInfoStreamDialog. Ok opens the next mission when type is 1 and
     * then finishes, while cancel opens the asset screen only for the reward label before
     * finishing.
     */
    private void showAdDialog(final Map<String, Object> params, final int type, final String title, final String msg, final String doneStr, final String retStr) {
        MyInfoStreamDialog myMissionDialog = new MyInfoStreamDialog(this, title, msg, doneStr, retStr, new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View v) {
                if (type == 1) {
                    SpreadBean nextSpread = GsonHelper.fromJson(params.get("next").toString(), SpreadBean.class);
                    openDoMissionActivity(nextSpread);
                }
                finish();
            }

            @Override
            public void onCancel(View v) {
                if (((TextView) v).getText().equals("查看奖励")) {
                    Intent intent = new Intent(MissionBaseActivity.this, MyAssetActivity.class);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onClose(View v) {

            }
        });
        myMissionDialog.show();
    }

    /**
     * Modal alternative to the slide panel, with the same button routing. Ok goes to MainActivity
     * when the stored flag is true, or else to the next mission when type is 1. params is read
     * only on that type-1 branch, so the call in requestMissionDoneApi, which passes null with
     * type 0, never dereferences it.
     */
    public void showNoAdDialog(final Map<String, Object> params, final int type, final String title, final String msg, final String doneStr, final String retStr, final SpreadBean selfSpread) {
        MyMissionDialog myMissionDialog = new MyMissionDialog(this, title, msg, doneStr, retStr, new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View v) {

                boolean hasInternet = DownloadPrefs.getNetworkFlag(getApplicationContext());
                if (hasInternet) {
                    Intent intent1 = new Intent(MissionBaseActivity.this, MainActivity.class);
                    intent1.setAction(Intent.ACTION_VIEW);
                    startActivity(intent1);

                } else if (type == 1) {
                    // next holds a serialized SpreadBean for the following mission; it is
                    // deserialized and handed to openDoMissionActivity.
                    SpreadBean nextSpread = GsonHelper.fromJson(params.get("next").toString(), SpreadBean.class);

                    openDoMissionActivity(nextSpread);
                }
                finish();
            }

            @Override
            public void onCancel(View v) {
                if (((TextView) v).getText().equals("查看奖励")) {
                    Intent intent = new Intent(MissionBaseActivity.this, MyAssetActivity.class);
                    startActivity(intent);
                    finish();
                } else if (((TextView) v).getText().equals("点击购买")) {
                    if (!TextUtils.isEmpty(selfSpread.getLink())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(selfSpread.getLink()));
                        startActivity(intent);
                    }


                } else if (((TextView) v).getText().equals("取消")) {
                    finish();
                }
            }

            @Override
            public void onClose(View v) {
            }
        });


        myMissionDialog.show();

    }

    /**
     * Uploads the file at filepath as the multipart field file, then passes the returned id to
     * requestMissionCheckApi, which ends the activity.
     */
    protected void requestUploadImageApi(final int missionId, final String filepath) {
        _showLoading();
        com.loopj.android.http.RequestParams params = new RequestParams();
        try {
            // A missing file is caught before any network call, so the loading indicator is
            // dismissed and the user is asked to pick the image again.
            params.put("file", new File(filepath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            _dismissLoading();
            _showToast("图片读取失败,请重新选择");
            return;
        }
        _postFile(Api.UPLOAD.toString(), params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                Map<String, Object> map = GsonHelper.jsonToMap(arg2);
                // The server's id for the upload becomes the image value of the check request.
                requestMissionCheckApi(missionId, map.get("id").toString());
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

            }
        });
    }

    /**
     * Submits the uploaded image reference for review; on success the caller receives RESULT_OK
     * and this activity finishes.
     */
    protected void requestMissionCheckApi(final int missionId, final String url) {
        _showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("mid", missionId);
            obj.put("image", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MISSION_CHECK.toString(), obj, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                _showToast("提交成功,请等待审核");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * Blurs bkg with StackBlur at radius 10 and puts the result on view: as a centre-cropped image
     * for an ImageView, or as the background for any other view. The elapsed milliseconds are
     * printed to stderr.
     */
    protected void blur(Bitmap bkg, View view) {
        long startMs = System.currentTimeMillis();

        float radius = 10;//模糊程度


        Bitmap overlay = StackBlur.blur((Bitmap) bkg, (int) radius, false);

        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new BitmapDrawable(getResources(), overlay));

            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            view.setBackground(new BitmapDrawable(getResources(), overlay));
        }

        long endMs = System.currentTimeMillis();
        System.err.println("blur time:" + (endMs - startMs));
    }


    /**
     * Fills the in-layout panel ll_dialog with the result and slides it down from above. An upward
     * swipe or a tap on the slide image only hides the panel, while the ret button hides it and
     * moves on after its exit animation. type and params mean the same as in showNoAdDialog.
     */
    public void showSlideDialog(final Map<String, Object> params, final int type, final String title, final String msg, final String doneStr, final String retStr, final SpreadBean selfSpread) {
        final LinearLayout layout = (LinearLayout) findViewById(R.id.ll_dialog);
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. The down y is stored, and an
                // up that ends above it slides the panel out: down at 400 and up at 250 gives
                // -150. Returning true keeps this listener receiving the whole gesture.
                switch (event.getAction()) {
                    case 0:
                        xSpan = (int) event.getX();
                        ySpan = (int) event.getY();
                        break;
                    case 1:
                        int delY = (int) event.getY() - ySpan;
                        if (delY < 0) {
                            slideOut(layout);
                        }
                        break;
                }
                return true;
            }

        });
        TextView tv_title = (TextView) findViewById(R.id.title);
        TextView tv_msg = (TextView) findViewById(R.id.content);
        ImageView iv_slide = (ImageView) findViewById(R.id.iv_slide);
        Button missionDone = (Button) findViewById(R.id.btn_cancel);
        Button missionRet = (Button) findViewById(R.id.btn_ok);

        tv_title.setText(title);

        // Title colour is chosen by comparing against the exact titles set in
        // requestMissionDoneApi; any other title keeps the layout's colour.
        if(title.equals("任务已全部完成")){
            tv_title.setTextColor(getResources().getColor(R.color.system_color));
        }
        if (title.equals("今日任务已经完成")) {
            tv_title.setTextColor(Color.parseColor("#ff5450"));
        }
        tv_msg.setText(msg);

        // An empty label hides its button completely.
        missionDone.setVisibility(TextUtils.isEmpty(doneStr) ? View.GONE : View.VISIBLE);
        missionRet.setVisibility(TextUtils.isEmpty(retStr) ? View.GONE : View.VISIBLE);
        missionDone.setText(doneStr);
        missionRet.setText(retStr);

        sildeIn(layout);

        iv_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideOut(layout);
            }
        });


        missionDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same label routing as the dialog's cancel handler: the asset screen followed by
                // finish, the external link without finishing, or finish for the cancel label.
                if (((TextView) v).getText().equals("查看奖励")) {
                    Intent intent = new Intent(MissionBaseActivity.this, MyAssetActivity.class);
                    startActivity(intent);
                    finish();
                } else if (((TextView) v).getText().equals("点击购买")) {
                    if (!TextUtils.isEmpty(selfSpread.getLink())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(selfSpread.getLink()));
                        startActivity(intent);
                    }

                } else if (((TextView) v).getText().equals("取消")) {
                    finish();
                }

            }
        });


        missionRet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation waits until onAnimationEnd, 500 ms later, so the exit animation is
                // started before any finish().
                layout.setVisibility(View.GONE);

                // Moves the panel up by one full parent height, a y delta of -1.0 relative to the
                // parent.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);//当前位置移动到指定位置
                animation.setDuration(500);//设置动画持续时间
                animation.setInterpolator(AnimationUtils.loadInterpolator(MissionBaseActivity.this, android.R.anim.accelerate_decelerate_interpolator));

                layout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        boolean hasInternet = DownloadPrefs.getNetworkFlag(getApplicationContext());
                        if (hasInternet) {
                            Intent intent1 = new Intent(MissionBaseActivity.this, MainActivity.class);
                            intent1.setAction(Intent.ACTION_VIEW);
                            startActivity(intent1);

                        } else if (type == 1) {
                            SpreadBean nextSpread = GsonHelper.fromJson(params.get("next").toString(), SpreadBean.class);
                            openDoMissionActivity(nextSpread);
                        }
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });


    }

    /**
     * Makes the panel visible and slides it from one parent height above down to its layout
     * position over 1000 ms.
     */
    private void sildeIn(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);


        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_decelerate_interpolator));
        layout.startAnimation(animation);


    }


    /**
     * Hides the panel and plays the upward translation over 1000 ms; unlike the ret button, this
     * leaves the activity open.
     */
    private void slideOut(LinearLayout layout) {
        layout.setVisibility(View.GONE);

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f);//当前位置移动到指定位置
        animation.setDuration(1000);//设置动画持续时间
        animation.setInterpolator(AnimationUtils.loadInterpolator(MissionBaseActivity.this, android.R.anim.accelerate_decelerate_interpolator));

        layout.startAnimation(animation);
    }


}
