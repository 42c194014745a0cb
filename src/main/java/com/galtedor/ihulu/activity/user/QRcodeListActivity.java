/*
 * Shows a paged, pull-to-refresh list of SpreadBean items for the "aid" passed in the launching
 * intent. requestMissionListApi posts aid and pageNo, then reads "next" and "list" from the reply.
 * initListView then either creates the adapter, replaces its contents for page 1, or appends. The
 * scroll listener tracks the last visible position and asks for page next once the footer is
 * reached. A pull resets pageNo to 1, and tapping an item opens MissionConfirmActivity with its
 * id.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.activity.MissionConfirmActivity;
import com.galtedor.ihulu.adapter.SpreadAdapter;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class QRcodeListActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	/**
	 * Footer row inflated from list_page and shown while a following page loads. Its visibility
	 * also stops a second load from starting while one is still pending.
	 */
	View page;
	SwipeRefreshLayout swipeRefreshLayout1;
	ListView lv1;
	Button btn_action, btn_cancel;
	private EditText et_search;
	List<SpreadBean> adapterList;
	SpreadAdapter adapter;
	/**
	 * One past the last visible position, set by onScroll and compared against the row count plus
	 * the footer.
	 */
	int lastItem;
	int pageNo = 1;
	/**
	 * Page number from the last reply; 0 means there are no more pages, so the footer is removed
	 * and further loads stop.
	 */
	int next = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_invite_list);
		bindFinishClickListener();
		setTitleText(R.string.app_name);

		page = View.inflate(this, R.layout.list_page, null);

		lv1 = (ListView) findViewById(R.id.listView1);

		btn_action = (Button) findViewById(R.id.btn_action);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);

		et_search = (EditText) findViewById(R.id.et_search);

		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		lv1.setOnScrollListener(this);
		btn_action.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		_showLoading();
		requestMissionListApi();
	}

	void requestMissionListApi() {
		JSONObject jo = new JSONObject();

		try {
			// aid defaults to 0 when the launching intent has no such extra.
			jo.put("aid", getIntent().getIntExtra("aid", 0));
			jo.put("p", pageNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.SPREAD_LIST.toString(), jo, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int code, Header[] headers, String result) {
				Map map = GsonHelper.jsonToMap(result);

				// next is stored before initListView runs, because initListView reads it to decide
				// whether to keep the footer.
				next = Integer.parseInt(map.get("next").toString());
				List tmp = GsonHelper.parseListWithType(map.get(
						"list").toString(),
						new TypeToken<List<SpreadBean>>() {
						}.getType());

				initListView(tmp);
			}

			@Override
			public void onFailure(int code, Header[] headers, String result,
					Throwable throwable) {
				// Hides the footer and stops the spinner so a later scroll or pull can retry;
				// pageNo keeps the value that failed.
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}

	void initListView(List<SpreadBean> tmp) {
		if (adapter == null) {
			// On the first load the received list itself becomes the adapter's backing list, which
			// later pages clear and extend.
			adapterList = tmp;
			adapter = new SpreadAdapter(this, adapterList);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
		} else {
			// For a refresh, the footer is removed and re-added because an earlier last page may
			// have dropped it, then the old rows are cleared.
			if (pageNo == 1) {
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(tmp);

			adapter.notifyDataSetChanged();
			// After a refresh the list jumps back to the top rather than keeping the old scroll
			// offset.
			if (pageNo == 1) {
				lv1.smoothScrollToPosition(0);
				lv1.setSelection(0);
			}

		}
		page.setVisibility(View.GONE);

		if (next == 0) {
			lv1.removeFooterView(page);
		}
		// Clears the refresh indicator 500 ms after the list has updated.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		// First visible position plus visible count; for example, first 12 and 9 visible gives 21.
		lastItem = arg1 + arg2;
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// The footer sits after the items, so with 20 items lastItem is 21 only when the footer is
		// on screen. Loads only when scrolling has stopped and next > 0.
		if (lastItem == adapterList.size() + 1 && arg1 == SCROLL_STATE_IDLE
				&& next > 0 && page.getVisibility() != View.VISIBLE) {
			page.setVisibility(View.VISIBLE);
			// pageNo takes next's value, so anything other than 1 appends.
			pageNo = next;
			requestMissionListApi();
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes initListView clear the rows and reattach the footer instead of
		// appending.
		pageNo = 1;
		requestMissionListApi();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer was added without data, so tapping it yields a null item and the tap is
		// ignored.
		SpreadBean item = (SpreadBean) parent.getAdapter().getItem(position);
		if (item == null) {
			return;
		}
		Intent intent = new Intent(QRcodeListActivity.this,
				MissionConfirmActivity.class);
		intent.putExtra("id", item.getId());
		intent.putExtra("pos", position);
		intent.putExtra("debug", "true");
		startActivityForResult(intent, 1);
	}
}
