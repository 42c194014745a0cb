/*
 * Three-button confirmation dialog with a message and cancel, ok and close buttons whose labels
 * come from the constructor. onCreate binds the views, sets the texts and gives each button a
 * handler. Each handler first dismisses the dialog, then reports which button was pressed through
 * onCancel, onOk or onClose on the shared listener, passing the clicked view.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyThirdConfirmDialog extends MyBaseDialog {

    String content;
    String ok;
    String cancel;
    String close;
    OnMyClickListener onMyClickListener;
    Button btn_cancel;
    Button btn_ok;
    Button btn_close;
    TextView tv_txt;

    /**
     * Only stores the arguments; nothing reaches the views until onCreate runs on the dialog's
     * first show.
     */
    public MyThirdConfirmDialog(Context context, String content, String ok, String cancel, String close, OnMyClickListener onMyClickListener) {
        super(context);

        this.content = content;
        this.ok = ok;
        this.cancel = cancel;
        this.close = close;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_third_confirm);
        // Width matches the parent and height wraps the content; this must follow setContentView
        // so the window is already set up.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_txt = findViewById(R.id.tv_txt);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_ok = findViewById(R.id.btn_ok);
        btn_close = findViewById(R.id.btn_close);

        // Texts are applied as given, with no fallback; a null label shows as empty text.
        tv_txt.setText(content);
        btn_cancel.setText(cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Each handler dismisses before calling back, so the dialog is already closing
                // when the listener runs.
                onMyClickListener.onCancel(v);
            }
        });
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onOk(v);
            }
        });
        btn_close.setText(close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onClose(v);
            }
        });
    }
}
