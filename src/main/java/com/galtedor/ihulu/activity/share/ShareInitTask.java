package com.galtedor.ihulu.activity.share;

import android.os.Bundle;

/** Puts the share fields into the QQ share bundle and hands it to the SDK. */
public class ShareInitTask implements Runnable {
	QQShareActivity act;

	public ShareInitTask(QQShareActivity act) {
		this.act = act;
	}

	@Override
	public void run() {
		act.params = new Bundle();
		act.params.putInt("req_type", 1);
		act.params.putString("targetUrl", act.shareUrl);
		act.params.putString("title", act.shareTitle);
		act.params.putString("imageUrl", act.shareImage);
		act.params.putString("summary", act.shareDesc);
		act.tencent.shareToQQ(act, act.params, act.shareListener);
	}
}
