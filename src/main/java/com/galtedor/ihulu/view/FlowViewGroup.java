package com.galtedor.ihulu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 */
public class FlowViewGroup extends ViewGroup {

	public FlowViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(width, resolveSize(flow(this, width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		flow(this, r - l, true);
	}

	// 逐行排列（跳过 GONE 的子 View），返回总高度；FlowRadioGroup 也用它
	static int flow(ViewGroup group, int width, boolean layout) {
		int x = 0, y = 0, row = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View c = group.getChildAt(i);
			if (c.getVisibility() == GONE) continue;
			int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
			if (x > 0 && x + w > width) {
				x = 0;
				y += row;
				row = 0;
			}
			if (layout) c.layout(x, y, x + w, y + h);
			x += w;
			row = Math.max(row, h);
		}
		return y + row;
	}
}
