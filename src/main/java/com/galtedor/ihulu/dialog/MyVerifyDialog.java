/*
 * Verification-code dialog with an input field, a retry button that counts down, and cancel and ok
 * buttons. While the dialog is visible an SmsObserver watches the SMS content URI and writes each
 * result into the input. onStop unregisters the observer and clears pending handler work. onStart
 * registers it again and resumes any unfinished countdown. setTime drives the countdown through
 * updateRetryBtn, which reposts itself on handler every second. Ok and retry leave the dialog
 * open, so the caller decides when to close it.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.SmsObserver;

public class MyVerifyDialog extends MyBaseDialog {

    String content;
    String ok;
    String cancel;
    String desc;
    OnMyClickListener onMyClickListener;
    int seconds;

    Button btn_cancel;
    Button btn_ok;
    Button btn_retry;
    TextView tv_txt;
    TextView tv_desc;
    public EditText et_verify;
    Handler handler;
    SmsObserver smsObserver;

    @Override
    protected void onStart() {
        super.onStart();
        // On first show onCreate has already registered the observer, so this branch runs only
        // after onStop has cleared it; et_verify is still null before onCreate.
        if (smsObserver == null && et_verify != null) {
            initSmsObserver(et_verify);
            if (seconds > 0) {
                // onStop left seconds at its last decremented value, so the countdown picks up
                // from there.
                updateRetryBtn();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing all callbacks stops the countdown runnable, so it does not keep rewriting
        // btn_retry while the dialog is stopped.
        handler.removeCallbacksAndMessages(null);
        if (smsObserver != null) {
            // The field is nulled after unregistering so that onStart knows to register a new
            // observer.
            act.getContentResolver().unregisterContentObserver(smsObserver);
            smsObserver = null;
        }
    }



    public MyVerifyDialog(Context context, String content, String ok, String cancel, OnMyClickListener onMyClickListener) {
        super(context);

        this.content = content;
        this.ok = ok;
        this.cancel = cancel;
        this.onMyClickListener = onMyClickListener;
        // new Handler() binds to the constructing thread's Looper and throws if it has none; the
        // countdown touches views, so construct this on the main thread.
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_txt = findViewById(R.id.tv_txt);
        tv_desc = findViewById(R.id.tv_desc);
        et_verify = findViewById(R.id.et_verify);
        btn_retry = findViewById(R.id.btn_retry);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_ok = findViewById(R.id.btn_ok);

        tv_txt.setText(content);
        // desc is null until setDesc is called. Calling setDesc later only updates the field; it
        // does not refresh tv_desc.
        tv_desc.setText(desc);


        //加入短信监听器
        initSmsObserver(et_verify);


        // Retry only calls onClose; the dialog stays open, and no countdown starts until the
        // caller calls setTime.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyClickListener.onClose(v);
            }
        });

        btn_cancel.setText(cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancel dismisses the dialog itself before reporting.
                dismiss();
                onMyClickListener.onCancel(v);
            }
        });
        btn_ok.setText(ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok passes et_verify instead of the button and does not dismiss, so the dialog
                // stays up until the caller closes it.
                onMyClickListener.onOk(et_verify);
            }
        });
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Call only after the dialog has been created, because the posted runnable writes to
     * btn_retry, which onCreate assigns.
     */
    public void setTime(int seconds){
        this.seconds = seconds;
        updateRetryBtn();
    }

    public void updateRetryBtn(){
        // Clearing pending posts first keeps a single countdown; a second setTime restarts from
        // its new value instead of ticking twice a second.
        handler.removeCallbacksAndMessages(null);
        // Each run shows the count, reposts itself one second later and then decrements. For
        // example, setTime(60) shows 60 down to 1 over about a minute and then re-enables the
        // button.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // seconds is decremented after the repost, so the last visible count is 1; the
                // following run finds 0 and re-enables the button.
                if(seconds>0){
                    btn_retry.setText(seconds+"秒后重发");
                    btn_retry.setEnabled(false);
                    handler.postDelayed(this,1000);
                    seconds--;
                } else {
                    btn_retry.setText("获取验证码");
                    btn_retry.setEnabled(true);
                }
            }
        });
    }



    /**
     * 监听短信，获取验证码后自动输入
     *  @param verifyInput 验证码输入框
     *
     */
    protected void initSmsObserver(EditText verifyInput) {
        // Each call creates and registers a new observer and overwrites the field. Its result
        // replaces whatever is in verifyInput.
        smsObserver = new SmsObserver(act, new Handler(), new SmsObserver.SmsListener() {

            @Override
            public void onResult(String str) {

                System.out.println(verifyInput + "...................");
                if (verifyInput != null) {
                    verifyInput.setText(str);

                }
            }
        });
        act.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                smsObserver);
    }
}
