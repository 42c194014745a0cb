// Stand-in for the Alibaba IM SDK's process helper (wxlib): tells the app's main process from the IM service process.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {
	private static Application application;

	public static void setApplication(Application app) {
		application = app;
	}

	public static boolean isTCMSServiceProcess(Context context) {
		return (context.getPackageName() + ":TcmsService").equals(Application.getProcessName());
	}

	public static boolean isMainProcess() {
		return application.getPackageName().equals(Application.getProcessName());
	}
}
