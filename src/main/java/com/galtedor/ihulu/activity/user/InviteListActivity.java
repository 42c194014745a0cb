/*
 * Shows the user's invite list as a paged ListView with pull-to-refresh, load-more on scroll, a
 * search box and a share button. onCreate requests page 1. requestInviteListApi posts uid and
 * pageNumber, stores the server's "next" value in hasNextPage and passes the parsed rows to
 * initListView, which either builds the adapter or replaces or appends rows. The footer view page
 * serves as the loading row and also marks a load-more request in flight. openSystemSMS takes a
 * list position, asks for confirmation, then opens the SMS composer with the share text for that
 * row.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * 邀请列表
 */
public class InviteListActivity extends UserActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * Footer row shown while a further page loads; while it is visible, no second load-more
     * request is sent.
     */
    View page;
    SwipeRefreshLayout swipeRefreshLayout1;
    ListView listView;
    InviteAdapter adapter;

    /**
     * Sent as "p". Refresh resets it to 1; load-more sets it from hasNextPage.
     */
    int pageNumber = 1;
    /**
     * The same list object the adapter holds, so clearing or adding here changes the rows shown.
     */
    List<InviteListBean> adapterList;
    private EditText et_search;
    Button btn_action;
    Button  btn_cancel;
    /**
     * The server's "next" value: 0 means no further page, otherwise it is the page number to
     * request next.
     */
    int hasNextPage;
    /**
     * Number of rows up to and including the last visible one, footer included, kept current by
     * onScroll.
     */
    int lastItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_invite_list);

        setTitleText(R.string.user_invite);
        bindFinishClickListener();

        page = View.inflate(this, R.layout.list_page, null);
        listView = (ListView) findViewById(R.id.listView1);
        btn_action = (Button) findViewById(R.id.btn_action);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        et_search = (EditText) findViewById(R.id.et_search);
        LinearLayout ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_search.setVisibility(View.VISIBLE);
        swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
        swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout1.setOnRefreshListener(this);

        listView.setOnScrollListener(this);

        btn_action.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        _showLoading();
        requestInviteListApi();
    }

    void requestInviteListApi() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", uid);
            params.put("p", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure only the spinner and footer are reset; pageNumber keeps its new value, so the
        // next idle stop at the bottom asks for the same page again.
        _postString(Api.USER_INVITE_LIST.toString(), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Map res = GsonHelper.jsonToMap(s);
                List<InviteListBean> list = GsonHelper.parseListWithType(res.get("list").toString(), new TypeToken<List<InviteListBean>>() {
                }.getType());
                hasNextPage = Integer.parseInt(res.get("next").toString());

                initListView(list);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                swipeRefreshLayout1.setRefreshing(false);
                page.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The first response wraps the list object itself in the adapter and attaches the footer
     * before setAdapter. Later responses replace the rows when pageNumber is 1 and append them
     * otherwise.
     */
    void initListView(List<InviteListBean> list) {
        if (adapter == null) {
            adapterList = list;
            adapter = new InviteAdapter(this, adapterList);
            listView.addFooterView(page);
            listView.setAdapter(adapter);
        } else {
            if (pageNumber == 1) {
                // The footer is removed and then added so that it returns after a last-page
                // response detached it, without ever being attached twice.
                listView.removeFooterView(page);
                listView.addFooterView(page);
                adapterList.clear();
            }
            adapterList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        page.setVisibility(View.GONE);
        // Detaching the footer on the last page also stops onScrollStateChanged from matching size
        // + 1.
        if (hasNextPage == 0) {
            listView.removeFooterView(page);
        }

        if (pageNumber == 1 && adapterList.size() == 0) {
            listView.setEmptyView(findViewById(R.id.empty));
        }

        // The refresh spinner is stopped half a second later rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout1.setRefreshing(false);
            }
        }, 500);
    }

    /**
     * Only the OK button acts. It starts common.syncContacts on a new thread without waiting for
     * it, then opens the SMS composer with the share text and link, addressed to the userName of
     * the row at position. The position must therefore be a valid index into adapterList.
     */
    public void openSystemSMS(final int position) {
        MyConfirmDialog dialog = new MyConfirmDialog(this, "邀请好友需要您对通讯录的授权", "好的", "残忍拒绝", new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        common.syncContacts();
                    }
                }).start();

                String s = getResources().getString(R.string.share_msg_content) + "\n" + getResources().getString(R.string.share_url);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", s);
                intent.putExtra("address", adapterList.get(position).getUserName());
                startActivity(intent);
            }

            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                openShareActivity(null, null, "share_logo.jpg8", getIntent().getStringExtra("href"));
                break;
            // The btn_cancel button runs the search: a trimmed, non-empty query opens
            // SearchInviteListActivity with the query as "mobile", and blank input only shows a
            // toast.
            case R.id.btn_cancel:
                if(!TextUtils.isEmpty(et_search.getText().toString().trim())){
                    Intent intent = new Intent(this, SearchInviteListActivity.class);
                    intent.putExtra("mobile", et_search.getText().toString().trim());
                    this.startActivity(intent);
                }else{
                    _showToast("请输入搜索内容");
                }

                break;
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastItem = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 10 rows and the footer attached, the list has 11 entries. If scrolling stops with
        // firstVisibleItem 3 and visibleItemCount 8, then lastItem is 11, which equals 10 + 1, so
        // the next page is loaded.
        if (lastItem == adapterList.size() + 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
                page.setVisibility(View.VISIBLE);
                pageNumber = hasNextPage;
                requestInviteListApi();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1, so initListView clears the old rows instead of
        // appending to them.
        pageNumber = 1;
        requestInviteListApi();
    }

}
