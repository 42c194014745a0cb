/*
 * Lists notices page by page, with a footer row as the loading marker. Each answer builds the
 * adapter the first time, clears and refills adapterList on page 1, and otherwise appends.
 * Scrolling onto the footer and stopping there asks for the page the server named, and a refresh
 * goes back to page 1. Subclasses change only the title and the adapter.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.SystemNoticeAdapter;
import com.galtedor.ihulu.bean.MessageSystemBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

/**
 * Paged notices of the message-centre category "cid", pulled to refresh and loaded on to the page the
 * server names in "next". TaskNoticeActivity shows the task notices with its own adapter.
 */
public class SystemNoticeActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

	ListView lv1;
	/**
	 * p is the page requested, lastItem the number of rows up to the last visible one, and
	 * hasNextPage the server's "next", where 0 means none.
	 */
	int p = 1, lastItem, hasNextPage = 0;
	BaseAdapter adapter;
	/**
	 * Footer row; it is VISIBLE only while a scroll-started request runs, so it also blocks a
	 * second one.
	 */
	View page;
	List<MessageSystemBean> adapterList;
	SwipeRefreshLayout swipeRefreshLayout1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_message);
		lv1 = (ListView) findViewById(R.id.listView1);
		lv1.setEmptyView(findViewById(R.id.empty));
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setOnRefreshListener(this);
		page = View.inflate(this, R.layout.list_page, null);
		lv1.setOnScrollListener(this);
		bindFinishClickListener();
		setTitleText(titleRes());
		_showLoading();
		requestMessageListApi();
	}

	/**
	 * TaskNoticeActivity overrides this and createAdapter.
	 */
	int titleRes() {
		return R.string.sys_notice;
	}

	BaseAdapter createAdapter(List<MessageSystemBean> list) {
		return new SystemNoticeAdapter(this, list);
	}

	void requestMessageListApi() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			jo.put("p", p);
			jo.put("cid", getIntent().getStringExtra("cid"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MESSAGE_GETLIST.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				Map<String, Object> map = GsonHelper.jsonToMap(response);
				hasNextPage = Integer.parseInt(map.get("next").toString());
				List<MessageSystemBean> list = GsonHelper.parseListWithType(map.get("list").toString(),
						new TypeToken<List<MessageSystemBean>>() {}.getType());
				// First answer: the parsed list becomes adapterList, and the footer goes on before
				// setAdapter.
				if (adapter == null) {
					adapterList = list;
					adapter = createAdapter(adapterList);
					lv1.addFooterView(page);
					lv1.setAdapter(adapter);
				} else {
					// A refresh puts the footer back, since the last page may have taken it off;
					// removing it first avoids adding it twice.
					if (p == 1) {
						lv1.removeFooterView(page);
						lv1.addFooterView(page);
						adapterList.clear();
					}
					adapterList.addAll(list);
					adapter.notifyDataSetChanged();
				}
				page.setVisibility(View.GONE);
				// Last page: the footer is taken off, so no loading row remains.
				if (hasNextPage == 0)
					lv1.removeFooterView(page);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						swipeRefreshLayout1.setRefreshing(false);
					}
				}, 500);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
				// On failure the footer hides, so scrolling to it again retries the same page.
				swipeRefreshLayout1.setRefreshing(false);
				page.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onRefresh() {
		p = 1;
		requestMessageListApi();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer is one extra row, so with 20 notices lastItem is 21 only when the footer
		// shows; hasNextPage above 0 and a hidden footer are also needed.
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && hasNextPage > 0
				&& page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			p = hasNextPage;
			requestMessageListApi();
		}
	}
}
