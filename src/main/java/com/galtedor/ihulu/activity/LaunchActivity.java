/*
 * Plays a frame animation built from drawable resources, then picks the next screen after a fixed
 * 2-second timer. If the stored first-open value does not match getVersion(), GuideActivity opens;
 * otherwise a SplashAD is shown, and MainActivity opens when it is dismissed or no ad arrives.
 * Before the animation starts, onCreate sets the test-server flag from the app's debuggable bit.
 * It also calls signin when both stored values "u" and "p" are present.
 */
package com.galtedor.ihulu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.SystemConfig;
import com.galtedor.ihulu.AppConstants;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class LaunchActivity extends BaseActivity implements View.OnClickListener {

    ImageView             iv;

    TextView              tv_jump, tv_cover;

    AnimationDrawable     anim;
    int                   delayMillis         = 300;

    Handler               handler             = new Handler();

    int                   frameIndex          = 1;

    /**
     * Starts at 500, and start() adds 70 per frame; after the 26 frames it holds 2320.
     */
    int                   delay               = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ac_launch);

	iv = (ImageView) findViewById(R.id._an);
	tv_jump = (TextView) findViewById(R.id.tv_jump);

	tv_cover = (TextView) findViewById(R.id.tv_cover);
	tv_cover.setOnClickListener(this);

	// Set before start() and signin, so any later request sees the flag.
	AppConstants.useTestServer = isApkDebugable(this);

	start();

	if (_getSignIn("u") != null && _getSignIn("p") != null) {
	    signin(_getSignIn("u"), _getSignIn("p"), true);

	} else if (_getSystemConfig("auto") != null) {

	}

    }

    /**
     * Reads the FLAG_DEBUGGABLE bit from the application flags. Any exception yields false.
     */
    public static boolean isApkDebugable(Context context) {
	try {
	    ApplicationInfo info = context.getApplicationInfo();
	    return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	} catch (Exception e) {

	}
	return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);

    }

    void start() {
	try {
	    anim = new AnimationDrawable();
	    // Runs for i = 1..26. Each number is padded to two digits, so i = 7 gives "logo_01_00007"
	    // and i = 12 gives "logo_01_00012".
	    for (int i = 1; i < 27; i++) {
		String s = "";
		if (i < 10) {
		    s = "0" + i;
		} else {
		    s = i + "";
		}

		// Resolves the frame by name at run time, so every frame name from 01 to 26 must exist as
		// a drawable.
		int id = getResources().getIdentifier("logo_01_000" + s,

		"drawable", getPackageName());
		Drawable drawable = getResources().getDrawable(id);

		// Each frame lasts 70 ms, so one pass takes 26 × 70 = 1820 ms, which ends before the 2000
		// ms switch below.
		anim.addFrame(drawable, 70);
		delay += 70;
	    }

	    // A one-shot animation stops on its last frame and does not loop.
	    anim.setOneShot(true);
	    iv.setBackground(anim);
	    anim.start();
	} catch (OutOfMemoryError e) {
	    // Decoding all frames can exhaust memory. Dropping the reference lets the frames be
	    // collected, and the launch below goes on without the animation.
	    anim = null;
	}

	handler.postDelayed(new Runnable() {

	    @Override
	    public void run() {
		// anim is null here if decoding ran out of memory or the frames were already released.
		if (anim != null) {
		    anim.stop();
		    anim = null;
		}

		String ghVersion = _getSystemConfig(SystemConfig.ISFIRSTOPEN.toString());
		// A missing value, as on a first run, counts as a mismatch and opens the guide.
		if (ghVersion == null || !ghVersion.equals(getVersion())) {
		    Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
		    startActivity(intent);
		    finish();
		} else {
		    // Any exception while setting up the ad shows a toast and ends the process.
		    try {
			tecent();
		    } catch (Exception e) {
			_showToast("baidu" + e);
			System.exit(0);
		    }

		}

	    }

	}, 2000);

    }

    /**
     * Shows the skip text at alpha 100 of 255 and places the splash ad in the adsRl container.
     * Both ad outcomes that have handlers, no ad and dismissal, lead to openMainActivity.
     */
    void tecent() {
	LinearLayout rl = (LinearLayout) findViewById(R.id.adsRl);
	tv_jump.setVisibility(View.VISIBLE);
	tv_jump.getBackground().setAlpha(100); // 0~255透明度值
	tv_jump.setOnClickListener(this);

	new SplashAD(this, rl, tv_jump,

	"YOUR_TENCENT_APP_ID", "YOUR_TENCENT_POS_ID",

	new SplashADListener() {

	    @Override
	    public void onNoAD(int errorCode) {
		openMainActivity();

	    }

	    @Override
	    public void onADTick(long millisUntilFinished) {
		// Rounds the remaining milliseconds to whole seconds: 2400 becomes 2 and 2600 becomes 3.
		tv_cover.setText(Math.round(millisUntilFinished / 1000f) + " 跳过");
		tv_jump.setText(Math.round(millisUntilFinished / 1000f) + " 跳过");
	    }

	    @Override
	    public void onADPresent() {

	    }

	    @Override
	    public void onADDismissed() {
		openMainActivity();
	    }

	    @Override
	    public void onADClicked() {

	    }
	}, 3000);

    }

    /**
     * Finishing removes the launch screen, so Back from MainActivity does not return to it.
     */
    void openMainActivity() {
	Intent intent = new Intent(this, MainActivity.class);
	startActivity(intent);
	finish();
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.tv_jump:

	    break;

	default:

	    break;
	}

    }
}
