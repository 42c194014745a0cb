/*
 * Scans codes with the camera. onCreate registers the activity as its preview surface's callback,
 * surfaceCreated opens the camera and starts a preview whose every frame arrives in
 * onPreviewFrame, and surfaceDestroyed stops and releases it. The camera field is shared by these
 * callbacks and is null whenever no camera is open. Each frame is decoded with ZXing, and the
 * first success opens the result screen and closes this one.
 */
package com.galtedor.ihulu.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.activity.ScanResultActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scanner: decodes the camera preview frames and hands the first code's text to
 * ScanResultActivity as "code".
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Any failure while opening or starting the camera ends the screen with a toast. A null
		// from Camera.open fails at the next call and lands here too.
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			_showToast("无法打开相机");
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Skips cleanup when no camera was opened.
		if (camera != null) {
			// The callback is cleared before stopping, so no frame reaches onPreviewFrame while
			// the camera is being released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// 预览帧(NV21)的亮度平面
			String code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
			// Clearing the callback first keeps later frames from opening a second result screen.
			camera.setPreviewCallback(null);
			startActivity(new Intent(this, ScanResultActivity.class).putExtra("code", code));
			finish();
		} catch (Exception e) {
			// 本帧未识别，等下一帧
		}
	}
}
