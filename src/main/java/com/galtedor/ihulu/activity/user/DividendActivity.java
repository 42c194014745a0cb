/*
 * Shows the user's dividend summary and a paged list of dividend records from the dividend API,
 * with swipe-to-refresh and scroll-to-load-more. Each response carries a preview object for the
 * three totals in the header, the rows for page p and the next page number. initHeader fills the
 * header from the newest preview, and initListView rebuilds the rows when p is 1 or appends them
 * otherwise. Marking one record done through requestDividendDoneApi triggers a full reload.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.adapter.DividendAdapter;
import com.galtedor.ihulu.bean.DividendBean;
import com.galtedor.ihulu.bean.DividendListBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class DividendActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	ListView lv1;
	int p = 1;
	int lastItem;

	/**
	 * Next page number from the server; 0 means no more pages, and load-more sets p to this value.
	 */
	int next;
	DividendAdapter adapter;
	View page;
	List<DividendListBean> adapterList;
	/**
	 * Latest preview from the server; it is assigned before tv_rule gets its click listener, so
	 * the rule link never reads it while unset.
	 */
	DividendBean bean;
	TextView tv_rule, tv_never, tv_already, tv_total;
	SwipeRefreshLayout swipeRefreshLayout1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_dividend);
		bindFinishClickListener();
		setTitleText(R.string.user_dividend);
		tv_rule = (TextView) findViewById(R.id.tv_rule);
		tv_never = (TextView) findViewById(R.id.tv_never);
		tv_already = (TextView) findViewById(R.id.tv_already);
		tv_total = (TextView) findViewById(R.id.tv_total);
		lv1 = (ListView) findViewById(R.id.listView1);
		page = View.inflate(this, R.layout.list_page, null);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		lv1.setOnScrollListener(this);
		_showLoading();
		requestDividenApi();
	}

	void requestDividenApi() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			jo.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.USER_DIVIDEND.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				Map map = GsonHelper.jsonToMap(arg2);
				bean = GsonHelper.fromJson(map.get("preview").toString(),
						DividendBean.class);
				List list = GsonHelper.parseListWithType(
						map.get("list").toString(),
						new TypeToken<List<DividendListBean>>() {
						}.getType());
				// next is read before initListView, which uses it to decide whether the footer
				// stays attached.
				next = Integer.parseInt(map.get("next").toString());
				initHeader();
				initListView(list);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}

	/**
	 * After the server confirms, this reloads from page 1.
	 */
	public void requestDividendDoneApi(final int position) {
		_showLoading();
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			// The id is taken from the currently loaded rows, so position must index adapterList
			// as it stands when the call is made.
			jo.put("id", adapterList.get(position).getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.USER_DIVIDEND_DONE.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				p = 1;
				requestDividenApi();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	/**
	 * Called on every successful response, so the header always reflects the preview of the most
	 * recent page fetched.
	 */
	protected void initHeader() {
		tv_never.setText(RequestUiHelper.createPriceSpan(bean.getNever()));
		tv_already.setText(RequestUiHelper.createPriceSpan(bean.getALready()));
		tv_total.setText(RequestUiHelper.createPriceSpan(bean.getTotal()));
		// Setting the listener here, after bean is filled, keeps onClick from running before a
		// help URL exists.
		tv_rule.setOnClickListener(this);
	}

	void initListView(List<DividendListBean> list) {
		if (adapter == null) {
			adapterList = list;
			adapter = new DividendAdapter(this, adapterList);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
		} else {
			if (p == 1) {
				// On a reload the footer is detached and re-attached so a footer removed after an
				// earlier last page comes back exactly once.
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		page.setVisibility(View.GONE);
		if (next == 0)
			lv1.removeFooterView(page);
		if (p == 1 && adapterList.size() == 0)
			lv1.setEmptyView(findViewById(R.id.empty));
		new Handler().postDelayed(new Runnable() {
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_rule:
			openWebViewActivity(bean.getHelpUrl(), "");
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer is the extra position after the rows, so with 10 records the load fires when
		// lastItem reaches 11 and scrolling has stopped.
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& next > 0 && page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			p = next;
			requestDividenApi();
		}
	}

	@Override
	public void onRefresh() {
		p = 1;
		requestDividenApi();
	}
}
