/*
 * Lets the user tick bill categories from a fixed list of seven ids and names. The ticked ids go
 * back as a comma-joined string in "cate", along with an "all" flag. Rows start ticked from the
 * incoming "cate" string, flip on each tap, and are read back when the OK text is tapped.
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
import com.galtedor.ihulu.adapter.BillCateAdapter;
import com.galtedor.ihulu.bean.BillCateBean;

import java.util.ArrayList;
import java.util.List;

public class BillSelectCateActivity extends UserActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	LinearLayout lly_action_add;
	TextView tv_ok;
	ListView lv;
	BillCateAdapter adapter;
	List<BillCateBean> adapterData;
	/**
	 * id[i] and name[i] describe the same row, so both arrays must keep the same length and order.
	 */
	int[] id = { 1, 2, 3, 4, 5, 6, 7 };
	String[] name = new String[]{"充值","提现","交纳保证金","退还保证金","收益","罚金","体验金"};
	String cate;
	boolean all = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bill_select_cate);
		bindFinishClickListener();
		setTitleText(R.string.category);
		cate = getIntent().getStringExtra("cate");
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
			// A null cate ticks every row; otherwise a row is ticked when cate contains its id
			// text, so "1,3" ticks ids 1 and 3.
			if (cate == null || cate.contains(id[i] + "")) {
				b.setChecked(true);
			}
			adapterData.add(b);
		}
		adapter = new BillCateAdapter(this, adapterData);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		lly_action_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lly_action_add:
			// With ids 1 and 3 ticked the loop builds ",1,3", and dropping the leading comma gives
			// "1,3". If nothing is ticked, cate stays empty.
			cate = "";
			for (BillCateBean b : adapterData) {
				if (b.isChecked()) {
					cate += ("," + b.getId());
				} else {
					// A single unticked row is enough to send all as false.
					all = false;
				}
			}
			if (!cate.isEmpty()) {
				cate = cate.substring(1);
			}
			Intent intent = new Intent();
			intent.putExtra("cate", cate);
			intent.putExtra("all", all);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapterData.get(position).setChecked(!adapterData.get(position).isChecked());
		adapter.notifyDataSetChanged();
	}
}
