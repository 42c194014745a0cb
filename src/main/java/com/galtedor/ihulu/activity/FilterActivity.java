package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.view.FlowRadioGroup;

public class FilterActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener{
	TableRow profitRow, cycleRow;
	TextView titleText;
	FlowRadioGroup profitGroup, cycleGroup;
	Button confirmButton, cancelButton;
	
	/**
	 * Each option string is returned to the caller unchanged as the filter value. " " means no
	 * restriction, and a trailing "-0" means no upper bound; both are rewritten only for display.
	 */
	String[] profitOptions = {
			" ",
			"0-10",
			"11-50",
			"51-100",
			"101-500",
			"500-0",
	};
	String[] cycleOptions = {
			" ",
			"0-6",
			"7-10",
			"11-20",
			"21-30",
			"30-0",
	};
	String[] bondOptions = {
			" ",
			"0-10",
			"11-50",
			"51-100",
			"101-500",
			"500-1000",
			"1001-10000",
			"10001-0",
	};
	/**
	 * Index 0 holds the first-row choice and index 1 the second-row choice. loadFilters replaces
	 * this with the caller's array, which is then edited in place and returned on confirm.
	 */
	String[] selectedFilters = {" ", " ",};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter);
		
		profitRow = (TableRow)findViewById(R.id.tableRow1);
		cycleRow = (TableRow)findViewById(R.id.tableRow2);
		titleText = (TextView)findViewById(R.id.textView1);
		profitGroup = (FlowRadioGroup)findViewById(R.id.radioGroup1);
		cycleGroup = (FlowRadioGroup)findViewById(R.id.radioGroup2);
		confirmButton = (Button)findViewById(R.id.button1);
		cancelButton = (Button)findViewById(R.id.button2);
		
		loadFilters();
	}
	
	void loadFilters(){
		// When type is 0, the "filter" extra must hold at least two elements; for any other type
		// only index 0 is read.
		selectedFilters = getIntent().getStringArrayExtra("filter");
		int type = getIntent().getIntExtra("type", 0);
		if(type == 0){
			titleText.setText(R.string.mission_profit);
			addOptions(profitOptions, profitGroup, 1, selectedFilters[0]);
			addOptions(cycleOptions, cycleGroup, 2, selectedFilters[1]);
		}else{
			addOptions(bondOptions, profitGroup, 1, selectedFilters[0]);
		}
		
		profitGroup.setOnCheckedChangeListener(this);
		cycleGroup.setOnCheckedChangeListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	void addOptions(String[] options, FlowRadioGroup group, int type, String selection){
		//type => 1: first row, 2: second row
		switch (type) {
		case 1:
			profitRow.setVisibility(View.VISIBLE);
			break;
		case 2:
			cycleRow.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
		int i = 0;
		for(String option : options){
			// A button's id is its index in options, and onCheckedChanged turns that index back
			// into the string. The arrays and this loop order must stay in step.
			RadioButton rb = (RadioButton) View.inflate(this, R.layout.filter_radio, null);
			// The selection must equal the raw option exactly, including the single space that
			// stands for all.
			if(option.equals(selection)){
				rb.setChecked(true);
			}
			// For example, " " is shown as 全部 and "500-0" as "500以上", while "0-10" is shown
			// unchanged.
			rb.setText(option.replace(" ", "全部").replace("-0", "以上"));
			rb.setId(i);
			group.addView(rb);
			
			i++;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.id.radioGroup1:
			int type = getIntent().getIntExtra("type", 0);
			switch (type) {
			case 0:
				selectedFilters[0] = profitOptions[checkedId];
				break;

			case 1:
				selectedFilters[0] = bondOptions[checkedId];
				break;
			}
			break;
			
		case R.id.radioGroup2:
			selectedFilters[1] = cycleOptions[checkedId];
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			Intent data = new Intent();
			data.putExtra("filter", selectedFilters);
			setResult(RESULT_OK, data);
			finish();
			
			break;
			
		case R.id.button2:
			setResult(RESULT_CANCELED);
			finish();
			break;
		}
	}
}
