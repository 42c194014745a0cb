/*
 * Shows a single bill. The JSON string in the "bill" extra is parsed into a map, and its code,
 * remark, money and insert_time entries fill four text views; onCreate looks up those views before
 * initView reads them.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.GsonHelper;

import java.util.Map;

public class BillDetailActivity extends UserActivity {

	TextView tv1, tv2, tv3, tv4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bill_detail);
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv3 = (TextView) findViewById(R.id.textView3);
		tv4 = (TextView) findViewById(R.id.textView4);
		initView();
	}

	void initView() {
		bindFinishClickListener();
		setTitleText(R.string.user_bill_detail);
		String detail = getIntent().getStringExtra("bill");
		Map<?, ?> datamap = GsonHelper.parseMap(detail);
		// Each cast needs the entry to be a string in the parsed map, and a non-string value such
		// as a number fails with ClassCastException.
		tv1.setText((CharSequence) datamap.get("code"));
		tv2.setText((CharSequence) datamap.get("remark"));
		tv3.setText((CharSequence) datamap.get("money"));
		tv4.setText((CharSequence) datamap.get("insert_time"));
	}

}
