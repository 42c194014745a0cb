/*
 * Full-screen tip dialog with an optional title, a content message and cancel and ok buttons.
 * onCreate fills the views but keeps the layout's own texts when the title or a button label is
 * empty. Each button dismisses the dialog and then calls onCancel or onOk on the listener with the
 * clicked view.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyTipDialog extends MyBaseDialog {

    String title;
    String content;
    String cancel;
    String ok;
    OnMyClickListener onMyClickListener;
    Button btn_cancel;
    Button btn_ok;
    TextView tv_title;
    TextView tv_content;



    public MyTipDialog(Context context, String title, String content, String cancel, String ok, OnMyClickListener onMyClickListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Both dimensions match the parent, so the tip covers the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_ok = findViewById(R.id.btn_ok);
        // A null or empty title leaves the layout's default title text in place.
        if(title != null && !title.isEmpty()){
            tv_title.setText(title);
        }
        tv_content.setText(content);
        // cancel and ok are not null-checked, so they must be non-null; passing "" keeps the
        // button's layout text.
        if(!cancel.isEmpty()){
            btn_cancel.setText(cancel);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onCancel(v);
            }
        });

        // Same rule as cancel: an empty ok keeps the default label, and a null ok throws here.
        if(!ok.isEmpty()){
            btn_ok.setText(ok);
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onOk(v);
            }
        });


    }
}
