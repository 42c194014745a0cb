/*
 * Lets the user withdraw balance to an Alipay account. onCreate shows the withdrawable amount
 * passed in by the caller and wires the submit and customer-service clicks. A submit checks the
 * typed account and amount, then either opens the pay-password dialog or hands off to isSetPayPwd.
 * A valid password is kept encrypted in pwd and verified against the server. Only after that
 * succeeds is the withdrawal posted from the shared fields account, money and pwd, after which the
 * screen returns RESULT_OK and closes.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.AlipayBean;
import com.galtedor.ihulu.bean.CardBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPassDialog;
import com.galtedor.ihulu.util.DecimalInputLimiter;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现至支付宝
 */
public class WithDrawAlipayActivity extends UserActivity implements View.OnClickListener {
    /**
     * et_alipay holds the target account, either typed by the user or filled from the first saved
     * Alipay entry.
     */
    EditText et_alipay, et_money;
    TextView tv_name, tv_total, tv_fee, tv_cardno, tv_card_add;
    private TextView tv_custom;
    Button btn_action;
    ImageView iv_thumb;

    /**
     * account is the Alipay account sent with the withdrawal; it is set on a valid submit or by
     * requestAlipayListApi.
     */
    String free, account, point, province, city;
    /**
     * free_float is the upper bound for one withdrawal, read from the freeBalanceFloat extra; it
     * is 0 when the caller omits it, and then every amount of at least 20 fails the balance check.
     */
    double free_float;
    CardBean card;
    int card_id;
    /**
     * money keeps the parsed amount between the click and the asynchronous withdraw request.
     */
    float money;
    LinearLayout lly_card;
    /**
     * json holds the last raw list response; pwd holds the encrypted pay password set by the
     * password dialog.
     */
    String json, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_withdraw_alipay);

        tv_name = (TextView) findViewById(R.id.tv_name);
        et_alipay = (EditText) findViewById(R.id.et_alipay);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_custom = (TextView) findViewById(R.id.tv_custom);
        btn_action = (Button) findViewById(R.id.btn_action);

        free = getIntent().getStringExtra("freeBalance");
        free_float = getIntent().getDoubleExtra("freeBalanceFloat", 0d);
        // The same free_float value fills both highlighted spans; for example 150.5 is rendered as
        // ￥150.5 in both the current and today's remaining figure.
        String s = "当前可提额度<font color='#ff5450'>￥" + free_float + "</font>(今日可提现剩余额度<font color='#ff5450'>￥" + free_float + "</font>)";

        tv_total.setText(Html.fromHtml(s));


        tv_custom.setOnClickListener(this);

        bindFinishClickListener();
        setTitleText(R.string.withdraw_to_alipay);

        tv_name.setText(myApplication.getUserBean().getRealname());
        btn_action.setOnClickListener(this);

        DecimalInputLimiter.bind(et_money, 2);
    }

    /**
     * Loads the user's saved Alipay accounts and preloads the first one into the account field and
     * the input; an empty list leaves both untouched. It is reached only through a result for
     * request code 1.
     */
    void requestAlipayListApi() {
        _showLoading();
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.ALIPAY_LIST.toString(), jo, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                json = str;

                List<AlipayBean> list = GsonHelper.parseListWithType(json, new TypeToken<List<AlipayBean>>() {
                }.getType());
                // The card views are touched only if they have been assigned.
                if (list.size() > 0) {
                    if (lly_card != null)
                        lly_card.setVisibility(View.VISIBLE);
                    if (tv_card_add != null)
                        tv_card_add.setVisibility(View.GONE);

                    AlipayBean alipay = list.get(0);
                    account = alipay.getAccount();
                    et_alipay.setText(account);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {

            }
        });
    }

    /**
     * Verification sends the password encrypted with EncryptUtil under the password key. The
     * withdraw request is chained from its success callback, and onFailure is empty, so a failed
     * check posts no withdrawal.
     */
    void requestCheckPayPwdApi(final String pwd) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("password", EncryptUtil.encrypt(pwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.VERIFY_PAY_PWD.toString(), jo, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                requestWithDrawByAlipayApi();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {

            }
        });
    }

    /**
     * Builds the request from fields rather than parameters, so account, money and pwd must all be
     * set first, as onClick and the password dialog do. money goes as text from String.valueOf:
     * 25.5f becomes "25.5" and 100f becomes "100.0".
     */
    void requestWithDrawByAlipayApi() {
        _showLoading();
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("money", String.valueOf(money));
            jo.put("account", account);
            jo.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.WITHDRAW_BY_ALIPAY.toString(), jo, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                _showToast("申请提现成功,请等待工作人员处理");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // This local account shadows the field, so the field is assigned separately below
                // for the withdraw request.
                String account = et_alipay.getText().toString().trim();
                String m = et_money.getText().toString().trim();
                if (account.isEmpty()) {
                    _showToast("请输入支付宝账户");
                } else if (m.isEmpty()) {
                    _showToast("请输入提现金额");
                } else {
                    // The amount is checked twice, as a float against the 20 minimum and as a
                    // double against free_float. With free_float 100, "19.5" is refused as too
                    // low, "120" as over the balance, and "50" goes on.
                    money = Float.parseFloat(m);
                    if (money < 20) {
                        _showToast("单次提现金额不能低于20元");
                    } else if (Double.parseDouble(m) > free_float) {
                        _showToast("提现金额超出可提现余额");
                    } else {
                        this.account = et_alipay.getText().toString().trim();
                        // The password dialog opens only when getPay_pwd returns 1; any other
                        // value goes to isSetPayPwd.
                        if (myApplication.getUserBean().getPay_pwd() == 1) {
                            showPassDialog(account);
                        } else {
                            isSetPayPwd();
                        }
                    }
                }
                break;
            case R.id.tv_custom:
                openCustomService(getUID());
                break;
        }
    }

    /**
     * Asks for the pay password and names the target account in the message.
     */
    private void showPassDialog(String account) {
        String msg = "正在提现到支付宝账户:" + account + "，请进行验证";
        MyPassDialog dialog = new MyPassDialog(this, "验证支付密码", msg, "确定", "取消", new MyBaseDialog.OnMyClickListener() {

            @Override
            public void onOk(View v) {
                String pwd = ((EditText) v).getText().toString();
                // Input shorter than six characters is refused with a toast, and the callback ends
                // without a request.
                if (pwd.isEmpty() || pwd.length() < 6) {
                    _showToast("请输入有效的支付密码");
                } else {
                    // the field keeps the encrypted form for the withdraw request
                    WithDrawAlipayActivity.this.pwd = EncryptUtil.encrypt(pwd);
                    // The raw text is passed on here because requestCheckPayPwdApi encrypts it
                    // itself.
                    requestCheckPayPwdApi(pwd);
                }
            }

            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads the Alipay list regardless of resultCode; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                requestAlipayListApi();
                break;
            default:
                break;
        }
    }

}
