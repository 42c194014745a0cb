/*
 * Shows paged mission search results filtered by the cid, cycle, can and keywords extras. Each
 * request posts these filters with the page p. The response supplies a "next" page number and a
 * "list" of SpreadBean rows. A pull-to-refresh, or result code 0 with RESULT_OK, resets p to 1 and
 * replaces the rows. Scrolling onto the footer while next > 0 loads page next and appends it.
 * Tapping a row opens the confirm screen or the progress screen, depending on the mission status.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.MissionProcessActivity;
import com.galtedor.ihulu.adapter.SpreadAdapter;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionSearchListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
	AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    SwipeRefreshLayout swipeRefreshLayout1;
    ListView           lv1;
    /**
     * Footer row shown while a further page loads. Its visibility also stops a second load from
     * starting while one is running.
     */
    View               page;
    SpreadAdapter      adapter;
    /**
     * One past the last visible position; the footer counts as a position.
     */
    int                lastItem;
    List<SpreadBean>   adapterList;

    /**
     * p is the page being requested; next comes from the server, and 0 means no further page.
     */
    int                p        = 1;
    int                next     = 0;

    int                cid      = 0;

    int                cycle    = 0;
    int                can      = 0;
    String             keywords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mission_search_list);
	setTitleText("搜索结果");
	bindFinishClickListener();

	lv1 = (ListView) findViewById(R.id.listView1);

	swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
	swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
		android.R.color.holo_orange_light, android.R.color.holo_red_light);
	swipeRefreshLayout1.setOnRefreshListener(this);
	lv1.setOnScrollListener(this);
	page = View.inflate(this, R.layout.list_page, null);

	cid = getIntent().getIntExtra("cid", 0);

	cycle = getIntent().getIntExtra("cycle", 0);
	can = getIntent().getIntExtra("can", 0);
	keywords = getIntent().getStringExtra("keywords");

	_showLoading();

	requestMissionListApi();
    }

    void requestMissionListApi() {
	JSONObject params = new JSONObject();

	// put only throws for invalid values. The exception is logged and the request is still sent
	// with the fields already added.
	try {
	    params.put("cid", cid);

	    params.put("cycle", cycle);
	    params.put("can", can);
	    params.put("search", keywords);
	    params.put("p", p);
	} catch (JSONException e) {
	    e.printStackTrace();
	}

	_postString(Api.SPREAD_LIST.toString(), params, new TextHttpResponseHandler() {

	    @Override
	    public void onSuccess(int code, Header[] headers, String res) {
		Map<String, Object> map = GsonHelper.jsonToMap(res);
		next = Integer.parseInt(map.get("next").toString());

		String s = map.get("list").toString();

		List<SpreadBean> list = GsonHelper.parseListWithType(s, new TypeToken<List<SpreadBean>>() {
		}.getType());

		initListView(list);

	    }

	    @Override
	    public void onFailure(int code, Header[] headers, String res, Throwable throwable) {
		// Hiding the footer here lets a later scroll retry the load.
		swipeRefreshLayout1.setRefreshing(false);
		page.setVisibility(View.GONE);
	    }
	});
    }

    /**
     * The first response creates the adapter over the list it received. Later responses either
     * replace the rows (p == 1) or append them. The footer is added before setAdapter, and
     * re-added on a refresh because it may have been removed when next was 0.
     */
    void initListView(List<SpreadBean> list) {
	if (adapter == null) {
	    this.adapterList = list;

	    adapter = new SpreadAdapter(this, adapterList);
	    lv1.addFooterView(page);
	    lv1.setAdapter(adapter);
	    lv1.setOnItemClickListener(this);

	} else {
	    if (p == 1) {
		lv1.removeFooterView(page);
		lv1.addFooterView(page);
		adapterList.clear();
	    }

	    adapterList.addAll(list);
	    adapter.notifyDataSetChanged();

	    if (p == 1) {
		// After a refresh the list jumps back to the top.
		lv1.smoothScrollToPosition(0);
		lv1.setSelection(0);
	    }

	}

	page.setVisibility(View.GONE);
	// With no further page the footer is removed, so the load-more check in onScrollStateChanged
	// can no longer match.
	if (next == 0) {
	    lv1.removeFooterView(page);
	}

	// The empty view is only set when the first page returns no rows.
	if (p == 1 && adapterList.size() == 0) {
	    lv1.setEmptyView(findViewById(R.id.empty));
	}

	// The refresh spinner stops 500 ms later instead of at once.
	new Handler().postDelayed(new Runnable() {

	    @Override
	    public void run() {
		swipeRefreshLayout1.setRefreshing(false);
	    }
	}, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// The item is fetched through the list's own adapter, which includes the footer. The footer
	// was added without data, so tapping it yields null.
	SpreadBean bean = (SpreadBean) parent.getAdapter().getItem(position);
	if (bean == null) {
	    return;
	}

	// Status 0 opens MissionConfirmActivity with the row id; any other status opens
	// MissionProcessActivity with mid.
	if (bean.getMissionStatus() == 0) {
	    Intent intent1 = new Intent(this, MissionConfirmActivity.class);
	    intent1.putExtra("id", bean.getId());
	    startActivity(intent1);
	} else {
	    // 任务进度
	    Intent intent2 = new Intent(this, MissionProcessActivity.class);
	    intent2.putExtra("mid", bean.getMid());
	    startActivity(intent2);
	}

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);

	switch (requestCode) {
	case 0:
	    if (resultCode == RESULT_OK) {
		// An OK result for request code 0 reloads from the first page, with the loading indicator
		// shown.
		p = 1;
		_showLoading();
		requestMissionListApi();

	    }
	    break;

	default:
	    break;
	}
    }

    @Override
    public void onRefresh() {
	p = 1;
	requestMissionListApi();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	// For example, with rows 5 to 14 visible (first 5, count 10) this gives 15.
	lastItem = firstVisibleItem + visibleItemCount;

	System.out.println(lastItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
	// 自动加载更多
	// 大于0表示可以分页
	if (lastItem == adapterList.size() + 1 && scrollState == 0 && next > 0 && page.getVisibility() != View.VISIBLE) {
	    // Reached when the footer is the last visible position (20 rows put it at 21), scrolling
	    // is idle, next > 0 and no load is running. Showing the footer blocks repeat triggers
	    // until initListView or onFailure hides it.
	    page.setVisibility(View.VISIBLE);
	    // The next page number comes straight from the server instead of being computed as p + 1.
	    p = next;
	    requestMissionListApi();

	}

    }

}
