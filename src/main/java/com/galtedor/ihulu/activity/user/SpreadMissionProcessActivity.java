/*
 * Shows the progress of one promotion mission, passed in as a serialized SpreadBean under the
 * "spread" extra. bindData fills the views and maps the mission status to a label and to whether
 * the action button is enabled. onClick opens the detail page, the confirm page or the web mission
 * page, all with request code 0. onActivityResult then closes this page with RESULT_OK when any of
 * them reports success. bindData only wires the header's terminate action for statuses other than
 * 0, -1 and -2, and it then asks for confirmation before terminating.
 */
package com.galtedor.ihulu.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.SpreadConfirmActivity;
import com.galtedor.ihulu.activity.SpreadDetailActivity;
import com.galtedor.ihulu.activity.WebViewMissionActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 推广任务进程页
 */
public class SpreadMissionProcessActivity extends UserActivity implements View.OnClickListener{
	LinearLayout detailLayout;
	ImageView thumbView;
	TextView titleText;
	TextView nameText;
	TextView profitText;
	TextView surplusText;
	TextView bondText;
	TextView missionTimeText;
	TextView statusText;
	Button actionButton;
	
	SpreadBean spread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_spread_mission_process);
		
		detailLayout = (LinearLayout) findViewById(R.id.linearLayout1);
		thumbView = (ImageView) findViewById(R.id.imageView1);
		titleText = (TextView) findViewById(R.id.textView1);
		nameText = (TextView) findViewById(R.id.textView2);
		profitText = (TextView) findViewById(R.id.textView3);
		surplusText = (TextView) findViewById(R.id.textView4);
		bondText = (TextView) findViewById(R.id.textView5);
		missionTimeText = (TextView) findViewById(R.id.textView6);
		statusText = (TextView) findViewById(R.id.textView7);
		actionButton = (Button) findViewById(R.id.button1);
		
		detailLayout.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		
		// bindData and onClick both read spread, so it must be set before bindData runs.
		spread = (SpreadBean) getIntent().getSerializableExtra("spread");
		bindData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		// Request code 0 is used for every launch in onClick, so a RESULT_OK from the detail,
		// confirm or web mission page all take this branch.
		case 0:
			if (resultCode == RESULT_OK) {
				// Passes RESULT_OK on to whoever started this page, so that caller can react
				// before this page finishes.
				setResult(resultCode);
				finish();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch(v.getId()) {
		case R.id.linearLayout1:
			i = new Intent(this, SpreadDetailActivity.class);
			i.putExtra("id", spread.getId());
			break;
		case R.id.button1:
			// The action button is disabled for status -1 and -2 in bindData, so these cases start
			// nothing. Status 0 goes to confirmation, and any other value goes to the web mission
			// page.
			switch(spread.getMissionStatus()) {
			case -1:
			case -2: break;
			case 0:
				i = new Intent(this, SpreadConfirmActivity.class);
				i.putExtra("spread", spread);
				break;
			default:
				i = new Intent(this, WebViewMissionActivity.class);
				i.putExtra("spread", spread);
				break;
			}
			break;
		// This id only gets a listener in bindData's default branch, so the terminate dialog is
		// reachable only for an ongoing mission.
		case R.id.header_action:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("确认?");
			builder.setMessage("警告!您正在进行终止任务操作!终止任务将会扣除罚金！");
			builder.setNegativeButton(R.string.cancel, new CancelTerminateListener(this));
			builder.setPositiveButton(R.string.ok, new ConfirmTerminateListener(this));
			builder.show();
			break;
		}
		if (i != null) startActivityForResult(i, 0);
	}
	
	void bindData() {
		bindFinishClickListener();
		
		setTitleText(R.string.mission_process);
		ImageLoader.getInstance().displayImage(spread.getThumb(), thumbView);
		titleText.setText(spread.getName());
		nameText.setText(spread.getName());
		profitText.setText(spread.getProfit());
		// Example: surplus 3 and cycle 7 give "剩余3天（7天）", the days left followed by the full cycle
		// length in parentheses.
		surplusText.setText("剩余" + spread.getSurplus() + "天（" + spread.getCycle() + "天）");
		bondText.setText(spread.getBond());
		missionTimeText.setText(spread.getMissionTime());
		int status;
		boolean enable = false;
		// The same status resource is used for both statusText and the button label. The button is
		// enabled only for status 0 and for the default case.
		switch(spread.getMissionStatus()) {
		case 0: 
			status = R.string.mission_get;
			enable = true;
			break;
		case -1: 
			status = R.string.mission_today_finish;
			break;
		case -2:
			status = R.string.mission_out_max;
			break;
		default:
			findViewById(R.id.header_action).setOnClickListener(this);
			status = R.string.mission_todo;
			enable = true;
			break;
		}
		statusText.setText(status);
		actionButton.setEnabled(enable);
		actionButton.setText(getResources().getString(status));
		// The blue background is set whatever the enabled state, so a disabled button looks the
		// same as an enabled one.
		actionButton.setBackgroundResource(R.drawable.blue_press);
	}
	
}
