package com.galtedor.ihulu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.fragment.FindFragment;
import com.galtedor.ihulu.activity.fragment.MissionFragment;
import com.galtedor.ihulu.activity.fragment.TodayFragment;
import com.galtedor.ihulu.activity.fragment.UserFragment;
import com.galtedor.ihulu.activity.user.ActivityNoticeActivity;
import com.galtedor.ihulu.activity.user.FeedBackActivity;
import com.galtedor.ihulu.activity.user.InfoActivity;
import com.galtedor.ihulu.activity.user.InviteActivity;
import com.galtedor.ihulu.activity.user.MessageCenterActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.activity.user.TaskActivity;
import com.galtedor.ihulu.activity.user.AboutActivity;
import com.galtedor.ihulu.bean.NoticeBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPopUpDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: Today, Mission, Find and Me under one tab bar.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	public static boolean isForeground = false;
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

	RadioGroup rg;
	View iv_redPoint;
	TodayFragment todayFragment;
	MissionFragment missionFragment;
	FindFragment findFragment;
	UserFragment userFragment;
	Fragment current;
	int checkedTab = R.id.rb_today;

	BroadcastReceiver pushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onPush();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_fragment_main);
		iv_redPoint = findViewById(R.id.iv_redPoint);
		rg = (RadioGroup) findViewById(R.id._mainRadioGroup);
		todayFragment = new TodayFragment();
		show(todayFragment);
		rg.setOnCheckedChangeListener(this);
		registerReceiver(pushReceiver, new IntentFilter(MESSAGE_RECEIVED_ACTION));
		if (getIntent().getBooleanExtra("showGuide", false)) {
			todayFragment.showFragmentFlagGuide();
		}
		if (getIntent().hasExtra(JPushInterface.EXTRA_NOTIFICATION_ID)) {
			onPush();
		}
		requestPopUpApi();
	}

	// The server's launch pop-up (it answers {} when there is none left to show); its click is reported.
	void requestPopUpApi() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.POPUP_LAUNCHER.toString(), obj, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				final NoticeBean bean = GsonHelper.fromJson(responseString, NoticeBean.class);
				if (bean.getId() == 0 || isFinishing()) {
					return;
				}
				new MyPopUpDialog(MainActivity.this, bean, null, new MyBaseDialog.OnMyClickListener() {
					@Override
					public void onOk(View v) {
						JSONObject click = new JSONObject();
						try {
							click.put("uid", uid);
							click.put("id", bean.getId());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						_postString(Api.POPUP_CLICK.toString(), click, new TextHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers, String responseString) {
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
							}
						});
					}

					@Override
					public void onCancel(View v) {
					}

					@Override
					public void onClose(View v) {
					}
				}).show();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(pushReceiver);
		super.onDestroy();
	}

	/** A push notification was opened: its messages are in the message centre. */
	void onPush() {
		if ("0".equals(uid)) {
			openSignIn();
		} else {
			startActivityForResult(new Intent(this, MessageCenterActivity.class), 0);
		}
	}

	void show(Fragment f) {
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		if (current != null) {
			t.hide(current);
		}
		if (f.isAdded()) {
			t.show(f);
		} else {
			t.add(R.id.fragment_layout, f);
		}
		t.commitNowAllowingStateLoss();
		current = f;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_today:
			show(todayFragment);
			break;
		case R.id.rb_mission:
			if (missionFragment == null) missionFragment = new MissionFragment();
			show(missionFragment);
			break;
		case R.id.rb_find:
			if (findFragment == null) findFragment = new FindFragment();
			show(findFragment);
			break;
		case R.id.rb_user:
			// Me needs a signed-in user: sign in first and stay on the tab shown before.
			if ("0".equals(uid)) {
				rg.check(checkedTab);
				openSignIn();
				return;
			}
			if (userFragment == null) userFragment = new UserFragment();
			show(userFragment);
			break;
		}
		checkedTab = checkedId;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
		case 1:
			if (userFragment != null && userFragment.isAdded() && !"0".equals(uid)) {
				userFragment.refresh();
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				todayFragment.refresh();
			}
			break;
		case 100:
			// Settings answers RESULT_OK after signing out: back to a signed-out Today tab.
			if (resultCode == RESULT_OK) {
				rg.check(R.id.rb_today);
				hideRedPoint(0);
				todayFragment.refresh();
			}
			break;
		}
	}

	public void openSignIn() {
		startActivityForResult(new Intent(this, SignInActivity.class), 2);
	}

	public void openFeedBack() {
		startActivity(new Intent(this, FeedBackActivity.class));
	}

	public void intoMissionFragment(int tag) {
		boolean loaded = missionFragment != null && missionFragment.isAdded();
		if (missionFragment == null) missionFragment = new MissionFragment();
		missionFragment.setTag(tag);
		rg.check(R.id.rb_mission);
		if (loaded) {
			missionFragment.onRefresh();
		}
	}

	public void hideRedPoint(int count) {
		iv_redPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	public void requestIndexClickApi(int id) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", uid);
			obj.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.INDEX_CLICK.toString(), obj, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}

	/** The Find tab's entries; all but "more" need a signed-in user. */
	void showPage(Intent screen, boolean signedIn) {
		if (signedIn && "0".equals(uid)) {
			openSignIn();
		} else {
			startActivity(screen);
		}
	}

	public void showTasks() {
		showPage(new Intent(this, TaskActivity.class), true);
	}

	public void showActivityNotices() {
		// the activity notices, as the message centre opens them
		showPage(new Intent(this, ActivityNoticeActivity.class).putExtra("cid", "2"), true);
	}

	public void showInfo() {
		showPage(new Intent(this, InfoActivity.class), true);
	}

	public void showWithdraw() {
		// the withdrawal as my assets starts it: with the free balance, after its checks
		showPage(new Intent(this, MyAssetActivity.class).putExtra("withdraw", true), true);
	}

	public void showInvite() {
		showPage(new Intent(this, InviteActivity.class), true);
	}

	public void showAbout() {
		showPage(new Intent(this, AboutActivity.class), false);
	}
}
