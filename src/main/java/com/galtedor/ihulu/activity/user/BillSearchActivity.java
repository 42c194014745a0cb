/*
 * Lists bills grouped under headers, filtered by the start, end and remark extras. initListView
 * posts those filters with the user id to the bill list API. On success it builds the adapter from
 * the response's "list", where each group is a map holding its own "list" of bills. Tapping a bill
 * turns it back into JSON and opens BillDetailActivity with it. While the list scrolls, the group
 * at the top is redrawn into a header pinned over the list inside the frame layout.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.BillAdapter;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BillSearchActivity extends UserActivity implements View.OnClickListener, AbsListView.OnScrollListener,
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

	TextView tv_select, tv_cancel;
	EditText et_search;
	ExpandableListView elv1;
	ImageButton ibtn_search;
	FrameLayout fly1;
	BillAdapter adapter;
	/**
	 * This is the same list handed to the adapter, and onChildClick reads groups from it by
	 * position, so it must be replaced together with the adapter.
	 */
	List<?> adapterData;
	String start, end, remark;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bill_search);
		tv_select = (TextView) findViewById(R.id.tv_select);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		et_search = (EditText) findViewById(R.id.et_search);
		elv1 = (ExpandableListView) findViewById(R.id.expandableListView1);
		fly1 = (FrameLayout) findViewById(R.id.frameLayout1);
		elv1.setEmptyView(findViewById(R.id.empty));
		tv_select.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		start = getIntent().getStringExtra("start");
		end = getIntent().getStringExtra("end");
		remark = getIntent().getStringExtra("remark");
		init();
	}

	void init() {
		bindFinishClickListener();
		setTitleText(R.string.user_asset);
		_showLoading();
		initListView();
	}

	void initListView() {
		_showLoading();
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", uid);
			obj.put("start", start);
			obj.put("end", end);
			obj.put("remark", remark);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		_postString(Api.BILL_LIST.toString(), obj, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Map<?, ?> datamap = GsonHelper.jsonToMap(responseString);
				// The response must contain a "list" entry, whose string form is parsed again into
				// a list of group maps.
				List list = GsonHelper.parseList(datamap.get("list").toString());
				adapterData = list;
				adapter = new BillAdapter(BillSearchActivity.this, list);
				elv1.setAdapter(adapter);
				// The listeners are attached only once data has arrived, because onChildClick and
				// onScroll use adapterData and adapter.
				elv1.setOnGroupClickListener(BillSearchActivity.this);
				elv1.setOnChildClickListener(BillSearchActivity.this);
				elv1.setOnScrollListener(BillSearchActivity.this);
				// Every group starts expanded, so all bills are visible without tapping a header.
				for (int i = 0; i < list.size(); i++) {
					elv1.expandGroup(i);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String errString, Throwable e) {
			}
		});
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning false leaves the tap to the list's default expand or collapse.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		List<?> list = (List<?>) ((Map<?, ?>) adapterData.get(groupPosition)).get("list");
		Intent intent = new Intent(BillSearchActivity.this, BillDetailActivity.class);
		// The bill goes out as JSON because BillDetailActivity reads the "bill" extra back with
		// GsonHelper.parseMap.
		intent.putExtra("bill", GsonHelper.toJson(list.get(childPosition)));
		startActivity(intent);
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This runs only when the topmost visible row is tagged "group", and that row's view id is
		// then passed to the adapter as the group position.
		if (elv1.getChildCount() > 0 && elv1.getChildAt(0).getTag().toString().equals("group")) {
			int groupId = elv1.getChildAt(0).getId();
			// With two children the frame has no pinned header yet, so one is inflated; otherwise
			// the header added last time, the third child, is reused.
			View groupHeader = (fly1.getChildCount() == 2 ? View.inflate(this, R.layout.user_bill_group, null) : fly1.getChildAt(2));
			// The header spans the full width (-1 is MATCH_PARENT), takes a wrapped height (-2 is
			// WRAP_CONTENT) and is pinned to the top of the frame.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.TOP);
			View groupItem = adapter.getGroupView(groupId, true, groupHeader, null);
			// Removing the view first lets a reused header be added again without it already
			// having a parent.
			fly1.removeView(groupItem);
			fly1.addView(groupItem, params);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the cancel text closes the screen, and any other tap falls through to the default
		// branch.
		case R.id.tv_cancel:
			finish();
			break;
		default:
			break;
		}
	}
}
