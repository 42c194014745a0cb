/*
 * Builds SpannableStrings in which part of the text is scaled with RelativeSizeSpan, mostly for
 * prices and amounts of money, and passes network image URLs to the shared image loader. Each
 * method returns a new span or starts a load, and keeps no state of its own.
 */
package com.galtedor.ihulu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 界面小工具：金额、字号的span，网络图片的加载
 */
public class RequestUiHelper {

	/** text 整体按 size 倍字号显示 */
	public static CharSequence createSizedSpan(String text, float size) {
		// With an empty prefix and suffix, the span covers the whole text.
		return createSizedSpanBetween(text, size, "", "");
	}

	/** prefix + text + suffix，只有 text 按 size 倍字号显示 */
	public static CharSequence createSizedSpanBetween(String text, float size, String prefix, String suffix) {
		SpannableString ss = new SpannableString(prefix + text + suffix);
		// The span starts at prefix.length() and covers text.length() chars. For example, prefix
		// "x", text "12" and suffix "ab" give the span 1..3 in "x12ab".
		ss.setSpan(new RelativeSizeSpan(size), prefix.length(), prefix.length() + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/** ￥12.00，￥按小字号显示 */
	public static CharSequence createPriceSpan(String price) {
		return createPriceSpanWithSuffix(price, "");
	}

	/** ￥12.00 + suffix，￥与 suffix 按小字号显示 */
	public static CharSequence createPriceSpanWithSuffix(String price, String suffix) {
		SpannableString ss = new SpannableString("￥" + price + suffix);
		// The currency sign is always the first char, so the range 0..1 covers it.
		ss.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// This covers the last suffix.length() chars. With an empty suffix it is an empty range at
		// the end, and so has no effect.
		ss.setSpan(new RelativeSizeSpan(0.6f), ss.length() - suffix.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/** 12.00元，元按小字号显示 */
	public static CharSequence createYuanSpan(String money) {
		// The amount goes in as the prefix, so only the trailing yuan sign is scaled. For example,
		// "12.00" gives the span 5..6 at 0.6.
		return createSizedSpanBetween("元", 0.6f, money, "");
	}

	/** 网络图片：ImageView 显示为图片，其他 View 显示为背景 */
	public static void setImage(Context ctx, final View v, String url) {
		// An ImageView gets displayImage with null options and no listener. Any other view has its
		// bitmap loaded and set as its background.
		if (v instanceof ImageView) {
			setImage(ctx, (ImageView) v, url, null);
			return;
		}
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Runs only on success. A failed load leaves the old background in place.
				v.setBackground(new BitmapDrawable(v.getResources(), loadedImage));
			}
		});
	}

	public static void setImage(Context ctx, ImageView iv, String url, DisplayImageOptions options) {
		setImage(ctx, iv, url, options, null);
	}

	public static void setImage(Context ctx, ImageView iv, String url, DisplayImageOptions options, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, iv, options, listener);
	}
}
