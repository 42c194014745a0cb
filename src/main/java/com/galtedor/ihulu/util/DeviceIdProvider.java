package com.galtedor.ihulu.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent as "udid" on sign-up and when binding a mobile.
 */
public class DeviceIdProvider {
	Context context;

	public DeviceIdProvider(Context context) {
		this.context = context;
	}

	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
