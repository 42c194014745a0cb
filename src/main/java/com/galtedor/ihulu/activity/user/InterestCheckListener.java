package com.galtedor.ihulu.activity.user;

import android.widget.CompoundButton;

import com.galtedor.ihulu.bean.InterestBean;

/**
 * Keeps an interest's checked state in step with its check box.
 */
public class InterestCheckListener implements CompoundButton.OnCheckedChangeListener {
	InterestBean bean;

	public InterestCheckListener(ChoiceInterestActivity act, InterestBean bean) {
		this.bean = bean;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		bean.setChecked(isChecked);
	}
}
