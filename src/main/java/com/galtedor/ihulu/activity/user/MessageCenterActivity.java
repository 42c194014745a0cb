package com.galtedor.ihulu.activity.user;

import android.content.Intent;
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
import com.galtedor.ihulu.adapter.MessageCenterAdapter;
import com.galtedor.ihulu.bean.MessageCenterBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

/**
 * 消息中心
 */
public class MessageCenterActivity extends UserActivity implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    View page;
    SwipeRefreshLayout swipeRefreshLayout1;
    ListView listView;
    MessageCenterAdapter adapter;

    RadioGroup tabGroup1, filterGroup2;
    RadioButton noticeRadio10, noticeRadio11, noticeRadio12;
    RadioButton filterRadio20, filterRadio21, filterRadio22, filterRadio23;

    int pageNumber = 1;
    List<MessageCenterBean> adapterList;
    /**
     * Stays 0 because this screen loads one unpaged list. The footer is therefore removed and
     * scrolling never requests more.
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
        setTitleText(R.string.notice_center);
        _showLoading();
        requestMessageListApi();
    }

    /**
     * Sends only uid, and the response body is parsed directly as a JSON array of categories.
     */
    void requestMessageListApi() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MESSAGE_INDEX.toString(), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Reset on every load so buildListView always removes the loading footer.
                hasNextPage = 0;
                List<MessageCenterBean> list = GsonHelper.parseListWithType(s, new TypeToken<List<MessageCenterBean>>() {
                }.getType());
                // Id "4" is the comment and feedback category. If the server list does not end
                // with it and a latest custom message exists, a local entry is appended. An empty
                // server list gets none.
                if(list.size()>0 && !list.get(list.size()-1).getId().equals("4") && getLastedCustomMessage() !=null){
                    // 评论和反馈的消息
                    MessageCenterBean mcb = new MessageCenterBean();
                    mcb.setYmMessgae(getLastedCustomMessage());
                    mcb.setId("4");
                    mcb.setName("评论与反馈");
                    mcb.setContent("示例应用客服回复了您，点击查看");
                    // Shows month and day only; for example, a message from 5 March shows as
                    // "03-05".
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                    mcb.setTime(sdf.format(Long.valueOf(getLastedCustomMessage().getTimeInMillisecond())));
                    list.add(mcb);
                }
                // When the list ends with a "4" entry, the local unread count is added to its
                // count. For example, 2 from the server plus 3 local shows 5.
                if(list.size()>0 && list.get(list.size()-1).getId().equals("4")){
                    // 评论和反馈的消息
                    MessageCenterBean mcb = list.get(list.size()-1);
                    int uc = getUnreadCount();
                    mcb.setCount(uc+list.get(list.size()-1).getCount());
                }
                buildListView(list);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                swipeRefreshLayout1.setRefreshing(false);
                page.setVisibility(View.GONE);
            }
        });

    }


    void buildListView(List<MessageCenterBean> list) {
        if (adapter == null) {
            adapterList = list;
            adapter = new MessageCenterAdapter(this, adapterList);
            listView.addFooterView(page);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } else {
            // pageNumber is never advanced here, so every reload clears and replaces the list.
            if (pageNumber == 1) {
                listView.removeFooterView(page);
                listView.addFooterView(page);
                adapterList.clear();
            }
            adapterList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        page.setVisibility(View.GONE);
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
        Intent it = null;
        // Ids must be numeric strings, and ids other than 1 to 4 open nothing.
        int cid = Integer.parseInt(adapterList.get(position).getId());
        switch (cid){
            case 1:
                // 通知
                it = new Intent(this, SystemNoticeActivity.class);
                break;
            case 2:
                // 活动
                it = new Intent(this, ActivityNoticeActivity.class);
                break;
            case 3:
                // 任务
                it = new Intent(this, TaskNoticeActivity.class);
                break;
            case 4:
                // 反馈与评论
                it = new Intent(this, CommentNoticeActivity.class);
                break;
        }
        if(it !=null){
            // The id is passed on as a string extra named "cid".
            it.putExtra("cid", adapterList.get(position).getId());
            startActivity(it);
        }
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
        if (lastItem == adapterList.size() + 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (hasNextPage > 0 && page.getVisibility() != View.VISIBLE) {
                page.setVisibility(View.VISIBLE);
                pageNumber = hasNextPage;
                requestMessageListApi();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the screen returns to the foreground, such as after a category screen
        // closes, so the counts are fetched again.
        super.onRestart();
        _showLoading();
        requestMessageListApi();
    }
}
