package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.GoodsAdapter;
import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.view.PullToRefreshView;
import com.galtedor.ihulu.view.PullToRefreshView.OnFooterRefreshListener;
import com.galtedor.ihulu.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsActivity extends BaseActivity implements OnItemClickListener, OnFooterRefreshListener,
OnHeaderRefreshListener {
	RadioGroup categoryGroup;
	RadioButton allCategoryButton;
	PullToRefreshView refreshView;
	ListView listView;

	GoodsAdapter adapter;

	List<GoodsBean> goodsList;
	int cid = 0;
	int page = 1;
	int sort = 0;
	int pageCount = 0;
	String keywords = "";
	/**
	 * This holds a single slot for the bond range. " " means unfiltered and is trimmed to "" when
	 * sent.
	 */
	String[] filters = {" "};
	
	boolean categoriesLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods);

		categoryGroup = (RadioGroup)findViewById(R.id.radioGroup1);
		allCategoryButton = (RadioButton)findViewById(R.id.radioButton1);
		refreshView = (PullToRefreshView)findViewById(R.id.refreshableView1);
		listView = (ListView)findViewById(R.id.listView1);

		refreshView.setOnHeaderRefreshListener((OnHeaderRefreshListener)this);
		refreshView.setOnFooterRefreshListener((OnFooterRefreshListener)this);
		listView.setOnItemClickListener(this);
		
		loadData();
	}

	void loadData(){
		initHeader();
		setHeaderMode(1);
		setHeaderKeywords(1, keywords);
		setHeaderFilters(1, filters);
		
		_showLoading();
		requestGoods();
	}

	void requestGoods(){
		JSONObject json = new JSONObject();
		try {
			json.put("cid", cid);
			json.put("bond", filters[0].trim());
			json.put("sort", sort);
			json.put("search", keywords);
			json.put("p", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.GOODS_LIST.toString(), json, new GoodsListCallback(this));
	}

	void showCategories(List<Map<String, String>> cates){
		System.out.println(cates);

		// Categories are built only once. Later responses keep the existing buttons, so the
		// checked category and its listeners survive refreshes and paging.
		if(!categoriesLoaded){
			categoryGroup.removeAllViews();

			// Every category button reuses the layout params of the preset all-category button,
			// which removeAllViews has just taken out of the group.
			LayoutParams lp = (LayoutParams)allCategoryButton.getLayoutParams();
			for(Map<String, String> cate : cates){
				RadioButton rb = (RadioButton)View.inflate(this, R.layout.cate_radiobutton, null);
				// The button id is the category id, so check(cid) selects by category id. A
				// non-numeric "id" makes parseInt throw NumberFormatException.
				rb.setId(Integer.parseInt(cate.get("id")));
				rb.setText(cate.get("name"));
				categoryGroup.addView(rb, lp);
				System.out.println(cate.get("name")+":"+cate.get("id"));
				rb.setOnClickListener(new CategoryClickListener(this, cate));
			}

			categoryGroup.check(cid);
			categoryGroup.setOnCheckedChangeListener(new CategoryCheckListener(this));
			categoriesLoaded = true;
		}
	}

	void showGoods(){
		// The adapter is bound once to goodsList. Later pages must change that same list object,
		// because only notifyDataSetChanged runs afterwards.
		if(adapter == null){
			adapter = new GoodsAdapter(this, goodsList);
			listView.setAdapter(adapter);
			listView.setEmptyView(findViewById(R.id.empty));
		}else{
			adapter.notifyDataSetChanged();
			// Jump back to the top only when page 1 has been reloaded, not when a page is
			// appended.
			if(page == 1){
				listView.setSelection(0);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GoodsBean bean = goodsList.get(position);
		Intent goodsDetail = new Intent(this, GoodsDetailActivity.class);
		goodsDetail.putExtra("type", 0);
		goodsDetail.putExtra("id", bean.getId());
		startActivity(goodsDetail);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1000 returns a "filter" array and 2000 returns a "keywords" string. Both
		// trigger a new request right away.
		case 1000:
			if(resultCode == RESULT_OK){
				filters = data.getStringArrayExtra("filter");
				page = 1;
				setHeaderFilters(1, filters);
				
				_showLoading();
				requestGoods();
			}
			break;
			
		case 2000:
			if(resultCode == RESULT_OK){
				keywords = data.getStringExtra("keywords");
				page = 1;
				setHeaderKeywords(1, keywords);
				
				_showLoading();
				requestGoods();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoadMore(PullToRefreshView view) {
		// While pageCount is 0, no request is sent. The footer is closed here, because no response
		// will close it.
		if(pageCount > 0){
			page ++;
			requestGoods();
		}else{
			view.onFooterRefreshComplete();
		}
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		// Pulling down always restarts from page 1 with the current filters and keywords.
		page = 1;
		requestGoods();
	}
}
