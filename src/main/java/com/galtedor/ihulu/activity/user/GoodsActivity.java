/*
 * Lists the user's orders one page at a time, with pull-to-refresh. loadOrders posts the user id
 * and the page number to the order-list endpoint through a GoodsListCallback. showOrders creates
 * the adapter over orders on its first call and only notifies it after that. Tapping an item opens
 * its detail for a result, and RESULT_OK reloads the list. A header pull resets to page 1, and a
 * footer pull moves to the next page while totalPages is above 0.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.GoodsOrderAdapter;
import com.galtedor.ihulu.bean.OrderBean;
import com.galtedor.ihulu.view.PullToRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsActivity extends UserActivity implements AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
	
	PullToRefreshView refreshView;
	
	ListView listView;
	
	GoodsOrderAdapter adapter;
	
	List<OrderBean> orders;
	
	RadioGroup typeGroup;
	RadioGroup statusGroup;
	RadioButton tabRadio1,tabRadio2,tabRadio3,tabRadio4,tabRadio5,tabRadio6,tabRadio7;
	
	int selectedTab = 0;
	/**
	 * Starts at 1 and is sent as "p".
	 */
	int page = 1;
	int loadState = 0;
	/**
	 * A value of 0 stops footer loads.
	 */
	int totalPages = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_goods);
		
		refreshView = (PullToRefreshView) findViewById(R.id.refreshableView1);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setEmptyView(findViewById(R.id.empty));
		
		refreshView.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener) this);
		refreshView.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener) this);
		listView.setOnItemClickListener(this);
		
		initView();
	}
	
	void initView() {
		bindFinishClickListener();
		setTitleText(R.string.user_goods);
		_showLoading();
		loadOrders();
	}
	
	void loadOrders() {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("p", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.ORDER_LIST.toString(), json, new GoodsListCallback(this));
	}
	
	void showOrders() {
		if (adapter == null) {
			adapter = new GoodsOrderAdapter(this, orders);
			listView.setAdapter(adapter);
			listView.setEmptyView(findViewById(R.id.empty));
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has no header views, so the position is used directly as the index into orders.
		OrderBean item = orders.get(position);
		Intent intent = new Intent(this, GoodsDetailActivity.class);
		intent.putExtra("id", item.getId());
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			_showLoading();
			// Reloads the current page number. The list does not go back to page 1.
			loadOrders();
		}
	}

	@Override
	public void onLoadMore(PullToRefreshView view) {
		if (totalPages > 0) {
			// Advanced before the request, so loadOrders sends the next page. Example: page 1
			// becomes 2.
			page++;
			loadOrders();
		} else {
			// Ends the footer spinner at once, because no request is made.
			view.onFooterRefreshComplete();
		}
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		// Goes back to the first page before reloading.
		page = 1;
		loadOrders();
	}

}
