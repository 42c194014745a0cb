/*
 * Picker that lists bank branches for the province, city and bank name passed in by
 * CardEditActivity. On creation it posts those three values to the branch endpoint and copies each
 * returned object's point string into adapterData. Only then does it bind the list. Selecting a
 * row returns that string as the "point" extra with RESULT_OK and closes.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.InterestBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.FlowViewGroup;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceBankPointActivity extends UserActivity implements AdapterView.OnItemClickListener {
	
	private ListView lv1;

	private ArrayAdapter<String> adapter;
	
	Button btn1,btn2;
	FlowViewGroup fvg1;

	private TextView tv1;

	List<InterestBean> data = new ArrayList<InterestBean>();
	

	String province,city,name;

	/**
	 * Backing array for the adapter. It stays null until the request succeeds, so rows appear only
	 * after a successful response.
	 */
	private String[] adapterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region_choice);

		tv1 = (TextView) findViewById(R.id.textView1);
		lv1 = (ListView) findViewById(R.id.listView1);
		init();
	}

	void init() {
		bindFinishClickListener(findViewById(R.id.view1));
		tv1.setText(R.string.choice_bankpoint);
		province = getIntent().getStringExtra("province");
		city = getIntent().getStringExtra("city");
		name = getIntent().getStringExtra("name");
		
		postRequest();
	}

	void postRequest(){
		JSONObject data = new JSONObject();
		try {
			data.put("province", province);
			data.put("city", city);
			data.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		_postString(Api.BANK_POINT.toString(), data, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				// The response is a JSON array of objects, each read for its "point" field. Two
				// objects give an array of length 2, where index i matches row position i.
				List<Map<String,Object>> result = (List<Map<String,Object>>) GsonHelper.parseList(responseString);
				adapterData = new String[result.size()];
				int i = 0;
				for (Map<String,Object> map : result) {
					adapterData[i++] = (String)map.get("point");
				}
				
				initListView();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}
	
	void initListView() {
		// A fresh adapter is built from the array each time a response arrives.
		adapter = new ArrayAdapter<String>(this, R.layout.region_choice_item, adapterData);
		lv1.setAdapter(adapter);
		lv1.setOnItemClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes adapterData directly, since this list has no header or footer rows.
		intent.putExtra("point", adapterData[position]);
		setResult(RESULT_OK,intent);
		finish();
	}
}
