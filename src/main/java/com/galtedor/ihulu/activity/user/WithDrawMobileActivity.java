/*
 * Lets the user top up a phone number with a fixed face value. Opening the screen fills the number
 * field with the account username and posts it to MOBILE_CHECK, which returns an area, a help link
 * and six price entries that label the face-value buttons. Typing an 11-character number, or
 * picking a contact, repeats that lookup. Tapping a face value records its id and asks for the
 * payment password. The password is verified through VERIFY_PAY_PWD, and only after that succeeds
 * is MOBILE_RECHARGE posted with the number, id and encrypted password.
 */
package com.galtedor.ihulu.activity.user;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.MobilePriceBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPassDialog;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawMobileActivity extends UserActivity implements TextWatcher, View.OnClickListener {

    EditText et_mobile;
    TextView tv_info, tv_help, tv_record;
    Button btn_contacts, btn_10, btn_20, btn_30, btn_50, btn_100, btn_200;
    /**
     * Help page link taken from helpUrl of the latest successful number check; tv_help opens it,
     * so it stays null until the first check returns.
     */
    String help;
    /**
     * Face-value id sent to MOBILE_RECHARGE; onClick sets it from 1 (10 yuan button) to 6 (200
     * yuan button), which is the button's position in the price list plus one.
     */
    int id;
    /**
     * Latest dialog built by showPayPwdDialog, kept so the verify callback can dismiss it.
     */
    MyPassDialog myPassDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_withdraw_mobile);

        et_mobile = (EditText) findViewById(R.id.et_mobile);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_help = (TextView) findViewById(R.id.tv_help);
        tv_record = (TextView) findViewById(R.id.tv_record);
        btn_contacts = (Button) findViewById(R.id.btn_contacts);
        btn_10 = (Button) findViewById(R.id.btn_10);
        btn_20 = (Button) findViewById(R.id.btn_20);
        btn_30 = (Button) findViewById(R.id.btn_30);
        btn_50 = (Button) findViewById(R.id.btn_50);
        btn_100 = (Button) findViewById(R.id.btn_100);
        btn_200 = (Button) findViewById(R.id.btn_200);

        bindFinishClickListener();
        setTitleText(R.string.withdraw_to_mobile);
        // The account username is the default number to top up.
        String mobile = myApplication.getUserBean().getUsername();
        // The field is filled before the text watcher is attached, so this fill does not reach
        // afterTextChanged; the explicit check at the end of onCreate runs instead, with its own
        // label.
        setMobileTxt(mobile);
        et_mobile.addTextChangedListener(this);
        btn_contacts.setOnClickListener(this);
        btn_10.setOnClickListener(this);
        btn_20.setOnClickListener(this);
        btn_30.setOnClickListener(this);
        btn_50.setOnClickListener(this);
        btn_100.setOnClickListener(this);
        btn_200.setOnClickListener(this);
        tv_help.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        requestMobileCheckApi(myApplication.getUserBean().getUsername(), "默认号码");
    }

    /**
     * On success fills help, tv_info and the six face-value buttons; why is only appended after
     * the area in tv_info. The failure callback does nothing, so earlier values stay on screen.
     */
    void requestMobileCheckApi(String username, String why) {
        _showLoading();
        JSONObject json=new JSONObject();
        try {
            json.put("mobile",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MOBILE_CHECK.toString(), json, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response is expected to be a JSON object with helpUrl, area and list keys.
                Map<String, Object> map = GsonHelper.jsonToMap(responseString);
                help = map.get("helpUrl").toString();
                tv_info.setText(map.get("area").toString() + " " + why);
                // The list value is turned back into a string and parsed again into typed beans.
                List<MobilePriceBean> mobilePriceBeans = GsonHelper
                        .parseListWithType(
                                map.get("list").toString(),
                                new TypeToken<List<MobilePriceBean>>() {
                                }.getType());
                // Entries are used by position, so the list needs at least six items ordered 10,
                // 20, 30, 50, 100, 200 yuan, matching ids 1 to 6 in onClick. Each call passes the
                // entry's price text, a 0.7 factor, the face-value label with a trailing newline,
                // and an empty string.
                btn_10.setText(RequestUiHelper.createSizedSpanBetween(
                        mobilePriceBeans.get(0).getPriceTxt(),
                        0.7F, "10元\n", ""));
                btn_20.setText(RequestUiHelper.createSizedSpanBetween(
                        mobilePriceBeans.get(1).getPriceTxt(),
                        0.7F, "20元\n", ""));
                btn_30.setText(RequestUiHelper.createSizedSpanBetween(
                        mobilePriceBeans.get(2).getPriceTxt(),
                        0.7F, "30元\n", ""));
                btn_50.setText(RequestUiHelper.createSizedSpanBetween(
                        mobilePriceBeans.get(3).getPriceTxt(),
                        0.7F, "50元\n", ""));
                btn_100.setText(RequestUiHelper.createSizedSpanBetween(
                        mobilePriceBeans.get(4).getPriceTxt(),
                        0.7F, "100元\n", ""));
                btn_200.setText(RequestUiHelper.createSizedSpanBetween(
                        mobilePriceBeans.get(5).getPriceTxt(),
                        0.7F, "200元\n", ""));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * First payment step: sends the uid and the encrypted password to VERIFY_PAY_PWD; nothing
     * happens if the call fails.
     */
    void requestCheckPayPwdApi(final String password) {
        _showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("password", EncryptUtil.encrypt(password));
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
                myPassDialog.dismiss();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        requestMobileRechargeApi(password);
                    }
                }, 200);

            }
        });
    }

    /**
     * Reads the number from the field at call time, so the number charged is whatever the field
     * holds after verification. On success it shows a toast, returns RESULT_OK and closes the
     * screen.
     */
    void requestMobileRechargeApi(String pwd) {
        _showLoading();
        String mobile = et_mobile.getText().toString().trim();
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("id", id);
            obj.put("mobile", mobile);
            obj.put("pwd", EncryptUtil.encrypt(pwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MOBILE_RECHARGE.toString(), obj, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
				/*
				 * 若正确发送数据
				 */
                _showToast("话费充值完成,若长时间未到账,请联系客服");
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    /**
     * Removes every space and moves the cursor to the end; for example "123 4567 8901" becomes
     * "12345678901". Once the watcher is attached, this setText also reaches afterTextChanged.
     */
    void setMobileTxt(String str) {
        String result = str.replace(" ", "");
        et_mobile.setText(result);
        et_mobile.setSelection(result.length());
    }

    /**
     * Builds a new dialog on each call and stores it in myPassDialog. The dialog is shown only
     * when pay_pwd equals 1; otherwise isSetPayPwd is called instead.
     */
    void showPayPwdDialog() {
        myPassDialog = new MyPassDialog(this, "验证支付密码", "您正在进行话费充值操作", "确定", "取消",
                new MyBaseDialog.OnMyClickListener() {

                    @Override
                    public void onOk(View view) {
                        String pwd = ((EditText) view).getText().toString();
                        // Any password shorter than six characters, including an empty one, only
                        // produces a toast; longer ones go to verification.
                        if (pwd.isEmpty() || pwd.length() < 6) {
                            _showToast("请输入有效的支付密码");
                        } else {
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
        int pay_pwd = myApplication.getUserBean().getPay_pwd();
        if (pay_pwd == 1) {
            myPassDialog.show();
        } else {
            isSetPayPwd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help:
                openWebViewActivity(help, "服务说明");
                break;
            case R.id.btn_contacts:
                // Opens the system picker for phone-number contacts; the result comes back in
                // onActivityResult with request code 0.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_10:
                // A face-value tap only sets id and goes to password entry; the recharge request
                // reads id later, when verification succeeds.
                id = 1;
                showPayPwdDialog();
                break;
            case R.id.btn_20:
                id = 2;
                showPayPwdDialog();
                break;
            case R.id.btn_30:
                id = 3;
                showPayPwdDialog();
                break;
            case R.id.btn_50:
                id = 4;
                showPayPwdDialog();
                break;
            case R.id.btn_100:
                id = 5;
                showPayPwdDialog();
                break;
            case R.id.btn_200:
                id = 6;
                showPayPwdDialog();
                break;
            case R.id.tv_record:
                Intent intent2 = new Intent(this, MobileRechargeActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Nothing is done when no intent or uri comes back.
                if (data != null) {
			/*
			 * 获取联系人的所有信息
			 */
                    Uri uri = data.getData();
                    if (uri != null) {
                        ContentResolver contentResolver = getContentResolver();
                        // Asks for data1, which holds the number in a phone row, and display_name.
                        // Each row overwrites the field, so the last row's number is the one kept.
                        Cursor cursor = contentResolver.query(uri,
                                new String[]{"data1", "display_name"}, null,
                                null, null);
                        while (cursor.moveToNext()) {
                            // Spaces are removed here as well as inside setMobileTxt.
                            String mobile = cursor.getString(0).replace(" ", "");// 获取用户手机号
                            String name = cursor.getString(1);// 获取用户name:
                            // The contact name is only printed to standard output, never shown.
                            System.out.println(name);
                            setMobileTxt(mobile);
                        }
                        cursor.close();
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly 11 runs a lookup, as when the 11th digit is typed; shorter or
        // longer text leaves the old area and prices. The label is empty, so tv_info shows the
        // area followed by a space.
        if (s.length() == 11)
            requestMobileCheckApi(s.toString(), "");
    }
}
