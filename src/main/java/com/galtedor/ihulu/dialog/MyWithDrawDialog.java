/*
 * Withdrawal confirmation that shows the amount, the fee and the net amount, each passed through
 * RequestUiHelper.createPriceSpan. The net is computed in BigDecimal from each float's decimal
 * string, so float rounding artefacts stay out of the displayed figure. Close dismisses then calls
 * onClose; the action button dismisses then calls onOk.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;

public class MyWithDrawDialog extends MyBaseDialog {

    float money;
    float fee;
    OnMyClickListener onMyClickListener;
    Button btn_action;
    Button btn_close;
    TextView tv_money;
    TextView tv_fee;
    TextView tv_true;

    /**
     * money and fee are only displayed; the listener gets no amount back, so the caller must keep
     * its own values.
     */
    public MyWithDrawDialog(Context context, float money, float fee, OnMyClickListener onMyClickListener) {
        super(context);
        this.money = money;
        this.fee = fee;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_money = findViewById(R.id.tv_money);
        tv_fee = findViewById(R.id.tv_fee);
        tv_true = findViewById(R.id.tv_true);
        btn_close = findViewById(R.id.btn_close);
        btn_action = findViewById(R.id.btn_action);

        // "" + money goes through Float.toString, so 100f becomes "100.0" before createPriceSpan
        // formats it.
        tv_money.setText(RequestUiHelper.createPriceSpan("" + money));
        tv_fee.setText(RequestUiHelper.createPriceSpan("" + fee));
        // The net amount is money - fee, taken from the decimal text of each. For example, 100.0 and 2.0 give "98.0". There is
        // no check, so a fee larger than money shows a negative figure.
        tv_true.setText(RequestUiHelper.createPriceSpan(new BigDecimal(Float.toString(money))
                .subtract(new BigDecimal(Float.toString(fee))).toPlainString()));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be non-null; it runs after dismiss.
                onMyClickListener.onClose(v);
            }
        });
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // onOk receives only the button view; the confirmed amounts are not passed to it.
                onMyClickListener.onOk(v);
            }
        });
    }
}
