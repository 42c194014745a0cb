/*
 * Receives WeChat callbacks for this app: onCreate creates and registers the API client and hands
 * it the launching intent, and onNewIntent does the same for later intents, so the client calls
 * back onReq or onResp on this activity. Each callback turns the request type or response code
 * into a toast message and then finishes the activity, so it closes after showing one result.
 */
package com.galtedor.ihulu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galtedor.ihulu.activity.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 文件名：WXEntryActivity.java
 * 功    能：微信请求和响应回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    // IWXAPI是第三方app和微信通信的openapi接口
    IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // 将该app注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");

        // 获取wxApi的intent，然后调用WXApi的handle
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent; handleIntent relies on wxApi,
        // which onCreate has already set.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    // 微信发送请求到应用，应用回应微信时的回调函数
    @Override
    public void onReq(BaseReq baseReq) {
        String result = "";
        // Only types 3 and 4 get fixed labels; any other type falls to default, e.g. type 5 shows
        // the prefix with 5 appended.
        switch (baseReq.getType()) {
            case 3:
                result = "ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX";
                break;
            case 4:
                result = "ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX";
                break;
            default:
                result = "未识别:" + baseReq.getType();
                break;
        }

        _showToast(result);
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，将会回调该函数
    @Override
    public void onResp(BaseResp baseResp) {
        String result;

        // Only 0, -2 and -4 have fixed messages; e.g. an errCode of -1 reaches default and shows
        // the code itself.
        switch (baseResp.errCode) {
            case 0:
                result = "亲，分享成功咯！";
                break;
            case -2:
                result = "取消分享";
                break;
            case -4:
                result = "认证失败";
                break;
            default:
                result = "错误码:" + baseResp.errCode;
                break;
        }

        _showToast(result);
        finish();
    }
}
