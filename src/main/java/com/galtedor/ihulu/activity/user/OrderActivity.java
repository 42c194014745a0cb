/*
 * Shows the user's orders in a paged, pull-to-refresh list filtered by a status value that four
 * radio buttons choose. requestOrderListApi posts uid, status and page number, and initListView
 * either builds the adapter or replaces or extends the shared adapterList depending on pageNo. A
 * tab click, a pull, or a return with RESULT_OK from request code 0 resets pageNo to 1 and
 * reloads. Reaching the footer loads the page number the server gave as "next". The row actions
 * switchBtnAction and switchBtnFinish branch on each order's status to open a tracking web page,
 * start payment, or confirm and then close, finish or remove the order, updating the list in
 * place.
 */
package com.galtedor.ihulu.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.OrderAdapter;
import com.galtedor.ihulu.bean.OrderBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener,
		AbsListView.OnScrollListener {

	RadioButton rb1, rb2, rb3, rb4;
	SwipeRefreshLayout swipeRefreshLayout1;

	ListView lv1;
	OrderAdapter adapter;

	/**
	 * Footer row made visible while a further page is loading; it is detached from the list once
	 * the server reports no next page.
	 */
	View page;

	/**
	 * Page sent with the next list request; 1 means the response replaces the list, while any
	 * other value appends to it.
	 */
	int pageNo = 1;

	/**
	 * Status filter sent to the server; 200 is the value radioButton1 selects, so the first load
	 * matches that tab.
	 */
	int status = 200;
	/**
	 * One past the index of the last visible row, counting the footer, as computed in onScroll.
	 */
	int lastItem;
	/**
	 * Server's "next" value: 0 means there are no more pages, otherwise it is the page number
	 * requested on the next scroll load.
	 */
	int hasNextPage = 0;

	/**
	 * The first list received becomes the adapter's backing list, so later pages clear or append
	 * to this same object and then notify the adapter.
	 */
	List<OrderBean> adapterList;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_order);

		rb1 = (RadioButton) findViewById(R.id.radioButton1);
		rb2 = (RadioButton) findViewById(R.id.radioButton2);
		rb3 = (RadioButton) findViewById(R.id.radioButton3);
		rb4 = (RadioButton) findViewById(R.id.radioButton4);
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);

		page = View.inflate(this, R.layout.list_page, null);

		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		rb3.setOnClickListener(this);
		rb4.setOnClickListener(this);
		lv1.setOnScrollListener(this);

		init();
	}

	void init() {
		bindFinishClickListener();
		setTitleText(R.string.user_order);

		_showLoading();
		requestOrderListApi();

		findViewById(R.id.btn_do).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});

	}

	/**
	 * The list and flags in the response are applied through initListView; a failed request only
	 * hides the footer and stops the spinner.
	 */
	void requestOrderListApi() {
		final JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("status", status);
			params.put("p", pageNo);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}
		_postString(Api.ORDER_LIST.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				Map<String, Object> result = GsonHelper
						.jsonToMap(responseString);
				// Parsed before the list so that initListView can decide whether to keep the
				// footer.
				hasNextPage = Integer.parseInt(result.get("next").toString());
				@SuppressWarnings("serial")
				List<OrderBean> list = GsonHelper.parseListWithType(result
						.get("list").toString(),
						new TypeToken<List<OrderBean>>() {
						}.getType());
				initListView(list);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				// Hiding the footer lets a later idle scroll pass the visibility check in
				// onScrollStateChanged and retry.
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}

	/**
	 * Runs on the UI thread after each successful list response, using the pageNo that was sent
	 * with that request.
	 */
	void initListView(List<OrderBean> list) {
		if (adapter == null) {
			adapterList = list;
			adapter = new OrderAdapter(this, adapterList);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
		} else {
			// The footer is removed and added again because a previous response with next 0 may
			// have detached it.
			if (pageNo == 1) {
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
			if (pageNo == 1) {
				// Scrolling to the top is posted 10 ms later so that it runs after the list has
				// applied the new data.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						lv1.setSelection(0);
					}
				}, 10);
			}
		}
		page.setVisibility(View.GONE);
		// With no next page the footer is dropped, so onScrollStateChanged cannot match size + 1
		// and no further load starts.
		if (hasNextPage == 0) {
			lv1.removeFooterView(page);
		}
		// The empty view is set only when a first page comes back with no orders.
		if (pageNo == 1 && adapterList.size() == 0) {
			lv1.setEmptyView(findViewById(R.id.empty));
		}

		// On success, the refresh spinner is stopped 500 ms after the data is shown.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radioButton1:
			status = 200;
			break;
		case R.id.radioButton2:
			status = 3;
			break;
		case R.id.radioButton3:
			status = 0;
			break;
		case R.id.radioButton4:
			status = 1;
			break;
		}
		// Any tab change restarts at page 1, so the new filter's results replace the old ones
		// instead of being appended.
		pageNo = 1;
		_showLoading();
		requestOrderListApi();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				pageNo = 1;
				_showLoading();
				requestOrderListApi();
			}
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Unlike tab and result reloads, this path shows no loading dialog because the swipe
		// spinner is already showing.
		pageNo = 1;
		requestOrderListApi();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
		System.out.println(lastItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when the footer is the last visible row. Example: with 20 orders, first
		// visible 15 and 6 visible gives lastItem 21 = 20 + 1. A visible footer means a load is
		// already running, so a duplicate request is not sent.
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& hasNextPage > 0
				&& page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			// The next request asks for the server-supplied page, and pageNo is then no longer 1,
			// so initListView appends.
			pageNo = hasNextPage;
			requestOrderListApi();
		}
	}

	/**
	 * Passes the order's id and total to PayActivity, which treats a nonzero order_id as paying an
	 * existing order rather than recharging.
	 */
	void requestOrderPayApi(int position) {
		Intent it = new Intent(this, PayActivity.class);
		it.putExtra("order_id", adapterList.get(position).getId());
		it.putExtra("money", adapterList.get(position).getTotal());
		startActivity(it);
	}

	/**
	 * Statuses 0, 1 and 2 open the order's express URL in a web view, status 3 opens payment, and
	 * any other status does nothing.
	 */
	public void switchBtnAction(int index) {
		switch (adapterList.get(index).getStatus()) {
		case 0:
			openWebViewActivity(adapterList.get(index).getExpressUrl(), "物流查询");
			break;
		case 1:
			openWebViewActivity(adapterList.get(index).getExpressUrl(), "物流查询");
			break;
		case 2:
			openWebViewActivity(adapterList.get(index).getExpressUrl(), "物流查询");
			break;
		case 3:
			requestOrderPayApi(index);
			break;
		default:
			break;
		}
	}

	/**
	 * Asks for confirmation first. On OK, statuses -1 and 2 remove the order, 1 finishes it, 3
	 * closes it, and any other status does nothing.
	 */
	public void switchBtnFinish(final int index) {
		new MyConfirmDialog(this, "确定进行此操作？", "确定", "我再想想",
				new MyBaseDialog.OnMyClickListener() {

					@Override
					public void onOk(View view) {
						switch (adapterList.get(index).getStatus()) {
						case -1:
							requestRemoveOrderApi(index);
							break;
						case 1:
							requestFinishOrderApi(index);
							break;
						case 2:
							requestRemoveOrderApi(index);
							break;
						case 3:
							requestCloseOrderApi(index);
							break;
						default:
							break;
						}
					}

					@Override
					public void onCancel(View view) {
					}

					@Override
					public void onClose(View view) {
					}
				}).show();
	}

	/**
	 * On success the order is marked -1 in place rather than removed, so its row stays and a later
	 * switchBtnFinish on it chooses removal.
	 */
	void requestCloseOrderApi(final int index) {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("id", adapterList.get(index).getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The bean is captured before the request so the callback updates this order even if the
		// list is reloaded meanwhile.
		final OrderBean order = adapterList.get(index);
		_postString(Api.ORDER_CLOSE.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				_showToast("订单取消成功");
				order.setStatus(-1);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	/**
	 * Like a close, a confirmed finish marks the captured order -1 locally without reloading the
	 * list.
	 */
	void requestFinishOrderApi(final int index) {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("id", adapterList.get(index).getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final OrderBean order = adapterList.get(index);
		_postString(Api.ORDER_FINISH.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				_showToast("确认收货成功");
				order.setStatus(-1);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}

	void requestRemoveOrderApi(final int index) {
		_showLoading();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("id", adapterList.get(index).getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final OrderBean order = adapterList.get(index);
		_postString(Api.ORDER_REMOVE.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				_showToast("订单删除成功");
				// Removes the order that was captured when the request started.
				adapterList.remove(order);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}
}
