/*
 * Shares a link to QQ through the Tencent SDK. onCreate creates the SDK instance and the result
 * listener, then reads the share fields from the intent, using a fixed default for each missing
 * extra. The share itself is posted to the SDK's main handler as a ShareInitTask. Results that
 * come back in onActivityResult go to the SDK together with shareListener.
 */
package com.galtedor.ihulu.activity.share;

import android.content.Intent;
import android.os.Bundle;

import com.galtedor.ihulu.activity.BaseActivity;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.Tencent;

public class QQShareActivity extends BaseActivity {
	
	Tencent tencent;
	QQShareListener shareListener;
	Bundle params;
	
	String shareUrl;
	String shareTitle;
	String shareDesc;
	String shareImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the application context, so the SDK instance does not keep this activity's context.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		shareListener = new QQShareListener(this);
		loadShareData();
	}
	
	void loadShareData() {
		Intent intent = getIntent();
		shareUrl = intent.hasExtra("url") ? intent.getStringExtra("url") : "http://www.app.example";
		shareTitle = intent.hasExtra("title") ? intent.getStringExtra("title") : "爱葫芦，新生代赚钱神器！";
		// The image extra is used only when it starts with "http". Otherwise the fixed icon URL is
		// used.
		shareImage = intent.hasExtra("image") && intent.getStringExtra("image").startsWith("http") ? intent.getStringExtra("image") : "http://www.app.example/Public/Images/icon/apple-touch-icon-114x114.png";
		shareDesc = intent.hasExtra("desc") ? intent.getStringExtra("desc") : "我正在玩“爱葫芦”，炫酷精彩的广告资源，琳琅满目的兑换产品，葫芦里卖的什么药？爱上葫芦里的秘密！";
		// the share call runs through the SDK's handler
		ThreadManager.getMainHandler().post(new ShareInitTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands every result to the SDK, which reports it through shareListener.
		Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
	}
	
}
