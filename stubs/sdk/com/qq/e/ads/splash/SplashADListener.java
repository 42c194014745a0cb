// Stand-in for the Tencent ads (GDT) splash ad listener.
package com.qq.e.ads.splash;

public interface SplashADListener {
	void onADDismissed();

	void onNoAD(int errorCode);

	void onADPresent();

	void onADClicked();

	void onADTick(long millisUntilFinished);
}
