/*
 * Lists the user's coupons page by page from the coupon-list API, filtered by a status tab, a sort
 * choice and a type choice, with swipe-to-refresh, scroll-to-load-more, tap to open details and
 * long-press to delete. Every filter change resets p to 1 and re-requests, and the response gives
 * rows plus the next page number, which initListView uses to keep or drop the footer loader.
 * Refresh rebuilds the rows in place, while load-more appends them. Deletion removes the row
 * locally after the server confirms, without reloading.
 */
package com.galtedor.ihulu.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.CouponAdapter;
import com.galtedor.ihulu.bean.CouponBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class CouponActivity extends UserActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, RadioGroup.OnCheckedChangeListener {

	ListView lv1;
	int p = 1;
	int lastItem;

	RadioGroup rg_tag, rg_type;
	RadioButton rb1, rb2, rb3, rb_type;
	LinearLayout lly_sort;
	/**
	 * Filter values sent with each request: status is 0, 1 or -1 from the three tabs, while sort
	 * and type are the indexes of the checked child in rg_tag and rg_type.
	 */
	int status = 0, sort = 0, type = 0;
	/**
	 * Next page number from the server; 0 means the last page has been loaded.
	 */
	int hasNextPage = 0;
	CouponAdapter adapter;

	/**
	 * Footer loader; visible only while a load-more request is pending.
	 */
	View page;
	List<CouponBean> adapterList;
	SwipeRefreshLayout swipeRefreshLayout1;
	
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_coupon);
		rg_tag = (RadioGroup) findViewById(R.id.rg_tag);
		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		rb1 = (RadioButton) findViewById(R.id.radioButton1);
		rb2 = (RadioButton) findViewById(R.id.radioButton2);
		rb3 = (RadioButton) findViewById(R.id.radioButton3);
		rb_type = (RadioButton) findViewById(R.id.rb_type);
		lly_sort= (LinearLayout) findViewById(R.id.lly_sort);
		lv1 = (ListView) findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		page=View.inflate(this, R.layout.list_page, null);
		rg_tag.setOnCheckedChangeListener(this);
		rg_type.setOnCheckedChangeListener(this);
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		rb3.setOnClickListener(this);
		rb_type.setOnClickListener(this);
		lv1.setOnScrollListener(this);
		bindFinishClickListener();
		setTitleText(R.string.user_coupon);
		_showLoading();
		requestCouponListApi();
	}

	void requestCouponListApi() {
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			jo.put("status", status);
			jo.put("sort", sort);
			jo.put("type", type);
			jo.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.COUPON_LIST.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				Map map = GsonHelper.jsonToMap(arg2);
				hasNextPage = Integer.parseInt(map.get("next").toString());
				List list = GsonHelper.parseListWithType(
						map.get("list").toString(),
						new TypeToken<List<CouponBean>>() {
						}.getType());
				initListView(list);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}

	void initListView(List<CouponBean> list) {
		if (adapter == null) {
			adapterList = list;
			adapter = new CouponAdapter(this, adapterList);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
			lv1.setOnItemLongClickListener(this);
		} else {
			if (p == 1) {
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
			// After a page-1 reload the list is scrolled back to the first row, posted with a 10
			// ms delay.
			if (p == 1)
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						lv1.setSelection(0);
					}
				}, 10);

		}

		page.setVisibility(View.GONE);
		// With no next page the footer is detached, so the row count alone then matches the list's
		// item count.
		if (hasNextPage == 0)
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
		case R.id.radioButton1:
			status = 0;
			rb_type.setText(R.string.coupon_tag_type);
			// Checking rb_type may fire onCheckedChanged for rg_tag, which sets sort from that
			// child's index; the lines below then reset sort and type to 0 and reload page 1
			// anyway.
			rg_tag.check(R.id.rb_type);
			break;
		case R.id.radioButton2:
			status = 1;
			break;
		case R.id.radioButton3:
			status = -1;
			break;
		case R.id.rb_type:
			// Toggles the sort panel and returns early, so opening the type menu does not reload
			// the list.
			lly_sort.setVisibility(lly_sort.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
			return;
		}
		// The sort and type controls in rg_tag are shown only for status 0; other tabs hide them.
		rg_tag.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
		type = 0;
		sort = 0;
		p = 1;
		_showLoading();
		requestCouponListApi();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 0 with RESULT_OK reloads from page 1; other results leave the list
		// untouched.
		case 0:
			if(resultCode==RESULT_OK){
				p = 1;
				_showLoading();
				requestCouponListApi();
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void onRefresh() {
		p = 1;
		requestCouponListApi();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			p = hasNextPage;
			requestCouponListApi();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer sits at position adapterList.size(), so with 5 coupons a tap on position 5 is
		// ignored.
		if (position >= adapterList.size())
			return;
		openWebViewActivity(adapterList.get(position).getContentUrl(), "卡券详情");
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		MyConfirmDialog mcd = new MyConfirmDialog(this, "删除该优惠券", "删了", "留下吧",
				new MyBaseDialog.OnMyClickListener() {

					@Override
					public void onOk(View v) {
						requestCouponRemoveApi(position);
					}

					@Override
					public void onCancel(View v) {

					}

					@Override
					public void onClose(View v) {

					}
				});
		mcd.show();
		// Returning true consumes the long press so the same touch does not also open the coupon
		// details.
		return true;
	}

	void requestCouponRemoveApi(final int position) {
		_showLoading();
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", uid);
			// The position is captured when the dialog opens and used both for the id here and for
			// the local removal on success.
			jo.put("id", adapterList.get(position).getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.COUPON_DEL.toString(), jo, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				// Only the local row is removed; the server list is not re-fetched, so paging
				// state p and hasNextPage stay as they were.
				adapterList.remove(position);
				adapter.notifyDataSetChanged();
				_showToast("删除成功");
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.id.rg_tag:
			lly_sort.setVisibility(View.GONE);
			int len=rg_tag.getChildCount();
			for (int i = 0; i < len; i++) {
				// Sort is the index of the checked child, for example the third child gives sort
				// 2; only a non-zero index reloads, so index 0 just records sort 0.
				if(rg_tag.getChildAt(i).getId()==checkedId){
					sort=i;
					if(sort!=0){
						p = 1;
						_showLoading();
						requestCouponListApi();
					}
				}
			}
			break;
		case R.id.rg_type:
			lly_sort.setVisibility(View.GONE);
			len=rg_type.getChildCount();
			for (int i = 0; i < len; i++) {
				if(rg_type.getChildAt(i).getId()==checkedId){
					RadioButton rb=(RadioButton) rg_type.getChildAt(i);
					// The type button takes the chosen option's label, and every type change
					// reloads from page 1.
					rb_type.setText(rb.getText());
					type=i;
					p = 1;
					_showLoading();
					requestCouponListApi();
				}
			}
			break;
		}
	}
}
