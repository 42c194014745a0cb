/*
 * Shows the user's messages as a paged ListView with pull-to-refresh and load-more on scroll;
 * tapping a message marks it seen and opens its URL in a web view. requestMessageListApi posts uid
 * and pageNumber, stores the server's "next" value in hasNextPage and passes the parsed list to
 * buildListView. buildListView creates the adapter on the first response; after that it replaces
 * the rows on page 1 and appends them on later pages. onScroll records how far down the list is
 * shown, and onScrollStateChanged requests page hasNextPage once the footer is reached and no load
 * is running.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.MessageAdapter;
import com.galtedor.ihulu.bean.MessageBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

/**
 * 消息列表
 */
public class MessageActivity extends UserActivity implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * Footer row shown while the next page loads; its visibility also serves as the flag for a
     * request in flight.
     */
    View page;
    SwipeRefreshLayout swipeRefreshLayout1;
    ListView listView;
    MessageAdapter adapter;

    RadioGroup tabGroup1, filterGroup2;
    RadioButton noticeRadio10, noticeRadio11, noticeRadio12;
    RadioButton filterRadio20, filterRadio21, filterRadio22, filterRadio23;

    int pageNumber = 1;
    List<MessageBean> adapterList;
    /**
     * 0 means the last page has arrived; otherwise it is the page number to request next.
     */
    int hasNextPage = 0;
    int lastItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_message);

        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));
        swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
        swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout1.setOnRefreshListener(this);
        page = View.inflate(this, R.layout.list_page, null);
        listView.setOnScrollListener(this);

        init();
    }

    void init() {
        bindFinishClickListener();
        setTitleText(R.string.user_msg);
        _showLoading();
        requestMessageListApi();
    }

    void requestMessageListApi() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", uid);
            params.put("p", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure pageNumber is not restored, so the next load-more attempt asks for the same
        // page.
        _postString(Api.MESSAGE_LIST.toString(), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Map res = GsonHelper.jsonToMap(s);
                hasNextPage = Integer.parseInt(res.get("next").toString());
                List<MessageBean> list = GsonHelper.parseListWithType(res.get("list").toString(), new TypeToken<List<MessageBean>>() {
                }.getType());
                buildListView(list);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                page.setVisibility(View.GONE);
                swipeRefreshLayout1.setRefreshing(false);
            }
        });

    }


    /**
     * Item clicks are wired up here, once the adapter exists, rather than in onCreate.
     */
    void buildListView(List<MessageBean> list) {
        if (adapter == null) {
            adapterList = list;
            adapter = new MessageAdapter(this, adapterList);
            listView.addFooterView(page);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } else {
            if (pageNumber == 1) {
                // The footer is removed before being re-added so that it is never attached twice,
                // and so that it returns after an earlier last page detached it.
                listView.removeFooterView(page);
                listView.addFooterView(page);
                adapterList.clear();
            }
            adapterList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        page.setVisibility(View.GONE);
        // Once the footer is detached, lastItem can no longer reach size + 1, so load-more stops.
        if (hasNextPage == 0) {
            listView.removeFooterView(page);
        }

        if (pageNumber == 1 && adapterList.size() == 0) {
            listView.setEmptyView(findViewById(R.id.empty));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout1.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer was added without data, so a click on it yields null and is ignored.
        MessageBean msg = (MessageBean) parent.getItemAtPosition(position);
        if (msg == null)
            return;
        // The seen flag is set on the bean itself and the adapter redrawn, so the change shows
        // without reloading the list.
        msg.setSee(1);
        adapter.notifyDataSetChanged();
        openWebViewActivity(adapterList.get(position).getUrl(), adapterList.get(position).getTitle());
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        requestMessageListApi();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastItem = firstVisibleItem + visibleItemCount;
        System.out.println(lastItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 5 messages plus the footer there are 6 rows. If scrolling stops with
        // firstVisibleItem 0 and visibleItemCount 6, then lastItem is 6, which equals 5 + 1, so
        // the next page is requested.
        if (lastItem == adapterList.size() + 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // A visible footer means a request is already running, so repeated stops at the bottom
            // do not send duplicates.
            if (hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
                page.setVisibility(View.VISIBLE);
                pageNumber = hasNextPage;
                requestMessageListApi();
            }
        }
    }

}
