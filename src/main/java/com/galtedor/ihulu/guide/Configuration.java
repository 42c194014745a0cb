/*
 * Plain holder of guide settings and their defaults: fully opaque alpha 255, black fill,
 * rounded-rectangle highlight and auto-dismiss on.
 */
package com.galtedor.ihulu.guide;

import android.view.View;

/**
 * GuideBuilder 收集的遮罩参数，由 GuideOverlayController 读取
 */
class Configuration
{
    View targetView;
    /**
     * View and animation ids start at -1 rather than 0.
     */
    int targetViewId = -1, fullingViewId = -1;
    int alpha = 255, corner, padding, paddingLeft, paddingTop, paddingRight,
            paddingBottom;
    int fullingColorId = android.R.color.black;
    int graphStyle = MaskView.ROUNDRECT;
    int enterAnimationId = -1, exitAnimationId = -1;
    boolean overlayTarget, outsideTouchable, autoDismiss = true;
}
