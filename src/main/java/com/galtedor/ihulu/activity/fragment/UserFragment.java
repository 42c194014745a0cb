/*
 * Shows the signed-in user's profile and account counters, reloading them from the MY endpoint
 * when the activity is created, on pull-to-refresh and whenever the fragment is shown again.
 * refresh posts the uid and parses the reply into a MyBean. initTextView then fills the views from
 * that bean and from the application's cached UserBean, and merges the host activity's unread
 * count into the message badge. Views are bound in onActivityCreated before the first refresh,
 * because the response callbacks write straight into them. onClick maps each tapped row to a
 * screen, and some of those screens are started for a result.
 */
package com.galtedor.ihulu.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.activity.user.AttenActivity;
import com.galtedor.ihulu.activity.user.BillActivity;
import com.galtedor.ihulu.activity.user.DividendActivity;
import com.galtedor.ihulu.activity.user.InfoActivity;
import com.galtedor.ihulu.activity.user.InviteActivity;
import com.galtedor.ihulu.activity.user.MessageCenterActivity;
import com.galtedor.ihulu.activity.user.MissionActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.activity.user.OrderActivity;
import com.galtedor.ihulu.activity.user.RebateActivity;
import com.galtedor.ihulu.activity.user.SettingActivity;
import com.galtedor.ihulu.bean.MyBean;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener {
	ImageView avatar;
	TextView realname, username;
	TextView tv1, tv2, tv3, tv4, tv_message;
	Button btn_point;
	ImageButton ibtn0, ibtn1;
	TableRow tr0, tr1, tr2, tr3, tr4, tr5, tbr_message,tbr_invite,tbr_dividend;
	SwipeRefreshLayout swipeRefreshLayout;
	UserBean userBean;
	LinearLayout userinfo;
	/**
	 * Only inflates the layout; view lookup waits until onActivityCreated, where the views are
	 * read through aView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_user, container, false);
	}

	/**
	 * Binds every view, registers this fragment as the click and refresh listener, then starts the
	 * first load, so the async response always finds the fields assigned.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		swipeRefreshLayout = (SwipeRefreshLayout) aView
				.findViewById(R.id.swipeRefreshLayout1);
		ibtn0 = (ImageButton) aView.findViewById(R.id.imageButton0);
		userinfo = (LinearLayout) aView.findViewById(R.id.userinfo);
		avatar = (ImageView) aView.findViewById(R.id.avatar);
		realname = (TextView) aView.findViewById(R.id.realname);
		username = (TextView) aView.findViewById(R.id.username);

		tv1 = (TextView) aView.findViewById(R.id.tv_asset);
		tv2 = (TextView) aView.findViewById(R.id.tv_mission);
		tv3 = (TextView) aView.findViewById(R.id.tv_order);
		tv4 = (TextView) aView.findViewById(R.id.tv_fare);

		btn_point = (Button) aView.findViewById(R.id.btn_point);
		tr0 = (TableRow) aView.findViewById(R.id.tbr_asset);
		tr1 = (TableRow) aView.findViewById(R.id.tbr_mission);
		tr2 = (TableRow) aView.findViewById(R.id.tbr_order);
		tr3 = (TableRow) aView.findViewById(R.id.tbr_fare);
		tr4 = (TableRow) aView.findViewById(R.id.tbr_recommend);
		tr5 = (TableRow) aView.findViewById(R.id.tbr_atten);
		tbr_message = (TableRow)aView.findViewById(R.id.tbr_message);
		tbr_invite = (TableRow)aView.findViewById(R.id.tbr_invite);
		tbr_dividend = (TableRow)aView.findViewById(R.id.tbr_dividend);
		tv_message = (TextView)aView.findViewById(R.id.tv_message);
		swipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(this);

		ibtn0.setOnClickListener(this);
		userinfo.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tr0.setOnClickListener(this);
		tr1.setOnClickListener(this);
		tr2.setOnClickListener(this);
		tr3.setOnClickListener(this);
		tr4.setOnClickListener(this);
		tr5.setOnClickListener(this);
		tbr_invite.setOnClickListener(this);
		tbr_dividend.setOnClickListener(this);
		tbr_message.setOnClickListener(this);
		refresh();
	}

	

	/**
	 * Message, mission, order and settings are started through act.startActivityForResult with
	 * request codes 0, 0, 1 and 100. They return early so the trailing startActivity does not
	 * launch a second copy. The other cases fall through to a plain startActivity, and an id with
	 * no case leaves it null so nothing starts.
	 */
	@Override
	public void onClick(View v) {
		Intent it = null;
		switch (v.getId()) {
		case R.id.tbr_message:
			it = new Intent(act,MessageCenterActivity.class);
			act.startActivityForResult(it,0);
			return;
		case R.id.tbr_invite:
			it = new Intent(act,InviteActivity.class);
			break;
		case R.id.tbr_dividend:
			it = new Intent(act,DividendActivity.class);
			break;
		// The mission count text and the mission row open the same screen.
		case R.id.tv_mission:
		case R.id.tbr_mission:
			it = new Intent(act, MissionActivity.class);
			act.startActivityForResult(it, 0);
			return;
		case R.id.tbr_order:
			it = new Intent(act, OrderActivity.class);
			act.startActivityForResult(it, 1);
			return;
		case R.id.tbr_asset:
			it = new Intent(act, MyAssetActivity.class);
			break;
		case R.id.tbr_fare:
			it = new Intent(act, RebateActivity.class);
			break;
		case R.id.tbr_atten:
			it = new Intent(act, AttenActivity.class);
			break;
		case R.id.imageButton0:
			it = new Intent(act, SettingActivity.class);
			act.startActivityForResult(it, 100);
			return;
		case R.id.userinfo:
			it = new Intent(act, InfoActivity.class);
			break;
		case R.id.textView2:
			it = new Intent(act, BillActivity.class);
			break;
		}
		if (it != null) {
			act.startActivity(it);
		}
	}

	/**
	 * Needs myApplication.getUserBean() to be non-null; the name, account and avatar come from
	 * that cached bean, while the counters come from the fresh response b.
	 */
	void initTextView(MyBean b) {
		UserBean u = myApplication.getUserBean();
		realname.setText(common.getRealNameText(u.getRealy(), u.getRealname()));
		username.setText("会员账号：" + u.getUsername());
		RequestUiHelper.setImage(act, avatar, u.getAvatar(),
				myApplication.getAvatarImageOptions(50));
		tv1.setText(RequestUiHelper.createPriceSpan(b.getAssets()));
		tv2.setText(b.getMissionCount());
		// Integer.parseInt throws if the mission count is not integer text. A count of 0 hides the
		// badge instead of showing "0".
		tv2.setVisibility(Integer.parseInt(b.getMissionCount()) > 0 ? View.VISIBLE
				: View.GONE);
		tv3.setText(b.getOrderCount());
		tv4.setText(b.getDistriCount());
		// Writes the sum back into b, so every later read uses the combined count. Example: 95
		// from the server plus 7 unread gives 102, which is over 99, so the badge shows "99+".
		b.setMsgCount(b.getMsgCount()+act.getUnreadCount());
		String tip = b.getMsgCount()>99 ? "99+" : ""+b.getMsgCount();
		// The host activity gets the combined count, not the server count alone.
		act.hideRedPoint(b.getMsgCount());
		tv_message.setText(tip);
		tv_message.setVisibility(b.getMsgCount()>0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sends {"uid": getUID()}; a JSONException is only printed and the request still goes out.
	 */
	public void refresh() {
		JSONObject j = new JSONObject();
		try {
			j.put("uid", getUID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MY.toString(), j, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String content,
					Throwable error) {
				// On failure only the spinner stops; the views keep their previous values.
				swipeRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				MyBean b = GsonHelper.fromJson(content, MyBean.class);
				initTextView(b);
				// Stops the spinner 200 ms after the views are filled instead of at once.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						swipeRefreshLayout.setRefreshing(false);
					}
				}, 200);
			}
		});
	}

	/**
	 * hidden is false when the fragment is shown again, so each reshow fetches fresh counts.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refresh();
		}
	}

	@Override
	public void onRefresh() {
		refresh();

	}
}
