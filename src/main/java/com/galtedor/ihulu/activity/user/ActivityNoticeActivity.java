/*
 * Shows a paged list of notices for the category id passed as the "cid" extra, with
 * pull-to-refresh and load-more on scroll. Each load posts uid, page number and cid. The
 * response's "next" field becomes hasNextPage, and its "list" goes to buildListView, which builds
 * the adapter or replaces or appends rows. A refresh resets pageIndex to 1; scrolling to the
 * footer while idle sets pageIndex to the server's next value. loadingPage is cleared in both
 * callbacks and stops a second page request while one is pending.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.ActivityNoticeAdapter;
import com.galtedor.ihulu.bean.MessageSystemBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class ActivityNoticeActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	SwipeRefreshLayout swipeRefreshLayout1;
	RadioGroup radioGroup1, radioGroup2;
	RadioButton radioButton10, radioButton11, radioButton12, radioButton20,
			radioButton21, radioButton22, radioButton23;
	ListView listView;

	/**
	 * pageIndex is the page sent in the next request; hasNextPage holds the response's next value,
	 * where 0 means no further page exists.
	 */
	int pageIndex = 1, hasNextPage = 0;
	ActivityNoticeAdapter adapter;
	List<MessageSystemBean> adapterList;
	/**
	 * Footer row that is shown while a further page loads and removed from the list once no page
	 * follows.
	 */
	View page;
	/**
	 * Position just past the last visible row, with the footer counted; it is updated on every
	 * scroll callback.
	 */
	int lastItem;
	boolean loadingPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_message);
		
		listView = (ListView) findViewById(R.id.listView1);
		listView.setEmptyView(findViewById(R.id.empty));
		
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		
		page = View.inflate(this, R.layout.list_page, null);
		listView.setOnScrollListener(this);

		init();
	}

	void init() {
		bindFinishClickListener();
		setTitleText("活动公告");
		
		_showLoading();
		requestMessageListApi();
	}

	void requestMessageListApi() {
		JSONObject reqData = new JSONObject();
		try {
			reqData.put("uid", uid);
			reqData.put("p", pageIndex);
			reqData.put("cid", getIntent().getStringExtra("cid"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		_postString(Api.MESSAGE_GETLIST.toString(), reqData, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				loadingPage = false;
				Map map = GsonHelper.jsonToMap(responseString);
				hasNextPage = Integer.parseInt(map.get("next").toString());
				List<MessageSystemBean> list = GsonHelper.parseListWithType(map.get("list").toString(), new TypeToken<List<MessageSystemBean>>() {
				}.getType());
				buildListView(list);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				loadingPage = false;
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}

	void buildListView(List<MessageSystemBean> list) {
		if (adapter == null) {
			adapterList = list;
			adapter = new ActivityNoticeAdapter(this, adapterList);
			listView.addFooterView(page);// 必须在setAdapter前执行
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		} else {
			// 刷新状态，清空数据
			if (pageIndex == 1) {
				// An earlier response with no next page may have removed the footer, so a refresh
				// attaches it again; removing it first keeps it from being added twice.
				listView.removeFooterView(page);
				listView.addFooterView(page);
				adapterList.clear();
			}
			// 分页状态，追加数据
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
		}

		// 是否上拉加载
		page.setVisibility(View.GONE);
		if (hasNextPage == 0)
			listView.removeFooterView(page);

		// 是否空数据
		if (pageIndex == 1 && adapterList.size() == 0) {
			listView.setEmptyView(findViewById(R.id.empty));
		}

		// 下拉刷新完成
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Runs 500 ms after the list update, so the refresh spinner stays up briefly even
				// when the response is fast.
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onRefresh() {
		// Starting again at page 1 makes buildListView clear the old rows and attach the footer
		// again instead of appending.
		pageIndex = 1;
		requestMessageListApi();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 上拉加载
		// 滚屏到底部的时候
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& hasNextPage > 0 && !loadingPage) {
			// Loads the next page only when the footer is the last visible row, scrolling has
			// stopped, a next page exists and no load is pending; for example, with 10 rows, first
			// visible 4 and 7 visible give lastItem 11, which equals 10 + 1.
			loadingPage = true;
			page.setVisibility(View.VISIBLE);

			// The server's next value is used directly as the page number, not pageIndex plus one.
			pageIndex = hasNextPage;
			requestMessageListApi();
		}

		// Tells the adapter whether the list is moving: fling and touch scroll pass true, idle
		// passes false.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			adapter.setScrollState(true);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			adapter.setScrollState(false);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			adapter.setScrollState(true);
			break;
		}
	}
}
