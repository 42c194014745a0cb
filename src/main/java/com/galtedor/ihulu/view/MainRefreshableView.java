/*
 * A vertical LinearLayout that puts an inflated pull-to-refresh header above a ScrollView child
 * and turns downward drags at the top of that ScrollView into header movement. The header is
 * hidden by a negative top margin equal to its height. onTouch moves it by half the drag distance
 * and tracks a PULLING, READY, REFRESHING or DONE state. On release, RefreshTask animates the
 * header to margin 0 and calls the refresh listener. ScrollBackTask animates it back to hidden,
 * and hideHeader uses it once a refresh is over. The touch handling and both tasks share
 * headerParams, state and the pullListener callbacks.
 */
package com.galtedor.ihulu.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galtedor.ihulu.R;

public class MainRefreshableView extends LinearLayout implements View.OnTouchListener {
	public static final int STATE_PULLING = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;
	public static final int STATE_DONE = 3;
	/**
	 * Both animation tasks add this to the margin every 10 ms, so the header moves 20 px per step.
	 */
	public static final int SCROLL_STEP = -20;
	
	private SharedPreferences prefs;
	
	private View header;
	private ScrollView scrollView;
	private MarginLayoutParams headerParams;
	private RefreshListener refreshListener;
	private ScrollListener scrollListener;
	private PullListener pullListener;
	
	/**
	 * Set to the negative header height on the first layout, for example -150 for a 150 px header.
	 * Both tasks and the collapse in updateTopState clamp to this value.
	 */
	private int hiddenMargin;
	private int refreshThreshold = -1;
	private int state = STATE_DONE;
	private int lastState = state;
	
	/**
	 * Stays false until a single drag passes touchSlop; after that, smaller moves in the same
	 * gesture still move the header.
	 */
	boolean pulled = false;//是否已下拉过一定距离
	
	private int touchSlop;
	/**
	 * 标记是否已加载过一次布局，本方法会被调用多次
	 */
	private boolean laidOut;

	/**
	 * 是否已处于顶部，如是，则需检查touch的拉动
	 */
	private boolean atTop;

	/**
	 * 是否捕获了down事件
	 */
	boolean touching = false;
	
	/**
	 * A raw screen coordinate, reset on ACTION_DOWN and again when the content first reaches the
	 * top, so the distance counts from that point.
	 */
	private float touchStartY;

	private long lastTime;
	
	public MainRefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, null, true);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		
		setOrientation(LinearLayout.VERTICAL);
		addView(header, 0);
	}
	
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The header height is only known after layout, and the listener must be attached only
		// once, so this runs on the first changed layout only. It assumes child 1 is the
		// ScrollView, since the header was inserted at index 0.
		if (changed && !laidOut) {
			hiddenMargin = -header.getHeight();
			headerParams = (MarginLayoutParams) header.getLayoutParams();
			headerParams.topMargin = hiddenMargin;
			scrollView = (ScrollView) getChildAt(1);
			scrollView.setOnTouchListener(this);
			laidOut = true;
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		pullListener.onPull(oldt);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		boolean onTouch = false;
		updateTopState(motionEvent);
		
		// Touch events are only interpreted while the content is scrolled to the top; otherwise
		// onTouch returns false and the ScrollView scrolls normally.
		if (atTop) {
			switch (motionEvent.getAction() ) {
	      case MotionEvent.ACTION_DOWN:
	      	touching = true;
	      	//记录当前的y值
	      	System.out.println("ACTION_DOWN");
	          touchStartY = motionEvent.getRawY();
	          pulled = false;
	          if (pullListener != null) {
	          	pullListener.onTouchDown();
	          }
	          break;
	      case MotionEvent.ACTION_UP:
	      	if (touching) {
	      		System.out.println("ACTION_UP");
	              //如已下拉，手指抬起时再刷新
	      		if (pulled) {
		              if (state == STATE_READY) {
		              	if (pullListener != null) {
		              		pullListener.onRelease();
		              	}
		                  new RefreshTask().execute();
		              } else if (state == STATE_PULLING) {
		                  new ScrollBackTask().execute();
		              }
	      		}
	              touching = false;
	      	}
	          break;
	      case MotionEvent.ACTION_MOVE:
	      	if (touching) {
		          // A positive distance means the finger moved down since touchStartY.
		          int distanceY = (int) (motionEvent.getRawY() - touchStartY);
		          System.out.println("ACTION_MOVE:" + distanceY);
		          
		          /**
		           * distanceY<0为上滑动作不必处理
		           * headerTop<=hiddenMargin：下滑但已不可见时不必处理
		           */
		          if(distanceY < 0 && headerParams.topMargin <= hiddenMargin) {
		          	// An upward move while the header is fully hidden is left to the ScrollView,
		          	// so normal scrolling still works.
		          	return onTouch;
		          }
		          
		          //总距离未超过touchSlop，不算滑动，不处理
		          if (!pulled && distanceY < touchSlop) {
		          	pulled = false;
		          	return onTouch;
		          }
		          // This is reached only once the drag has passed touchSlop, or after an earlier
		          // move in this gesture already did.
		          pulled = true;
		          
		          if (state != STATE_REFRESHING) {
		          	// Example: a 400 px drag gives READY, and with hiddenMargin -150 the margin
		          	// becomes 400/2 - 150 = 50. A 200 px drag gives PULLING and a margin of -50.
		          	// While REFRESHING, dragging no longer moves the header.
		          	if (distanceY >= 360) {
			          	state = STATE_READY;
			          } else {
			          	state = STATE_PULLING;
			          }
		      		headerParams.topMargin = (distanceY / 2) + hiddenMargin;
		      		header.setLayoutParams(headerParams);
		          
		      		if (pullListener != null) {
		      			pullListener.onPull(distanceY);
		      		}
		          }
	      	}
	          break;
			}
			
			//当headerView处于可见状态时，屏蔽所有控件的touch事件，直到下拉刷新做出反应
			if (state == STATE_PULLING || state == STATE_READY) {
				// While the header is being pulled, returning true consumes the event and the
				// ScrollView loses its pressed and focus state, so taps and scrolls don't reach
				// the content.
				onRefreshStart();
				scrollView.setPressed(false);
				scrollView.setFocusable(false);
				scrollView.setFocusableInTouchMode(false);
				lastState = state;
				onTouch = true;
			}
		}
    
    return onTouch;
	}
 
	public void setRefreshListener(RefreshListener refreshListener, int headerHeight) {
		this.refreshListener = refreshListener;
		this.refreshThreshold = headerHeight;
	}
	
	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	public void hideHeader() {
		state = STATE_DONE;
		new ScrollBackTask().execute();
	}
	
	/**
	 * 检查scrollView是否处于顶部
	 * @param touchEvent 当前的touch event，用于重置startY值
	 */
	private void updateTopState(MotionEvent touchEvent) {
		// With no content child the view counts as at the top, so any drag can pull the header.
		View childView = scrollView.getChildAt(0);
		if (childView != null) {
			//scrollView也处于顶部，需进一步检查touch事件
			if (scrollView.getScrollY() == 0 && childView.getTop() == 0) {
				//滚动到顶端，手势重置。仅记录一次！否则加载更多后每次滚动到顶端都会重记一次
				if (!atTop) {
					// Only the first event after reaching the top resets the start point; later
					// events keep it, so the drag distance keeps growing.
					touchStartY = touchEvent.getRawY();
				}
				atTop = true;
			} else {
				//当contentView已不处于顶部，headerView不再可见
				if (headerParams.topMargin != hiddenMargin) {
					headerParams.topMargin = hiddenMargin;
					header.setLayoutParams(headerParams);
				}
			  
			  atTop = false;
			}
		} else {
			atTop = true;
		}
		System.out.println(atTop);
	}
	
	private void onRefreshStart() {
	}
	
	private void sleep(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public class RefreshTask extends AsyncTask<Void, Integer, Void> {
		
		@Override
		protected Void doInBackground(Void... params) {
			// Starts from wherever the drag left the header. Example: 50 becomes 30, then 10, then
			// -10, which is clamped to 0; state becomes REFRESHING and the listener is called.
			int topMargin = headerParams.topMargin;
			while (true) {
				topMargin += SCROLL_STEP;
				if (topMargin <= 0) {
					state = STATE_REFRESHING;
					topMargin = 0;
					publishProgress(topMargin);
					// This runs on the AsyncTask's background thread, not the UI thread.
					if (refreshListener != null) refreshListener.onRefresh();
					break;
				}
				publishProgress(topMargin);
				sleep(10);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... topMargin) {
			onRefreshStart();
			headerParams.topMargin = topMargin[0];
			header.setLayoutParams(headerParams);
		}
 
	}
	
	public class ScrollBackTask extends AsyncTask<Void, Integer, Integer> {
		
		@Override
		protected Integer doInBackground(Void... params) {
			int topMargin = headerParams.topMargin;
			while (true) {
				topMargin += SCROLL_STEP;
				// Example with hiddenMargin -150 starting at 0: it publishes -20 through -140,
				// then -160 is clamped to -150 and returned for onPostExecute.
				if (topMargin <= hiddenMargin) {
					topMargin = hiddenMargin;
					break;
				}
				publishProgress(topMargin);
				sleep(10);
			}
			return topMargin;
		}

		@Override
		protected void onPostExecute(Integer topMargin) {
			updateMargin(topMargin);
			// The final clamped margin is applied only here and the state is reset to DONE, so a
			// later drag starts fresh.
			finishReset(topMargin);
		}

		@Override
		protected void onProgressUpdate(Integer... topMargin) {
			updateMargin(topMargin);
		}
		
		protected void updateMargin(Integer... topMargin) {
			headerParams.topMargin = topMargin[0];
			header.setLayoutParams(headerParams);
			// Inside the loop topMargin stays above hiddenMargin, so this is the remaining header
			// distance and stays positive.
			int offset = topMargin[0] - hiddenMargin;
			if (offset < 0) {
				offset = 0;
			}
			if (pullListener != null) {
				pullListener.onPull(offset);
			}
		}
		
		protected void finishReset(Integer topMargin) {
			headerParams.topMargin = topMargin;
			header.setLayoutParams(headerParams);
			// Runs on the UI thread after the animation, including the one started by hideHeader
			// after a refresh.
			state = STATE_DONE;
		}
	}
	
	public interface RefreshListener {
		public void onRefresh();
	}
	
	public interface ScrollListener {
		public void onScroll(int currentY);
	}
	
	public interface PullListener {
		public void onPull(int distanceY);
		public void onTouchDown();
		public void onRelease();
	}
	
	public void setPullListener(PullListener pullListener) {
		this.pullListener = pullListener;
	}
	
}
