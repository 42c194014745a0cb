/*
 * Password entry dialog driven by a bottom-sheet number pad. onCreate fills the texts, makes the
 * dialog cancelable again and opens the pad through initView. The dialog receives the pad's
 * callbacks: a finished code is copied into et_pass and handed to onOk, hiding the pad dismisses
 * the dialog, and forgetPwd opens SafeVerifyActivity. Both OK paths pass et_pass rather than the
 * button, so the listener reads the code from the EditText.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.SafeVerifyActivity;
import com.example.pay.numbercodeview.BaseNumberCodeView;
import com.example.pay.numbercodeview.bottomsheet.BottomSheetNumberCodeView;

public class MyPassDialog extends MyBaseDialog implements BaseNumberCodeView.OnInputNumberCodeCallback,
    BottomSheetNumberCodeView.OnHideBottomLayoutListener {
  TextView tv_txt;
  TextView tv_desc;
  Button btn_cancel;
  Button btn_ok;

  String content;
  String desc;
  String ok;
  String cancel;

  EditText et_pass;
  /**
   * Used by forgetPwd to start SafeVerifyActivity.
   */
  private Context context;

  MyBaseDialog.OnMyClickListener onMyClickListener;

  public MyPassDialog(Context context, String content, String desc, String ok, String cancel,
      MyBaseDialog.OnMyClickListener onMyClickListener) {
    super(context);
    this.context = context;
    this.content = content;
    this.desc = desc;
    this.ok = ok;
    this.cancel = cancel;
    this.onMyClickListener = onMyClickListener;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_pass);
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    // Reverses the non-cancelable settings from MyBaseDialog.onCreate, so these calls must come
    // after super.onCreate.
    setCanceledOnTouchOutside(true);
    setCancelable(true);

    // TextUtils.isEmpty treats null as empty, so tv_fine is shown with desc only when desc has
    // text.
    if(!TextUtils.isEmpty(desc)){
      TextView descView = (TextView)findViewById(R.id.tv_fine);
      descView.setText(desc);
      descView.setVisibility(View.VISIBLE);
    }

    tv_txt = (TextView) findViewById(R.id.tv_txt);
    tv_desc = (TextView) findViewById(R.id.tv_desc);
    et_pass = (EditText) findViewById(R.id.et_pass);
    btn_cancel = (Button) findViewById(R.id.btn_cancel);
    btn_ok = (Button) findViewById(R.id.btn_ok);

    tv_txt.setText(content);
    tv_desc.setText(desc);

    btn_cancel.setText(cancel);

    // initView shows the pad at once, before the button listeners are attached.
    initView();

    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Cancel dismisses before onCancel, and the listener must be non-null.
        dismiss();
        onMyClickListener.onCancel(v);
      }
    });


    btn_ok.setText(ok);
    btn_ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // OK does not dismiss here, so the dialog stays open after onOk.
        onMyClickListener.onOk(et_pass);
      }
    });
  }

  /**
   * 默认键盘
   */
  private BottomSheetNumberCodeView mNumberCodeView;

  /**
   * Registers this dialog as the pad's code callback and hide listener, puts the pad in password
   * mode and shows it. A tap on the surrounding relative layout asks the pad to hide.
   */
  private void initView() {
    RelativeLayout layout = (RelativeLayout) findViewById(R.id.relative);
    mNumberCodeView =
        (BottomSheetNumberCodeView) findViewById(R.id.bottom_sheet_number_code_view);
    mNumberCodeView.setNumberCodeCallback(this);
    mNumberCodeView.setOnHideBottomLayoutListener(this);
    mNumberCodeView.setIsPassword(true);
    mNumberCodeView.showNumberCodeLayout();

    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mNumberCodeView.hideNumberCodeLayout();
      }
    });
  }

  @Override
  public void onHide() {
    dismiss();
  }

  /**
   * For example, a code of "123456" becomes et_pass's text, then onOk(et_pass) runs. The dialog is
   * not dismissed.
   */
  @Override public void onResult(String numberCode) {
    et_pass.setText(numberCode);

    onMyClickListener.onOk(et_pass);
  }

  /**
   * The context is an Activity, as MyBaseDialog's cast ensures, so startActivity needs no NEW_TASK
   * flag. The "type" extra 3 is passed on to SafeVerifyActivity.
   */
  @Override public void forgetPwd() {
    Intent intent = new Intent(context, SafeVerifyActivity.class);
    intent.putExtra("type",3);
    context.startActivity(intent);
  }
}
