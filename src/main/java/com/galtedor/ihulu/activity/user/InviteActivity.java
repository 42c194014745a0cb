/*
 * Fetches the current user's invite summary from USER_INVITE. The summary is parsed into an
 * InviteBean and used to fill the screen. Click listeners are attached only in initView, after the
 * bean exists, so onClick never reads a null bean. The copy button puts the invite link on the
 * clipboard. The share button passes fixed text, the invite image and the link to the share
 * screen.
 */
package com.galtedor.ihulu.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.InviteBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends UserActivity implements View.OnClickListener{
	TextView tv_name, tv_code, tv_href;
	ImageView iv_banner, iv_thumb;
	Button btn_copy, btn_action;
	
	InviteBean bean;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.user_invite);
		
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_code = (TextView) findViewById(R.id.tv_code);
		tv_href = (TextView) findViewById(R.id.tv_href);
		
		iv_banner = (ImageView) findViewById(R.id.iv_banner);
		iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
		
		btn_copy = (Button) findViewById(R.id.btn_copy);
		btn_action= (Button) findViewById(R.id.btn_action);

		super.bindFinishClickListener();
		super.setTitleText(R.string.user_invite);
		
		super._showLoading();
		requestInviteApi();
	}
	
	/**
	 * No listeners are set until this request succeeds, so a failed request leaves the screen
	 * inert apart from the back action.
	 */
	void requestInviteApi() {
		JSONObject json = new JSONObject();
		
		try {
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		super._postString(Api.USER_INVITE.toString(), json, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				
				// Stores the parsed response before initView, which reads every displayed value
				// from it.
				InviteActivity.this.bean = GsonHelper.fromJson(responseString, InviteBean.class);
				initView();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				
			}
		});
		
	}
	
	void initView() {
		
		// With count 3 and money 15, this shows "您已累计邀请3位好友" with "获得15元邀请奖励" on a second line.
		tv_name.setText("您已累计邀请" + bean.getCount() + "位好友\n获得" + bean.getMoney() + "元邀请奖励");
		tv_code.setText("我的邀请码:" + bean.getCode());
		tv_href.setText(bean.getHref());
		ImageLoader.getInstance().displayImage(bean.getImage(), iv_thumb, myApplication.getSmallImageOptions());
		
		// The banner is hidden only when its address is the empty string; any other value takes
		// the visible branch.
		if ("".equals(bean.getBanner())) {
			iv_banner.setVisibility(View.GONE);
		} else {
			iv_banner.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(bean.getBanner(), iv_banner, myApplication.getBigImageOptions());
		}
		
		iv_banner.setOnClickListener(this); //触发 banner 点击
		tv_name.setOnClickListener(this); //显示邀请列表
		btn_copy.setOnClickListener(this); //复制链接
		btn_action.setOnClickListener(this); //调起分享
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_banner:
			openWebViewActivity(bean.getBannerHref(), "");
			break;
		case R.id.tv_name:
			Intent intent = new Intent(this, InviteListActivity.class);
			// Passes the link shown on screen to the invite list.
			intent.putExtra("href", tv_href.getText().toString());
			startActivity(intent);
			break;
		case R.id.btn_copy:
			// Copies the displayed link text, which is the href from the bean.
			ClipData clipData = ClipData.newPlainText("href", tv_href.getText());
			ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  
			manager.setPrimaryClip(clipData);
			_showToast("链接复制成功");
			break;
		case R.id.btn_action:
			openShareActivity(
					"示例应用，七重好礼等你来拿，现在注册就送999元！", 
					"示例应用，别人教您花钱、我们教您赚钱。大转盘、刮刮乐天天有好礼；注册、实名均有奖励，更有每日签到现金大放送.....",
					bean.getImage(), tv_href.getText().toString());
			break;
		}
	}
}
