/*
 * Shows the progress of one mission named by the int extra "mid". onCreate binds the views and
 * routes the six info-title labels, the mission panel and the action button to onClick.
 * requestMissionProcessApi then posts uid and mid, and on success parses the reply into spreadBean
 * and calls initView to fill the screen. spreadBean stays null until that reply arrives, so the
 * button and panel cases check it first. The button either opens the mission screen or deletes the
 * mission; the trash icon runs a pay-password check followed by a cancel request, and both delete
 * and cancel set RESULT_OK and finish.
 */
package com.galtedor.ihulu.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyAlertDialog;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPassDialog;
import com.galtedor.ihulu.util.DensityUtils;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionProcessActivity extends UserActivity implements View.OnClickListener {

	LinearLayout lly_mission;
	LinearLayout lly_action_add;
	ImageView iv_thumb;
	/**
	 * Created in code rather than found in the layout; initView adds it to lly_action_add only
	 * when mstatus is 0.
	 */
	ImageView iv_trash;

	TextView tv_cate;
	TextView tv_name;
	TextView tv_desc;
	TextView tv_give;
	TextView tv_bond;
	TextView tv_profit;
	TextView tv_expire;
	TextView tv_fine;
	TextView tv_process;
	TextView tv_time;

	Button btn_action;

	/**
	 * Used only for the first process request; the delete and cancel requests send
	 * spreadBean.getMid() instead.
	 */
	int mid;
	SpreadBean spreadBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_mission_process);
		bindFinishClickListener();

		setTitleText(R.string.mission_process);

		lly_action_add = (LinearLayout) findViewById(R.id.lly_action_add);

		lly_mission = (LinearLayout) findViewById(R.id.lly_mission);
		iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
		// The trash view is built now but attached later, because whether it appears depends on
		// the server reply handled in initView.
		iv_trash = new ImageView(this);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_cate = (TextView) findViewById(R.id.tv_cate);
		tv_give = (TextView) findViewById(R.id.tv_give);
		tv_profit = (TextView) findViewById(R.id.tv_profit);
		tv_process = (TextView) findViewById(R.id.tv_process);
		tv_bond = (TextView) findViewById(R.id.tv_bond);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_expire = (TextView) findViewById(R.id.tv_expire);
		btn_action = (Button) findViewById(R.id.btn_action);
		tv_fine = (TextView) findViewById(R.id.tv_fine);

		TextView tvProfitTitle = (TextView) findViewById(R.id.tv_profit_title);
		TextView tvBondTitle = (TextView) findViewById(R.id.tv_bond_title);
		TextView tvFineTitle = (TextView) findViewById(R.id.tv_fine_title);
		TextView tvProcessTitle = (TextView) findViewById(R.id.tv_process_title);
		TextView tvGettimeTitle = (TextView) findViewById(R.id.tv_gettime_title);
		TextView tvOverdueTitle = (TextView) findViewById(R.id.tv_overdue_title);
		tvProfitTitle.setOnClickListener(this);
		tvBondTitle.setOnClickListener(this);
		tvFineTitle.setOnClickListener(this);
		tvProcessTitle.setOnClickListener(this);
		tvGettimeTitle.setOnClickListener(this);
		tvOverdueTitle.setOnClickListener(this);
		lly_mission.setOnClickListener(this);
		btn_action.setOnClickListener(this);

		// A missing extra defaults to 0, and any value of 0 or below skips the request, so
		// spreadBean stays null and button and panel clicks do nothing.
		mid = getIntent().getIntExtra("mid", 0);
		if (mid > 0) {
			requestMissionProcessApi();
		} else {
			_showToast("参数有误");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result for request code 0, whatever its resultCode, is answered by setting
		// RESULT_OK and finishing this screen too.
		switch (requestCode) {
		case 0: {
			setResult(Activity.RESULT_OK);
			finish();
		}
		}
	}

	@Override
	public void onClick(final View view) {
		int id = view.getId();

		// msgId stays 0 for the button, panel and trash cases, so only the six title labels reach
		// the info dialog at the end of this method.
		int msgId = 0;
		switch (id) {
		case R.id.tv_profit_title:
			msgId = R.string.note_mission_profit;
			break;
		case R.id.tv_bond_title:
			msgId = R.string.note_mission_bond;
			break;
		case R.id.tv_fine_title:
			msgId = R.string.note_mission_fine;
			break;
		case R.id.tv_process_title:
			msgId = R.string.note_process;
			break;
		case R.id.tv_gettime_title:
			msgId = R.string.note_gettime;
			break;
		case R.id.tv_overdue_title:
			msgId = R.string.note_overdue;
			break;
		case R.id.btn_action:
			if (spreadBean != null) {
				// With mstatus 0, missionStatus -11, -10, -4, -3, -2 and -1 make the click do
				// nothing, and any other value opens the mission screen; mstatus -1 deletes the
				// mission, and any other mstatus does nothing.
				switch (spreadBean.getMstatus()) {
				case 0:
					switch (spreadBean.getMissionStatus()) {
					case -11:
					case -10:
					case -4:
					case -3:
					case -2:
					case -1:
						break;
					default:
						openDoMissionActivity(spreadBean);
					}
					break;
				case -1:
					requestMissionDeleteApi();
					break;
				}
			}
			break;
		case R.id.lly_mission:
			if (spreadBean != null) {
				openWebViewActivity(spreadBean.getShowUrl(), "", spreadBean.getCommentUrl());
			}
			break;
		// This listener is registered only in initView for mstatus 0; a pay_pwd flag of 1 asks for
		// the password, and any other value goes to isSetPayPwd.
		case R.id.lly_action_add:
			if (myApplication.getUserBean().getPay_pwd() == 1) {
				showPassDialog();
			} else {
				isSetPayPwd();
			}
			break;
		default:
			break;
		}

		if (msgId != 0) {
			// All three callbacks are empty, so closing the note dialog starts no further action.
			new MyAlertDialog(this, msgId == -1 ? spreadBean.getTypeDesc() : getResources().getString(msgId), "朕知道了", Gravity.START, new MyBaseDialog.OnMyClickListener() {
				@Override
				public void onOk(View view) {
				}

				@Override
				public void onCancel(View view) {
				}

				@Override
				public void onClose(View view) {
				}
			}).show();
		}
	}

	private void showPassDialog() {
		// The hint embeds the fine from spreadBean, which is always set here because the trash
		// click listener is only registered from initView.
		String hint = "提前结束任务将扣除" + spreadBean.getFine() + "元罚金";
		new MyPassDialog(this, "结束任务", hint, "是滴", "我再想想", new MyBaseDialog.OnMyClickListener() {
			@Override
			public void onOk(View view) {
				EditText editText = (EditText) view;
				String pass = editText.getText().toString();
				// Anything under six characters, empty input included, only shows a toast and is
				// never sent; six or more goes to the server check.
				if (pass.isEmpty() || pass.length() < 6) {
					_showToast("请输入有效的支付密码");
				} else {
					requestCheckPayPwdApi(pass);
				}
			}

			@Override
			public void onCancel(View view) {
			}

			@Override
			public void onClose(View view) {
			}
		}).show();
	}

	/**
	 * Copies spreadBean into the views, then picks the action button's label, visibility and
	 * enabled state from mstatus, missionStatus and checkStatus; spreadBean must be non-null.
	 */
	void initView() {
		ImageLoader.getInstance().displayImage(spreadBean.getThumb(), iv_thumb);

		tv_name.setText(spreadBean.getName());
		tv_desc.setText(spreadBean.getSub_name());
		tv_desc.setVisibility(View.VISIBLE);

		tv_profit.setText(RequestUiHelper.createYuanSpan(spreadBean.getProfit()));
		tv_bond.setText(RequestUiHelper.createYuanSpan(spreadBean.getBond()));
		tv_time.setText(spreadBean.getMissionTime());
		tv_expire.setText(spreadBean.getExpire());
		tv_fine.setText(RequestUiHelper.createYuanSpan(spreadBean.getFine()));

		// cid 3 shows fixed text, 5 and 6 show the server's check message, and 4 or any other cid
		// shows surplus with cycle, e.g. surplus 2 and cycle 5 give 剩余2次(5次).
		switch (spreadBean.getCid()) {
		case 3:
			tv_process.setText("尚未浏览点击");
			break;
		case 4:
			tv_process.setText("剩余" + spreadBean.getSurplus() + "次" + "(" + spreadBean.getCycle() + "次)");
			break;
		case 5:
			tv_process.setText(spreadBean.getCheckStatusMsg());
			break;
		case 6:
			tv_process.setText(spreadBean.getCheckStatusMsg());
			break;
		default:
			tv_process.setText("剩余" + spreadBean.getSurplus() + "次" + "(" + spreadBean.getCycle() + "次)");
			break;
		}

		// Each cid from 1 to 6 picks a matching badge background and text colour; any other cid
		// keeps the layout's defaults.
		switch (spreadBean.getCid()) {
		case 1:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_image);
			tv_cate.setTextColor(getResources().getColor(R.color.ad_cate_image));
			break;
		case 2:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_video);
			tv_cate.setTextColor(getResources().getColor(R.color.ad_cate_video));
			break;
		case 3:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_game);
			tv_cate.setTextColor(getResources().getColor(R.color.ad_cate_game));
			break;
		case 4:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_share);
			tv_cate.setTextColor(getResources().getColor(R.color.ad_cate_share));
			break;
		case 5:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_app);
			tv_cate.setTextColor(getResources().getColor(R.color.ad_cate_app));
			break;
		case 6:
			tv_cate.setBackgroundResource(R.drawable.ad_cate_table);
			tv_cate.setTextColor(getResources().getColor(R.color.ad_cate_table));
			break;
		}
		// The category name is drawn at 0.8 times normal size, with 5dp side and 1dp top and
		// bottom padding converted to pixels for the screen density.
		tv_cate.setText(RequestUiHelper.createSizedSpan(spreadBean.getCateName(), 0.8f));
		int g = DensityUtils.dp2px(this, 5.0f);
		int h = DensityUtils.dp2px(this, 1.0f);
		tv_cate.setPadding(g, h, g, h);

		// The price row is shown only when attr holds a non-empty price and is never hidden here,
		// so otherwise its visibility comes from the layout.
		if (spreadBean.getAttr() != null && !TextUtils.isEmpty(spreadBean.getAttr().get("price"))) {
			TextView textView = (TextView) findViewById(R.id.tv_priceValue);
			textView.setText("￥" + spreadBean.getAttr().get("price"));
			((RelativeLayout) (textView.getParent())).setVisibility(View.VISIBLE);
		}

		// A null or empty present hides the whole row; any other value fills it and shows the row.
		if (TextUtils.isEmpty(spreadBean.getPresent())) {
			((LinearLayout) (tv_give.getParent())).setVisibility(View.GONE);
		} else {
			tv_give.setText(spreadBean.getPresent());
			((LinearLayout) (tv_give.getParent())).setVisibility(View.VISIBLE);
		}

		// enable stays false for any mstatus other than 0 or -1, which leaves the button invisible
		// and disabled with the default label.
		boolean enable = false;
		int tvActionString = R.string.mission_today_finish;

		// Only mstatus 0 attaches the trash icon and its click listener, so lly_action_add clicks
		// reach onClick only in that state.
		if (spreadBean.getMstatus() == 0) {
			iv_trash.setImageResource(R.drawable.trash);
			lly_action_add.addView(iv_trash);
			lly_action_add.setOnClickListener(this);
		}

		switch (spreadBean.getMstatus()) {
		case 0:
			// Each listed missionStatus picks its own label while the button stays enabled;
			// onClick ignores these same values except -4, which falls to mission_todo here.
			switch (spreadBean.getMissionStatus()) {
			case -3:
				tvActionString = R.string.mission_today_not;
				break;
			case -2:
				tvActionString = R.string.mission_out_max;
				break;
			case -1:
				tvActionString = R.string.mission_today_finish;
				break;
			case -10:
				tvActionString = R.string.mission_need_signin;
				break;
			case -11:
				tvActionString = R.string.mission_need_signin;
				break;
			default:
				tvActionString = R.string.mission_todo;
				break;
			}
			// the button stays disabled while the mission is under review
			enable = true;
			if (spreadBean.getCheckStatus() == 1 || spreadBean.getCheckStatus() == 2)
				enable = false;
			break;
		case -1:
			tvActionString = R.string.mission_delete;
			enable = true;
			break;
		}

		// INVISIBLE rather than GONE keeps the button's space in the layout when it is disabled.
		btn_action.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
		btn_action.setEnabled(enable);
		btn_action.setText(getResources().getString(tvActionString));
		btn_action.setBackgroundResource(R.drawable.system_btn);
	}

	/**
	 * Runs only after requestCheckPayPwdApi gets a success reply; it sends the mid from spreadBean
	 * and, on success, sets RESULT_OK and finishes.
	 */
	void requestMissionCancelApi() {
		_showLoading();

		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("mid", spreadBean.getMid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MISSION_CANCEL.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				_showToast("任务中止成功");
				setResult(Activity.RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

	void requestMissionProcessApi() {
		_showLoading();

		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("mid", mid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MISSION_PROCESS.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				// The whole body is parsed into spreadBean before the screen is filled; with the
				// empty onFailure, a failed request leaves spreadBean null and the views unfilled.
				spreadBean = GsonHelper.fromJson(s, SpreadBean.class);
				initView();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

	/**
	 * Reached only from the action button when mstatus is -1.
	 */
	void requestMissionDeleteApi() {
		_showLoading();

		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("mid", spreadBean.getMid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MISSION_DELETE.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				_showToast("任务删除成功");
				setResult(Activity.RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});
	}

	void requestCheckPayPwdApi(String pass) {
		_showLoading();

		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			// The password goes through EncryptUtil before sending, and only a success reply from
			// the check starts the cancel request.
			params.put("password", EncryptUtil.encrypt(pass));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.VERIFY_PAY_PWD.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				requestMissionCancelApi();
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			}
		});

	}

}
