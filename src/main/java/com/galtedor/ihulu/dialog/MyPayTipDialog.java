/*
 * Full-screen payment tip with one OK button. The body comes from the "payTip" preference rather
 * than the content argument. OK dismisses the dialog and then calls onOk.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.DownloadPrefs;

public class MyPayTipDialog extends MyBaseDialog {
    TextView tv_title;
    TextView tv_content;
    Button btn_ok;

    Context context;
    String title;
    String content;
    String cancel;
    String ok;

    OnMyClickListener onMyClickListener;

    public MyPayTipDialog(Context context, String title, String content, String cancel, String ok, OnMyClickListener onMyClickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.ok = ok;
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_pay);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // replace turns each literal backslash-n pair into a real line break. For example, a
        // stored value of a\nb shows as two lines, a and b. A missing preference falls back to "",
        // which gives empty text.
        String tip = DownloadPrefs.getPref(context,"payTip","").toString().replace("\\n", "\n");
        tv_content.setText(tip);
        btn_ok = (Button) findViewById(R.id.btn_ok);

        // ok must be non-null. An empty string keeps the layout's label.
        if (!ok.isEmpty()) {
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
