/*
 * Shows the user's seed balance and a paged list of seed records. requestSeedLiast posts uid and
 * p, stores "next", passes the raw "list" JSON to initListView and shows "sum" with a smaller unit
 * suffix. initListView parses that JSON and, unlike the other list screens, builds a new adapter
 * on every page-1 response and only notifies it on later pages. The scroll and tv_invite listeners
 * are attached only on the first response; onScrollStateChanged then loads the page named by
 * "next" when the footer is reached.
 */
package com.galtedor.ihulu.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.SeedAdapter;
import com.galtedor.ihulu.bean.SeedBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

/**
 * 种子币
 * 
 */
public class SeedActivity extends UserActivity implements 
		SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener,
		AbsListView.OnScrollListener {

	SeedAdapter adapter;
	List<SeedBean> adapterList;
	ListView lv1;
	View page;
	SwipeRefreshLayout swipeRefreshLayout1;
	TextView tv_seed;
	TextView tv_invite;
	int p = 1;
	int type = 1;
	int hasNextPage = 0;
	int lastItem;
	
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_seed);

		
		tv_seed = (TextView) findViewById(R.id.tv_seed);
		tv_invite = (TextView) findViewById(R.id.tv_invite);
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		
		page = View.inflate(this, R.layout.list_page, null);

		bindFinishClickListener();
		setTitleText(R.string.user_seed);
		
		_showLoading();
		requestSeedLiast();

	}

	void requestSeedLiast() {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("uid", uid);
			requestJson.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.SEED_LIST.toString(), requestJson, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				Map<String, Object> result = GsonHelper.jsonToMap(response);
				// Stored before initListView so that the footer can be kept or removed for this
				// page.
				hasNextPage = Integer.parseInt(result.get("next").toString());
				
				initListView(result.get("list").toString());
				
				String seed = result.get("sum").toString()+" 个";
				SpannableString ss = new SpannableString(seed);
				// Shrinks only the last character, the unit, to 30 % size; for "12 个" (length 4)
				// the span covers index 3 to 4.
				ss.setSpan(new RelativeSizeSpan(0.3f), seed.length()-1, seed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_seed.setText(ss);
				
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				swipeRefreshLayout1.setRefreshing(false);
				page.setVisibility(View.GONE);
			}
		});
	}

	void initListView(String json) {
		List<SeedBean> list = GsonHelper.parseListWithType(json, new TypeToken<List<SeedBean>>(){}.getType());
		
		// The first response attaches the scroll listener; attaching it earlier would let
		// onScrollStateChanged read adapterList while it is still null.
		if(adapterList == null){
			adapterList = list;
			lv1.addFooterView(page);
			lv1.setOnScrollListener(this);
			 
			tv_invite.setOnClickListener(this);
		}else{
			// A refresh clears adapterList in place and re-attaches the footer, which a previous
			// last page may have removed.
			if(p == 1){
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
		}
		
		// Every page-1 load binds a fresh adapter to adapterList, which also resets the scroll
		// position; later pages only notify the existing adapter.
		if(p == 1){
			adapter = new SeedAdapter(this, adapterList);
			lv1.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		
		page.setVisibility(View.GONE);
		// Without a next page the footer is dropped, so the size+1 row count in
		// onScrollStateChanged is no longer reached.
		if(hasNextPage == 0)lv1.removeFooterView(page);
		if(p == 1 && adapterList.size() == 0)lv1.setEmptyView(findViewById(R.id.empty));
		
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
		
		@Override
		public void run() {
			swipeRefreshLayout1.setRefreshing(false);
	        }
	    }, 500);
	}

	@Override
	public void onRefresh() {
		p = 1;
		requestSeedLiast();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		 lastItem = firstVisibleItem + visibleItemCount;
		 System.out.println(lastItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// True only when the footer row is visible and scrolling has stopped; for example, 10
		// records plus the footer make the last visible row count 11.
		if(lastItem == adapterList.size()+1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			 // The footer's visibility doubles as the loading guard, because success and failure
			 // both set it back to GONE.
			 if(hasNextPage > 0 && page.getVisibility() != View.VISIBLE){
				 
				 page.setVisibility(View.VISIBLE);
			 
				 p = hasNextPage;
				 requestSeedLiast();
			 
			 }
			 
		 }
	}

	@Override
	public void onClick(View target) {
		switch(target.getId()){
			case R.id.tv_invite:
				// Tapping tv_invite opens InviteActivity; the listener is set only once the first
				// list response arrives.
				startActivity(new Intent(this, InviteActivity.class));
				break;
		}
	}

}
