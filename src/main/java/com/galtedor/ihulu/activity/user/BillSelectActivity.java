/*
 * Gathers bill filters and hands them back to the caller. The time row opens
 * BillSelectTimeActivity as request 0 and the category row opens BillSelectCateActivity as request
 * 1. onActivityResult stores what each returns in start, end and remark. Tapping the OK text sends
 * all three back with RESULT_OK, and any filter never picked is sent as null.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class BillSelectActivity extends UserActivity implements View.OnClickListener {

	LinearLayout lly_action_add, lly_time, lly_cate;
	TextView tv_ok, tv_time, tv_cate;
	String start, end, remark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_bill_select);
		bindFinishClickListener();
		setTitleText(R.string.cancel);
		lly_action_add = (LinearLayout) findViewById(R.id.lly_action_add);
		lly_time = (LinearLayout) findViewById(R.id.lly_time);
		lly_cate = (LinearLayout) findViewById(R.id.lly_cate);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_cate = (TextView) findViewById(R.id.tv_cate);
		// The OK text is built in code and placed in the action area, whose click listener returns
		// the filters.
		tv_ok = new TextView(this);
		tv_ok.setText(R.string.ok);
		tv_ok.setTextColor(getResources().getColor(R.color.white));
		tv_ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		lly_action_add.addView(tv_ok);
		lly_action_add.setOnClickListener(this);
		lly_time.setOnClickListener(this);
		lly_cate.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lly_action_add:
			Intent intent = new Intent();
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			intent.putExtra("remark", remark);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.lly_time:
			intent = new Intent(BillSelectActivity.this, BillSelectTimeActivity.class);
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			startActivityForResult(intent, 0);
			break;
		case R.id.lly_cate:
			intent = new Intent(BillSelectActivity.this, BillSelectCateActivity.class);
			// The current remark is passed as "cate" so the category screen opens with those ids
			// checked, and a null value checks every row.
			intent.putExtra("cate", remark);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// The time screen returns the picked id in "start", its label in "txt" and "end".
				start = data.getStringExtra("start");
				end = data.getStringExtra("end");
				String txt = data.getStringExtra("txt");
				tv_time.setText(txt);
			}
			break;
		case 1:
			if (resultCode == RESULT_OK) {
				remark = data.getStringExtra("cate");
				boolean all = data.getBooleanExtra("all", false);
				// "all" is true only when every category was checked, and the label then reads 全部
				// (all) instead of 部分 (part).
				tv_cate.setText(all ? "全部" : "部分");
			}
			break;
		default:
			break;
		}
	}

}
