/*
 * Shows the user's lucky bags as a pinned-section list, with an optional banner ad above it. Each
 * page from the red-bag index endpoint is flattened into group header rows, each followed by its
 * child rows. Scrolling to a footer view and pull-to-refresh both set pageNumber and call
 * requestLuckyListApi. Tapping a claimable row opens an overlay, and tapping its open button runs
 * two chained flip animations. The action button then posts the reward claim for the remembered
 * row and marks that row received in place.
 */
package com.galtedor.ihulu.activity.user;

import com.google.gson.reflect.TypeToken;
import android.content.Intent;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.AdBean;
import com.galtedor.ihulu.bean.Item;
import com.galtedor.ihulu.bean.LuckyBagBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.PinnedSectionListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLuckyBagActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Same list instance the adapter reads from, so clearing or appending here changes the rows
	 * shown once notifyDataSetChanged is called.
	 */
	List<Item> adapterList;
	MyAdapter adapter;
	private FrameLayout fly_launcher_1;
	private FrameLayout fly_launcher_2;
	private LinearLayout lly_launcher;
	private FrameLayout fly_launcher;
	private ImageView iv_launcher;
	private ImageView iv_open;
	private Button btn_action;
	private ImageView iv_bannel;
	private TableRow tbr_history;
	private ListView lv1;
	SwipeRefreshLayout swipeRefreshLayout1;
	/**
	 * Page requested by requestLuckyListApi; 1 means a fresh load that replaces the list rather
	 * than appending to it.
	 */
	int pageNumber = 1;
	/**
	 * Holds the response's next field; 0 removes the footer and stops further loads, while a
	 * positive value becomes the next pageNumber.
	 */
	int hasNextPage;
	/**
	 * One past the last visible position, updated on every scroll and read when scrolling stops.
	 */
	int lastItem;
	/**
	 * Footer row that doubles as the loading indicator; its visibility also keeps a second page
	 * load from starting while one is pending.
	 */
	private View page;
	private TextView tv_desc;
	private AdBean adBean;
	/**
	 * Position of the row whose receive button opened the overlay; it indexes adapterList, which
	 * holds header and child rows alike, so adapter positions map to it directly.
	 */
	Integer getRewardPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_lucky_bag);
		findView();
		_showLoading();
		// Loading starts immediately with page 1.
		requestLuckyListApi();
	}

	private void findView() {
		bindFinishClickListener();
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		iv_bannel = (ImageView) findViewById(R.id.iv_bannel);
		tbr_history = (TableRow) findViewById(R.id.tbr_history);
		// Inflated once and reused, so the same view can be removed and re-added as a footer.
		page = View.inflate(this, R.layout.list_page, null);
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		tbr_history.setOnClickListener(this);
		lv1.setOnScrollListener(this);
		swipeRefreshLayout1.setOnRefreshListener(this);
	}

	private void initView() {
		// The banner stays hidden unless the ad has a thumbnail, and only then gets a click
		// listener.
		if (!TextUtils.isEmpty(adBean.getThumb())) {
			RequestUiHelper.setImage(getApplicationContext(), iv_bannel,
					adBean.getThumb());
			iv_bannel.setVisibility(View.VISIBLE);
			iv_bannel.setOnClickListener(this);
		}
	}

	/**
	 * Flattens each group into one GROUP row carrying its name, followed by one CHILD row per
	 * child; two groups with 2 and 3 children yield 7 rows: header, child, child, header, child,
	 * child, child.
	 */
	void initListView(List<LuckyBagBean> item) {
		ArrayList<Item> list = new ArrayList<Item>();
		for (int i = 0; i < item.size(); i++) {
			Item item1 = new Item();
			item1.type = Item.GROUP;
			item1.name = item.get(i).getName();
			list.add(item1);
			for (int j = 0; j < item.get(i).getChild().size(); j++) {
				Item item2 = new Item();
				item2.type = Item.CHILD;
				item2.id = ((LuckyBagBean.Child) item.get(i).getChild().get(j)).getId();
				item2.mobile = ((LuckyBagBean.Child) item.get(i).getChild().get(j)).getMobile();
				item2.receive_time = ((LuckyBagBean.Child) item.get(i).getChild().get(j))
						.getReceive_time();
				item2.status = ((LuckyBagBean.Child) item.get(i).getChild().get(j)).getStatus();
				item2.money = ((LuckyBagBean.Child) item.get(i).getChild().get(j)).getMoney();
				item2.expire_time = ((LuckyBagBean.Child) item.get(i).getChild().get(j))
						.getExpire_time();
				list.add(item2);
			}
		}
		// On first load the footer is attached before setAdapter, which older ListView versions
		// require.
		if (adapter == null) {
			adapterList = list;
			adapter = new MyAdapter(list);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
			System.out.println(pageNumber + ".......................");
		} else {
			System.out.println(pageNumber + ".......................");
			// A refresh re-attaches the footer, since an earlier last page may have removed it;
			// removing it first keeps it from being attached twice.
			if (pageNumber == 1) {
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
		}

		// Hides the loading footer once rows are in place, which also lets onScrollStateChanged
		// trigger the next load.
		page.setVisibility(View.GONE);

		if (hasNextPage == 0) {
			lv1.removeFooterView(page);
		}
		// The empty view is set only when the first page has no rows at all.
		if (pageNumber == 1 && adapterList.size() == 0) {

			lv1.setEmptyView(findViewById(R.id.empty));
		}
		// The refresh spinner is stopped half a second later rather than at once.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);

	}

	/**
	 * Renders both row types from one layout by toggling sections; GROUP rows serve as the pinned
	 * section headers.
	 */
	class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

		private LayoutInflater inflater;
		private ArrayList<Item> items;

		public MyAdapter(ArrayList<Item> items) {
			this.items = items;
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Item getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final Item item = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.user_luckybag_item,
						null);
			}
			LinearLayout ll_header = (LinearLayout) convertView
					.findViewById(R.id.ll_date);
			RelativeLayout rl_purchase = (RelativeLayout) convertView
					.findViewById(R.id.rl_bag);
			View view01 = (View) convertView.findViewById(R.id.view_margin);
			View view02 = (View) convertView.findViewById(R.id.view_noMargin);
			// Convert views are recycled between row types, so every section is hidden before the
			// current type's parts are shown.
			ll_header.setVisibility(View.GONE);
			rl_purchase.setVisibility(View.GONE);
			view01.setVisibility(View.GONE);
			view02.setVisibility(View.GONE);

			// 分开处理
			switch (getItemViewType(position)) {
			case Item.GROUP:
				ll_header.setVisibility(View.VISIBLE);
				((TextView) convertView.findViewById(R.id.tv_group))
						.setText(item.name);
				view02.setVisibility(View.VISIBLE);
				break;
			case Item.CHILD:
				rl_purchase.setVisibility(View.VISIBLE);
				// The spacer below a child is left out for the final row.
				if (position != items.size() - 1) {
					view01.setVisibility(View.VISIBLE);
				}
				ImageView iv_bag = (ImageView) convertView
						.findViewById(R.id.iv_bag);
				TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				TextView tv_date = (TextView) convertView.findViewById(R.id.tv_date);
				TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
				Button btn_receive = (Button) convertView
						.findViewById(R.id.btn_receive);
				// The listener captures this row's item and position; a click opens the overlay
				// with the row's amount and records which row a later claim refers to.
				btn_receive.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openRedBagLayout(item.money);
						getRewardPosition = position;
						tv_desc.setText("来自好友" + item.mobile + "的");
					}
				});
				btn_receive.setVisibility(View.GONE);
				tv_money.setVisibility(View.GONE);
				tv_name.setText("红包-来自" + item.mobile);
				// Status 0 is claimable, with an enabled button and a closed bag. Status 1 shows
				// the received amount and time with an open bag. Status -1 shows a disabled button
				// and a gray bag.
				switch (item.status) {
				case 0:
					tv_date.setText("有效期至" + item.expire_time);
					btn_receive.setVisibility(View.VISIBLE);
					btn_receive.setText("领   取");
					btn_receive.setEnabled(true);
					iv_bag.setImageDrawable(getResources().getDrawable(
							R.drawable.lucky_close));
					break;
				case 1:
					tv_money.setVisibility(View.VISIBLE);
					tv_money.setText(RequestUiHelper.createPriceSpan(item.money));
					tv_date.setText(item.receive_time);
					iv_bag.setImageDrawable(getResources().getDrawable(
							R.drawable.lucky_open));
					break;
				case -1:
					tv_date.setText("有效期至" + item.expire_time);
					btn_receive.setVisibility(View.VISIBLE);
					btn_receive.setText("已失效");
					btn_receive.setEnabled(false);
					iv_bag.setImageDrawable(getResources().getDrawable(
							R.drawable.lucky_gray));
					break;

				default:
					break;
				}
				break;
			}

			return convertView;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType) {
			switch (viewType) {
			case Item.GROUP:
				return true;
			default:
				return false;
			}
		}

		@Override
		public int getViewTypeCount() {
			// Must cover every value returned by getItemViewType, since ListView keeps one recycle
			// pool per type.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return items.get(position).type;
		}

	}

	/**
	 * Handles the banner, overlay and history clicks; only the history case builds an intent,
	 * which is started after the switch.
	 */
	@Override
	public void onClick(View arg0) {
		Intent intent = null;
		switch (arg0.getId()) {
		case R.id.iv_activity:
			openWebViewActivity("", arg0.getTag().toString());
			break;
		case R.id.iv_open:
			rotateRedBagButton();
			break;
		// Hides the overlay and claims the row stored by the receive button's listener.
		case R.id.btn_action:
			lly_launcher.setVisibility(View.GONE);
			requestGetRewardApi(getRewardPosition);
			break;
		case R.id.iv_bannel:
			// A banner click does nothing when the ad has no URL.
			if (!TextUtils.isEmpty(adBean.getUrl())) {
				openWebViewActivity(adBean.getUrl(), "爱葫芦");
			}
			break;
		case R.id.tbr_history:
			intent = new Intent(this, MyHistoryLuckyBag.class);
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With 10 rows plus the footer, a list scrolled to the end that shows positions 4 to 10
		// gives 4 + 7 = 11.
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(final AbsListView arg0, final int arg1) {
		// The + 1 accounts for the footer, so a load starts only when scrolling stops with the
		// footer in view; 10 rows need lastItem 11.
		if (lastItem == adapterList.size() + 1 && arg1 == SCROLL_STATE_IDLE) {
			// No load happens when the server reported no next page, or while the footer is
			// already visible because a request is pending.
			if (hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
				page.setVisibility(View.VISIBLE);
				pageNumber = hasNextPage;
				requestLuckyListApi();
			}
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from page 1, which makes initListView replace rows rather than
		// append them.
		pageNumber = 1;
		requestLuckyListApi();
	}

	void requestLuckyListApi() {
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("p", pageNumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.RED_BAG_INDEX.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				// Expects ad, list and next keys; next is parsed as the following page number, or
				// 0.
				Map<String, Object> map = GsonHelper.jsonToMap(content);
				String adBeanJson = map.get("ad").toString();
				adBean = GsonHelper.fromJson(adBeanJson, AdBean.class);
				List<LuckyBagBean> list = GsonHelper.parseListWithType(
						map.get("list").toString(), new TypeToken<List<LuckyBagBean>>() {
						}.getType());
				hasNextPage = Integer.parseInt(map.get("next").toString());
				// The banner is set first, then the list, which reads the just-updated
				// hasNextPage.
				initView();
				initListView(list);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				// On failure the footer and spinner are reset so the user can scroll or pull
				// again.
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});

	}

	void requestGetRewardApi(final int position) {
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("id", adapterList.get(position).id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The row object is captured now, so the success handler updates the item that was
		// claimed.
		final Item item = adapterList.get(position);
		_postString(Api.RED_BAG_GETREWARD.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				Map<String, Object> map = GsonHelper.jsonToMap(content);
				// Marks the row received locally with the server's receive time, so it redraws as
				// status 1 without reloading the page; a failed request leaves the row unchanged.
				item.status =1;
				item.receive_time = map.get("receive_time").toString();
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});

	}

	/**
	 * Looks up the overlay views on each call, shows the closed front face with the given amount,
	 * and makes the overlay visible; the listeners route open and action taps to onClick.
	 */
	public void openRedBagLayout(String money) {
		fly_launcher_1 = (FrameLayout) findViewById(R.id.fly_launcher_1);
		fly_launcher_2 = (FrameLayout) findViewById(R.id.fly_launcher_2);
		lly_launcher = (LinearLayout) findViewById(R.id.lly_launcher);
		fly_launcher = (FrameLayout) findViewById(R.id.fly_launcher);
		iv_launcher = (ImageView) findViewById(R.id.iv_launcher);
		TextView tv = (TextView) findViewById(R.id.tv_present);
		btn_action = (Button) findViewById(R.id.btn_action);
		iv_open = (ImageView) findViewById(R.id.iv_open);

		fly_launcher_1.setVisibility(View.VISIBLE);
		fly_launcher_2.setVisibility(View.GONE);

		tv.setText(RequestUiHelper.createPriceSpan(money));
		lly_launcher.setOnClickListener(this);
		btn_action.setOnClickListener(this);
		iv_open.setOnClickListener(this);
		lly_launcher.setVisibility(View.VISIBLE);
	}

	/**
	 * Spins the open button a full turn about its centre for one second, then starts the launcher
	 * flip; fillAfter keeps the final frame.
	 */
	void rotateRedBagButton() {
		Flip3dAnimation rotation = new Flip3dAnimation(
				Flip3dAnimation.AXIS_Y, 360);
		rotation.setDuration(1000);
		rotation.setPivot(
				iv_open.getMeasuredWidth() / 2,
				iv_open.getMeasuredHeight() / 2);
		rotation.setFillAfter(true);
		rotation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				rotateLauncherLayout();
			}
		});
		iv_open.startAnimation(rotation);
	}

	/**
	 * Flips the whole launcher once around the X axis in 400 ms, swapping faces partway through.
	 */
	void rotateLauncherLayout() {
		Flip3dAnimation rotation = new Flip3dAnimation(
				Flip3dAnimation.AXIS_X, 360);
		rotation.setDuration(400);
		rotation.setPivot(
				fly_launcher.getMeasuredWidth() / 2,
				fly_launcher.getMeasuredHeight() / 2);
		rotation.setFillAfter(true);
		rotation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// Swaps to the back face 200 ms in, halfway through, when the default
				// accelerate-decelerate interpolator has turned the layout 180 degrees.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						fly_launcher_1.setVisibility(View.GONE);
						fly_launcher_2.setVisibility(View.VISIBLE);
					}
				}, 200);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
		fly_launcher.startAnimation(rotation);
	}

	// 3D flip around the Y axis (axis 0) or the X axis, pivoting at (pivotX, pivotY)
	class Flip3dAnimation extends Animation {
		public static final int AXIS_Y = 0;
		public static final int AXIS_X = 1;
		int axis;
		/**
		 * Used when the one-argument constructor leaves degrees unset.
		 */
		int degrees = 180;
		float pivotX = 0.0f;
		float pivotY = 0.0f;
		/**
		 * When set, the animation runs from the end angle back to zero.
		 */
		boolean reversed;

		Flip3dAnimation(int axis) {
			this.axis = axis;
		}

		Flip3dAnimation(int axis, int degrees) {
			this.axis = axis;
			this.degrees = degrees;
		}

		Flip3dAnimation(int axis, int degrees, boolean reversed) {
			this.axis = axis;
			this.degrees = degrees;
			this.reversed = reversed;
		}

		public void setReversed(boolean reversed) {
			this.reversed = reversed;
		}

		public void setPivot(float x, float y) {
			pivotX = x;
			pivotY = y;
		}

		/**
		 * Rotates a camera about the chosen axis by degrees times the interpolated time and copies
		 * its projection into the transformation matrix. The pre- and post-translations move the
		 * pivot to the origin and back, so the turn happens around pivotX and pivotY. With degrees
		 * 360 and time 0.25 the angle is 90, or 270 when reversed.
		 */
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			
			Matrix matrix = t.getMatrix();
			Camera camera = new Camera();
			camera.save();
			if (reversed) {
				interpolatedTime = 1.0f - interpolatedTime;
			}
			if (axis == 0) {
				camera.rotateY(degrees * interpolatedTime);
			} else {
				camera.rotateX(degrees * interpolatedTime);
			}
			camera.getMatrix(matrix);
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
			camera.restore();
		}
	}
}
