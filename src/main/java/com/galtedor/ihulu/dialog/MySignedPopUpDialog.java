/*
 * Popup that displays two reward counts passed to the constructor and closes through its single
 * button. onCreate writes stableRew and payRew into their text views. The close button dismisses
 * the dialog and then calls onCancel on the caller's listener.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MySignedPopUpDialog extends MyBaseDialog {


    MyBaseDialog.OnMyClickListener onMyClickListener;

    private Button pop_close;

    private Integer stableRew;
    private Integer payRew;


    /**
     * The Integer values may be null; the string concatenation in onCreate then shows "null"
     * rather than throwing.
     */
    public MySignedPopUpDialog(Context context,
                               MyBaseDialog.OnMyClickListener onMyClickListener,Integer stableRew,Integer payRew) {
        super(context);

        this.onMyClickListener = onMyClickListener;

        this.stableRew=stableRew;
        this.payRew=payRew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup_signed);
        // Full width, with the height wrapped to the layout's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop_close = findViewById(R.id.btn_close);
        TextView tv_reward_number = findViewById(R.id.tv_reward_number);
        TextView tv_reward_pay = findViewById(R.id.tv_reward_pay);
        tv_reward_number.setText(stableRew+"");
        tv_reward_pay.setText(payRew+"");



        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called after dismiss and must be non-null, or the click throws.
                onMyClickListener.onCancel(v);
            }
        });

    }


}
