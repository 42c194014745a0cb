package com.galtedor.ihulu.activity.pay;

import android.os.Bundle;

import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.util.GsonHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands the server's WeChat order (the "result" extra, a JSON object) to WeChat pay, then closes.
 */
public class WXActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.registerApp("YOUR_WX_APP_ID");
		Map<String, Object> order = GsonHelper.jsonToMap(getIntent().getStringExtra("result"));
		PayReq req = new PayReq();
		req.appId = String.valueOf(order.get("appid"));
		req.partnerId = String.valueOf(order.get("partnerid"));
		req.prepayId = String.valueOf(order.get("prepayid"));
		req.nonceStr = String.valueOf(order.get("noncestr"));
		req.timeStamp = String.valueOf(order.get("timestamp"));
		req.packageValue = String.valueOf(order.get("package"));
		req.sign = String.valueOf(order.get("sign"));
		if (!wxApi.sendReq(req)) {
			_showToast("支付失败,没有安装微信?");
		}
		finish();
	}
}
