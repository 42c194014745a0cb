/*
 * Runs one Alipay payment for a signed order string passed in the "sign_str" extra and closes
 * itself afterwards. pay runs the blocking PayTask call on a new thread and posts its raw result
 * to mHandler on the main thread, which picks a toast from the result status and then finishes the
 * activity.
 */
package com.galtedor.ihulu.activity.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.galtedor.ihulu.activity.BaseActivity;

public class AlipayActivity extends BaseActivity {

    /**
     * Message codes that tell mHandler which kind of result msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sign = getIntent().getStringExtra("sign_str");
        pay(sign);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Status codes are compared as strings with TextUtils.equals, which also
                    // accepts a null status and falls through to the last branch.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        _showToast("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            _showToast("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            _showToast("取消支付");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            _showToast("网络连接出错");
                        } else {
                            // 其他支付异常结果
                            _showToast("支付失败,没有安装支付宝?");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Boolean hasInstalled = (Boolean) msg.obj;
                    if (!hasInstalled)
                        _showToast("不存在支付宝账户");
                    break;
                }
                default:
                    break;
            }
            // Every message, whatever its code, ends the activity, so it lives for a single
            // payment result.
            finish();
        };
    };


    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */

    public void pay(final String sign_str) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs off the main thread and
        // hands its result over through a Message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AlipayActivity.this);
                // 调用支付接口
                String result = alipay.pay(sign_str);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



}
