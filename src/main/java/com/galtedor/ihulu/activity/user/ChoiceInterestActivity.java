/*
 * Lets the user pick interests as checkboxes in a flow layout. loadInterests posts the user id to
 * the interest endpoint with an InterestCallback holding this activity. showInterests adds one
 * checkbox per bean in interests, each with a listener bound to that bean. Confirm builds a list
 * of ids from the beans' checked state, stores it on the application's user bean and returns
 * RESULT_OK. Cancel only finishes.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.InterestBean;
import com.galtedor.ihulu.view.FlowViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceInterestActivity extends UserActivity implements View.OnClickListener {
	
	FlowViewGroup flowGroup;
	Button confirmButton;
	Button cancelButton;
	
	/**
	 * Confirm reads the checked state from these beans, not from the checkbox views.
	 */
	List<InterestBean> interests = new ArrayList<InterestBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_interest);
		
		flowGroup = (FlowViewGroup) findViewById(R.id.viewGroup1);
		confirmButton = (Button) findViewById(R.id.button1);
		cancelButton = (Button) findViewById(R.id.button2);
		
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		initView();
	}
	
	void initView() {
		final View rootView = findViewById(R.id.view1);
		bindFinishClickListener(rootView);
		loadInterests();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			List<Integer> selectedItems = new ArrayList<Integer>();
			for (InterestBean bean : interests)
				if (bean.isChecked())
					selectedItems.add(bean.getId());
			// stored as a comma separated list of ids
			myApplication.getUserBean().setInterest(Arrays.toString(selectedItems.toArray()).replace("[", "").replace("]", ""));
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.button2:
			// Leaves the default result, so the caller does not get RESULT_OK.
			finish();
			break;
		}
	}
	
	void loadInterests() {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.INTEREST_GET.toString(), json, new InterestCallback(this));
	}
	
	void showInterests() {
		for (InterestBean interest : interests) {
			CheckBox checkBox = (CheckBox) View.inflate(this, R.layout.choice_checkbox, null);
			checkBox.setText(interest.getName());
			checkBox.setChecked(interest.isChecked());
			// Appends to the group, so calling showInterests twice duplicates every checkbox.
			flowGroup.addView(checkBox);
			checkBox.setOnCheckedChangeListener(new InterestCheckListener(this, interest));
		}
	}

}
