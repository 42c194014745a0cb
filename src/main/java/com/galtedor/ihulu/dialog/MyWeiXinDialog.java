/*
 * Share prompt that shows a description and content text, with an action button labelled "立即分享"
 * and a close button. Both buttons dismiss the dialog first. The action button then calls onOk and
 * the close button calls onClose, each with the clicked view.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyWeiXinDialog extends MyBaseDialog {

    String desc;
    String content;
    OnMyClickListener onMyClickListener;
    Button btn_action;
    Button btn_close;
    TextView tv_desc;
    TextView tv_content;

    public MyWeiXinDialog(Context context, String desc, String content, OnMyClickListener onMyClickListener) {
        super(context);
        this.desc = desc;
        this.content = content;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weixin);
        // Full width, with the height wrapped to the layout's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_desc = findViewById(R.id.tv_desc);
        tv_content = findViewById(R.id.tv_content);
        btn_action = findViewById(R.id.btn_action);
        btn_close = findViewById(R.id.btn_close);

        tv_desc.setText(desc);
        tv_content.setText(content);
        // The action label is fixed in code and replaces any text the layout gives the button.
        btn_action.setText("立即分享");
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be non-null; it runs after dismiss.
                onMyClickListener.onOk(v);
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Unlike some sibling dialogs, closing here does notify the listener.
                onMyClickListener.onClose(v);
            }
        });
    }
}
