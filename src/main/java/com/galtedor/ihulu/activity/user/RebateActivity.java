/*
 * Shows the current user's rebate records as a paged list, filtered by a status value that two
 * radio buttons set to 1 or 0. Every load goes through requestRebateListApi, which posts uid,
 * status and page p and passes the parsed list to initListView. That method builds the adapter on
 * the first response, replaces the shared adapterList when p is 1, and otherwise appends.
 * Pull-to-refresh, a radio click and an OK result for request code 0 all reset p to 1 before
 * reloading. An idle scroll onto the footer sets p to the server's "next" value and loads more,
 * guarded by loadingMore.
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
import com.galtedor.ihulu.adapter.RebateAdapter;
import com.galtedor.ihulu.bean.RebateBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class RebateActivity extends UserActivity implements 
			SwipeRefreshLayout.OnRefreshListener,
			View.OnClickListener,
			AbsListView.OnScrollListener {
	
	ListView lv1;
	View page;
	SwipeRefreshLayout swipeRefreshLayout1;
	RebateAdapter adapter;
	List<RebateBean> adapterList;
	RadioButton rb1;
	RadioButton rb2;
	RadioButton rb3;
	RadioButton rb4;
	/**
	 * Page number sent with the next request; initListView treats 1 as "replace the list" and any
	 * other value as "append".
	 */
	int p = 1;
	int status = 1;
	int lastItem;
	/**
	 * Server's "next" value: 0 means no further page, and a positive value is the page number that
	 * onScrollStateChanged copies into p.
	 */
	int hasNextPage = 0;
	/**
	 * True while a load-more request is in flight.
	 */
	boolean loadingMore = false;

	@SuppressLint("InlinedApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.user_rebate);
		
		rb1 = (RadioButton) findViewById(R.id.radioButton1);
		rb2 = (RadioButton) findViewById(R.id.radioButton2);
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		
		// Footer row used as a loading indicator; initListView attaches it, shows or hides it, and
		// drops it when there is no next page.
		page = View.inflate(this, R.layout.list_page, null);
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		lv1.setOnScrollListener(this);
		
		
		bindFinishClickListener();
		setTitleText(R.string.user_fare);
		
		_showLoading();
		requestRebateListApi();
		
	}
	
	void requestRebateListApi(){
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("uid", uid);
			requestJson.put("status", status);
			requestJson.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.REBATE_LIST.toString(), requestJson, new TextHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				// Cleared on both success and failure so a later scroll can trigger another load.
				loadingMore = false;
				Map<String, Object> result = GsonHelper.jsonToMap(response);
				hasNextPage = Integer.parseInt(result.get("next").toString());
				List<RebateBean> list = GsonHelper.parseListWithType(result.get("list").toString(), 
						new TypeToken<List<RebateBean>>(){}.getType());
				
				initListView(list);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				loadingMore = false;
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
			
		});
	}
	
	void initListView(List<RebateBean> list){
		// On the first response the returned list itself becomes adapterList, so later clear() and
		// addAll() change the list the adapter is bound to.
		if(adapter == null){
			adapterList = list;
			adapter = new RebateAdapter(this, adapterList);
			
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
		}else{
			if(p == 1){
				// Removing then re-adding the footer puts it back after an earlier response with
				// next 0 took it off, and avoids a second copy when it is still attached.
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
			if(p == 1){
				lv1.setSelection(0);
			}
		}
		
		page.setVisibility(View.GONE);
		// Once the footer is gone, the list has only adapterList.size() rows, so the size+1 test
		// in onScrollStateChanged can no longer match and paging stops.
		if(hasNextPage == 0)lv1.removeFooterView(page);
		if(p == 1 && adapterList.size() == 0)lv1.setEmptyView(findViewById(R.id.empty));
		
		final Handler handler = new Handler();
		// Stops the pull-to-refresh spinner after a 500 ms delay instead of at once.
		handler.postDelayed(new Runnable() {
		
		@Override
		public void run() {
			swipeRefreshLayout1.setRefreshing(false);
	        }
		}, 500);
	}
	
	@Override
	public void onClick(View target) {
		switch(target.getId()){
			case R.id.radioButton1:
				status = 1; 	break;
			case R.id.radioButton2:
				status = 0; 	break;
		}
		p = 1;
		_showLoading();
		requestRebateListApi();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
		case 0:
			if(resultCode == RESULT_OK){
				p = 1;
				_showLoading();
				requestRebateListApi();
			}
		break;
		}
	}

	@Override
	public void onRefresh() {
		p = 1;
		requestRebateListApi();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		 // Number of rows up to and including the last visible one, footer row included.
		 lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Matches only when the footer row is visible; for example, with 20 records plus the
		// footer, a view showing rows 15–20 and the footer gives 15 + 6 = 21 = 20 + 1.
		if(lastItem == adapterList.size()+1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			 if(hasNextPage > 0 && !loadingMore){
				 loadingMore = true;
				 
				 page.setVisibility(View.VISIBLE);
			 
				 p = hasNextPage;
				 requestRebateListApi();
			 
			 }
			 
		 }
		 
	}
}
