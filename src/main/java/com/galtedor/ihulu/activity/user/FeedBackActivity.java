/*
 * Collects a feedback message, a contact string and one optional picture, then posts them to the
 * feedback API. Tapping the image opens UploadActivity under request code 0. The path it returns
 * is uploaded first, and the server's "id" is kept in images. Tapping OK checks the message length
 * and posts uid, contact, content and images as JSON. On success the screen closes.
 */
package com.galtedor.ihulu.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends UserActivity implements View.OnClickListener{

	EditText et_content, et_contact;
	ImageView iv_img;
	Button btn_ok;
	
	String content;
	String contact;
	/**
	 * Holds the id returned by the last successful image upload; it stays null when no image was
	 * uploaded, and org.json's put then leaves the "images" key out of the request.
	 */
	String images;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.user_feedback);
		
		et_content = (EditText) findViewById(R.id.et_content);
		et_contact = (EditText) findViewById(R.id.et_contact);
		
		iv_img = (ImageView) findViewById(R.id.iv_img);
		btn_ok = (Button) findViewById(R.id.btn_ok);

		super.bindFinishClickListener();
		super.setTitleText(R.string.about_feedback);

		iv_img.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_img:
			// Request code 0 is the one onActivityResult matches to start the upload; the scale
			// extras are only read by UploadActivity.
			Intent intent = new Intent(this, UploadActivity.class);
			intent.putExtra("scaleX", 480);
			intent.putExtra("scaleY", 800);
			startActivityForResult(intent, 0);
			break;
		
		case R.id.btn_ok:
			content = et_content.getText().toString();
			contact = et_contact.getText().toString();
			// Length is counted after trimming, so "   abc   " counts 3 characters and gets the
			// toast, while the untrimmed text is what gets sent.
			if(!content.isEmpty() && content.trim().length()>=10){//反馈内容最少10个字
				requestFeedBackApi();
			}else{
				_showToast("亲，反馈建议不能少于10个字哦");
			}
			break;	
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if(resultCode == Activity.RESULT_OK) {
				// Only a RESULT_OK return carries a usable "path" extra; a cancelled picker leaves
				// images unchanged.
				requestUploadImageApi(data.getStringExtra("path"));
			}
			break;
		}
	}
	
	void requestUploadImageApi(final String path) {
		_showLoading();
		RequestParams params = new RequestParams();
		
		try {
			params.put("file", new File(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		super._postFile(Api.UPLOAD.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Map<String, Object> json = GsonHelper.jsonToMap(responseString);
				// Each upload overwrites images, so only the most recently uploaded picture's id
				// is sent with the feedback.
				images = json.get("id").toString();
				// The drawable is decoded before the local file is deleted on the next line,
				// otherwise createFromPath would find nothing to read.
				Drawable d = Drawable.createFromPath(path);
				iv_img.setImageDrawable(d);
				
				new File(path).delete();//删除原文件
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				
			}
		});
 	}
	
	void requestFeedBackApi(){
		super._showLoading();
		JSONObject json = new JSONObject();
		
		try {
			json.put("uid", uid);
			json.put("contact", contact);
			json.put("content", content);
			json.put("images", images);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		super._postString(Api.FEEDBACK.toString(), json, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				
				// The qualified super call is needed because this runs inside the anonymous
				// handler, where plain super would mean TextHttpResponseHandler.
				FeedBackActivity.super._showToast("反馈成功");
				finish();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				
			}
		});
	}
}
