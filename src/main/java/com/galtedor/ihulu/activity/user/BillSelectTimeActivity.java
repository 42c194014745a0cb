/*
 * Lets the user pick one time range from a fixed list. It returns the picked id as text in
 * "start", its label in "txt", and the incoming "end" unchanged. Rows are marked from the incoming
 * start, each tap moves the single mark to that row, and the OK text reads the mark back.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.BillTimeAdapter;
import com.galtedor.ihulu.bean.BillCateBean;

import java.util.ArrayList;
import java.util.List;

public class BillSelectTimeActivity extends UserActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	LinearLayout lly_action_add;
	TextView tv_ok;
	ListView lv;
	BillTimeAdapter adapter;
	List<BillCateBean> adapterData;
	String start, end, txt;
	/**
	 * id[i] is the value sent for name[i], so both arrays must stay the same length and order.
	 */
	int[] id = { 1, 2, 3, 4, 5, 0, -1 };
	String[] name = new String[]{"今日", "本周", "本月", "本季度", "近六个月", "本年", "自定义"};
	boolean all = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bill_select_time);
		bindFinishClickListener();
		setTitleText(R.string.time);
		start = getIntent().getStringExtra("start");
		end = getIntent().getStringExtra("end");
		lv = (ListView) findViewById(R.id.listView1);
		lly_action_add = (LinearLayout) findViewById(R.id.lly_action_add);
		tv_ok = new TextView(this);
		tv_ok.setText(R.string.ok);
		tv_ok.setTextColor(getResources().getColor(R.color.white));
		tv_ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		lly_action_add.addView(tv_ok);
		adapterData = new ArrayList<BillCateBean>();
		for (int i = 0; i < id.length; i++) {
			BillCateBean b = new BillCateBean();
			b.setId(id[i]);
			b.setName(name[i]);
			b.setChecked(false);
			// With no earlier "start" no row starts checked. Otherwise only the row whose id text
			// equals start is checked, e.g. start "-1" checks -1 alone.
			if (start != null && start.equals(id[i] + "")) {
				b.setChecked(true);
			}
			adapterData.add(b);
		}
		adapter = new BillTimeAdapter(this, adapterData);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		lly_action_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lly_action_add:
			for (BillCateBean b : adapterData) {
				if (b.isChecked()) {
					// At most one row is checked, so this picks that row. If none is checked,
					// start keeps the value passed in and txt stays null.
					start = "" + b.getId();
					txt = b.getName();
				}
			}
			Intent intent = new Intent();
			intent.putExtra("start", start);
			intent.putExtra("txt", txt);
			// Nothing on this screen changes end, so the caller gets back the value it sent.
			intent.putExtra("end", end);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (BillCateBean b : adapterData) {
			b.setChecked(false);
		}
		// All rows were just cleared, so the toggle always checks the tapped row, and tapping it
		// again does not uncheck it.
		adapterData.get(position).setChecked(!adapterData.get(position).isChecked());
		adapter.notifyDataSetChanged();
	}
}
