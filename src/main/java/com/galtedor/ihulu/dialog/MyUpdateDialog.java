/*
 * Update prompt with a message and two buttons. It reports the choice through its own no-argument
 * OnClickListener instead of the base listener. onCreate sets the texts, and each button dismisses
 * the dialog before calling onCancel or onOk.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyUpdateDialog extends MyBaseDialog {

    String content;
    String ok;
    String cancel;
    OnClickListener onClickListener;
    Button btn_cancel;
    Button btn_ok;
    TextView tv_txt;

    public MyUpdateDialog(Context context, String content, String ok, String cancel, OnClickListener onClickListener) {
        super(context);

        this.content = content;
        this.ok = ok;
        this.cancel = cancel;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setLayout call follows, so the window keeps its default dialog size.
        setContentView(R.layout.dialog_update);

        tv_txt = findViewById(R.id.tv_txt);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_ok = findViewById(R.id.btn_ok);

        tv_txt.setText(content);
        btn_cancel.setText(cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be non-null; it is called right after dismiss.
                onClickListener.onCancel();
            }
        });
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.onOk();
            }
        });
    }

    /**
     * Callback for this dialog; the methods take no view, so the caller learns only which of the
     * two buttons was pressed.
     */
    public interface OnClickListener{
        public void onCancel();
        public void onOk();
    }
}
