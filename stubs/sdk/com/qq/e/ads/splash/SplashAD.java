// Stand-in for the Tencent ads (GDT) splash ad: there is never an ad, so it answers onNoAD on the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
	public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
			final SplashADListener listener, int fetchDelay) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNoAD(5004);
			}
		});
	}
}
