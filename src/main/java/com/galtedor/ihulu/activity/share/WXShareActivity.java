/*
 * Sends a webpage share to WeChat and finishes at once. It shows no UI. The share fields come from
 * intent extras, with string resources as the fallback. The thumbnail is a scaled, recompressed
 * copy of the image loader's cached file for an "http:" image, and the bundled logo in any other
 * case. The "flag" extra picks the chat session (0) or the timeline (anything else).
 */
package com.galtedor.ihulu.activity.share;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class WXShareActivity extends BaseActivity {
	
	IWXAPI wxApi;

	String shareUrl;
	String shareTitle;
	String shareImage;
	String shareDesc;
	/**
	 * 0 sends to a chat session. Any other value sends to the timeline and appends the description
	 * to the title.
	 */
	int shareFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// The API is registered with the same app id it was created with, before sendReq is
		// called.
		wxApi.registerApp("YOUR_WX_APP_ID");

		shareToWeChat();
	}

	void shareToWeChat() {
		Intent intent = getIntent();
		shareUrl = intent.hasExtra("url") ? intent.getStringExtra("url") : getResources().getString(R.string.share_url);
		shareTitle = intent.hasExtra("title") ? intent.getStringExtra("title") : getResources().getString(R.string.share_title);
		shareImage = intent.hasExtra("image") ? intent.getStringExtra("image") : getResources().getString(R.string.share_image);
		shareDesc = intent.hasExtra("desc") ? intent.getStringExtra("desc") : getResources().getString(R.string.share_content);
		shareFlag = intent.getIntExtra("flag", 0);

		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = shareUrl;

		WXMediaMessage msg = new WXMediaMessage(webPage);
		// Example: for the timeline, title "A" and desc "B" become "A\nB".
		msg.title = shareFlag == 0 ? shareTitle : shareTitle + "\n" + shareDesc;
		msg.description = shareDesc;

		String filename = null;
		// Only the "http:" prefix is matched, so an "https:" URL also falls back to the logo.
		if (shareImage.startsWith("http:")) {
			// the image is taken from the image loader's disk cache
			ImageLoader il = ImageLoader.getInstance();
			// If the image is in the image loader's disk cache, this reads that file's path;
			// otherwise the bundled logo is used.
			File cached = il.getDiskCache().get(shareImage);
			if (cached != null) {
				filename = cached.getPath();
				msg.setThumbImage(decodeScaledBitmap(filename));
			} else {
				msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
			}
		} else {
			msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
		}
		System.out.println("IMG:" + filename);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current millisecond time as text gives each request its own transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = shareFlag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

		wxApi.sendReq(req);
		// Finishes straight after handing the request to the SDK.
		finish();
	}
	
	/**
	 * Opens an asset by path and decodes it. Returns null if the asset cannot be opened.
	 */
	private Bitmap loadAssetBitmap(String path) {
		Bitmap result = null;
		AssetManager assets = getResources().getAssets();
		try {
			InputStream in = assets.open(path);
			result = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	// scales the longer side down to about 120 px
	private Bitmap decodeScaledBitmap(String filename) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename, options);
		options.inJustDecodeBounds = false;
		int scale = 1;
		// Example: 1000x600 gives scale (int)(1000/120f) = 8, so 125x75. Square images take
		// the first branch.
		if (options.outWidth >= options.outHeight && options.outWidth > 120) {
			scale = (int) (options
					.outWidth / 120f);
		} else if (options.outWidth < options.outHeight
				&& options.outHeight > 120) {
			scale = (int) (options.outHeight / 120f);
		}
		if (scale <= 0) {
			scale = 1;
		}
		// The decoder rounds inSampleSize down to a power of two. Example: 700x400 gives scale 5,
		// the decoder uses 4, and the result is 175x100.
		options.inSampleSize = scale;
		Bitmap btp = BitmapFactory.decodeFile(filename, options);
		btp = compressBitmap(btp);
		return btp;
	}

	// re-encodes as JPEG until the data is at most 32 KB
	private Bitmap compressBitmap(Bitmap btp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    btp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	    int quality = 100;
	    // Integer division lets data up to 33791 bytes pass. The first pass inside the loop
	    // repeats quality 100, and later passes drop by 10 each time.
	    while (baos.toByteArray().length / 1024 > 32) {    
	    	baos.reset(); 
	    	btp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
	    	quality -= 10;
	    }
	    ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
	    // The returned bitmap is decoded from the JPEG bytes, so it carries the compression loss
	    // at the final quality.
	    Bitmap output = BitmapFactory.decodeStream(bais, null, null);
	    return output;
	}

}
