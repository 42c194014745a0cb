// Stand-in for the Umeng analytics SDK: nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}

	public static void onProfileSignIn(String userId) {
	}
}
