/*
 * After the rows draw, finds the pinned-type row at or above the first visible row and draws a
 * copy of it at the top. The adapter must implement PinnedSectionListAdapter, directly or wrapped
 * for header views, or nothing extra is drawn. The copy view is reused across frames as getView's
 * convertView.
 */
package com.galtedor.ihulu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that draws the header row of the section in view pinned at its top, pushed up by the
 * next header as it arrives.
 */
public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	private View pinned;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter a = getAdapter();
		// Header views wrap the adapter, so the check looks through the wrapper.
		if (a instanceof HeaderViewListAdapter)
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		if (!(a instanceof PinnedSectionListAdapter) || getChildCount() == 0)
			return;
		PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) a;
		// Adapter position of the top row, with list header views subtracted.
		int first = getFirstVisiblePosition() - getHeaderViewsCount();
		int section = Math.min(first, adapter.getCount() - 1);
		// Walks up to the nearest pinned type; none above means nothing is pinned.
		while (section >= 0 && !adapter.isItemViewTypePinned(adapter.getItemViewType(section)))
			section--;
		if (section < 0)
			return;
		pinned = adapter.getView(section, pinned, this);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinned.layout(0, 0, width, pinned.getMeasuredHeight());
		int offset = 0;
		for (int i = 1; i < getChildCount(); i++) {
			int position = first + i;
			if (position >= 0 && position < adapter.getCount()
					&& adapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
				// The next visible pinned row pushes the copy up once its top is inside the copy's
				// height; e.g. copy 60 tall, next row top 40 gives offset -20.
				offset = Math.min(0, getChildAt(i).getTop() - pinned.getMeasuredHeight());
				break;
			}
		}
		canvas.save();
		// Draws at the list padding, shifted up by the offset.
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		pinned.draw(canvas);
		canvas.restore();
	}
}
