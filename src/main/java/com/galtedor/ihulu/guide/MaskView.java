/*
 * Paints a colored layer over its area with the target cut out, then places each child centered on
 * the hole, above or below it. The padding setters must run before setTargetRect, which widens the
 * rectangle by the padding at that moment. The hole is a second shape in one path filled by the
 * even-odd rule.
 */
package com.galtedor.ihulu.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * 半透明遮罩，在目标区域挖出高亮，子控件按 LayoutParams.anchor 贴在高亮区域的上方或下方
 */
class MaskView extends ViewGroup
{
    /**
     * Values for setHighTargetGraphStyle; any style other than CIRCLE draws a rounded rectangle.
     */
    static final int ROUNDRECT = 0, CIRCLE = 1;

    /**
     * Highlight in this view's coordinates, already grown by the padding; layout and drawing both
     * read it.
     */
    private final RectF targetRect = new RectF();
    /**
     * Area the layer covers; while empty, the whole view is covered.
     */
    private final Rect fullingRect = new Rect();
    /**
     * Keeps the alpha from setFullingAlpha between draws; the color is applied only in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int fullingColor = Color.BLACK, corner, padding, paddingLeft,
            paddingTop, paddingRight, paddingBottom, style;
    private boolean overlayTarget;

    static class LayoutParams extends ViewGroup.LayoutParams
    {
        /**
         * Children with no anchor set go below the highlight.
         */
        int anchor = Component.ANCHOR_BOTTOM;

        LayoutParams(int width, int height)
        {
            super(width, height);
        }
    }

    MaskView(Context context)
    {
        super(context);
        // A ViewGroup skips onDraw by default; without this the layer would not appear.
        setWillNotDraw(false);
    }

    void setFullingColor(int color)
    {
        fullingColor = color;
    }

    void setFullingAlpha(int alpha)
    {
        paint.setAlpha(alpha);
    }

    void setHighTargetCorner(int corner)
    {
        this.corner = corner;
    }

    void setPadding(int padding)
    {
        this.padding = padding;
    }

    void setPaddingLeft(int p)
    {
        paddingLeft = p;
    }

    void setPaddingTop(int p)
    {
        paddingTop = p;
    }

    void setPaddingRight(int p)
    {
        paddingRight = p;
    }

    void setPaddingBottom(int p)
    {
        paddingBottom = p;
    }

    void setHighTargetGraphStyle(int style)
    {
        this.style = style;
    }

    void setOverlayTarget(boolean b)
    {
        overlayTarget = b;
    }

    /**
     * E.g. r = (100, 200, 300, 260) with padding 10 and paddingTop 5 stores (90, 185, 310, 270).
     */
    void setTargetRect(Rect r)
    {
        targetRect.set(r.left - padding - paddingLeft,
                r.top - padding - paddingTop,
                r.right + padding + paddingRight,
                r.bottom + padding + paddingBottom);
    }

    void setFullingRect(Rect r)
    {
        fullingRect.set(r);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        // AT_MOST lets children wrap their content; onLayout positions them by their measured
        // size.
        measureChildren(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            // Centers the child on the hole, then clamps it into the view: width 1080, child 400,
            // hole center 1000 gives 800, pulled back to 680. A child wider than the view starts
            // at 0.
            int left = Math.max(0, Math.min(getWidth() - w,
                    (int) targetRect.centerX() - w / 2));
            int top;
            // Every child must carry MaskView.LayoutParams, as componentToView gives it; other
            // params fail this cast.
            if (((LayoutParams) c.getLayoutParams()).anchor
                    == Component.ANCHOR_TOP)
            {
                // The child's bottom edge meets the top of the hole.
                top = (int) targetRect.top - h;
            }
            else
            {
                top = (int) targetRect.bottom;
            }
            c.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // setColor also replaces the alpha, so the alpha from setFullingAlpha is saved first and
        // put back after.
        int alpha = paint.getAlpha();
        paint.setColor(fullingColor);
        paint.setAlpha(alpha);
        path.reset();
        // Even-odd fill leaves the area inside both the outer shape and the hole unpainted, which
        // makes the cut-out.
        path.setFillType(Path.FillType.EVEN_ODD);
        if (fullingRect.isEmpty())
        {
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        }
        else
        {
            path.addRect(new RectF(fullingRect), Path.Direction.CW);
        }
        // With overlayTarget set, no hole is added and the whole area is painted.
        if (!overlayTarget)
        {
            if (style == CIRCLE)
            {
                // Radius is half the longer side, e.g. a 200 x 80 highlight gets radius 100.
                path.addCircle(targetRect.centerX(), targetRect.centerY(),
                        Math.max(targetRect.width(), targetRect.height()) / 2,
                        Path.Direction.CW);
            }
            else
            {
                path.addRoundRect(targetRect, corner, corner,
                        Path.Direction.CW);
            }
        }
        canvas.drawPath(path, paint);
    }
}
