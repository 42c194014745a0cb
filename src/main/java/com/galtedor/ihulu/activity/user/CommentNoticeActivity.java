/*
 * Loads the user's message notices page by page from the message-list API, filtered by a cid taken
 * from the launching intent, and shows them in a list with swipe-to-refresh and
 * scroll-to-load-more. Each request sends the current page number p, and the response gives the
 * rows plus the next page number, which buildListView uses to decide whether the footer loader
 * stays attached. Refresh resets p to 1 and replaces the rows, while reaching the footer sets p to
 * the server's next page and appends.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.CommentNoticeAdapter;
import com.galtedor.ihulu.bean.MessageSystemBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class CommentNoticeActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	ListView lv1;
	/**
	 * Page number sent with the next request; 1 means the list is rebuilt from scratch.
	 */
	int p = 1;
	/**
	 * One past the last visible position, updated on every scroll and compared with the row count
	 * to detect that the footer is on screen.
	 */
	int lastItem;

	/**
	 * Next page number reported by the server; 0 means there is no further page and the footer is
	 * removed.
	 */
	int hasNextPage = 0;
	CommentNoticeAdapter adapter;
	/**
	 * Footer loader view; while it is visible a page request is in flight, which blocks another
	 * load-more.
	 */
	View page;
	List<MessageSystemBean> adapterList;
	SwipeRefreshLayout swipeRefreshLayout1;
	RadioGroup rg1, rg2;
	RadioButton rb10, rb11, rb12, rb20, rb21, rb22, rb23;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_message);
		lv1 = (ListView) findViewById(R.id.listView1);
		lv1.setEmptyView(findViewById(R.id.empty));
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		page=View.inflate(this, R.layout.list_page, null);
		lv1.setOnScrollListener(this);
		init();
	}

	void init() {
		bindFinishClickListener();
		setTitleText(R.string.comment_feedback);
		_showLoading();
		requestMessageListApi();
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
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				Map map = GsonHelper.jsonToMap(arg2);
				// Set before buildListView runs because that method reads it to decide whether to
				// keep the footer.
				hasNextPage = Integer.parseInt(map.get("next").toString());
				List list = GsonHelper.parseListWithType(map
						.get("list").toString(),
						new TypeToken<List<MessageSystemBean>>() {
						}.getType());
				
				// The latest customer-service message is appended after the server items of the
				// first page, but only when it has content.
				if(p==1 && getLastedCustomMessage()!=null){
					if(!TextUtils.isEmpty(getLastedCustomMessage().getContent())){
						MessageSystemBean msb=new MessageSystemBean();
						msb.setYmMessgae(getLastedCustomMessage());
						msb.setName("示例商城客服回复了您");
						SimpleDateFormat sdf = new SimpleDateFormat(
								"MM-dd HH:mm");
						// Formats the message time as month-day hour:minute, for example 03-07
						// 14:05.
						msb.setTime(sdf.format(getLastedCustomMessage().getTimeInMillisecond()));
						list.add(msb);
					}
				}
				buildListView(list);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				// Hiding the footer on failure lets the next scroll to the bottom retry the same
				// page.
				swipeRefreshLayout1.setRefreshing(false);
				page.setVisibility(View.GONE);
			}
		});
	}

	void buildListView(List<MessageSystemBean> list) {
		if (adapter == null) {
			adapterList = list;
			adapter = new CommentNoticeAdapter(this, adapterList);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
		} else {
			if (p == 1) {
				// Removing and re-adding the footer on a refresh restores it if an earlier last
				// page had removed it, without ever attaching it twice.
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		page.setVisibility(View.GONE);
		if (hasNextPage == 0)
			lv1.removeFooterView(page);
		if (p == 1 && adapterList.size() == 0) {
			lv1.setEmptyView(findViewById(R.id.empty));
		}
		new Handler().postDelayed(new Runnable() {
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}


	@Override
	public void onRefresh() {
		p = 1;
		requestMessageListApi();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
		System.out.println(lastItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer occupies the position after the rows, so with 20 rows the footer is reached
		// when lastItem is 21, for example first visible 12 plus 9 visible.
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			p = hasNextPage;
			requestMessageListApi();
		}
	}
}
