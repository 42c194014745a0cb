// Stand-in for the Alibaba IM (OpenIM) SDK entry: the chat service is not rebuilt.
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
	public static void init(Application application, String appKey) {
	}

	public static YWIMKit getIMKitInstance(String userId, String appKey) {
		return new YWIMKit();
	}
}
