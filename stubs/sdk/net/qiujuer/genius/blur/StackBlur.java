// Stand-in for Genius blur's StackBlur: a Java box blur, one pass along the rows and one along the columns.
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

public class StackBlur {
	public static Bitmap blur(Bitmap original, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap ? original : original.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		pass(pix, w, h, 1, w, radius);
		pass(pix, h, w, w, 1, radius);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// Replaces each pixel of every line (n pixels, step apart; lines start stride apart) by the mean of the
	// 2r+1 pixels around it, the edge pixels repeated.
	private static void pass(int[] pix, int n, int lines, int step, int stride, int r) {
		int[] line = new int[n];
		int[] sum = new int[4];
		for (int l = 0; l < lines; l++) {
			for (int i = 0; i < n; i++) line[i] = pix[l * stride + i * step];
			java.util.Arrays.fill(sum, 0);
			for (int k = -r; k <= r; k++) add(sum, line[Math.max(0, Math.min(n - 1, k))], 1);
			for (int i = 0; i < n; i++) {
				int c = 0;
				for (int k = 0; k < 4; k++) c |= sum[k] / (2 * r + 1) << (k * 8);
				pix[l * stride + i * step] = c;
				add(sum, line[Math.max(0, i - r)], -1);
				add(sum, line[Math.min(n - 1, i + r + 1)], 1);
			}
		}
	}

	private static void add(int[] sum, int color, int sign) {
		for (int k = 0; k < 4; k++) sum[k] += sign * (color >>> (k * 8) & 0xff);
	}
}
