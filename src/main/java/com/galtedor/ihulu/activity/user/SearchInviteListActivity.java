/*
 * Lists the user's invite records for a mobile value taken from the intent, using the same paging
 * pattern as the other list screens. requestInviteListApi posts uid, p and mobile, and
 * initListView builds or refreshes the adapter around the shared adapterList. Pull-to-refresh
 * resets p to 1, and an idle scroll onto the footer loads the page named by "next". btn_action
 * opens the sharing screen with the intent's "href". openSystemSMS asks for confirmation, then
 * starts a contact sync and opens an SMS composer addressed to a listed entry.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.InviteAdapter;
import com.galtedor.ihulu.bean.InviteListBean;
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

public class SearchInviteListActivity extends UserActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener {

	ListView lv1;
	Button btn_action;
	InviteAdapter adapter;
	List<InviteListBean> adapterList;
	View page;
	SwipeRefreshLayout swipeRefreshLayout1;
	int p = 1;
	int lastItem;
	int hasNextPage;
	private String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_invite_list);

		bindFinishClickListener();
		setTitleText(R.string.search_invite);

		// When the extra is absent this is null, and org.json's put with a null value leaves
		// "mobile" out of the request.
		mobile = getIntent().getStringExtra("mobile");

		page = View.inflate(this, R.layout.list_page, null);

		lv1 = (ListView) findViewById(R.id.listView1);
		btn_action = (Button) findViewById(R.id.btn_action);
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		swipeRefreshLayout1.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		lv1.setOnScrollListener(this);
		btn_action.setOnClickListener(this);

		_showLoading();
		requestInviteListApi();
	}

	void requestInviteListApi() {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("uid", uid);
			requestJson.put("p", p);
			requestJson.put("mobile", mobile);
			System.out.println(mobile + ".................");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.USER_INVITE_LIST.toString(), requestJson, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				Map<String, Object> result = GsonHelper.jsonToMap(response);
				List<InviteListBean> list = GsonHelper.parseListWithType(result
						.get("list").toString(),
						new TypeToken<List<InviteListBean>>() {
						}.getType());
				// Must be stored before initListView runs, because that method reads it to decide
				// whether to keep the footer.
				hasNextPage = Integer.parseInt(result.get("next").toString());

				initListView(list);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				swipeRefreshLayout1.setRefreshing(false);
				page.setVisibility(View.GONE);
			}
		});
	}

	void initListView(final List<InviteListBean> list) {
		if (adapter == null) {
			// The first response's list becomes adapterList itself; later pages are added to it,
			// and refreshes clear it in place.
			adapterList = list;
			adapter = new InviteAdapter(this, adapterList);

			lv1.addFooterView(page);
			lv1.setAdapter(adapter);

		} else {
			// Page 1 replaces the contents; re-adding the footer restores it if a previous last
			// page removed it.
			if (p == 1) {
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(list);
			adapter.notifyDataSetChanged();
		}

		page.setVisibility(View.GONE);
		// No next page: the footer is removed, so the size+1 check in onScrollStateChanged stops
		// matching.
		if (hasNextPage == 0)
			lv1.removeFooterView(page);
		if (p == 1 && adapterList.size() == 0)
			lv1.setEmptyView(findViewById(R.id.empty));

		final Handler handler = new Handler();
		// The refresh spinner stops 500 ms after the list is updated.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);

	}

	/**
	 * 打开短信
	 */
	public void openSystemSMS(final int position) {

		final MyConfirmDialog sysSmsDialog = new MyConfirmDialog(this,
				"邀请好友需要您对通讯录的授权", "好的", "残忍拒绝",
				new MyBaseDialog.OnMyClickListener() {

					@Override
					public void onOk(View v) {
						// The contact sync runs on its own thread so the click handler can go on
						// to build and start the SMS intent right away.
						new Thread(new Runnable() {
							@Override
							public void run() {
								common.syncContacts();
							}
						}).start();
						String msg = getResources().getString(
								R.string.share_msg_content)
								+ "\n"
								+ getResources().getString(R.string.share_url);
						Intent smsIntent = new Intent(Intent.ACTION_VIEW);
						smsIntent.setType("vnd.android-dir/mms-sms");
						smsIntent.putExtra("sms_body",msg);
						// The recipient is the user name of the entry at position, which must be a
						// valid index into adapterList.
						smsIntent.putExtra("address", adapterList.get(position).getUserName());
						startActivity(smsIntent);
					}

					@Override
					public void onCancel(View v) {
					}

					@Override
					public void onClose(View v) {
					}
				});
		sysSmsDialog.show();

	}

	@Override
	public void onClick(View target) {
		switch (target.getId()) {
		case R.id.btn_action:
			// 邀请
			openShareActivity(null, null, "share_logo.jpg8", getIntent()
					.getStringExtra("href"));
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when the footer row is on screen (last visible row count equals records
		// + 1) and scrolling has stopped.
		if (lastItem == adapterList.size() + 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// The footer's visibility acts as the in-flight flag: it is shown here and hidden on
			// both success and failure.
			if (hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {

				page.setVisibility(View.VISIBLE);

				p = hasNextPage;
				requestInviteListApi();

			}

		}
	}

	@Override
	public void onRefresh() {
		p = 1;
		requestInviteListApi();
	}
}
