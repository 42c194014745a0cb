/*
 * Account-setup dialog with one button for each of the flags isBindMobile, isRealy and
 * isSetPayPwd. Each flag picks the button's label, and a true flag also disables the button. An
 * enabled button dismisses the dialog and calls onOk with the clicked view, so the listener tells
 * the three tasks apart only by that view. The close button dismisses without notifying the
 * listener.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyUserSetDialog extends MyBaseDialog {

    boolean isBindMobile;
    boolean isRealy;
    boolean isSetPayPwd;
    OnMyClickListener onMyClickListener;
    Button btn_close;
    Button btn_mobile;
    Button btn_realy;
    Button btn_pay_pwd;
    TextView tv_txt;

    public MyUserSetDialog(Context context, boolean isBindMobile, boolean isRealy, boolean isSetPayPwd, OnMyClickListener onMyClickListener) {
        super(context);
        this.isBindMobile = isBindMobile;
        this.isRealy = isRealy;
        this.isSetPayPwd = isSetPayPwd;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_set);
        // Full width, with the height wrapped to the layout's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_txt = findViewById(R.id.tv_txt);
        btn_close = findViewById(R.id.btn_close);
        btn_mobile = findViewById(R.id.btn_mobile);
        btn_realy = findViewById(R.id.btn_realy);
        btn_pay_pwd = findViewById(R.id.btn_pay_pwd);

        // For example, isBindMobile true shows "已绑定" and disables the button, so onOk can never
        // fire from it; false shows "去绑定" and leaves it clickable.
        btn_mobile.setText(isBindMobile?"已绑定":"去绑定");
        btn_mobile.setEnabled(!isBindMobile);
        btn_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // All three task buttons call the same onOk; the View argument (btn_mobile,
                // btn_realy or btn_pay_pwd) is the only thing that distinguishes them.
                onMyClickListener.onOk(v);
            }
        });
        // Follows the same pattern as the mobile button, keyed on isRealy.
        btn_realy.setText(isRealy?"已认证":"去认证");
        btn_realy.setEnabled(!isRealy);
        btn_realy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onOk(v);
            }
        });
        // Follows the same pattern, keyed on isSetPayPwd.
        btn_pay_pwd.setText(isSetPayPwd?"已设置":"去设置");
        btn_pay_pwd.setEnabled(!isSetPayPwd);
        btn_pay_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onOk(v);
            }
        });


        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; the listener is not told.
                dismiss();
            }
        });
    }
}
