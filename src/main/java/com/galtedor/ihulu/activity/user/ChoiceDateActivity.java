/*
 * Three-step birthday picker in a single list: years, then months, then days, with the title
 * showing the choice so far. Each tap records the value in the shared calendar and in result, then
 * replaces adapterData's contents with the next level's labels. It then calls init to redraw.
 * After the day, createDate formats the calendar, stores it on CurrentUser and finishes with
 * RESULT_OK.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChoiceDateActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	ListView lv1;

	private ArrayAdapter<String> adapter;

	TextView tv1;

	/**
	 * level is the step being shown: 1 for years, 2 for months, 3 for days.
	 */
	int level = 1;
	int fpos = 0;

	/**
	 * Holds the chosen year and month so initDay can ask for the real length of that month.
	 */
	Calendar calendar = Calendar.getInstance(Locale.CHINA);
	
	List<String> adapterData;

	List<String> years;
	List<String> months;
	List<String> days;
	
	String result;
	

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
		
		// The first call builds the adapter around adapterData. Later calls only redraw and scroll
		// to the top, because onItemClick has already swapped the contents of that same list.
		if (adapter == null) {
			tv1.setText(R.string.choice_date);
			initYear();
			
			adapterData = new ArrayList<String>();
			adapterData.addAll(years);
			adapter = new ArrayAdapter<String>(this, R.layout.region_choice_item, adapterData);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
			
		} else {
			adapter.notifyDataSetChanged();
			lv1.setSelection(0);
		}
	}
	
	
	void initYear() {
		int year = calendar.get(Calendar.YEAR);
		years = new ArrayList<String>();
		// Eighty years, newest first: for a current year Y the list runs from Y-10 down to Y-89.
		for (int i = 0; i < 80; i++) {
			years.add((year - 10 - i) + "年");
		}
	}
	
	void initMonth() {
		months = new ArrayList<String>();
		for (int i = 1; i < 13; i++) {
			months.add(i + "月");
		}
	}
	void initDay() {
		// The result depends on the year and month already set, so February of a leap year gives
		// 29 rows.
		int maxDay = calendar.getActualMaximum(calendar.DAY_OF_MONTH);
		days = new ArrayList<String>();
		for (int i = 1; i < maxDay+1; i++) {
			days.add(i + "号");
		}
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (level) {
		case 1:
			fpos = position;
			result = years.get(position);
			// The year suffix is stripped so the label parses as a number.
			calendar.set(Calendar.YEAR, Integer.parseInt(years.get(position).replace("年", "")));
			initMonth();
			adapterData.clear();
			adapterData.addAll(months);
			init();
			level = 2;
			break;
		case 2:
			result += "-"+adapterData.get(position);
			// reset the day first so a short month does not roll over into the next one
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// Row 0 is the first month, which matches Calendar.MONTH being zero-based.
			calendar.set(Calendar.MONTH, position);
			initDay();
			adapterData.clear();
			adapterData.addAll(days);
			init();
			level = 3;
			break;
		case 3:
			result += "-"+adapterData.get(position);
			// Row 0 is day 1, hence position+1.
			calendar.set(Calendar.DAY_OF_MONTH, position+1);
			CurrentUser.setBirthday(createDate());
			setResult(RESULT_OK);
			finish();
			break;
		}
		tv1.setText(result);
	}
	
	String createDate(){
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH)+1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String yearStr,monthStr,dayStr;
		yearStr = year + "";
		// Calendar.MONTH is zero-based, hence the +1 above. Single-digit months and days get a
		// leading zero, so month 3 and day 5 become 03 and 05.
		monthStr = month < 10?("0"+month):month+"";
		dayStr = day < 10?("0"+day):day+"";
		
		return yearStr+"-"+monthStr+"-"+dayStr;
	}
	
	
}
