/*
 * Lists the lucky bags the user received, under a header with the bag count, total money and
 * avatar. Each RED_BAG_GETLIST response for page p carries "preview", "next" and "list". onSuccess
 * refreshes the header from preview, keeps next in hasNextPage and passes the rows to
 * initListView, which creates the adapter once and then replaces or appends rows. Pull-to-refresh
 * resets p to 1, and reaching the footer while idle requests page hasNextPage. The footer's
 * visibility also marks a load-more request in flight.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.adapter.LuckyBagHistoryAdapter;
import com.galtedor.ihulu.bean.LuckyBagHistoryBean;
import com.galtedor.ihulu.bean.PreviewBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Received lucky bag history.
 */
public class MyHistoryLuckyBag extends UserActivity implements SwipeRefreshLayout.OnRefreshListener,
		AbsListView.OnScrollListener{
	private ListView lv1;
	SwipeRefreshLayout swipeRefreshLayout1;
	private LuckyBagHistoryAdapter adapter;
	List<LuckyBagHistoryBean> adapterList;
	View page;
	/**
	 * hasNextPage starts at 0 and is replaced by each response's "next". A nonzero value becomes
	 * the next p.
	 */
	int p = 1, hasNextPage, lastItem;
	private PreviewBean previewBean;
	private TextView tv_bagCount,tv_totalMoney;
	private ImageView avatar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_history_luckybag);
		findView();
		_showLoading();
		requestLuckyListApi();
	}
	
	private void findView() {
		bindFinishClickListener();
		setTitleText("收到的红包");
		page = View.inflate(this, R.layout.list_page, null);// 加载更多View
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,  android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		lv1.setOnScrollListener(this);
		
		avatar = (ImageView) findViewById(R.id.avatar);
		tv_bagCount = (TextView) findViewById(R.id.tv_bagCount);
		tv_totalMoney = (TextView) findViewById(R.id.tv_totalMoney);
	}
	
	private void initView() {
		// The header is rewritten on every response, including load-more pages.
		tv_bagCount.setText("恭喜您共收到"+previewBean.getCount()+"个红包");
		tv_totalMoney.setText(RequestUiHelper.createPriceSpan(previewBean.getMoney()));
		RequestUiHelper.setImage(this, avatar, myApplication.getUserBean()
				.getAvatar(), myApplication.getAvatarImageOptions(50));
	}
	
	void initListView(List<LuckyBagHistoryBean> list){
		// The adapter is created once and keeps the same list object. Later calls change that list
		// in place and notify.
		if(adapter == null){
			adapterList = list;
			adapter = new LuckyBagHistoryAdapter(this, adapterList);
			lv1.addFooterView(page);//设置列表底部视图
			lv1.setAdapter(adapter);
		}else{
			if (p == 1) {
				// A refresh re-adds the footer, which an earlier last page may have removed, then
				// clears the rows before the new page is appended.
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		page.setVisibility(View.GONE);//加载更多页隐藏
		// With no next page the footer goes away, so load-more stops triggering.
		if(hasNextPage == 0){
			lv1.removeFooterView(page);
		}
		
		//当没有数据时，设置没有数据视图
		if(p == 1 && adapterList.size() == 0){
			lv1.setEmptyView(findViewById(R.id.empty));
		}
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500); // 0.5秒后停止刷新动画
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer counts as one position. With 20 rows, lastItem is 21 only when the footer is
		// visible. A visible footer means a request is already running, so a second one is not
		// started.
		if (lastItem == adapterList.size() + 1
				&& scrollState == this.SCROLL_STATE_IDLE && hasNextPage > 0
				&& page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);// 加载更多页显示
			p = hasNextPage;
			requestLuckyListApi();
		}
	}
	
	@Override
	public void onRefresh() {
		p = 1;
		requestLuckyListApi();
	}
	
	void requestLuckyListApi() {
		String api = Api.RED_BAG_GETLIST.toString();
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(api, params, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				Map<String, Object> map = GsonHelper.jsonToMap(response);
				previewBean = GsonHelper.fromJson(map.get("preview").toString(), PreviewBean.class);
				// Stored before initListView, which uses it to decide whether the footer stays.
				hasNextPage = Integer.parseInt(map.get("next").toString());
				List<LuckyBagHistoryBean> list = GsonHelper.parseListWithType(map.get("list").toString(),
						new TypeToken<List<LuckyBagHistoryBean>>(){}.getType());
				
				initView();
				initListView(list);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				// Hiding the footer also clears the in-flight mark, so a later scroll can retry
				// the load.
				swipeRefreshLayout1.setRefreshing(false);
				page.setVisibility(View.GONE);
			}
		});
	}

}
