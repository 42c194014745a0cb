/*
 * Lists coupons page by page for a given "id" and lets the user pick one, or pick none with the
 * disable box, and returns the choice to the caller. Each request sends uid, id and the page
 * number. The response carries a "next" value, stored in hasNextPage, and a "list" that
 * initListView installs, replaces on page 1, or appends. onResume and pull-to-refresh restart at
 * page 1, while scrolling to the footer row loads page hasNextPage. The footer's visibility
 * doubles as the in-flight flag that stops duplicate page loads.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.CouponSelectAdapter;
import com.galtedor.ihulu.bean.CouponSelectBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class CouponSelectActivity extends BaseActivity implements
	SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener,
	AdapterView.OnItemClickListener {
    SwipeRefreshLayout swipeRefreshLayout1;

    View page;

    int hasNextPage;
    int pageNumber = 1;

    LinearLayout lly_action_add;
    ListView listView;
    CheckBox cb_disable;
    Button btn_ok;

    List<CouponSelectBean> adapterList;
    CouponSelectAdapter adapter;

    int lastItem;

    int id;
    String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.coupon);
	
	id=getIntent().getIntExtra("id", 0);
	// This is the code of the coupon the caller currently has chosen. initListView dereferences
	// it, so the extra must be present.
	code=getIntent().getStringExtra("code");

	lly_action_add = (LinearLayout) findViewById(R.id.lly_action_add);
	listView = (ListView) findViewById(R.id.listView1);
	cb_disable = (CheckBox) findViewById(R.id.cb_disable);
	btn_ok = (Button) findViewById(R.id.btn_ok);

	swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
	swipeRefreshLayout1.setColorSchemeResources(
		android.R.color.holo_blue_bright,
		android.R.color.holo_green_light,
		android.R.color.holo_orange_light,
		android.R.color.holo_red_light);
	swipeRefreshLayout1.setOnRefreshListener(this);

	page = View.inflate(this, R.layout.list_page, null);

	bindFinishClickListener();
	setTitleText(R.string.user_coupon);

	listView.setOnScrollListener(this);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.btn_ok:
	    // The result starts as cancelled, so with nothing checked the caller gets no coupon. If
	    // several rows are checked, the last one's extras win.
	    setResult(RESULT_CANCELED);
	    for (CouponSelectBean bean : adapterList) {
		if (bean.isChecked()) {
		    Intent intent = new Intent();
		    intent.putExtra("name", bean.getName());
		    intent.putExtra("code", bean.getCode());
		    intent.putExtra("rule", bean.getRule());
		    setResult(RESULT_OK, intent);
		}
	    }
	    finish();
	    break;
	case R.id.cb_disable:
	    // The box is forced back to checked so a tap cannot clear it; choosing none unchecks every
	    // coupon instead.
	    cb_disable.setChecked(true);
	    for (CouponSelectBean bean : adapterList) {
		bean.setChecked(false);
	    }
	    adapter.notifyDataSetChanged();
	    break;
	}

    }

    @Override
    protected void onResume() {
	super.onResume();
	_showLoading();
	pageNumber = 1;
	requestSystemCouponApi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
    }

    void initListView(String json) {

	Type type = new TypeToken<List<CouponSelectBean>>() {
	}.getType();

	List<CouponSelectBean> list = GsonHelper.parseListWithType(json, type);
	
	for (CouponSelectBean bean:list) {
	    bean.setChecked(code.equals(bean.getCode()));
	}
	
	System.out.println(code);

	if (adapter == null) {
	    adapterList = list;
	    adapter = new CouponSelectAdapter(this, adapterList);
	    // The footer is added before setAdapter, which older ListView versions require. The button
	    // listeners are also registered only here, once the first page has arrived.
	    listView.addFooterView(page);
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(this);
	    cb_disable.setOnClickListener(this);
	    btn_ok.setOnClickListener(this);
	    cb_disable.setChecked("".equals(code));
	} else {
	    // Page 1 means a refresh. The footer is re-added in case an earlier last page removed it,
	    // and the old rows are dropped before the new ones are appended.
	    if (pageNumber == 1) {
		listView.removeFooterView(page);
		listView.addFooterView(page);
		adapterList.clear();
	    }
	    adapterList.addAll(list);
	    adapter.notifyDataSetChanged();
	}
	page.setVisibility(View.GONE);
	// A "next" of 0 means there are no more pages. The footer row is removed, so the scroll
	// trigger can no longer match.
	if (hasNextPage == 0) {
	    listView.removeFooterView(page);
	}

	if (pageNumber == 1 && adapterList.size() == 0) {
	    listView.setEmptyView(findViewById(R.id.empty));
	}

	new Handler().postDelayed(new Runnable() {
	    @Override
	    public void run() {
		swipeRefreshLayout1.setRefreshing(false);
	    }
	}, 500);
    }

    // 请求优惠券列表接口
    void requestSystemCouponApi() {
	JSONObject param = new JSONObject();
	try {
	    param.put("uid", uid);
	    param.put("id", id);
	    param.put("p", pageNumber);
	} catch (JSONException e) {
	    e.printStackTrace();
	}

	_postString(Api.SYSTEM_COUPON_LIST.toString(),param, new TextHttpResponseHandler() {
	    @Override
	    public void onSuccess(int statusCode, Header[] headers, String content) {
		Map<String, Object> map = GsonHelper.jsonToMap(content);
		// "next" holds the page number to request next and is copied into pageNumber when more is
		// loaded; 0 means none.
		hasNextPage = Integer.parseInt(map.get("next").toString());
		initListView(map.get("list").toString());
	    }

	    @Override
	    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		swipeRefreshLayout1.setRefreshing(false);
		// Hiding the footer clears the in-flight state, so a later scroll can retry the same page.
		page.setVisibility(View.GONE);
	    }
	});
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id2) {
	// 点击底部加载视图时不做处理
	if (position < adapterList.size() && adapterList.get(position).getStatus() == 0) {

	    int i = 0;
	    for (CouponSelectBean bean : adapterList) {
		bean.setChecked(position == i);
		if (position == i) {
		    cb_disable.setChecked(false);
		}
		i++;
	    }
	    adapter.notifyDataSetChanged();
	}

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
	pageNumber = 1;
	requestSystemCouponApi();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	// This is the position just past the last visible row, which onScrollStateChanged compares
	// against the row count.
	lastItem = firstVisibleItem + visibleItemCount;
    }

    // 上拉加载更多
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
	// The extra 1 is the footer. With 10 coupons, a first visible row of 4 and 7 visible rows give
	// 11, so the footer is on screen and the next page is requested once scrolling stops.
	if (lastItem == adapterList.size() + 1
		&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
	    if (hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
		page.setVisibility(View.VISIBLE);
		pageNumber = hasNextPage;
		requestSystemCouponApi();
	    }
	}
    }
}
