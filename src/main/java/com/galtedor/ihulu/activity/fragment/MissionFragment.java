/*
 * Shows a paged, pull-to-refresh list of missions (SpreadBean rows) that the user narrows by tag,
 * sort order and search filters. Each filter change writes into the shared fields cid, tag, sort,
 * cycle, can and keywords, resets the page number p to 1 and calls requestMissionListApi. That
 * method posts those fields and hands the parsed page to initListView, which replaces the rows
 * when p is 1 and appends them otherwise. The server's next value decides whether the footer stays
 * and whether scrolling to the bottom fetches page next. The tag buttons are rebuilt from a
 * separate tag request, and checking one reloads the list through onCheckedChanged.
 */
package com.galtedor.ihulu.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.MissionSearchActivity;
import com.galtedor.ihulu.adapter.SpreadAdapter;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.bean.TagBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
	ListView lv1;
	SwipeRefreshLayout swipeRefreshLayout1;
	View page;
	
	RadioGroup rg_tag;
	RadioButton rb_def,rb_bond,rb_profit,rb_cycle;
	LinearLayout lly_sort;
	ImageView iv_search;
	
	RadioButton rb_all,rb_join,rb_new;
	
	/**
	 * Request state posted by requestMissionListApi: p is the page to fetch and next is the page
	 * the last response says follows, with 0 meaning no more pages; sort takes 0 to 2 from the
	 * sort menu and the pairs 3/4, 5/6 and 7/8 from the three column buttons.
	 */
	int cid = 0, tag = 0,p = 1,sort = 0, next = 0;
	int cycle = 0,can=0;
	String keywords;
	
	/**
	 * Position just past the last visible row, updated by onScroll and compared with the row count
	 * in onScrollStateChanged.
	 */
	int lastItem;
	/**
	 * Set while a next-page request is in flight so repeated scroll stops do not fire it twice;
	 * both response callbacks clear it.
	 */
	boolean loadingMore;
	/**
	 * Backing list shared with the adapter; it is changed in place so the adapter sees new pages
	 * without being rebuilt.
	 */
	List<SpreadBean> adapterList;
	SpreadAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mission, container, false);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rg_tag = (RadioGroup) aView.findViewById(R.id.rg_tag);
		lly_sort = (LinearLayout) aView.findViewById(R.id.lly_sort);
		rb_def = (RadioButton) aView.findViewById(R.id.rb_def);
		rb_bond = (RadioButton) aView.findViewById(R.id.rb_bond);
		rb_profit = (RadioButton) aView.findViewById(R.id.rb_profit);
		rb_cycle = (RadioButton) aView.findViewById(R.id.rb_cycle);
		rb_all = (RadioButton) aView.findViewById(R.id.rb_all);
		rb_join = (RadioButton) aView.findViewById(R.id.rb_join);
		rb_new = (RadioButton) aView.findViewById(R.id.rb_new);
		
		iv_search = (ImageView) aView.findViewById(R.id.iv_search);
		
		rg_tag.setOnCheckedChangeListener(this);
		lly_sort.setOnClickListener(this);
		rb_def.setOnClickListener(this);
		rb_bond.setOnClickListener(this);
		rb_profit.setOnClickListener(this);
		rb_cycle.setOnClickListener(this);
		rb_all.setOnClickListener(this);
		rb_join.setOnClickListener(this);
		rb_new.setOnClickListener(this);
		iv_search.setOnClickListener(this);
        bindOpenMyMissionClick();
		lv1 = (ListView) aView.findViewById(R.id.listView1);
		swipeRefreshLayout1 = (SwipeRefreshLayout) aView.findViewById(R.id.swipeRefreshLayout1);
		// 设置下拉刷新的按钮的颜色
		swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(this);
		lv1.setOnScrollListener(this);
        
        // Footer row shown while a further page loads; initListView attaches it and detaches it
        // once next is 0.
        page = View.inflate(act, R.layout.list_page, null);
        
		_showLoading();
		// Tags and the first page are requested side by side; when the tag response is non-empty,
		// checking a tag button triggers one more list request for that tag.
		requestMissionTagApi();
		requestMissionListApi();
	}	
	
    /*查询*/
    @Override
    public void onClick(View v) {
        // sort menu state before this click hides it
        int sortVisibility = lly_sort.getVisibility();
        // Every click first restores the down icon on rb_def and closes the sort menu, so choosing
        // a menu entry or any other button also dismisses it.
        Drawable icon = null;
        icon = getResources().getDrawable(R.drawable.sort_down);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        rb_def.setCompoundDrawables(null, null, icon, null);
        lly_sort.setVisibility(View.GONE);
        switch (v.getId()) {
	        case R.id.rb_def:
	            // Uses the visibility read before the menu was hidden above: a hidden menu opens
	            // with the up icon, an open one stays closed with the down icon.
	            if (sortVisibility == View.GONE) {
	                icon = getResources().getDrawable(R.drawable.sort_up);
	                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
	            } else {
	                icon = getResources().getDrawable(R.drawable.sort_down);
	                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
	            }
	            rb_def.setCompoundDrawables(null, null, icon, null);
	            lly_sort.setVisibility(sortVisibility == View.GONE ? View.VISIBLE : View.GONE);
	            break;
	        case R.id.iv_search://搜索
	            Intent intent = new Intent(act,MissionSearchActivity.class);
	            intent.putExtra("keywords", keywords);
	            intent.putExtra("cycle", cycle);
	            intent.putExtra("can", can);
	            intent.putExtra("cid", cid);
	            startActivityForResult(intent, 0);
	            break;
	        case R.id.rb_bond:
	            p = 1;
	            // Each column button toggles between its own pair of codes: from sort 0, a click
	            // gives 3 with the descending icon and a second click gives 4 with ascending;
	            // clicking rb_profit afterwards starts that column at 5. p returns to 1 so the new
	            // order starts from the first page.
	            sort = sort == 3?4:3;
	            int res1 = sort == 3?R.drawable.sort_desc:R.drawable.sort_asc;
	            icon = getResources().getDrawable(res1);
	            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
	            rb_bond.setCompoundDrawables(null, null, icon, null);
	            _showLoading();
	            requestMissionListApi();
	            break;
	        case R.id.rb_profit:
	            p = 1;
	            sort = sort == 5?6:5;
	            int res2 = sort == 5?R.drawable.sort_desc:R.drawable.sort_asc;
	            icon = getResources().getDrawable(res2);
	            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
	            rb_profit.setCompoundDrawables(null, null, icon, null);
	            _showLoading();
	            requestMissionListApi();
	            break;
	        case R.id.rb_cycle:
	            p = 1;
	            sort = sort == 7?8:7;
	            int res3 = sort == 7?R.drawable.sort_desc:R.drawable.sort_asc;
	            icon = getResources().getDrawable(res3);
	            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
	            rb_cycle.setCompoundDrawables(null, null, icon, null);
	            _showLoading();
	            requestMissionListApi();
	            break;
	        // The three menu entries set sort 0, 1 or 2 and show the chosen name as rb_def's title
	        // through updateSortTitle.
	        case R.id.rb_all:
	            p = 1;
	            sort = 0;
	            updateSortTitle(sort);
	            _showLoading();
	            requestMissionListApi();
	            break;
	        case R.id.rb_join:
	            p = 1;
	            sort = 1;
	            updateSortTitle(sort);
	            _showLoading();
	            requestMissionListApi();
	            break;
	        case R.id.rb_new:
	            p = 1;
	            sort = 2;
	            updateSortTitle(sort);
	            _showLoading();
	            requestMissionListApi();
	            break;
            default:
                break;
        }
    }
    /**
     * Only codes 0 to 2 change the title; the column sort codes leave the last menu title in
     * place.
     */
    private void updateSortTitle(int sort){
    	switch(sort){
	        case 0:
	        	rb_def.setText("综合");
	            break;
	        case 1:
	        	rb_def.setText("人气");
	            break;
	        case 2:
	        	rb_def.setText("最新");
	        	break;
    	}
    } 
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // The search screen returns the full filter set, which replaces the current one before
            // the list is reloaded from page 1.
            case 0://搜索
                if (resultCode == Activity.RESULT_OK) {
                    keywords = intent.getStringExtra("keywords");
                    cycle = intent.getIntExtra("cycle",0);
                    can = intent.getIntExtra("can",0);
                    cid = intent.getIntExtra("cid",0);
                    _showLoading();
                    p = 1;
                    requestMissionListApi();
                }
                break;
            case 1://删除确认
            	if(resultCode == Activity.RESULT_OK){
                    // Drops the row at the position passed back in the pos extra and redraws,
                    // without reloading from the server.
                    adapterList.remove(intent.getIntExtra("pos", 0));
                    adapter.notifyDataSetChanged();
                }
            	break;
            default:
                break;
        }
    }
	/*接口*/
	void requestMissionTagApi(){
		JSONObject dic = new JSONObject();
		_postString(Api.MISSION_TAG_LIST.toString(), dic, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] h, String res) {
				// An empty tag list leaves the existing buttons untouched.
				List<TagBean> adapterList = GsonHelper.parseListWithType(res, new TypeToken<List<TagBean>>(){}.getType());
				if (adapterList.isEmpty()) {
					return;
				}
				// Layout params are copied from the current first child before the group is
				// cleared, so the group must hold at least one button when the response arrives.
				RadioGroup.LayoutParams p = (RadioGroup.LayoutParams) rg_tag.getChildAt(0).getLayoutParams();
				rg_tag.removeAllViews();
                int pos = 0;
				for(int i=0;i<adapterList.size();i++){
					TagBean t = adapterList.get(i);
	                // Each button's view id is the tag id, which is how onCheckedChanged recovers
	                // the tag; the button matching the current tag is preselected, else the first.
	                // With ids 0, 5, 9 and tag 5, pos is 1.
	                if(t.getId() == tag){
	                    pos = i;
	                }
					RadioButton rb = (RadioButton) View.inflate(act, R.layout.fragment_rb, null);
					rb.setId(t.getId());
					rb.setText(t.getTag());
					rg_tag.addView(rb,p);
				}
                RadioButton rb = (RadioButton) rg_tag.getChildAt(pos);
                rb.setChecked(true);
			}
			@Override
			public void onFailure(int statusCode, Header[] h, String r, Throwable t) {
			}
		} );
	}
	
	void requestMissionListApi(){
		JSONObject dic = new JSONObject();
		try {
			dic.put("cid", cid);
			dic.put("sort", sort);
			dic.put("cycle", cycle);
			dic.put("can", can);
			dic.put("tag", tag);
			// While keywords is still null, org.json's put removes the key, so no search field is
			// sent.
			dic.put("search", keywords);
			dic.put("p", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.SPREAD_LIST.toString(), dic, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] h, String res) {
				Map map = GsonHelper.jsonToMap(res);
				// next tells which page to request when the user reaches the bottom; 0 ends
				// paging.
				next = Integer.parseInt(map.get("next").toString());
				List<SpreadBean> adapterList = GsonHelper.parseListWithType(map.get("list").toString(), new TypeToken<List<SpreadBean>>(){}.getType());
				loadingMore = false;
				initListView(adapterList);
			}
			@Override
			public void onFailure(int statusCode, Header[] h, String r, Throwable t) {
				// Clearing the flag and hiding the footer lets the next scroll stop retry the
				// page; the refresh spinner is stopped too.
				loadingMore = false;
				page.setVisibility(View.GONE);
				swipeRefreshLayout1.setRefreshing(false);
			}
		});
	}

	/*列表*/
	void initListView(final List<SpreadBean> adapterList1) {
		// The first response adopts its list as the backing list; the footer is added before
		// setAdapter because older ListView versions accept footers only before an adapter is set.
		if (null == adapter) {
			this.adapterList = adapterList1;
			adapter = new SpreadAdapter(act,this.adapterList);
			lv1.addFooterView(page);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
		} else {
			// A first-page response replaces the rows; the footer is removed and re-added because
			// an earlier response with next 0 may have detached it.
			if(p == 1){
				lv1.removeFooterView(page);
				lv1.addFooterView(page);
				adapterList.clear();
			}
			adapterList.addAll(adapterList1);
			adapter.notifyDataSetChanged();
			if(p == 1){
				lv1.smoothScrollToPosition(0);
				lv1.setSelection(0);
			}
		}
		
		page.setVisibility(View.GONE);
		// Without a further page the footer is detached, which also shrinks the row count that
		// onScrollStateChanged compares against.
		if (next == 0) {
			lv1.removeFooterView(page);
		}

		// The empty view is attached only when a first page comes back with no rows.
		if (p == 1 && adapterList.size() == 0) {
			lv1.setEmptyView(aView.findViewById(R.id.empty));
		}

		// The spinner is stopped after half a second rather than at once.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout1.setRefreshing(false);
			}
		}, 500);
	}
	
	/**
	 * Sets the tag used by the next list request and by the preselection in requestMissionTagApi.
	 */
	public void setTag(int tag) {
		this.tag = tag;
	}
	//下拉刷新
	@Override
	public void onRefresh() {
        p = 1;
        // When the tag response is non-empty, rebuilding the tags rechecks a button, which fires
        // onCheckedChanged and requests page 1 again besides the direct call below.
        requestMissionTagApi();
		requestMissionListApi();
	}
	@Override
	public void onItemClick(AdapterView<?> list, View v, int position, long id) {
		SpreadBean m = (SpreadBean) list.getAdapter().getItem(position);
		// Missions with status 0 go to the confirmation path with their id and list position; any
		// other status opens the mission process.
		if(m!= null && m.getMissionStatus() == 0){
			openMissionConfirm(m.getId(),position);
		}else{
			openMissionProcess(m);
		}
	}

	/**
	 * Loads the next page when scrolling stops with the footer as the last visible row: with 10
	 * items plus the footer, first visible 5 and 6 visible give lastItem 11, which matches 10 + 1.
	 * The request uses p = next, so initListView appends. While next is 0, every scroll stop shows
	 * the no-more-data toast.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 到最后
		if (lastItem == adapterList.size() + 1 && scrollState == SCROLL_STATE_IDLE && next > 0 && !loadingMore) {
			loadingMore = true;
			page.setVisibility(View.VISIBLE);
			p = next;
			requestMissionListApi();
		} else if (scrollState == SCROLL_STATE_IDLE && next == 0) {
			_showToast("没有更多数据");
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Index just past the last visible row, counting the footer.
		lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.id.rg_tag:
			_showLoading();
			// The checked id is the tag id given to the button in requestMissionTagApi.
			tag = checkedId;
			p = 1;
			requestMissionListApi();
			break;
		default:
			break;
		}
	}

	public void openLeadMissionDetail() {
	}
	@Override
	public void onResume() {
		super.onResume();
	}	
}
