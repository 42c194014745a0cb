/*
 * Shows a paged list of the user's followed items in one of two kinds, picked by the radio
 * buttons. postRequest sends uid, type and page p to ATTEN_LIST. The response's "next" value
 * becomes hasNextPage, and initListView parses its "list" into SpreadBean or GoodsBean rows. p,
 * type, hasNextPage and the footer view page are shared by the radio, refresh, result and scroll
 * paths: each of them resets p to 1, except scrolling, which sets p to hasNextPage.
 */
package com.galtedor.ihulu.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RadioButton;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.GoodsDetailActivity;
import com.galtedor.ihulu.adapter.GoodsAdapter;
import com.galtedor.ihulu.adapter.SpreadAdapter;
import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AttenActivity extends UserActivity implements OnRefreshListener,
		OnClickListener, OnScrollListener, OnItemClickListener {

	/**
	 * p is the page to request; type is 1 or 2; lastItem counts rows up to the last visible one,
	 * footer included; hasNextPage is the next page number from the server, 0 when there is none.
	 */
	int p = 1, type = 1, lastItem,
			hasNextPage = 0;
	
	ListView lv1;
	/**
	 * Footer row shown while the next page loads; its visibility also marks a load in progress for
	 * onScrollStateChanged.
	 */
	View page;
	RadioButton rb1, rb2, rb3, rb4;
	SwipeRefreshLayout swipeRefreshLayout1;
	
	List<SpreadBean> adapterList;
	List<GoodsBean> adapterList2;
	SpreadAdapter adapter;
	GoodsAdapter adapter2;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_atten);

		rb1 = (RadioButton) findViewById(R.id.radioButton1);
		rb2 = (RadioButton) findViewById(R.id.radioButton2);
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
		lv1.setOnScrollListener(this);
		lv1.setOnItemClickListener(this);

		init();

	}
	
	void init() {
		bindFinishClickListener();
		setTitleText(R.string.user_atten);
		_showLoading();
		postRequest();
	}
	
	void postRequest() {
		JSONObject params = new JSONObject();
    	try {
			params.put("uid", uid);
			params.put("type", type);
			params.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}catch(NullPointerException e) {}
    	_postString(Api.ATTEN_LIST.toString(), params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Map<String, Object> map = GsonHelper.jsonToMap(responseString);
				// The "next" value goes through toString and parseInt, so it must render as a
				// plain integer such as "2".
				hasNextPage = Integer.parseInt(map.get("next").toString());
				initListView(map.get("list").toString());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// On failure the footer is hidden, so scrolling can request again, and the refresh
				// spinner stops at once.
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	void initListView(String str) {
		switch (type) {
		case 1:
			List<SpreadBean> list1 = GsonHelper.parseListWithType(str, new TypeToken<List<SpreadBean>>(){}.getType());    			
			// The first response for a type becomes the backing list; page 1 re-adds the footer.
			// Later responses reuse that list: page 1 replaces its contents and later pages
			// append.
			if(adapterList==null) {
				adapterList = list1;
			}else {
				if(p==1) adapterList.clear();
				adapterList.addAll(list1);
			}
			if(p==1) {
				addFooterIfMissing();
				adapter = new SpreadAdapter(this, adapterList);
				lv1.setAdapter(adapter);
			}else {
				adapter.notifyDataSetChanged();
			}
			// 数据为0时
			if (p == 1 && adapterList.size() == 0) {
				lv1.setEmptyView(findViewById(R.id.empty));
			}
			break;
		case 2:
			List<GoodsBean> list2 = GsonHelper.parseListWithType(str, new TypeToken<List<GoodsBean>>(){}.getType());
			if(adapterList2==null) {
				adapterList2 = list2;
			}else {
				if(p==1) adapterList2.clear();
				adapterList2.addAll(list2);
			}
			if(p==1) {
				addFooterIfMissing();
				adapter2 = new GoodsAdapter(this, adapterList2);
				lv1.setAdapter(adapter2);
			}else {
				adapter2.notifyDataSetChanged();
			}
			// 数据为0时
			if (p == 1 && adapterList2.size() == 0) {
				lv1.setEmptyView(findViewById(R.id.empty));
			}
			break;
		}
		// The footer is hidden after every load; with no next page it is removed, so the next
		// page-1 load has to re-add it through addFooterIfMissing.
		page.setVisibility(View.GONE);
		if (hasNextPage == 0)
			lv1.removeFooterView(page);

		// The spinner stops after a 500 ms delay rather than right away.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	}

	/**
	 * Clearing the adapter first lets addFooterView run while no adapter is set, which older
	 * ListView versions require; the caller then sets a new adapter.
	 */
	private void addFooterIfMissing() {
		if (lv1.getFooterViewsCount() == 0) {
			lv1.setAdapter(null);
			lv1.addFooterView(page);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radioButton1:
			type = 1;
			break;
		case R.id.radioButton2:
			type = 2;
			break;
		}
		// Either radio click restarts at page 1 of the selected type; a click from any other id
		// keeps the type but still reloads.
		p = 1;
		_showLoading();
		postRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		// The footer row is ignored; other positions index straight into the current list because
		// no header view is added.
		if (view == page) return;
		if (type == 1) {
			openMissionConfirm(adapterList.get(position).getId());
		} else if (type == 2) {
			GoodsBean bean = adapterList2.get(position);
			intent = new Intent(this, GoodsDetailActivity.class);
			intent.putExtra("id", bean.getId());
		}
		if(intent!=null) startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A RESULT_OK under request code 0 reloads page 1 of the current type.
			if (resultCode == RESULT_OK) {
				p = 1;
				_showLoading();
				postRequest();
			}
			break;
		}
	}

	@Override
	public void onRefresh() {
		p = 1;
		postRequest();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: with 10 rows plus the footer and 6 rows visible from index 5, lastItem is 11.
		lastItem = firstVisibleItem + visibleItemCount;
		System.out.println(lastItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		List<?> shown = type == 1 ? adapterList : adapterList2;
		// The next page loads only when the footer is the last visible row (lastItem equals rows +
		// 1, as in 10 + 1 = 11), scrolling has stopped, the server gave a next page and no load is
		// already showing the footer.
		if (shown != null && lastItem == shown.size() + 1
				&& scrollState == OnScrollListener.SCROLL_STATE_IDLE && hasNextPage>0 && page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			p = hasNextPage;
			postRequest();
		}
	}

}
