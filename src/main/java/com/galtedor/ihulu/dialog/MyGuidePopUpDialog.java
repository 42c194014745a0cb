/*
 * Image-only pop-up with two tappable images. The close image dismisses the dialog and reports
 * onCancel. The text image dismisses the dialog and reports onOk. The layout supplies both images,
 * and the listener must be non-null because both handlers call it directly.
 */
package com.galtedor.ihulu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galtedor.ihulu.R;

public class MyGuidePopUpDialog extends MyBaseDialog {

    private ImageView pop_close;
    private ImageView pop_text;

    MyBaseDialog.OnMyClickListener onMyClickListener;

    public MyGuidePopUpDialog(Context context, MyBaseDialog.OnMyClickListener onMyClickListener)
    {
        super(context);
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup_guide);
        // Full screen width, with the height wrapping the images.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        pop_close = (ImageView) findViewById(R.id.pop_close);
        pop_text = (ImageView) findViewById(R.id.pop_text);

        pop_close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Dismiss comes before the callback in both handlers, so the listener runs after
                // the dialog has been asked to close.
                dismiss();
                onMyClickListener.onCancel(v);
            }
        });
        pop_text.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                dismiss();
                onMyClickListener.onOk(v);
            }
        });
    }
}
