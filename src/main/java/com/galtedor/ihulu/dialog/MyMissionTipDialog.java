/*
 * Full-screen tip with a checkbox and a single OK button. The checkbox's state is copied into tag
 * whenever it changes. On OK the dialog dismisses, stores that boolean as the clicked view's tag
 * and calls onOk, so the listener can read the choice with getTag().
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class MyMissionTipDialog extends MyBaseDialog {
    TextView tv_title;
    TextView tv_content;
    Button btn_ok;
    private CheckBox checkBox;

    String title;
    String content;
    String cancel;
    String ok;

    OnMyClickListener onMyClickListener;

    /**
     * Latest checkbox state. It starts false, and only the change listener writes it, so an
     * untouched box reports false.
     */
    private boolean tag;

    public MyMissionTipDialog(Context context, String title, String content, String cancel, String ok, OnMyClickListener onMyClickListener) {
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
        setContentView(R.layout.dialog_tip_mission);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        checkBox = (CheckBox) findViewById(R.id.checkbox);

        tv_content.setText(content);

        // ok must be non-null. An empty string keeps the layout's label.
        if (!ok.isEmpty()) {
            btn_ok.setText(ok);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The boolean is autoboxed. For example, if the box was checked, v.getTag() in
                // onOk returns Boolean.TRUE. The tag is set before onOk so the listener sees the
                // current value.
                v.setTag(tag);
                onMyClickListener.onOk(v);
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every toggle, so the value read at OK time is the box's final state.
                tag = isChecked;
            }
        });
    }
}
