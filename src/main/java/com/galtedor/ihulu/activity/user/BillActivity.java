/*
 * Shows the user's bill history as an expandable list. BILL_LIST returns a map whose "list" holds
 * groups, each a map with its own "list" of bill entries, along with balance, income, outcome and
 * year values. On success every group is expanded, the totals are shown as price spans and the
 * title becomes the year. Scrolling pins a copy of the top group's header inside fly1, a child tap
 * opens one bill as JSON, and search opens a selection screen whose result is forwarded to a
 * search screen.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.adapter.BillAdapter;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BillActivity extends UserActivity implements OnClickListener, 
	OnScrollListener, OnChildClickListener, OnGroupClickListener {
	
	ImageButton ibtn_search;
	TextView tv_balance, tv_income, tv_outcome;
	FrameLayout fly1;
	
	ExpandableListView elv1;
	
	BillAdapter adapter;
	/**
	 * Holds the same group list the adapter shows; onChildClick reads each group as a map whose
	 * "list" holds its children.
	 */
	List<?> adapterData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bill);
		
		ibtn_search = (ImageButton) findViewById(R.id.ibtn_search);
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		tv_income = (TextView) findViewById(R.id.tv_income);
		tv_outcome = (TextView) findViewById(R.id.tv_outcome);
		
		fly1 = (FrameLayout) findViewById(R.id.frameLayout1);
		elv1 = (ExpandableListView) findViewById(R.id.expandableListView1);
		elv1.setEmptyView(findViewById(R.id.empty));
		
		init();
	}
	
	void init() {
		bindFinishClickListener();
    	setTitleText(R.string.user_asset);
    	_showLoading();
    	initListView();
	}
	
	void initListView() {
    	JSONObject params = new JSONObject();
    	try {
			params.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	_postString(Api.BILL_LIST.toString(), params, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Map<String, Object> map = GsonHelper.jsonToMap(responseString);
				List list = GsonHelper.parseList(map.get("list").toString());
				adapterData = list;
				adapter = new BillAdapter(BillActivity.this, list);
				elv1.setAdapter(adapter);
				// The scroll and group listeners are bound only after data arrives; search is also bound on failure.
				elv1.setOnScrollListener(BillActivity.this);
				elv1.setOnGroupClickListener(BillActivity.this);
				elv1.setOnChildClickListener(BillActivity.this);
				ibtn_search.setOnClickListener(BillActivity.this);
				// Every group is expanded, so all children are visible without tapping headers.
				for (int i = 0; i < list.size(); i++) {
					elv1.expandGroup(i);
				}
				
				// The balance text is set only if its price span is non-empty; income and outcome
				// are always set.
				if(!TextUtils.isEmpty(RequestUiHelper.createPriceSpan(map.get("balance").toString()))) {
					tv_balance.setText(RequestUiHelper.createPriceSpan(map.get("balance").toString()));
				}
				
				tv_income.setText(RequestUiHelper.createPriceSpanWithSuffix(map.get("income").toString(), "\n收入"));
				tv_outcome.setText(RequestUiHelper.createPriceSpanWithSuffix(map.get("outcome").toString(), "\n支出"));
				// Replaces the initial title with the year from the response.
				setTitleText(map.get("year").toString()+"年流水");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ibtn_search.setOnClickListener(BillActivity.this);
			}
		});
    }

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false keeps the list's default group handling, such as collapsing on tap.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		@SuppressWarnings("unchecked")
		List<Object> list = (List<Object>) ((Map<String, Object>)adapterData.get(groupPosition)).get("list");
		Intent intent = new Intent(this, BillDetailActivity.class);
		// The child entry is serialized back to JSON and passed as "bill".
		intent.putExtra("bill", GsonHelper.toJson(list.get(childPosition)));
		startActivity(intent);
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(elv1.getChildCount()>0) {
			// Acts only when the first visible row is a group header: its tag must be "group" and
			// its view id must hold the group position, since both are read here.
			if(elv1.getChildAt(0).getTag().toString().equals("group")) {
				int groupPosition = elv1.getChildAt(0).getId();
				View group_parts;
				// With exactly two children in fly1, a new header view is inflated; otherwise the
				// header added last time, at index 2, is reused.
				if(fly1.getChildCount()==2) {
					group_parts = View.inflate(this, R.layout.user_bill_group, null);
				}else {
					group_parts = fly1.getChildAt(2);
				}
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT, Gravity.TOP);
		    	// The adapter rebinds the pinned view to the content of the top group.
		    	group_parts = adapter.getGroupView(groupPosition, true, group_parts, null);
		    	// Removing and re-adding moves a reused header back on top of fly1's children; for
		    	// a freshly inflated header the remove does nothing.
		    	fly1.removeView(group_parts);
		    	fly1.addView(group_parts, layoutParams);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.ibtn_search:
			startActivityForResult(new Intent(this, BillSelectActivity.class), 0);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if(resultCode==RESULT_OK) {
				Intent intent = new Intent(this, BillSearchActivity.class);
				// The extras from the selection screen are passed unchanged to the search screen.
				intent.putExtras(data);
				startActivity(intent);
			}
			break;
		}
	}

}
