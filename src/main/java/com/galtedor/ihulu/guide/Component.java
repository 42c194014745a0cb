/*
 * Supplies a view for the guide mask; MaskView puts it above the highlight for ANCHOR_TOP and
 * below it for any other anchor.
 */
package com.galtedor.ihulu.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 遮罩上贴在高亮区域旁边的提示控件
 */
public interface Component
{
    int ANCHOR_TOP = 1, ANCHOR_BOTTOM = 2;

    View getView(LayoutInflater inflater);

    /** 贴在高亮区域的上方或下方 */
    int getAnchor();
}
