/*
 * Shows a list of sex options loaded from a string-array resource in a reused region-choice
 * layout, records the tapped option on CurrentUser, and closes with RESULT_OK so the caller can
 * refresh.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;

public class ChoiceSexActivity extends BaseActivity{
	TextView tv1;
	ListView lv1;
	String[] income;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region_choice);
		tv1=(TextView) findViewById(R.id.textView1);
		lv1=(ListView) findViewById(R.id.listView1);
		
		init();
	}
	
	void init(){
		bindFinishClickListener(findViewById(R.id.view1));
		tv1.setText(R.string.choice_sex);
		income=getResources().getStringArray(R.array.sex);
		lv1.setAdapter(new ArrayAdapter<String>(this,R.layout.region_choice_item,income));
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Stores the list position plus one, so the first array entry is saved as 1 and
				// the second as 2; 0 is never stored here.
				CurrentUser.setSex(arg2+1);
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
