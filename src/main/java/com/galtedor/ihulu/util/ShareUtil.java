package com.galtedor.ihulu.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Sharing through the system: hands text or images to WeChat, its timeline, QQ or the SMS app.
 */
public class ShareUtil {

	public static void shareToWeixin(Context ctx, String title, String text) {
		send(ctx, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", title, text);
	}

	public static void shareToQQ(Context ctx, String title, String text) {
		send(ctx, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", title, text);
	}

	static void send(Context ctx, String pkg, String cls, String title, String text) {
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setComponent(new ComponentName(pkg, cls));
		it.setType("text/plain");
		it.putExtra(Intent.EXTRA_SUBJECT, title);
		it.putExtra(Intent.EXTRA_TEXT, text);
		ctx.startActivity(it);
	}

	/**
	 * Shares the images from index start on; a missing file is taken from the image loader's disk
	 * cache, and an image that is not there yet is left out.
	 */
	public static void shareImagesToTimeline(Context ctx, String text, String[] imageUrls, int start, File[] files) {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for (int i = start; i < imageUrls.length; i++) {
			if (files[i] == null) files[i] = ImageLoader.getInstance().getDiskCache().get(imageUrls[i]);
			if (files[i] != null) uris.add(Uri.fromFile(files[i]));
		}
		shareUrisToTimeline(ctx, text, uris);
	}

	public static void shareUrisToTimeline(Context ctx, String text, ArrayList<Uri> uris) {
		Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
		it.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
		it.setType("image/*");
		it.putExtra("Kdescription", text);
		it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		ctx.startActivity(it);
	}

	public static void shareBySms(Context ctx, String text) {
		Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		it.putExtra("sms_body", text);
		ctx.startActivity(it);
	}
}
