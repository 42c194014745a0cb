package com.galtedor.ihulu.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.Common;
import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.MissionConfirmActivity;
import com.galtedor.ihulu.activity.user.MissionActivity;
import com.galtedor.ihulu.activity.user.MissionProcessActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Base of the main screen's tabs: they run inside MainActivity and use its requests and dialogs.
 */
public class BaseFragment extends Fragment {

	protected MainActivity act;
	protected View aView;
	protected MyApplication myApplication;
	protected Common common;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		act = (MainActivity) getActivity();
		aView = getView();
		myApplication = (MyApplication) act.getApplication();
		common = new Common(act);
		super.onActivityCreated(savedInstanceState);
	}

	protected String getUID() {
		return myApplication.getUid();
	}

	protected void _postString(String url, JSONObject params, AsyncHttpResponseHandler h) {
		act._postString(url, params, h);
	}

	protected void _showLoading() {
		act._showLoading();
	}

	protected void _showToast(String msg) {
		act._showToast(msg);
	}

	protected void openMissionConfirm(int id, int pos) {
		startActivityForResult(new Intent(act, MissionConfirmActivity.class).putExtra("id", id).putExtra("pos", pos), 1);
	}

	protected void openMissionProcess(SpreadBean spread) {
		startActivity(new Intent(act, MissionProcessActivity.class).putExtra("mid", spread.getMid()));
	}

	protected void bindOpenMyMissionClick() {
		aView.findViewById(R.id.iv_to_user).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				act.startActivityForResult(new Intent(act, MissionActivity.class), 0);
			}
		});
	}
}
