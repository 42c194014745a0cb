package com.galtedor.ihulu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons run left to right and wrap onto a new row when the width is used up.
 */
public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int width = MeasureSpec.getSize(widthSpec);
		for (int i = 0; i < getChildCount(); i++) {
			measureChild(getChildAt(i), widthSpec, heightSpec);
		}
		setMeasuredDimension(width, resolveSize(place(width, false), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		place(r - l, true);
	}

	/** Lays the children out in rows within width (when layout is set) and returns the height used. */
	int place(int width, boolean layout) {
		int x = 0, y = 0, row = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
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
