package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.view.PullToRefreshView;
import com.galtedor.ihulu.view.PullToRefreshView.OnFooterRefreshListener;
import com.galtedor.ihulu.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.galtedor.ihulu.adapter.SpreadAdapter;

public class SpreadActivity extends BaseActivity implements OnClickListener, OnItemClickListener,
OnFooterRefreshListener, OnHeaderRefreshListener {
	/**
	 * This starts as null. JSONObject.put with a null value removes the key, so "search" is left
	 * out until a keyword result arrives.
	 */
	String keywords;
	
	ImageButton backButton;
	RadioGroup tabGroup;
	LinearLayout topLayout, filterLayout;
	RadioButton typeAllButton, typeFirstButton, typeSecondButton,
	cycleAllButton, cycleFirstButton, cycleSecondButton, cycleThirdButton;
	PullToRefreshView refreshView;
	ListView listView;
	
	SpreadAdapter adapter;
	
	List<SpreadBean> spreadList;
	int typeId = 0;
	int page = 1;
	int sort = 0;
	int pageCount = 0;
	
	/**
	 * Index 0 is the profit range and index 1 the cycle range, with " " meaning any. This matches
	 * the two-slot array FilterActivity reads for type 0.
	 */
	String[] filters = {" ", " "};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread);
		
		topLayout = (LinearLayout)findViewById(R.id.linearLayout1);
		filterLayout = (LinearLayout)findViewById(R.id.linearLayout2);
		tabGroup = (RadioGroup)findViewById(R.id.radioGroup2);
		typeAllButton = (RadioButton)findViewById(R.id.radioButton11);
		typeFirstButton = (RadioButton)findViewById(R.id.radioButton12);
		typeSecondButton = (RadioButton)findViewById(R.id.radioButton13);
		cycleAllButton = (RadioButton)findViewById(R.id.radioButton21);
		cycleFirstButton = (RadioButton)findViewById(R.id.radioButton22);
		cycleSecondButton = (RadioButton)findViewById(R.id.radioButton23);
		cycleThirdButton = (RadioButton)findViewById(R.id.radioButton24);
		refreshView = (PullToRefreshView)findViewById(R.id.refreshableView1);
		listView = (ListView)findViewById(R.id.listView1);
		listView.setEmptyView(findViewById(R.id.empty));
		
		typeAllButton.setOnClickListener(this);
		typeFirstButton.setOnClickListener(this);
		typeSecondButton.setOnClickListener(this);
		cycleAllButton.setOnClickListener(this);
		cycleFirstButton.setOnClickListener(this);
		cycleSecondButton.setOnClickListener(this);
		cycleThirdButton.setOnClickListener(this);
		refreshView.setOnHeaderRefreshListener((OnHeaderRefreshListener)this);
		refreshView.setOnFooterRefreshListener((OnFooterRefreshListener)this);
		listView.setOnItemClickListener(this);
		
		loadData();
	}
	
	void loadData(){
		initHeader();
		setHeaderMode(0);
		setHeaderKeywords(0, keywords);
		setHeaderFilters(0, filters);
		
		_showLoading();
		requestSpreads();
	}
	
	/**
	 * The adapter is created once over spreadList, so later pages must change that same list
	 * object.
	 */
	void showList(){
		if(adapter == null){
			adapter = new SpreadAdapter(this, spreadList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
			if(page == 1){
				listView.setSelection(0);
			}
		}
	}
	
	/**
	 * Each filter slot is trimmed, so the " " placeholder is sent as an empty string.
	 */
	void requestSpreads(){
		JSONObject json = new JSONObject();
		try {
			json.put("cid", typeId);
			json.put("sort", sort);
			json.put("profit", filters[0].trim());
			json.put("cycle", filters[1].trim());
			json.put("search", keywords);
			json.put("p", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.SPREAD_LIST.toString(), json, new SpreadListCallback(this));
	}
	
	/**
	 * radioButton11 to 13 set typeId, which is sent as "cid". The cycle buttons, 21 to 24, set
	 * sort, not a cycle range; the cycle range comes only from filters[1].
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radioButton11:
			typeId = 0;	
			break;
		
		case R.id.radioButton12:
			typeId = 1;	
			break;
			
		case R.id.radioButton13:
			typeId = 2;	
			break;
			
		case R.id.radioButton21:
			sort = 0;	
			break;
		
		case R.id.radioButton22:
			sort = 1;	
			break;
			
		case R.id.radioButton23:
			sort = 2;	
			break;
			
		case R.id.radioButton24:
			sort = 3;	
			break;
		}
		
		// Any click, including one that matched no case, restarts from page 1 and reloads.
		page = 1;
		_showLoading();
		requestSpreads();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SpreadBean bean = spreadList.get(position);
		Intent spreadDetail = new Intent(this, SpreadDetailActivity.class);
		spreadDetail.putExtra("type", 0);
		spreadDetail.putExtra("id", bean.getId());
		startActivity(spreadDetail);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		
		// Request code 1000 returns the filter array and 2000 the keywords. Both restart from
		// page 1.
		case 1000:
			if(resultCode == RESULT_OK){
				filters = data.getStringArrayExtra("filter");
				page = 1;
				setHeaderFilters(0, filters);
				
				_showLoading();
				requestSpreads();
			}
			break;
		
		case 2000:
			if(resultCode == RESULT_OK){
				keywords = data.getStringExtra("keywords");
				page = 1;
				setHeaderKeywords(0, keywords);
				
				_showLoading();
				requestSpreads();
			}
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onLoadMore(PullToRefreshView view) {
		// While pageCount is 0, nothing is requested and the footer must be closed here.
		if(pageCount > 0){
			page ++;
			requestSpreads();
		}else{
			view.onFooterRefreshComplete();
		}
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		// Pulling down resets to page 1 with the current type, sort, filters and keywords.
		page = 1;
		requestSpreads();
	}
}
