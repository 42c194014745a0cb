/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more on scroll.
 * Each request posts uid and page p to MOBILE_INDEX, and the success handler keeps the server's
 * "next" value in hasNextPage before handing the "list" JSON to initListView. initListView builds
 * a new adapter for page 1 and appends rows for later pages. onScrollStateChanged asks for page
 * hasNextPage once the footer is reached, and onRefresh goes back to page 1. The fields p,
 * hasNextPage, loadingMore and adapterList carry the state between these calls.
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

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.MobileRechargeAdapter;
import com.galtedor.ihulu.bean.MobileRechargeBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobile recharge records.
 */
@SuppressWarnings("deprecation")
@SuppressLint("InlinedApi")
public class MobileRechargeActivity extends UserActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener{
	ListView lv1;
	SwipeRefreshLayout swipeRefreshLayout1;
	MobileRechargeAdapter adapter;
	List<MobileRechargeBean> adapterList;
	View page;
	/**
	 * p is the page sent with the next request. hasNextPage holds the server's "next" value, where
	 * 0 means no further page and any other value becomes the next p. lastItem is the count of
	 * positions up to the bottom of the visible window.
	 */
	int p = 1, type = 1, hasNextPage = 0, lastItem;
	/**
	 * Set before a load-more request and cleared in both callbacks, so a second idle scroll cannot
	 * start another request while one is pending.
	 */
	boolean loadingMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_mobile_recharge);
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);

		page = View.inflate(this, R.layout.list_page, null);// 加载更多View
		bindFinishClickListener();
		setTitleText("充值记录");
		_showLoading();
		requestMobileIndexLiast();
	}

	void requestMobileIndexLiast() {
		String api = Api.MOBILE_INDEX.toString();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(api, params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String response) {
				loadingMore = false;
				Map<String, Object> map = GsonHelper.jsonToMap(response);
				// Parsed before initListView runs, because initListView uses it to decide whether
				// the footer stays.
				hasNextPage = Integer.parseInt(map.get("next").toString());
				initListView(map.get("list").toString());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String response, Throwable throwable) {
				loadingMore = false;
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}
	
	void initListView(String json) {
		List<MobileRechargeBean> list = GsonHelper.parseListWithType(json,
				new TypeToken<List<MobileRechargeBean>>() {
				}.getType());
		// The first response becomes the backing list. The footer is added and the scroll listener
		// registered only at this point, so onScrollStateChanged never runs while adapterList is
		// null.
		if (adapterList == null) {
			adapterList = list;
			lv1.addFooterView(page);// 设置列表底部视图
			lv1.setOnScrollListener(this);
		} else {
			if (p == 1) {
				// The footer may have been removed after a last page, so a refresh removes and
				// re-adds it. Removing it first keeps the list from holding two footers.
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
		}
		// Page 1, whether a first load or a refresh, gets a new adapter. Later pages only notify
		// the existing adapter about the appended rows.
		if (p == 1) {
			adapter = new MobileRechargeAdapter(this, adapterList);
			lv1.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		
		page.setVisibility(View.GONE);// 加载更多页隐藏
		// When there is no next page the footer is dropped, so load-more can no longer trigger.
		if (hasNextPage == 0) {
			lv1.removeFooterView(page);
		}
		// 当没有数据时，设置没有数据视图
		if (p == 1 && adapterList.size() == 0) {
			lv1.setEmptyView(findViewById(R.id.empty));
		}

		// The refresh spinner is stopped half a second after the list is updated.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	} 
	
	@Override
	public void onRefresh() {
		p = 1;
		requestMobileIndexLiast();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: with the first visible position 8 and 5 visible rows, lastItem is 13.
		lastItem = firstVisibleItem + visibleItemCount;
		System.out.println(lastItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer is counted as one extra position. With 10 rows, lastItem reaches 11 only when
		// the footer is visible at the bottom, and that fetches page hasNextPage.
		if (lastItem == adapterList.size() + 1
				&& scrollState == this.SCROLL_STATE_IDLE && hasNextPage > 0 && !loadingMore) {
			loadingMore = true;
			page.setVisibility(View.VISIBLE); // 加载更多页显示
			p = hasNextPage;
			requestMobileIndexLiast();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_invite:
			startActivity(new Intent(this,InviteActivity.class));
			break;

		default:
			break;
		}		
	}
	
}
