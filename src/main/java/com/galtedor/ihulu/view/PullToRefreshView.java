/*
 * Interception watches moves; once the drag passes the touch slop in a direction the child cannot
 * scroll, the rest of the gesture goes to onTouchEvent, which on release shows the matching line
 * and calls its listener. The field pull carries that direction between the two methods: 1 down,
 * -1 up, 0 none.
 */
package com.galtedor.ihulu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one scrolling child. Pulled down at its top it shows a header line and asks the header
 * listener to refresh; pulled up at its end it shows a footer line and asks the footer listener
 * for more. The owner closes each line with its ...RefreshComplete().
 */
public class PullToRefreshView extends LinearLayout {
	OnHeaderRefreshListener headerListener;
	OnFooterRefreshListener footerListener;
	TextView header, footer;
	float downY;
	int pull;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		header = line("正在刷新...");
		footer = line("正在加载...");
		// The header at index 0 puts the inflated content child at index 1, where the touch code
		// reads it.
		addView(header, 0);
		addView(footer);
	}

	TextView line(String text) {
		TextView v = new TextView(getContext());
		v.setText(text);
		v.setGravity(Gravity.CENTER);
		// Padding is 20 raw pixels, not scaled by density.
		v.setPadding(0, 20, 0, 20);
		v.setVisibility(GONE);
		return v;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = e.getY() - downY;
			View content = getChildAt(1);
			// 1 when dragging down with the child at its top, -1 when dragging up with the child
			// at its end, else 0.
			pull = dy > 0 && !content.canScrollVertically(-1) ? 1 : dy < 0 && !content.canScrollVertically(1) ? -1 : 0;
			// Small moves stay with the child until they pass the system touch slop.
			return pull != 0 && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			// With no listener for that direction, the line stays hidden and nothing is asked for.
			if (pull == 1 && headerListener != null) {
				header.setVisibility(VISIBLE);
				headerListener.onRefresh(this);
			} else if (pull == -1 && footerListener != null) {
				footer.setVisibility(VISIBLE);
				footerListener.onLoadMore(this);
			}
			// Cleared on release so the next gesture starts with no direction.
			pull = 0;
		}
		// Always consumes, so once a pull is intercepted the whole gesture stays here.
		return true;
	}

	/**
	 * Only hides the header line; the owner calls this when its refresh ends.
	 */
	public void onHeaderRefreshComplete() {
		header.setVisibility(GONE);
	}

	public void onFooterRefreshComplete() {
		footer.setVisibility(GONE);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
		headerListener = l;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener l) {
		footerListener = l;
	}

	public interface OnHeaderRefreshListener {
		void onRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onLoadMore(PullToRefreshView view);
	}
}
