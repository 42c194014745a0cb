/*
 * Plays the first video source of a SpreadBean passed in the intent on a SurfaceView through
 * MediaPlayer, shows buffering and play progress, and reports the mission done once playback
 * finishes without error. initSurfaceView builds the player and sets its data source,
 * surfaceCreated attaches the display and starts asynchronous preparation, and onPrepared sizes
 * the surface and starts playback. The flags init and playing are shared across these callbacks:
 * init gates play, pause and stop, and playing tells onCompletion whether to report the mission or
 * show a failure toast. currentPosition carries the playback point across a player rebuilt after
 * the surface is destroyed.
 */
package com.galtedor.ihulu.activity.mission;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.dialog.MyWebViewDialog;

import java.io.IOException;

public class MissionVideoActivity extends MissionBaseActivity implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
        View.OnClickListener {

    /**
     * Read from the "spread" intent extra; supplies the video source, advert link and names, help
     * URL and mission id used throughout.
     */
    SpreadBean bean;
    SurfaceView surfaceView;
    Button btn_time;
    Button btn_desc;
    ImageButton ibtn_play;
    ImageButton ibtn_pause;
    ProgressBar pgb_play;
    ProgressBar pgb_pause;
    TextView tv_progress;
    TextView tv_total;
    FrameLayout fly_pause;
    MediaPlayer player;
    SurfaceHolder holder;

    /**
     * Set true in onPrepared and cleared by the error listener; onCompletion reads it to choose
     * between finishing the mission and a failure toast.
     */
    boolean playing;
    /**
     * True only after prepareAsync was accepted in surfaceCreated, until surfaceDestroyed or stop
     * clears it; play, pause and stop do nothing while it is false.
     */
    boolean init;
    boolean finish;
    private RelativeLayout rl_advertise;
    private TextView tv_name;
    private TextView tv_subname;

    /**
     * Last playback position in milliseconds, recorded on each buffering update and used by
     * onPrepared to seek a rebuilt player back to where it was.
     */
    int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_video);

        // bean is dereferenced right below, so the activity must be started with this extra
        // present.
        bean = (SpreadBean) getIntent().getSerializableExtra("spread");

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
        btn_time = (Button) findViewById(R.id.btn_time);
        btn_desc = (Button) findViewById(R.id.btn_desc);
        ibtn_play = (ImageButton) findViewById(R.id.ibtn_play);
        ibtn_pause = (ImageButton) findViewById(R.id.ibtn_pause);
        pgb_play = (ProgressBar) findViewById(R.id.pgb_play);
        pgb_pause = (ProgressBar) findViewById(R.id.pgb_pause);

        tv_progress = (TextView) findViewById(R.id.tv_progress);
        tv_total = (TextView) findViewById(R.id.tv_total);
        fly_pause = (FrameLayout) findViewById(R.id.fly_pause);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_subname = (TextView) findViewById(R.id.tv_subname);
        rl_advertise = (RelativeLayout) findViewById(R.id.rl_advertise);

        // The advert bar is only shown and made clickable when a link exists, so the rl_advertise
        // click case can only fire with a non-empty link.
        if (!TextUtils.isEmpty(bean.getLink())) {
            rl_advertise.setVisibility(View.VISIBLE);
            rl_advertise.setOnClickListener(this);

            if (!TextUtils.isEmpty(bean.getSub_name())) {
                tv_subname.setVisibility(View.VISIBLE);
                tv_subname.setText(">>" + bean.getSub_name() + "<<");
            }

            tv_name.setText(bean.getName());
        }

        surfaceView.setOnClickListener(this);
        ibtn_pause.setOnClickListener(this);
        ibtn_play.setOnClickListener(this);
        fly_pause.setOnClickListener(this);

        btn_desc.setText("观看视频完成任务");

        // getSrc() must hold at least one element; initSurfaceView uses the same first element as
        // the data source.
        System.out.println(bean.getSrc()[0]);

        // The holder callback is registered here, but preparation waits until the surface actually
        // exists and surfaceCreated runs.
        initSurfaceView();
        bindFinishClickListener();

        btn_desc.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // surfaceDestroyed releases and drops the player and clears init, so on return a fresh
        // player is built before the surface is created again.
        if (!init) {
            initSurfaceView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and playing in onResume tie playback to the activity being in the
        // foreground.
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch init is still false, so this does nothing; the first start comes from
        // onPrepared.
        play();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_desc:
                new MyWebViewDialog(this, bean.getHelpUrl()).show();
                break;
            case R.id.rl_advertise:
                if (!TextUtils.isEmpty(bean.getLink())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bean.getLink()));
                    startActivity(intent);
                }
                break;
            case R.id.surfaceView1:
                // 0 is View.VISIBLE, so each tap on the video toggles the pause button between
                // visible and gone.
                ibtn_pause.setVisibility(ibtn_pause.getVisibility()==0 ? View.GONE : View.VISIBLE);
                break;
            case R.id.ibtn_pause:
                pause();
                break;
            case R.id.ibtn_play:
            // Tapping the paused overlay resumes playback just like the play button.
            case R.id.fly_pause:
                play();
                break;

            default:
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // The display must be attached before preparing; init is set only if prepareAsync is
        // accepted, and the loading indicator stays until onPrepared dismisses it.
        player.setDisplay(holder);
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            _showToast("视频播放失败, 请稍后再试");
            return;
        }
        init = true;
        _showLoading();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // The released player is dropped, so a later surfaceCreated depends on initSurfaceView
        // having built a new one.
        init = false;
        fly_pause.setVisibility(View.GONE);
        player.release();
        player = null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPrepared(MediaPlayer player) {

        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();

        // With an unknown size the method returns before dismissing the loading indicator or
        // starting playback.
        if (videoWidth == 0 || videoHeight == 0)
            return;

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）

        System.out.println("video width:" + videoWidth + " height:"
                + videoHeight);
        System.out.println(width + ":" + height);

        // Width of the video scaled to the full screen height; e.g. a 640x360 video on a 2160x1080
        // screen gives 640*1080/360 = 1920, so margin = (2160-1920)/2 = 120 on each side.
        int measureWidth = videoWidth * height / videoHeight;

        int margin = (width - measureWidth) / 2;

        System.out.println("margin:" + margin);

        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        layout.setMargins(margin, 0, margin, 0);

        surfaceView.setLayoutParams(layout);

        _dismissLoading();
        // playing is set before play() so that a later completion counts as a successful viewing.
        playing = true;
        play();

        // Seeking after start restores the position saved before the surface was destroyed;
        // this.player is needed because the parameter shadows the field.
        if (currentPosition > 0)
            this.player.seekTo(currentPosition);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        // Buffering updates are the only progress tick; times are converted from milliseconds to
        // seconds before formatting.
        currentPosition = mp.getCurrentPosition();

        tv_total.setText(formatTime(mp.getDuration() / 1000));
        tv_progress.setText(formatTime(mp.getCurrentPosition() / 1000));
        pgb_play.setSecondaryProgress(percent);

        // Scales position to the bar range and rounds up; with a max of 100, 30000 ms of 120000 ms
        // gives 25.
        int currentPos = (int) Math.ceil((float) (pgb_play.getMax() * mp
                .getCurrentPosition()) / (float) mp.getDuration());
        pgb_play.setProgress(currentPos);
        pgb_pause.setProgress(currentPos);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // stop releases the player and clears init before the outcome is decided from playing.
        pgb_play.setProgress(100);
        pgb_pause.setProgress(100);
        finish = true;
        stop();
        if (playing) {

            // Orientation is forced to portrait, and the mission-done request is posted 100 ms
            // later on the main thread.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    requestMissionDoneApi(bean.getMid(), bean);
                }
            }, 100);
        } else {
            _showToast("视频播放失败, 请稍后再试");
        }
    }

    /**
     * Builds a new player on every call, so any earlier one must already be released. If the data
     * source is rejected, the exception is only printed and surfaceCreated reports the failure
     * when prepare is refused.
     */
    void initSurfaceView() {
        holder = surfaceView.getHolder();
        holder.addCallback(this);
        // This surface type is ignored on newer Android versions and is set for older ones where
        // video needs push buffers.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call onCompletion after an error, where the
                // cleared flag leads to the failure toast instead of the mission request.
                playing = false;
                return false;
            }
        });

        try {
            player.setDataSource(bean.getSrc()[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the pause overlay and button and shows the play progress bar; a player that is already
     * playing is left alone.
     */
    void play() {
        if (player != null && init) {
            if (!player.isPlaying()) {
                fly_pause.setVisibility(View.GONE);
                ibtn_pause.setVisibility(View.GONE);
                pgb_play.setVisibility(View.VISIBLE);
                player.start();
            }
        }
    }

    /**
     * Mirror of play: shows the pause overlay, hides the progress bar, and only acts on a player
     * that is currently playing.
     */
    void pause() {
        if (player != null && init) {
            if (player.isPlaying()) {
                fly_pause.setVisibility(View.VISIBLE);
                ibtn_pause.setVisibility(View.GONE);
                pgb_play.setVisibility(View.GONE);
                player.pause();
            }
        }
    }

    /**
     * init is cleared first so later play and pause calls ignore the released player; the surface
     * tap listener is removed as well.
     */
    void stop() {
        if (player != null && init) {
            init = false;
            surfaceView.setOnClickListener(null);
            if (player.isPlaying())
                player.stop();
            player.release();
        }
    }

    /**
     * Formats seconds as mm:ss with zero padding, e.g. 125 gives minute 2 and 5 seconds, "02:05".
     */
    String formatTime(int second) {
        int hour = (int) Math.floor(second / 3600);
        int minute = (int) Math.floor((second - hour * 3600) / 60);
        long minSec = second % 60;
        return new StringBuilder().append(minute < 10 ? "0" : "")
                .append(minute).append(":").append(minSec < 10 ? "0" : "")
                .append(minSec).toString();
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of closing at once.
        ensureExit();
    }

    protected void ensureExit() {
        // The activity closes only from the onCancel callback; onOk and onClose leave it open.
        new MyConfirmDialog(this, "确认退出任务吗？ ", "取消", "确认 ",
                new MyBaseDialog.OnMyClickListener() {

                    @Override
                    public void onOk(View v) {
                    }

                    @Override
                    public void onCancel(View v) {
                        MissionVideoActivity.this.finish();
                    }

                    @Override
                    public void onClose(View v) {

                    }
                }).show();
    }

    @Override
    protected void bindFinishClickListener() {
        // The on-screen close button goes through the same confirmation as the back key.
        findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureExit();
            }
        });
    }
}
