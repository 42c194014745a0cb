package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.galtedor.ihulu.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picks an image and returns it as a JPEG file in "path" (the caller deletes it). With "scale"
 * (default true) the image is cropped to the scaleX:scaleY ratio and scaled to scaleX x scaleY.
 */
public class UploadActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			try {
				Bitmap bm;
				try (InputStream in = getContentResolver().openInputStream(data.getData())) {
					bm = BitmapFactory.decodeStream(in);
				}
				int w = getIntent().getIntExtra("scaleX", bm.getWidth()), h = getIntent().getIntExtra("scaleY", bm.getHeight());
				if (getIntent().getBooleanExtra("scale", true)) {
					// 按比例居中裁剪后缩放
					float r = Math.min(bm.getWidth() / (float) w, bm.getHeight() / (float) h);
					bm = Bitmap.createBitmap(bm, (int) (bm.getWidth() - w * r) / 2, (int) (bm.getHeight() - h * r) / 2, (int) (w * r), (int) (h * r));
					bm = Bitmap.createScaledBitmap(bm, w, h, true);
				}
				File file = File.createTempFile("upload", ".jpg", getCacheDir());
				FileOutputStream os = new FileOutputStream(file);
				bm.compress(Bitmap.CompressFormat.JPEG, 90, os);
				os.close();
				setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
			} catch (Exception e) {
				_showToast("图片读取失败");
			}
		}
		finish();
	}
}
