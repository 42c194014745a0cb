/*
 * Bitmap helpers on BitmapFactory and Bitmap.compress: load a file, squeeze JPEG data under a size
 * limit and decode it back, and write a full-quality JPEG file.
 */
package com.galtedor.ihulu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** Re-encodes as JPEG, lowering the quality in steps of 10 until the data is at most maxKb. */
	public static Bitmap compressBitmap(Bitmap bmp, int maxKb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Stops at quality 10 even if the data is still too large; e.g. maxKb 100 stops once the
		// data is at most 102400 bytes. The long literal keeps the product from overflowing int.
		while (out.size() > maxKb * 1024L && quality > 10) {
			out.reset();
			quality -= 10;
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		// Returns a new bitmap decoded from the compressed bytes, so it carries the JPEG losses.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
	}

	public static void saveBitmap(Bitmap bmp, File file) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			// A write failure is only printed; the caller gets no signal.
			e.printStackTrace();
		}
	}
}
