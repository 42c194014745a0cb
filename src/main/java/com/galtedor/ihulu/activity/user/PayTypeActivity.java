/*
 * Lists the payment types parsed from the "json" string the caller passes and returns the tapped
 * PayTypeBean as the "payTypeBean" extra with RESULT_OK. PayActivity reads that extra under
 * request code 0.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.PayTypeAdapter;
import com.galtedor.ihulu.bean.PayTypeBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PayTypeActivity extends UserActivity implements AdapterView.OnItemClickListener {

	ListView lv1;
	PayTypeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_pay_type);
		initListView();
	}

	void initListView() {
		String json = getIntent().getStringExtra("json");

		@SuppressWarnings("serial")
		List<PayTypeBean> list = GsonHelper.parseListWithType(json,
				new TypeToken<List<PayTypeBean>>() {
				}.getType());
		lv1 = (ListView) findViewById(R.id.listView1);
		adapter = new PayTypeAdapter(this, list);
		lv1.setAdapter(adapter);
		lv1.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is taken from the adapter at the tapped position, so the returned bean is the
		// one shown in that row.
		Intent it = new Intent();
		it.putExtra("payTypeBean",
				(PayTypeBean) parent.getAdapter().getItem(position));
		setResult(RESULT_OK, it);
		finish();
	}
}
