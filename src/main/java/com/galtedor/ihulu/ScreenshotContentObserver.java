/*
 * Records the newest image id when registered. On each change to external images it then reads the
 * most recently added row, and reports that row's path when its id is above the last one seen and
 * the path contains "screenshot" in any case. lastId moves past every new image, screenshot or
 * not, so no image is judged twice.
 */
package com.galtedor.ihulu;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

/**
 * Watches the media store while registered and reports each newly added image whose path names it
 * a screenshot.
 */
public class ScreenshotContentObserver extends ContentObserver {
	Context ctx;
	OnScreenShotListener listener;
	/**
	 * Stays -1 before register, or when the store holds no images, so the first image that is
	 * added counts as new.
	 */
	long lastId = -1;

	public ScreenshotContentObserver(Context ctx, OnScreenShotListener listener) {
		// The Handler is bound to the constructing thread's looper, and change callbacks are
		// posted to it.
		super(new Handler());
		this.ctx = ctx;
		this.listener = listener;
	}

	public void register() {
		Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media._ID + " DESC");
		if (c != null) {
			if (c.moveToFirst()) lastId = c.getLong(0);
			c.close();
		}
		// Registers only after reading the newest id, so images that already existed are never
		// reported.
		ctx.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
	}

	public void unregister() {
		ctx.getContentResolver().unregisterContentObserver(this);
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (c == null) return;
		// Only the newest row is checked. When several images arrive before one callback, only the
		// newest of them can be reported.
		if (c.moveToFirst() && c.getLong(1) > lastId) {
			lastId = c.getLong(1);
			if (c.getString(0) != null && c.getString(0).toLowerCase().contains("screenshot")) {
				listener.onScreenShot(c.getString(0));
			}
		}
		c.close();
	}

	public interface OnScreenShotListener {
		void onScreenShot(String path);
	}
}
