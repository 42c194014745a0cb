/*
 * Shows the user's bond total, the number of tasks that hold a bond, and one row per bond.
 * requestAssetBondApi posts the uid. On success it fills the header's two texts, attaches the
 * header above the list and sets the list from the response's "list". Tapping a row opens a web
 * view with that bond's show and comment URLs.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.adapter.BondAdapter;
import com.galtedor.ihulu.adapter.UserAddrAdapter;
import com.galtedor.ihulu.bean.AddrBean;
import com.galtedor.ihulu.bean.BondBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BondActivity extends UserActivity implements AdapterView.OnItemClickListener {

	ListView lv1;
	TextView tv_bond, tv_count;
	View header;
	UserAddrAdapter adapter;
	List<AddrBean> adapterData;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.user_bond);
		lv1 = (ListView) findViewById(R.id.listView1);
		// The header is inflated once here but is attached to the list only when the response
		// arrives.
		header = View.inflate(this, R.layout.user_bond_header, null);
		tv_bond = (TextView) header.findViewById(R.id.tv_bond);
		tv_count = (TextView) header.findViewById(R.id.tv_count);
		bindFinishClickListener();
		setTitleText(R.string.user_use_bond);
		requestAssetBondApi();
	}

	void requestAssetBondApi() {
		_showLoading();
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", uid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		_postString(Api.ASSET_BOND.toString(), obj, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Map<?, ?> datamap = GsonHelper.jsonToMap(responseString);
				// The TypeToken keeps the generic element type, so each entry is built as a
				// BondBean rather than a map. The response must hold "list", "bond" and "count".
				List<BondBean> list = GsonHelper.parseListWithType(datamap.get("list").toString(), new TypeToken<List<BondBean>>() {
				}.getType());
				tv_bond.setText(RequestUiHelper.createPriceSpan(datamap.get("bond").toString()));
				tv_count.setText("当前有" + datamap.get("count").toString() + "个任务有保证金(任务完成，保证金将退还)");
				// The header is added before setAdapter, an order older Android releases require
				// for header views.
				lv1.addHeaderView(header);
				lv1.setAdapter(new BondAdapter(BondActivity.this, list));
				lv1.setOnItemClickListener(BondActivity.this);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String errString, Throwable e) {
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
		if (position == 0) {
			return;
		}
		// getItemAtPosition counts the header, so position 1 returns the first bond.
		BondBean bb = (BondBean) parent.getItemAtPosition(position);
		openWebViewActivity(bb.getShowUrl(), "", bb.getCommentUrl());
	}
}
