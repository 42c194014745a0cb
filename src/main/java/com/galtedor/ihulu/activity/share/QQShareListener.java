package com.galtedor.ihulu.activity.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** The QQ share's outcome: says how it went and closes the share screen. */
public class QQShareListener implements IUiListener {
	QQShareActivity act;

	public QQShareListener(QQShareActivity act) {
		this.act = act;
	}

	@Override
	public void onComplete(Object response) {
		act._showToast("分享成功");
		act.finish();
	}

	@Override
	public void onError(UiError e) {
		act._showToast("分享失败");
		act.finish();
	}

	@Override
	public void onCancel() {
		act._showToast("取消分享");
		act.finish();
	}
}
