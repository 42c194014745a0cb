/*
 * Uploads three identity photos, one per image slot, and lets the user finish only after every
 * slot has uploaded successfully. Tapping slot 1 first shows RealConfirmActivity, whose return
 * opens UploadActivity with scaleX and scaleY both 540. Slots 2 and 3 open UploadActivity directly
 * with 856 and 540. Each returned "path" is posted with uid and a zero-based index; on success the
 * slot is marked, its preview is shown and the local file is deleted.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RealUploadActivity extends UserActivity implements View.OnClickListener {
	ImageView iv_upload_1;
	ImageView iv_upload_2;
	ImageView iv_upload_3;
	Button btn_action;

	String realname, idcard;

	/**
	 * 1-based slot last chosen; it carries the choice across the round trip to the picker.
	 */
	int uploadIndex = 1;
	/**
	 * One flag per slot at index slot-1, set to 1 once the server has accepted that slot's photo.
	 */
	int[] finish = new int[] {0,0,0};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_real_upload);

		iv_upload_1 = (ImageView) findViewById(R.id.iv_upload_1);
		iv_upload_2 = (ImageView) findViewById(R.id.iv_upload_2);
		iv_upload_3 = (ImageView) findViewById(R.id.iv_upload_3);
		btn_action = (Button) findViewById(R.id.btn_action);

		bindFinishClickListener();
		setTitleText(R.string.set_real_upload);

		iv_upload_1.setOnClickListener(this);
		iv_upload_2.setOnClickListener(this);
		iv_upload_3.setOnClickListener(this);
		btn_action.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.iv_upload_1:
				uploadIndex = 1;
				intent = new Intent(this, RealConfirmActivity.class);
				startActivityForResult(intent, 1);
				// Returns early: slot 1's picker is started from onActivityResult code 1, after
				// the confirm screen closes.
				return;
			case R.id.iv_upload_2:
				uploadIndex = 2;
				intent = new Intent(this, UploadActivity.class);
				intent.putExtra("scaleX", 856);
				intent.putExtra("scaleY", 540);
				break;
			case R.id.iv_upload_3:
				uploadIndex = 3;
				intent = new Intent(this, UploadActivity.class);
				intent.putExtra("scaleX", 856);
				intent.putExtra("scaleY", 540);
				break;
			case R.id.btn_action:
				// A single 0 blocks finishing; for example, {1,0,1} shows the upload toast and the
				// screen stays open.
				for (int a : finish){
					if (a != 1){
						_showToast("请上传相关图片完成认证");
						return;
					}
				}
				CurrentUser.setRealy(-1);
				finish();
				break;
		}
		if (intent != null)
			startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// data is only read on RESULT_OK; its "path" extra is the image file to send.
				requestUploadRealApi(data.getStringExtra("path"));
			}
			break;
		case 1:
			// Runs for any result code, so leaving the confirm screen by back also opens slot 1's
			// picker.
			uploadIndex = 1;
			Intent intent = new Intent(this, UploadActivity.class);
			intent.putExtra("scaleX", 540);
			intent.putExtra("scaleY", 540);
			startActivityForResult(intent, 0);
			break;
		}
	}

	void requestRealApi() {
		_showLoading();
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			jo.put("realname", realname);
			jo.put("idcard", idcard);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.REAL.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int code, Header[] headers, String result) {
			}

			@Override
			public void onFailure(int code, Header[] headers, String result,
					Throwable throwable) {
			}
		});
	}

	void requestUploadRealApi(final String path) {
		RequestParams params = new RequestParams();
		// Captured so the response updates the slot that was sent, even if uploadIndex changes
		// before the reply arrives.
		final int index = uploadIndex;
		try {
			params.put("uid", uid);
			params.put("file", new File(path));

			// The server index is zero-based, so slot 3 sends 2.
			params.put("index", uploadIndex - 1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		_postFile(Api.REAL_UPLOAD.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int code, Header[] headers, String result) {
				// index is the slot captured when the request was sent.
				finish[index - 1] = 1;

				Drawable d = Drawable.createFromPath(path);
				switch (index){
					case 1:
						iv_upload_1.setImageDrawable(d);
						break;
					case 2:
						iv_upload_2.setImageDrawable(d);
						break;
					case 3:
						iv_upload_3.setImageDrawable(d);
						break;
				}
				
				// The local image is deleted only after the preview drawable has been built from
				// it.
				new File(path).delete();
			}

			@Override
			public void onFailure(int code, Header[] headers, String result,
					Throwable throwable) {
			}
		});
	}
}
