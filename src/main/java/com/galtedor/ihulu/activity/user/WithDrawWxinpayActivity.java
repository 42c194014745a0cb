/*
 * Withdraws part of the user's free balance to a WeChat account passed in by the caller. onCreate
 * reads the balance, the third-party id and the nickname from the intent, shows the nickname
 * read-only and requests the withdrawal description. The action button checks the amount against a
 * 20 yuan minimum, the free balance and the monthly limit in can, then asks for the payment
 * password. The password is verified with VERIFY_PAY_PWD, and only after that succeeds is
 * WITHDRAW_BY_WXINPAY posted with the amount, third_id and the encrypted password kept in pwd.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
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
 * 提现
 */
public class WithDrawWxinpayActivity extends UserActivity implements
        View.OnClickListener {

    /**
     * free_float is the withdrawable balance from the freeBalanceFloat extra, 0 when the extra is
     * absent; in that case any amount of 20 or more fails the balance check.
     */
    double money, free_float;
    TextView tv_fee, tv_total, tv_name, tv_cardno, tv_card_add;
    private TextView tv_custom;
    CardBean card;
    String account, free, city, point, province;
    Button btn_action;
    int card_id;
    EditText et_money, et_nikName;
    LinearLayout lly_card;
    /**
     * Amount text as typed; it is sent unchanged as money.
     */
    private String val;
    private String nikname;
    ImageView iv_thumb;
    private TextView tv_arrivetime;
    String json;
    /**
     * Encrypted password, stored by the dialog before verification; the withdrawal request sends
     * this field.
     */
    String pwd;
    /**
     * Taken from the "id" extra; it identifies the target account in the withdrawal request.
     */
    private String third_id;
    private TextView tv_rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_withdraw_wxinpay);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_nikName = (EditText) findViewById(R.id.et_alipay);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_total = (TextView) findViewById(R.id.tv_total);
        btn_action = (Button) findViewById(R.id.btn_action);
        tv_custom = (TextView) findViewById(R.id.tv_custom);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_arrivetime = (TextView) findViewById(R.id.tv_arrivetime);

        free = this.getIntent().getStringExtra("freeBalance");
        third_id = getIntent().getStringExtra("id");
        nikname = getIntent().getStringExtra("nikname");
        free_float = getIntent().getDoubleExtra("freeBalanceFloat", 0);
        tv_custom.setOnClickListener(this);
        et_nikName.setText(nikname);
        // The nickname is for display only and cannot be edited.
        et_nikName.setEnabled(false);

        bindFinishClickListener();
        setTitleText(R.string.withdraw_to_wxinpay);
        tv_name.setText(myApplication.getUserBean().getRealname());
        btn_action.setOnClickListener(this);
        DecimalInputLimiter.bind(et_money, 2);

        // Inherited request, given WITHDRAW_WXIN_ID and the three views it fills.
        requestWithDrawDesc(WITHDRAW_WXIN_ID,tv_total,tv_arrivetime,tv_rule);
    }

    /**
     * Runs from onActivityResult with request code 1. When the response list is non-empty, it puts
     * the first entry's account into the name field and toggles the card views, but only those
     * that are not null.
     */
    void requestAlipayListApi() {
        _showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.ALIPAY_LIST.toString(), obj, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
				/*
				 * 若正确发送数据
				 */
                json = responseString;
                List<AlipayBean> listObj = GsonHelper.parseListWithType(responseString,
                        new TypeToken<List<AlipayBean>>() {
                        }.getType());
                if (listObj.size() > 0) {
                    if (lly_card != null)
                        lly_card.setVisibility(View.VISIBLE);
                    if (tv_card_add != null)
                        tv_card_add.setVisibility(View.GONE);
                    AlipayBean bean=listObj.get(0);
                    account=bean.getAccount();
                    et_nikName.setText(account);
                }
            }
        });
    }

    /**
     * Receives the plain password and encrypts it for this request; success starts the withdrawal,
     * and failure does nothing.
     */
    void requestCheckPayPwdApi(String pwd) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("password",EncryptUtil.encrypt(pwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.VERIFY_PAY_PWD.toString(), obj, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
				/*
				 * 若正确发送数据
				 */
                requestWithDrawByAlipayApi();
            }
        });
    }

    /**
     * 提交提现请求
     */
    void requestWithDrawByAlipayApi() {
        _showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            // Sent as the typed text, for example "25.50", not as the parsed double.
            obj.put("money", val);
            obj.put("third_id",third_id);
            // Already encrypted in the dialog, so it is not encrypted again here.
            obj.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.WITHDRAW_BY_WXINPAY.toString(), obj,
                new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
				/*
				 * 若正确发送数据
				 */
                        _showToast("申请提现成功,请等待工作人员处理");
                        // RESULT_OK tells the caller a withdrawal was submitted.
                        setResult(RESULT_OK);
                        WithDrawWxinpayActivity.this.finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // Read before validation and used only in the dialog text.
                String nikName = et_nikName.getText().toString().trim();
                val = et_money.getText().toString().trim();
                if (val.isEmpty())
                    _showToast("请输入提现金额");
                else {
                    // Checks run in order, and the first failure shows a toast: "15" stops at the
                    // minimum, while "25.5" with free_float 100 passes the balance check and then
                    // must not exceed can.
                    money = Double.parseDouble(val);
                    if (money < 20)
                        _showToast("单次提现金额不能低于20元");
                    else if (money > free_float)
                        _showToast("您输入的金额不能超出可提现金额！");
                    else if (money > can) {
                        _showToast("超出本月最高可提现金额！");
                    } else {
                        account = et_nikName.getText().toString().trim();
                        // pay_pwd equal to 1 shows the dialog; any other value calls isSetPayPwd
                        // instead.
                        int pay_pwd = myApplication.getUserBean().getPay_pwd();
                        if (pay_pwd == 1) {
                            showPassDialog(nikName);
                        } else {
                            isSetPayPwd();
                        }
                    }
                }
                break;
            case R.id.tv_custom:
                openCustomService(getUID());
                break;
            default:
                break;
        }

    }

    /**
     * A new dialog, naming the target account, is built on each call.
     */
    private void showPassDialog(String nikName) {
        String desc="正在提现到微信账户:" + nikName
                + "，请进行验证";
        MyPassDialog dialog = new MyPassDialog(this, "验证支付密码",desc ,
                "确定", "取消", new MyBaseDialog.OnMyClickListener() {

            @Override
            public void onOk(View view) {
                String pwd = ((EditText) view).getText().toString();
                if (pwd.isEmpty() || pwd.length() < 6) {
                    _showToast("请输入有效的支付密码");
                } else {
                    // The encrypted copy is kept for the later withdrawal, while the plain text
                    // goes to verification, which encrypts it itself; both requests therefore
                    // carry the encrypted form.
                    WithDrawWxinpayActivity.this.pwd = EncryptUtil.encrypt(pwd);
                    requestCheckPayPwdApi(pwd);
                }
            }

            @Override
            public void onClose(View view) {
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 reloads the account list.
            case 1:
                requestAlipayListApi();
                break;
            default:
                break;
        }
    }
}
