/*
 * Inflates a tab layout and routes taps on six radio buttons to navigation calls on act.
 * onCreateView only inflates. onActivityCreated looks the buttons up and registers this fragment
 * as their shared click listener. onClick picks the target by the clicked view's id.
 */
package com.galtedor.ihulu.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.galtedor.ihulu.R;

/**
 * Tab screen whose six radio buttons each ask act to show the matching page.
 */
public class FindFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Read in pairs, the suffixes give the button's row and column in the layout.
	 */
	RadioButton radioButton10, radioButton11, radioButton12, radioButton20, radioButton21, radioButton22;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returned to the framework. The button lookups later read aView, not this local.
		View view = inflater.inflate(R.layout.fragment_find, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up in aView, so it must already hold the inflated layout when
		// onActivityCreated runs.
		radioButton10 = (RadioButton) aView.findViewById(R.id.radio10);
		radioButton11 = (RadioButton) aView.findViewById(R.id.radio11);
		radioButton12 = (RadioButton) aView.findViewById(R.id.radio12);
		radioButton20 = (RadioButton) aView.findViewById(R.id.radio20);
		radioButton21 = (RadioButton) aView.findViewById(R.id.radio21);
		radioButton22 = (RadioButton) aView.findViewById(R.id.radio22);
		
		radioButton10.setOnClickListener(this);
		radioButton11.setOnClickListener(this);
		radioButton12.setOnClickListener(this);
		radioButton20.setOnClickListener(this);
		radioButton21.setOnClickListener(this);
		radioButton22.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click from a view whose id is not one of the six ids matches no case and does nothing.
		switch(v.getId()) {
		case R.id.radio10:act.showTasks();break;
		case R.id.radio11:act.showActivityNotices();break;
		case R.id.radio12:act.showInfo();break;
		case R.id.radio20:act.showWithdraw();break;
		case R.id.radio21:act.showInvite();break;
		case R.id.radio22:act.showAbout();break;
		}
	}

}
