/*
 * Lets the user withdraw balance to a saved bank card. onCreate shows the withdrawable amount,
 * loads the card list and asks requestWithDrawDesc for the rule text. The first card returned
 * becomes the selected one, and the submit button gets its listener only once a card is present. A
 * submit validates the amount, fetches the fee, shows it in MyWithDrawDialog, asks for the pay
 * password, verifies it and then posts the withdrawal with the selected card_id. The card picker
 * and the add-card screen report back through onActivityResult, which updates the selection or
 * reloads the list.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.CardBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPassDialog;
import com.galtedor.ihulu.dialog.MyWithDrawDialog;
import com.galtedor.ihulu.util.DecimalInputLimiter;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawBankActivity extends UserActivity implements View.OnClickListener {
    EditText et_money;
    TextView tv_name, tv_total, tv_bank, tv_cardno, tv_card_add;
    private TextView tv_custom;
    private TextView tv_rule;
    Button btn_action;

    /**
     * lastNo is the selected card's tail number, shown in the password prompt; card_id is the id
     * sent with the withdrawal.
     */
    String free, lastNo, point, province, city;
    double free_float;
    CardBean card;
    int card_id;
    /**
     * money carries the parsed amount through the fee request, the confirm dialog and the withdraw
     * request.
     */
    float money;
    LinearLayout lly_card;
    /**
     * json keeps the raw card list, so the picker can show the same cards without another request.
     */
    String json, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_withdraw_bank);

        lly_card = (LinearLayout) findViewById(R.id.lly_card);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_cardno = (TextView) findViewById(R.id.tv_cardno);
        tv_card_add = (TextView) findViewById(R.id.tv_card_add);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_custom = (TextView) findViewById(R.id.tv_custom);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        btn_action = (Button) findViewById(R.id.btn_action);

        free = getIntent().getStringExtra("freeBalance");
        free_float = getIntent().getDoubleExtra("freeBalanceFloat", 0d);
        String s = "当前可提额度<font color='#ff5450'>￥" + free_float + "</font>";
        tv_total.setText(Html.fromHtml(s));
        tv_custom.setOnClickListener(this);

        bindFinishClickListener();
        setTitleText(R.string.withdraw_to_bank);

        // Starts the card load; until its success callback runs, btn_action has no listener and a
        // tap does nothing.
        requestCardListApi();
        tv_name.setText(myApplication.getUserBean().getRealname());
        DecimalInputLimiter.bind(et_money, 2);

        requestWithDrawDesc(WITHDRAW_BANK_ID, tv_total, null, tv_rule);
    }

    /**
     * Sends type 1 with the uid. An empty list hides the card block and shows the add link; a
     * non-empty list selects the first card.
     */
    void requestCardListApi() {
        _showLoading();
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.CARD_LIST.toString(), jo, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                json = str;

                List<CardBean> list = GsonHelper.parseListWithType(json, new TypeToken<List<CardBean>>() {
                }.getType());
                if (list.size() > 0) {
                    lly_card.setVisibility(View.VISIBLE);
                    tv_card_add.setVisibility(View.GONE);

                    CardBean card = list.get(0);
                    card_id = card.getId();
                    lastNo = card.getLastno();
                    tv_bank.setText(card.getBank());
                    tv_cardno.setText("尾号" + card.getLastno());

                    // These listeners are set only here, so picking a card and submitting both
                    // need at least one card. With no cards, only the add link is clickable.
                    lly_card.setOnClickListener(WithDrawBankActivity.this);
                    btn_action.setOnClickListener(WithDrawBankActivity.this);
                } else {
                    lly_card.setVisibility(View.GONE);
                    tv_card_add.setVisibility(View.VISIBLE);

                    tv_card_add.setOnClickListener(WithDrawBankActivity.this);
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {

            }
        });
    }

    /**
     * Asks the server for the fee on money before anything is confirmed; the fee response opens
     * the confirm dialog.
     */
    void requestWithDrawPoundAgeApi() {
        _showLoading();
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("money", String.valueOf(money));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.WITHDRAW_POUNDAGE.toString(), jo, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String str) {
                Map<String, Object> map = GsonHelper.jsonToMap(str);
                // The fee is turned to text before parsing, so either a JSON number or a numeric
                // string is accepted.
                float fee = Float.parseFloat(map.get("fee").toString());
                showDialog(fee);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {

            }
        });
    }

    /**
     * Shows the amount and fee for confirmation. Only OK leads on to the password step; cancel or
     * close end the flow.
     */
    void showDialog(float fee) {
        new MyWithDrawDialog(this, money, fee, new MyBaseDialog.OnMyClickListener() {

            @Override
            public void onOk(View v) {
                // The password dialog opens only when getPay_pwd returns 1; any other value goes
                // to isSetPayPwd.
                if (myApplication.getUserBean().getPay_pwd() == 1) {
                    showPassDialog();
                } else {
                    isSetPayPwd();
                }
            }

            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        }).show();
    }

    private void showPassDialog() {
        // The prompt names the card by lastNo, so it shows the most recent pick from the list or
        // the picker.
        String msg = "正在提现到尾号" + lastNo + "的银行卡，请进行验证";
        MyPassDialog dialog = new MyPassDialog(this, "验证支付密码", msg, "确定", "取消", new MyBaseDialog.OnMyClickListener() {

            @Override
            public void onOk(View v) {
                String pwd = ((EditText) v).getText().toString();
                // Input shorter than six characters is refused with a toast, and no request is
                // made.
                if (pwd.isEmpty() || pwd.length() < 6) {
                    _showToast("请输入有效的支付密码");
                } else {
                    // the field keeps the encrypted form for the withdraw request
                    WithDrawBankActivity.this.pwd = EncryptUtil.encrypt(pwd);
                    // The raw text is passed on because requestCheckPayPwdApi encrypts it before
                    // sending.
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

    /**
     * Sends the encrypted password for verification. The withdrawal is requested only from the
     * success callback, so an empty onFailure stops the flow.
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
                requestWithDrawApi();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {

            }
        });
    }

    /**
     * Reads money, card_id and pwd from fields, so whichever card was selected last is the one
     * used. For example, money 50f is sent as "50.0".
     */
    void requestWithDrawApi() {
        _showLoading();
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("money", String.valueOf(money));
            jo.put("card_id", card_id);
            jo.put("pwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.WITHDRAW.toString(), jo, new TextHttpResponseHandler() {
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
                String m = et_money.getText().toString().trim();
                if (m.isEmpty()) {
                    _showToast("请输入提现金额");
                } else {
                    // With free_float 100, "19.99" is refused as below 20, "100.01" as over the
                    // balance, and "20" passes.
                    money = Float.parseFloat(m);
                    if (money < 20) {
                        _showToast("单次提现金额不能低于20元");
                    } else if (Double.parseDouble(m) > free_float) {
                        _showToast("提现金额超出可提现余额");
                    } else {
                        // A passing amount goes to the fee request, not straight to the
                        // withdrawal.
                        requestWithDrawPoundAgeApi();
                    }
                }
                break;
            case R.id.tv_custom:
                openCustomService(getUID());
                break;
            case R.id.lly_card:
                // The picker gets the whole cached list as JSON and answers with request code 0.
                Intent it = new Intent(this, WithDrawCardActivity.class);
                it.putExtra("json", json);
                startActivityForResult(it, 0);
                break;
            case R.id.tv_card_add:
                // The add screen uses request code 1, whose result always reloads the list.
                startActivityForResult(new Intent(this, CardEditActivity.class), 1);
                break;
            case R.id.textView4:
                // This picker also uses request code 0, so its OK result is read through the same
                // cardBean branch below.
                Intent it2 = new Intent(this, ChoiceRegionActivity.class);
                it2.putExtra("return_id", true);
                startActivityForResult(it2, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // An OK result carries the chosen CardBean, which replaces card_id, lastNo and
                    // the shown bank and tail number; a cancelled pick keeps the current card.
                    CardBean card = (CardBean) data.getSerializableExtra("cardBean");
                    card_id = card.getId();
                    lastNo = card.getLastno();
                    tv_bank.setText(card.getBank());
                    tv_cardno.setText("尾号" + card.getLastno());
                }
                break;
            case 1:
                // The list is reloaded whatever the result code, so a cancelled add just refreshes
                // the same list.
                requestCardListApi();
                break;
            default:
                break;
        }
    }

}
