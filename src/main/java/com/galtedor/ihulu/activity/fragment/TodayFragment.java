/*
 * Builds the home screen: it binds the layout's views, fills the menu grid with eight blank slots,
 * then posts the user id to the index endpoint. On success it parses the response into a banner
 * list, menu, topics, ad (mission) list and article list, and fills each section in order. The
 * banner auto-advance and the first topic's countdown each run on their own Handler, and
 * onDestroyView clears both. Pull-to-refresh reruns the full request, while onResume reruns one
 * that only updates the mission lists. A guide overlay can point at the third topic card, and
 * dismissing it clears the DownloadPrefs network flag.
 */
package com.galtedor.ihulu.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.activity.user.MyLuckyBagActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.activity.user.SignedFragmentActivity;
import com.galtedor.ihulu.activity.user.TaskActivity;
import com.galtedor.ihulu.adapter.BannerAdapter;
import com.galtedor.ihulu.adapter.MenuAdapter;
import com.galtedor.ihulu.adapter.TodayArticleAdapter;
import com.galtedor.ihulu.adapter.TodaySpreadGridViewAdapter;
import com.galtedor.ihulu.adapter.TodaySpreadListViewAdapter;
import com.galtedor.ihulu.bean.MenuBean;
import com.galtedor.ihulu.bean.MenuListBean;
import com.galtedor.ihulu.bean.MessageBean;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.bean.TopicBean;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.guide.GuideBuilder;
import com.galtedor.ihulu.guide.GuideOverlayController;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.MyScrollView;
import com.galtedor.ihulu.view.MyViewPager;
import com.galtedor.ihulu.view.NoScrollGridView;
import com.galtedor.ihulu.view.NoScrollListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import component.GuideImageComponent;

public class TodayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	SwipeRefreshLayout swipeRefreshLayout;
	ImageView iv_point;
	TextView tv_feedback;
	MyScrollView scrollView;
	MyViewPager viewPager1;
	LinearLayout lly_menu;
	NoScrollGridView nsgv_menu, nsgv_mission;
	NoScrollListView nslv_mission, nslv_article;
	CheckBox cb_mission;
	UserBean userBean;
	List<TopicBean> banner, topic;
	MenuAdapter menuAdapter;
	List<MenuListBean> menuAdapterList;
	/**
	 * delay is the banner interval in seconds, read from banner_delay; time is the first topic's
	 * remaining countdown in seconds, decremented once per second by the runnable posted in
	 * initTopic.
	 */
	long delay, time;
	Handler timeHandler, bannerHandler;
	/**
	 * Gates the banner auto-advance loop. Message 2 sets it true and starts the loop. A later
	 * initBanner call sets it false, so any message 1 still queued does nothing and is not
	 * rescheduled.
	 */
	boolean bannerHandlerStatus = true;
	LinearLayout lly3;
	private LinearLayout lly_topic_3;
	/**
	 * Set only by showFragmentFlagGuide and read in initTopic, so a guide request made before the
	 * data arrives is honoured once the topic cards exist.
	 */
	boolean isShowGuide = false;
	private GuideOverlayController guide;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_today, container, false);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		swipeRefreshLayout = (SwipeRefreshLayout) aView.findViewById(R.id.swipeRefreshLayout1);
		iv_point = (ImageView) aView.findViewById(R.id.iv_point);
		tv_feedback = (TextView) aView.findViewById(R.id.tv_feedback);
		scrollView = (MyScrollView) aView.findViewById(R.id.scrollView);
		viewPager1 = (MyViewPager) aView.findViewById(R.id.viewPager1);
		nsgv_menu = (NoScrollGridView) aView.findViewById(R.id.nsgv_menu);
		nsgv_mission = (NoScrollGridView) aView.findViewById(R.id.nsgv_mission);
		nslv_mission = (NoScrollListView) aView.findViewById(R.id.nslv_mission);
		nslv_article = (NoScrollListView) aView.findViewById(R.id.nslv_article);
		cb_mission = (CheckBox) aView.findViewById(R.id.cb_mission);
		// Both mission views share one data list; checked shows the grid form and unchecked shows
		// the list form.
		cb_mission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				nsgv_mission.setVisibility(arg1 ? View.VISIBLE : View.GONE);
				nslv_mission.setVisibility(arg1 ? View.GONE : View.VISIBLE);
			}
		});
		/* feedback */
		SpannableString ss = new SpannableString("聊聊你的想法\n我们执着于为大家创造福利");
		// The first line is 6 characters plus the newline at index 6, so the range 7 to 19 covers
		// the 12 characters of the second line and shrinks them to 60% size.
		ss.setSpan(new RelativeSizeSpan(0.6f), 7, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_feedback.setText(ss);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(this);
		tv_feedback.setOnClickListener(this);
		// Pull-to-refresh is disabled while the banner is being paged, so a horizontal swipe
		// cannot start a refresh. It is re-enabled once the pager returns to SCROLL_STATE_IDLE.
		viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int arg0) {swipeRefreshLayout.setEnabled(false);}
			@Override
			public void onPageScrollStateChanged(int arg0) {
				swipeRefreshLayout.setEnabled(arg0 == ViewPager.SCROLL_STATE_IDLE);
			}
		});
		// The placeholder menu is created before the request so the grid already has eight cells;
		// the success handler later refills this same list.
		initMenu();
		_showLoading();
		requesiIndexApi();
	}

	public void showGuideView(){
		GuideBuilder builder = new GuideBuilder();
		// Targets lly_topic_3, which is only assigned in initTopic, so this must run after
		// initTopic. The overlay does not dismiss itself and ignores outside touches.
		builder.setTargetView(lly_topic_3).setAlpha(150).setHighTargetPadding(20).setOverlayTarget(false).setOutsideTouchable(false).setAutoDismiss(false);
		builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
			@Override
			public void onShown() {
			}

			@Override
			public void onDismiss() {
				// Clearing the flag stops showFragmentGuide and initTopic from showing the guide
				// again while it stays false.
				DownloadPrefs.setNetworkFlag(false);
			}
		});
		GuideImageComponent component = new GuideImageComponent();
		component.setImageResource(R.drawable.ikonw_arrow);
		builder.addComponent(component);
		guide = builder.createGuide();
		// The component can only be given the controller after createGuide has returned it.
		component.setGuide(guide);
		guide.setUseStatusBarOffset(false);
		guide.show(getActivity());
	}

	void initBanner() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager1.getLayoutParams();
		// The banner's height is 0.625 of its width; a 1080-pixel-wide pager gets a height of 675.
		// Before the pager has been laid out, getWidth is 0, so the height would also be 0.
		params.height = (int) (viewPager1.getWidth() * 0.625);
		viewPager1.setLayoutParams(params);
		BannerAdapter adapter = new BannerAdapter(act, banner, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each banner page view carries the id to report as its tag, which is parsed to an
				// int here.
				act.requestIndexClickApi(Integer.parseInt(arg0.getTag().toString()));
			}
		});
		viewPager1.setAdapter(adapter);
		// The handler is created once. Message 2 turns the loop on and sends message 1, and each
		// message 1 advances a page and schedules the next. On a re-init the pending start is
		// dropped and the old loop is stopped before a new start is scheduled below.
		if (bannerHandler == null) {
			bannerHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case 1:
							if (bannerHandlerStatus) {
								int i = viewPager1.getCurrentItem();
								// Wraps from the last page back to the first; with 3 pages the
								// sequence is 0, 1, 2, 0.
								if(i == viewPager1.getAdapter().getCount() - 1) {
									i = 0;
								}else {
									i++;
								}
								viewPager1.setCurrentItem(i, true);
								// delay is in seconds, so a delay of 5 gives 5000 ms between
								// pages.
								sendEmptyMessageDelayed(1, delay * 1000);
							}
							break;
						case 2:
							bannerHandlerStatus = true;
							bannerHandler.sendEmptyMessage(1);
							break;
					}
				}
			};
		} else {
			bannerHandler.removeMessages(2);
			bannerHandlerStatus = false;
		}
		// When delay is zero or negative, no start message is sent and the banner never
		// auto-advances. On a re-init, this also leaves the previous loop stopped.
		if (delay > 0) {
			bannerHandler.sendEmptyMessageDelayed(2, delay * 1000);
		}
	}

	void initMenu() {
		menuAdapterList = new ArrayList<>();
		// Eight empty entries with point -1 let the grid draw its full size before the server menu
		// replaces them.
		for (int i = 0; i < 8; i++) {
			MenuListBean menuListBean = new MenuListBean();
			menuListBean.setTitle("");
			menuListBean.setColor("");
			menuListBean.setUrl("");
			menuListBean.setIcon("");
			menuListBean.setPoint(-1);
			menuAdapterList.add(menuListBean);
		}
		menuAdapter = new MenuAdapter(act, menuAdapterList);
		nsgv_menu.setAdapter(menuAdapter);
	}

	void setMenu(final MenuBean bean) {
		// The response may arrive after the fragment has been detached; getResources below needs
		// an attached fragment.
		if (isAdded()) {
			menuAdapter.notifyDataSetChanged();
			nsgv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2, long arg3) {
					// The item's url decides the action. A value starting with "http" opens a
					// WebView. Each to_* keyword opens its screen only for a signed-in user, since
					// a UID of "0" sends the user to sign in instead. Any other value only records
					// the click.
					MenuListBean menuListBean = (MenuListBean) adapterView.getAdapter().getItem(arg2);
					// The click is reported before any routing, whether or not the user is signed
					// in.
					act.requestIndexClickApi(menuListBean.getId());
					if (!menuListBean.getUrl().isEmpty() && menuListBean.getUrl().startsWith("http")) {
						/* WebView */
						Intent i = new Intent(act, WebViewActivity.class);
						i.putExtra("title", "");
						i.putExtra("url", menuListBean.getUrl());
						startActivity(i);
					}else if (menuListBean.getUrl().equals("to_system_task")) {
						/* 系统任务 */
						if (getUID().equals("0")) {
							act.openSignIn();
						} else {
							Intent i = new Intent(act, TaskActivity.class);
							act.startActivity(i);
						}
					}else if (menuListBean.getUrl().equals("to_service")) {
						/* 我的客服 */
						if (getUID().equals("0")) {
							act.openSignIn();
						} else {
							act.openCustomService(getUID());
						}
					}else if (menuListBean.getUrl().equals("to_sign")) {
						if (getUID().equals("0")) {
							act.openSignIn();
						} else {
							Intent i = new Intent(act, SignedFragmentActivity.class);
							act.startActivity(i);
						}
					}else if (menuListBean.getUrl().equals("to_red")) {
						if (getUID().equals("0")) {
							act.openSignIn();
						} else {
							Intent i = new Intent(act, MyLuckyBagActivity.class);
							act.startActivity(i);
						}
					}else if (menuListBean.getUrl().equals("to_asset")) {
						if (getUID().equals("0")) {
							act.openSignIn();
						} else {
							Intent i = new Intent(act, MyAssetActivity.class);
							act.startActivity(i);
						}
					}
				}
			});
			// An empty background gives a white grid with the pressed selector; otherwise a
			// transparent selector keeps the loaded image visible.
			if (bean.getBackground().isEmpty()) {
				nsgv_menu.setBackgroundColor(getResources().getColor(R.color.white));
				nsgv_menu.setSelector(R.drawable.btn_pressed);
			} else {
				nsgv_menu.setSelector(new ColorDrawable(0));
				RequestUiHelper.setImage(act, nsgv_menu, bean.getBackground());
			}
		}
	}

	void initTopic() {
		LinearLayout lly_topic_1 = (LinearLayout) aView.findViewById(R.id.lly_topic_1);
		LinearLayout lly_topic_2 = (LinearLayout) aView.findViewById(R.id.lly_topic_2);
		lly_topic_3 = (LinearLayout) aView.findViewById(R.id.lly_topic_3);
		LinearLayout lly_topic_4 = (LinearLayout) aView.findViewById(R.id.lly_topic_4);
		TextView tv_topic_1_title = (TextView) aView.findViewById(R.id.tv_topic_1_title);
		final TextView tv_topic_1_desc = (TextView) aView.findViewById(R.id.tv_topic_1_desc);
		final TextView tv_topic_1_time = (TextView) aView.findViewById(R.id.tv_topic_1_time);
		ImageView iv_topic_1_thumb = (ImageView) aView.findViewById(R.id.iv_topic_1_thumb);
		TextView tv_topic_2_title = (TextView) aView.findViewById(R.id.tv_topic_2_title);
		TextView tv_topic_2_desc = (TextView) aView.findViewById(R.id.tv_topic_2_desc);
		ImageView iv_topic_2_thumb = (ImageView) aView.findViewById(R.id.iv_topic_2_thumb);
		TextView tv_topic_3_title = (TextView) aView.findViewById(R.id.tv_topic_3_title);
		TextView tv_topic_3_desc = (TextView) aView.findViewById(R.id.tv_topic_3_desc);
		ImageView iv_topic_3_thumb = (ImageView) aView.findViewById(R.id.iv_topic_3_thumb);
		TextView tv_topic_4_title = (TextView) aView.findViewById(R.id.tv_topic_4_title);
		TextView tv_topic_4_desc = (TextView) aView.findViewById(R.id.tv_topic_4_desc);
		ImageView iv_topic_4_thumb = (ImageView) aView.findViewById(R.id.iv_topic_4_thumb);
		// The topic list needs at least four entries, because indexes 0 to 3 are read
		// unconditionally below. Only the first topic drives the countdown.
		time = topic.get(0).getTime();
		// Each call resets time and replaces any pending countdown runnable with a new one, so
		// the countdown restarts with the new value.
		if (timeHandler == null) {
			timeHandler = new Handler();
		}
		timeHandler.removeCallbacksAndMessages(null);
		timeHandler.post(new Runnable() {
			@Override
			public void run() {
				if (time > 0) {
					// For example, time 3725 gives hour 1, min 2 and sec 5. The text becomes " 01
					// " (so index is 4) followed by " :  02  :  05 ". The spans at 0 to 4, 7 to 11
					// and 14 to 18 mark the three padded fields as white on black.
					int hour = (int) Math.floor(time / 3600), min = (int) Math.floor((time - hour * 3600) / 60), sec = (int) (time % 60);
					String t = "";
					t += (hour < 10 ? " 0" : " ") + hour + " ";
					int index = t.length();
					t += " :  " + (min < 10 ? "0" : "") + min + "  :  " + (sec < 10 ? "0" : "") + sec + " ";
					SpannableString ss = new SpannableString(t);
					ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new BackgroundColorSpan(Color.BLACK), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new ForegroundColorSpan(Color.WHITE), index + 3, index + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new BackgroundColorSpan(Color.BLACK), index + 3, index + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new ForegroundColorSpan(Color.WHITE), index + 10, index + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new BackgroundColorSpan(Color.BLACK), index + 10, index + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tv_topic_1_time.setText(ss);
					tv_topic_1_desc.setVisibility(View.VISIBLE);
					tv_topic_1_time.setVisibility(View.VISIBLE);
					// Each tick reschedules itself after 1000 ms. When time reaches 0, the branch
					// below hides both the countdown and the first topic's description.
					time--;
					timeHandler.postDelayed(this, 1000);
				} else {
					tv_topic_1_desc.setVisibility(View.GONE);
					tv_topic_1_time.setVisibility(View.GONE);
				}
			}
		});
		tv_topic_1_title.setText(topic.get(0).getTitle());
		tv_topic_2_title.setText(topic.get(1).getTitle());
		tv_topic_3_title.setText(topic.get(2).getTitle());
		tv_topic_4_title.setText(topic.get(3).getTitle());
		tv_topic_1_desc.setText(topic.get(0).getDesc());
		tv_topic_2_desc.setText(topic.get(1).getDesc());
		tv_topic_3_desc.setText(topic.get(2).getDesc());
		tv_topic_4_desc.setText(topic.get(3).getDesc());
		RequestUiHelper.setImage(act, iv_topic_1_thumb, topic.get(0).getIcon());
		RequestUiHelper.setImage(act, iv_topic_2_thumb, topic.get(1).getIcon());
		RequestUiHelper.setImage(act, iv_topic_3_thumb, topic.get(2).getIcon());
		RequestUiHelper.setImage(act, iv_topic_4_thumb, topic.get(3).getIcon());
		lly_topic_1.setOnClickListener(this);
		lly_topic_2.setOnClickListener(this);
		lly_topic_3.setOnClickListener(this);
		lly_topic_4.setOnClickListener(this);
		// The guide appears only if it was flagged through showFragmentFlagGuide and the stored
		// network flag is true. showGuideView is deferred 100 ms on the card's UI queue, after
		// these text and image updates.
		if (isShowGuide && DownloadPrefs.getNetworkFlag(getActivity()) && lly_topic_3 != null){
			lly_topic_3.postDelayed(new Runnable() {
				@Override
				public void run() {
					showGuideView();
				}
			}, 100);
		}
	}

	/**
	 * Only records the request; the guide is shown on the next initTopic.
	 */
	public void showFragmentFlagGuide(){
		isShowGuide = true;
	}

	public void showFragmentGuide(){
		// Does nothing until initTopic has assigned lly_topic_3.
		if (DownloadPrefs.getNetworkFlag(getActivity()) && lly_topic_3 != null){
			lly_topic_3.postDelayed(new Runnable() {
				@Override
				public void run() {
					showGuideView();
				}
			}, 100);
		}
	}

	void initMission(List<SpreadBean> list) {
		// Both the list and the grid get the same list, and a click on either passes the item id
		// and its position to openMissionConfirm.
		nslv_mission.setAdapter(new TodaySpreadListViewAdapter(act, list));
		nslv_mission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2, long arg3) {
				SpreadBean spreadBean = (SpreadBean) adapterView.getAdapter().getItem(arg2);
				openMissionConfirm(spreadBean.getId(), arg2);
			}
		});
		// Non-focusable nested views keep the surrounding scroll view from jumping to them when
		// they are filled.
		nslv_mission.setFocusable(false);
		nsgv_mission.setAdapter(new TodaySpreadGridViewAdapter(act, list));
		nsgv_mission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2, long arg3) {
				SpreadBean spreadBean = (SpreadBean) adapterView.getAdapter().getItem(arg2);
				openMissionConfirm(spreadBean.getId(), arg2);
			}
		});
		nsgv_mission.setFocusable(false);
		nsgv_mission.setSelector(R.drawable.btn_pressed);
	}

	void initArticle(List<MessageBean> list){
		nslv_article.setAdapter(new TodayArticleAdapter(act, list));
		nslv_article.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each article opens in a WebView using its own title and url.
				MessageBean messageBean = (MessageBean) parent.getAdapter().getItem(position);
				Intent i = new Intent(act, WebViewActivity.class);
				i.putExtra("title", messageBean.getTitle());
				i.putExtra("url", messageBean.getUrl());
				startActivity(i);
			}
		});
		nslv_article.setFocusable(false);
	}

	/**
	 * Every key read in onSuccess must be present in the response, because map.get returns null
	 * for a missing key and toString on it then throws. A failure only ends the refresh spinner.
	 */
	void requesiIndexApi() {
		JSONObject rp = new JSONObject();
		try {
			rp.put("uid", getUID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.INDEX.toString(), rp, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				Map<String, Object> map = GsonHelper.jsonToMap(arg2);
				int msgCount = Integer.parseInt(map.get("msgCount").toString());
				String payTip = map.get("pay").toString();
				// The pay value is stored in preferences for use outside this screen.
				DownloadPrefs.putPref(getActivity(), "payTip", payTip);
				delay = Integer.parseInt(map.get("banner_delay").toString());
				banner = GsonHelper.parseListWithType(map.get("banner").toString(), new TypeToken<List<TopicBean>>() {}.getType());
				MenuBean menu = GsonHelper.fromJson(map.get("menu").toString(), MenuBean.class);
				topic = GsonHelper.parseListWithType(map.get("topic").toString(), new TypeToken<List<TopicBean>>() {}.getType());
				List<SpreadBean> mission = GsonHelper.parseListWithType(map.get("ad").toString(), new TypeToken<List<SpreadBean>>() {}.getType());
				List<MessageBean> article = GsonHelper.parseListWithType(map.get("article").toString(), new TypeToken<List<MessageBean>>() {}.getType());
				/* update red point */
				act.hideRedPoint(msgCount);
				/* set menu */
				menuAdapterList.clear();
				// The list is refilled in place because the adapter holds this same list object;
				// setMenu's notifyDataSetChanged then shows the server items.
				menuAdapterList.addAll(menu.getList());
				setMenu(menu);
				/* show topic */
				initTopic();
				/* init mission */
				initMission(mission);
				/* init article */
				initArticle(article);
				/* init banner */
				initBanner();
				// Runs after every section is filled, so the spinner stops only once the UI
				// reflects the new data.
				stopRefreshing();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				stopRefreshing();
			}
		});
	}
	/**
	 * Calls the same endpoint as the full load but uses only the ad list, so resuming refreshes
	 * the missions without rebuilding the banner, menu or topics.
	 */
	void requesiIndexListApi() {
		JSONObject rp = new JSONObject();
		try {
			rp.put("uid", getUID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.INDEX.toString(), rp, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int code, Header[] arg1, String arg2) {
				Map<String, Object> map = GsonHelper.jsonToMap(arg2);
				List<SpreadBean> mission = GsonHelper.parseListWithType(map.get("ad").toString(), new TypeToken<List<SpreadBean>>() {}.getType());
				/* init mission */
				initMission(mission);

			}

			@Override
			public void onFailure(int code, Header[] arg1, String arg2, Throwable arg3) {
				stopRefreshing();
			}
		});
	}

	void stopRefreshing() {
		// The 100 ms delay lets the new content be applied first; the view then scrolls back to
		// the top and the spinner ends.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView.smoothScrollTo(0, 0);
				scrollView.scrollTo(0, 0);
				swipeRefreshLayout.setRefreshing(false);
			}
		}, 100);
	}

	@Override
	public void onClick(View arg0) {
		// id starts at 0 for the topic cases. Feedback returns early, so it never reaches the
		// topic lookup.
		int id = 0;
		switch (arg0.getId()) {
			case R.id.tv_feedback:
				/* 反馈 */
				if (getUID().equals("0")) {
					act.openSignIn();
				} else {
					act.openFeedBack();
				}
				return;
			case R.id.lly_topic_1:
				id = 0;
				break;
			case R.id.lly_topic_2:
				id = 1;
				break;
			case R.id.lly_topic_3:
				id = 2;
				break;
			case R.id.lly_topic_4:
				id = 3;
				break;
		}
		act.requestIndexClickApi(topic.get(id).getId());
		// Signing in is decided here by whether a user bean exists, not by the UID check used
		// elsewhere.
		if (myApplication.getUserBean() == null) {
			/* sign in */
			startActivity(new Intent(getActivity(), SignInActivity.class));
		} else {
			if (topic.get(id).getUrl().startsWith("http")) {
				/* WebView */
				Intent i = new Intent(act, WebViewActivity.class);
				i.putExtra("title", "");
				// Substitutes the real uid into links built for a signed-out user; "...?uid=0"
				// becomes "...?uid=42" for uid 42.
				i.putExtra("url", topic.get(id).getUrl().replace("uid=0", "uid=" + getUID()));
				startActivity(i);
			} else if (topic.get(id).getUrl().startsWith("ihuluu:")) {
				/* to mission */
				String url = topic.get(id).getUrl().replace("ihuluu://", "");
				Map<String, Object> map = GsonHelper.jsonToMap(url);
				System.out.println(map);
				act.intoMissionFragment(Integer.parseInt(map.get("tag").toString()));
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads every section, including the banner and countdown, which both
		// restart.
		requesiIndexApi();
	}

    public void refresh() {
    }

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onActivityCreated, so the first display issues both the
		// full request and this mission-only request.
		requesiIndexListApi();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears pending banner and countdown work so none of it touches the destroyed views.
		// Setting the handlers to null makes initBanner and initTopic create new ones for a new
		// view.
		if (bannerHandler != null) {
			bannerHandler.removeCallbacksAndMessages(null);
			bannerHandler = null;
		}
		if (timeHandler != null) {
			timeHandler.removeCallbacksAndMessages(null);
			timeHandler = null;
		}
	}

}
