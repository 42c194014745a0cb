/*
 * Lets the user pick a monthly income band from a string-array resource, stores the chosen label
 * on CurrentUser and finishes with RESULT_OK. Opening, the back area and a selection each call
 * overridePendingTransition(0, 0), so the screen appears and leaves without animation.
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

public class ChoiceIncomeActivity extends BaseActivity {
	
	ListView lv1;
	
	TextView tv1;
	String[] income;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(0, 0);
		setContentView(R.layout.region_choice);
		tv1 = (TextView)findViewById(R.id.textView1);
		lv1 = (ListView)findViewById(R.id.listView1);
		init();
	}
	
	void init(){
		findViewById(R.id.view1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		tv1.setText(R.string.choice_income);
		// The rows are this resource array itself, so a row position indexes income directly.
		income = getResources().getStringArray(R.array.monthly_income);
		lv1.setAdapter(new ArrayAdapter<String>(this, R.layout.region_choice_item, income));
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				CurrentUser.setIncome(income[position]);
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(0, 0);
			}
		});
	}
	
}
