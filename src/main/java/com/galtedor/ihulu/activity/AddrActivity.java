/*
 * Shows a list of saved addresses and hands the tapped one back to the caller. The list is first
 * filled from the "json" intent extra in onCreate, then replaced on every onResume by the server
 * response for the current uid. Both paths go through initListView, which keeps one adapter and
 * one backing list alive across refreshes. Tapping a row returns it in the "addr" extra with
 * RESULT_OK, while the action area opens the separate address management screen.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.AddrAdapter;
import com.galtedor.ihulu.bean.AddrBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class AddrActivity extends BaseActivity implements View.OnClickListener,
	AdapterView.OnItemClickListener {
    LinearLayout lly_action_add;
    ListView listView;
    List<AddrBean> adapterData;
    AddrAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.addr);
	lly_action_add = (LinearLayout) findViewById(R.id.lly_action_add);
	listView = (ListView) findViewById(R.id.listView1);

	// The label is added in code, but clicks are handled on the surrounding action area, whose id
	// onClick matches.
	TextView tv = new TextView(this);
	tv.setText("管理");
	lly_action_add.addView(tv);
	lly_action_add.setOnClickListener(this);
	bindFinishClickListener();
	setTitleText(R.string.set_address);

	String json = getIntent().getStringExtra("json");
	initListView(json);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.lly_action_add:
	    startActivity(new Intent(this, com.galtedor.ihulu.activity.user.AddrActivity.class));
	    break;
	}

    }

    @Override
    protected void onResume() {
	super.onResume();
	requestAddrListApi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
    }

    void initListView(String json) {

	Type type = new TypeToken<List<AddrBean>>() {
	}.getType();

	List<AddrBean> list = GsonHelper.parseListWithType(json, type);
	// Preselects the address whose id equals the "aid" extra. With aid 5 and ids 3 and 5, only the
	// second row is checked; without the extra, only an id of 0 could match.
	for (AddrBean bean : list) {
	    bean.setChecked(bean.getId() == getIntent().getIntExtra("aid", 0));
	}

	// The first parsed list becomes the adapter's backing list, so later loads must clear and
	// refill that same object rather than reassign the field, or the adapter would keep showing
	// stale rows.
	if (adapter == null) {
	    adapterData = list;
	    adapter = new AddrAdapter(this, adapterData);
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(this);
	} else {
	    adapterData.clear();
	    adapterData.addAll(list);
	    adapter.notifyDataSetChanged();
	}

	if (list.size() == 0) {
	    listView.setEmptyView(findViewById(R.id.empty));
	}
    }

    void requestAddrListApi() {
	JSONObject param = new JSONObject();
	try {
	    param.put("uid", uid);
	} catch (JSONException e) {
	    e.printStackTrace();
	}

	_postString(Api.ADDR_LIST.toString(),param, new TextHttpResponseHandler() {
	    @Override
	    public void onSuccess(int statusCode, Header[] headers, String content) {
		initListView(content);
	    }

	    // Failures are ignored, so the list from the intent or from the previous load stays on
	    // screen.
	    @Override
	    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
	    }
	});
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	AddrBean bean = null;
	int i = 0;
	// Walks the rows so that only the tapped position ends up checked; bean stays null only if no
	// row has that position.
	for (AddrBean ab : adapterData) {
	    ab.setChecked(position == i);
	    if (position == i) {
		bean = ab;
	    }
	    i++;
	}

	adapter.notifyDataSetChanged();
	
	Intent intent = new Intent();
	intent.putExtra("addr", bean);
	setResult(RESULT_OK, intent);
	finish();
    }

}
