/*
 * Guide helpers: one maps a view's window position into the mask parent's coordinates, the other
 * gives a component's view MaskView layout params carrying its anchor.
 */
package com.galtedor.ihulu.guide;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class GuideUtils
{

    /** view 在窗口中的位置，减去遮罩所在父布局的偏移 */
    static Rect getViewAbsRect(View view, int parentX, int parentY)
    {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        Rect rect = new Rect(loc[0], loc[1], loc[0] + view.getWidth(),
                loc[1] + view.getHeight());
        // E.g. a view at window (100, 300) under a parent at (0, 75) gives top-left (100, 225).
        rect.offset(-parentX, -parentY);
        return rect;
    }

    static View componentToView(LayoutInflater inflater, Component c)
    {
        View view = c.getView(inflater);
        MaskView.LayoutParams lp = new MaskView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // MaskView.onLayout reads this anchor to place the view.
        lp.anchor = c.getAnchor();
        view.setLayoutParams(lp);
        return view;
    }
}
