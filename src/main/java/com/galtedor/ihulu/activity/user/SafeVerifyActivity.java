/*
 * Checks the user's phone with an SMS code before opening one of three edit screens, chosen by the
 * "type" extra. onCreate shows the stored mobile number with its middle digits masked. btn_retry
 * asks the server to send a code, and the "exp" seconds in the reply drive a countdown that keeps
 * the retry button disabled. btn_action sends the typed code for checking; on success the matching
 * edit screen opens and this activity finishes. handler is shared by the countdown runnable and is
 * cleared in onDestroy.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeVerifyActivity extends UserActivity implements View.OnClickListener {

    private Button btn_action;
    Button btn_retry;
    TextView tv_contact;
    private TextView tv_mobile;
    private EditText et_verify;
    private Handler handler;
    /**
     * Seconds left before a code can be requested again; updateRetryBtn lowers it by one each
     * second.
     */
    int countdown;
    /**
     * Set from the send-code response; the local variable of the same name in onCreate shadows it.
     */
    String mobile;
    boolean payPwdSet;
    boolean cardSet;
    String verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_safe_verify);

        btn_retry = (Button) findViewById(R.id.btn_retry);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        btn_action = (Button) findViewById(R.id.btn_action);
        et_verify = (EditText) findViewById(R.id.et_verify);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);

        bindFinishClickListener();
        setTitleText("验证手机号");

        btn_retry.setOnClickListener(this);
        btn_action.setOnClickListener(this);
        tv_contact.setMovementMethod(LinkMovementMethod.getInstance());

        // Keeps characters 0–2 and 7–10, so an 11-digit number shows its first three and last four
        // digits with four asterisks between; the mobile value must be at least 11 characters
        // long.
        String beforeNum = CurrentUser.getMobile().substring(0, 3);
        String afterNum = CurrentUser.getMobile().substring(7, 11);

        String mobile = beforeNum + "****" + afterNum;
        String t = "您的手机号码为<font color='#ff5450'>" + mobile + "</font>";

        tv_mobile.setText(Html.fromHtml(t));

        handler = new Handler();

        initSmsObserver(et_verify);
    }

    @Override
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.btn_retry:
                requestVerifyByUidApiInThis();
                break;
            case R.id.btn_action:
                verify = et_verify.getText().toString();
                // An empty code is rejected locally and no request is sent.
                if (verify.isEmpty()) {
                    _showToast("请输入收到的验证码");
                } else {
                    requestCheckVerifyApi();
                }
                break;
            default:
                break;
        }
    }

    void requestVerifyByUidApiInThis() {
        _showLoading();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("uid", uid);
            requestJson.put("send", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        _postString(Api.VERIFY_UID_GET.toString(), requestJson, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Map<String, Object> result = GsonHelper.jsonToMap(response);

                mobile = result.get("mobile").toString();
                // payPwdSet is true only when pay_pass is "1"; cardSet is true for any bank_card
                // other than "0".
                payPwdSet = result.get("pay_pass").toString().equals("1");
                cardSet = !result.get("bank_card").toString().equals("0");

                String sendMsg = "输入手机尾号" + mobile.substring(7)
                        + "接收到的验证码";

                // The server's "exp" value seeds the countdown that updateRetryBtn then displays.
                int exp = Integer.parseInt(result.get("exp").toString());
                countdown = exp;

                updateRetryBtn();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
            }
        });
    }

    void requestCheckVerifyApi() {
        _showLoading();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("verify", verify);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        _postString(Api.VERIFY_CHECK.toString(), requestJson, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Intent intent = null;
                // The caller's "type" extra selects the next screen, defaulting to -1 when absent;
                // finish() below removes this screen from the back stack once the code is
                // accepted.
                switch (getIntent().getIntExtra("type", -1)) {
                    case 1:
                        // 修改手机
                        intent = new Intent(SafeVerifyActivity.this, MobileEditActivity.class);
                        break;
                    case 2:
                        // 修改登录密码
                        intent = new Intent(SafeVerifyActivity.this, SignInPwdEditActivity.class);
                        break;
                    case 3:
                        // 修改支付密码
                        intent = new Intent(SafeVerifyActivity.this, PayPwdEditActivity.class);
                        intent.putExtra("type", 1);
                        break;
                }
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
            }
        });
    }

    public void updateRetryBtn() {
        // The runnable reposts itself every 1000 ms while countdown is positive; with exp 60 the
        // button shows 60, 59 … 1 over sixty ticks and is re-enabled on the next run.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (countdown > 0) {
                    btn_retry.setText(countdown + "秒后重发");
                    btn_retry.setEnabled(false);
                    handler.postDelayed(this, 1000);
                    --countdown;
                } else {
                    btn_retry.setText("获取验证码");
                    btn_retry.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown runnable so it cannot touch the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
