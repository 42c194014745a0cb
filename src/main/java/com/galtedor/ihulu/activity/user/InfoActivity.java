/*
 * Shows the signed-in user's nickname, username, real-name status and avatar, read from the
 * application's UserBean. Tapping a row opens the matching editor. The avatar row starts
 * UploadActivity under request 0, and the returned path is uploaded as the new avatar. The other
 * rows start under request 100, and a RESULT_OK return makes initView re-read the bean so the
 * edits show.
 */
package com.galtedor.ihulu.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.http.Header;

public class InfoActivity extends UserActivity implements View.OnClickListener{

	UserBean userBean;
	
	TableRow tbr_avatar, tbr_nickname, tbr_username, tbr_real, tbr_info, tbr_address;
	ImageView iv_avatar;
	TextView tv_nickname, tv_username, tv_realname;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.user_info);
		
		tbr_avatar = (TableRow) findViewById(R.id.tbr_avatar);
		tbr_nickname = (TableRow) findViewById(R.id.tbr_nickname);
		tbr_username = (TableRow) findViewById(R.id.tbr_username);
		tbr_real = (TableRow) findViewById(R.id.tbr_real);
		tbr_info = (TableRow) findViewById(R.id.tbr_info);
		tbr_address = (TableRow) findViewById(R.id.tbr_address);
		
		iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
		
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_realname = (TextView) findViewById(R.id.tv_realname);
		
		tbr_avatar.setOnClickListener(this);
		tbr_nickname.setOnClickListener(this);
		tbr_username.setOnClickListener(this);
		tbr_real.setOnClickListener(this);
		tbr_info.setOnClickListener(this);
		tbr_address.setOnClickListener(this);
		
		initView();
		
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = null;
		
		switch (v.getId()) {
		case R.id.tbr_avatar:
			Intent cover = new Intent(this, UploadActivity.class);
			cover.putExtra("scaleX", 320);
			cover.putExtra("scaleY", 320);
			startActivityForResult(cover, 0);
			// Returns instead of breaking so the shared request-100 launch below is skipped for
			// the avatar upload.
			return; //处理上传
			
		case R.id.tbr_nickname:
			intent = new Intent(this, NickEditActivity.class);
			break;
		case R.id.tbr_username:
			intent = new Intent(this, MobileActivity.class);
			break;
		case R.id.tbr_real:
			// When getRealy() is not 0 intent stays null, so the real-name row does nothing.
			if(CurrentUser.getRealy() == 0){
				intent = new Intent(this, RealActivity.class);
			}
			break;
		case R.id.tbr_info:
			intent = new Intent(this, ProfileActivity.class);
			break;
		case R.id.tbr_address:
			intent = new Intent(this, AddrActivity.class);
			break;
		}	
		
		// intent is null for an already verified real-name row, so no screen is started.
		if (intent != null) {
			startActivityForResult(intent, 100);
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				requestUploadFaceApi(data.getStringExtra("path"));
			}
			break;
		case 100:
			if (resultCode == Activity.RESULT_OK) {
				// Re-reads the user data so changes made by the child screen appear.
				initView();
			}
			break;
		}
	}
	
	void initView() {
		
		// Runs on every refresh, so the back binding and title are set again after each edit
		// result.
		super.bindFinishClickListener();
		super.setTitleText(R.string.title_user_info);
		
		// If getUserBean returns null the NullPointerException is swallowed and the rows keep
		// their previous text.
		try {
			userBean = myApplication.getUserBean();
			
			tv_nickname.setText(userBean.getNickname());
			tv_username.setText(userBean.getUsername());
			tv_realname.setText(common.getRealNameText(userBean.getRealy(), userBean.getRealname()));
			
			RequestUiHelper.setImage(this, iv_avatar, userBean.getAvatar(), myApplication.getAvatarImageOptions(30));
			
		} catch (NullPointerException e) {
			
		}
		
	}
	
	void requestUploadFaceApi(final String path) {
		super._showLoading();
		RequestParams params = new RequestParams();
		
		try {
			// uid goes in the same multipart request as the avatar file.
			params.put("uid", uid);
			params.put("avatar", new File(path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		super._postFile(Api.AVATAR_UPLOAD.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				
				Map<String, Object> json = GsonHelper.jsonToMap(responseString);
				// A response without "path" leaves the avatar and the bean unchanged and shows no
				// toast.
				if (json == null || json.get("path") == null) {
					return;
				}
				
				InfoActivity.this._showToast("头像上传成功");
				// Updates the bean before redrawing so the image helper loads the new address.
				userBean.setAvatar(json.get("path").toString());
				
				RequestUiHelper.setImage(InfoActivity.this, iv_avatar, userBean.getAvatar(), myApplication.getAvatarImageOptions(30));
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				
			}
		});
	}

}
