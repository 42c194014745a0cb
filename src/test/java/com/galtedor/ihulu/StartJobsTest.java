/*
 * Runs the app under Robolectric from its launcher screen and checks, tab by tab, what the main
 * screen shows against the rows of server.table and which screen each tap starts. start() launches
 * LaunchActivity, advances the paused main looper 2100 ms and passes the started screen to
 * toMain(), which taps through the guide when it appears. storeSignIn() has to run before start()
 * so the stored phone and encrypted password are already in place when the app launches. started()
 * reads the name of the next started activity for taps whose target screen the test does not open.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galtedor.ihulu.activity.GuideActivity;
import com.galtedor.ihulu.activity.LaunchActivity;
import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.EncryptUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartJobsTest extends AppTestCase {

	/** From the launcher icon to the main screen, through the guide when it shows. */
	private MainActivity start() {
		Activity a = launch(LaunchActivity.class);
		// Advances the main looper's fake clock by 2100 ms and runs the delayed work the launch
		// screen posted, so that next() can find the screen it started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		return toMain(next(a));
	}

	private MainActivity toMain(Activity a) {
		if (a instanceof GuideActivity) {
			ViewPager pager = a.findViewById(R.id.viewPager1);
			// Jumps to the last guide page, then clicks every current pager child whose text is
			// the guide_enter string. Each child must be a TextView, or the cast throws
			// ClassCastException.
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			settle();
			for (int i = 0; i < pager.getChildCount(); i++)
				if (a.getString(R.string.guide_enter).equals(((TextView) pager.getChildAt(i)).getText().toString())) pager.getChildAt(i).performClick();
			a = next(a);
		}
		settle();
		// Throws ClassCastException if the launch screen or the guide started anything other than
		// MainActivity.
		return (MainActivity) a;
	}

	private static void storeSignIn() {
		// commit() writes before it returns, so the phone under "u" and the password under "p" are
		// both stored before the app launches. The password is kept in EncryptUtil's encrypted
		// form, not as typed.
		RuntimeEnvironment.getApplication().getSharedPreferences("sp_signin", Context.MODE_PRIVATE).edit()
				.putString("u", "13800138000").putString("p", EncryptUtil.encrypt("123456")).commit();
	}

	private static String started(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		// Robolectric removes the intent from its queue, so a second call gives the next started
		// intent or null. The greedy regex strips everything up to the last dot, so
		// ".activity.SignInActivity" becomes "SignInActivity".
		return it == null ? null : it.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	@Test
	public void firstStartShowsGuideSecondGoesStraightToMain() {
		Activity launch = launch(LaunchActivity.class);
		assertEquals(26, ((AnimationDrawable) launch.findViewById(R.id._an).getBackground()).getNumberOfFrames());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		Activity guide = next(launch);
		assertTrue(guide instanceof GuideActivity);
		MainActivity main = toMain(guide);
		assertTrue(screen(main).contains("系统任务"));
		// Second launch in the same test: the preferences the first run wrote are kept, and the
		// launcher is expected to start MainActivity with no guide.
		launch = launch(LaunchActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		settle();
		assertEquals("MainActivity", started(launch));
	}

	@Test
	public void storedSignInSignsInAtStart() {
		storeSignIn();
		MainActivity main = start();
		// The uid "1" is also the owner used to count orders in meTabShowsCountsAndOpensRows.
		assertEquals("1", ((MyApplication) main.getApplication()).getUid());
		click(main, R.id.rb_user);
		assertTrue(screen(main), screen(main).contains("会员账号：13800138000"));
	}

	@Test
	public void todayShowsServerIndexAndMenuAsksSignedOutToSignIn() {
		MainActivity main = start();
		String s = screen(main);
		// Every title in the menu, topics and articles tables must appear somewhere in the screen
		// text. A failure message shows the title and the whole screen text.
		for (String table : new String[] {"menu", "topics", "articles"})
			for (Map<String, Object> row : server.table(table)) assertTrue(row.get("title") + " in " + s, s.contains(String.valueOf(row.get("title"))));
		// A spread row's name must be shown exactly when its ad field is "1". A missing ad becomes
		// "null", so that row must not be shown.
		for (Map<String, Object> t : server.table("spread"))
			assertEquals(String.valueOf(t.get("name")), "1".equals(String.valueOf(t.get("ad"))), s.contains(String.valueOf(t.get("name"))));
		assertEquals(server.table("banners").size(), ((ViewPager) main.findViewById(R.id.viewPager1)).getAdapter().getCount());
		GridView menu = main.findViewById(R.id.nsgv_menu);
		// Tapping the first menu item while signed out is expected to open SignInActivity and to
		// leave exactly one index_clicks row on the server.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		settle();
		assertEquals("SignInActivity", started(main));
		assertEquals(1, server.table("index_clicks").size());
	}

	private static List<String> names(ListView lv) {
		List<String> out = new ArrayList<>();
		// Only SpreadBean items are collected, so the sizes asserted below leave out any other
		// items the adapter holds.
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (lv.getItemAtPosition(i) instanceof SpreadBean) out.add(((SpreadBean) lv.getItemAtPosition(i)).getName());
		return out;
	}

	/** A finger drags the list up to its end and lets go. */
	private static void swipeToEnd(ListView lv) {
		long t = SystemClock.uptimeMillis();
		float x = lv.getWidth() / 2f;
		// The finger goes down 5 px above the list's bottom edge.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, lv.getHeight() - 5, 0));
		// Forty moves, each 100 px higher and 50 ms later. On an 800 px list the last move ends at
		// y = 800 - 5 - 4000 = -3205.
		for (int i = 1; i <= 40; i++) {
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, lv.getHeight() - 5 - i * 100, 0));
		}
		// Lifts the finger at the last move's y (height - 4005), so the final step adds no further
		// travel.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, lv.getHeight() - 4005, 0));
		settle();
	}

	@Test
	public void missionTabListsSortsFiltersAndPages() {
		MainActivity main = start();
		click(main, R.id.rb_mission);
		RadioGroup tags = main.findViewById(R.id.rg_tag);
		assertEquals(server.table("tags").size(), tags.getChildCount());
		assertEquals("推荐", ((TextView) tags.getChildAt(0)).getText().toString());
		ListView lv = main.findViewById(R.id.listView1);
		// The first page holds 10 rows. The order asserted next comes from clicking the sort
		// buttons rb_def, rb_join and rb_bond in that order.
		assertEquals("浏览新品图集", names(lv).get(0));
		assertEquals(10, names(lv).size());
		click(main, R.id.rb_def);
		click(main, R.id.rb_join);
		assertEquals("邀请好友助力", names(lv).get(0));
		click(main, R.id.rb_bond);
		assertEquals("观看新车发布", names(lv).get(0));
		swipeToEnd(lv);
		// One drag past the end loads the next page, which adds 2 rows. A second drag finds
		// nothing more and shows the toast.
		assertEquals(12, names(lv).size());
		swipeToEnd(lv);
		assertEquals("没有更多数据", toast());
		// Picks the third tag. The filtered list must hold exactly these four names, in this
		// order.
		tags.getChildAt(2).performClick();
		settle();
		assertEquals(List.of("邀请好友助力", "浏览新品图集", "填写消费习惯问卷", "出行方式调查"), names(lv));
	}

	@Test
	public void findTabButtonsOpenTheirScreens() {
		storeSignIn();
		MainActivity main = start();
		click(main, R.id.rb_find);
		// buttons[i] must open screens[i], so both arrays have to stay the same length and in the
		// same order.
		int[] buttons = {R.id.radio10, R.id.radio11, R.id.radio12, R.id.radio20, R.id.radio21, R.id.radio22};
		String[] screens = {"TaskActivity", "ActivityNoticeActivity", "InfoActivity", "MyAssetActivity", "InviteActivity", "AboutActivity"};
		for (int i = 0; i < buttons.length; i++) {
			click(main, buttons[i]);
			Activity opened = next(main);
			assertEquals(screens[i], opened.getClass().getSimpleName());
			// 活动专区 lists the activity notices
			if (i == 1) assertTrue(screen(opened), screen(opened).contains("新人专享活动") && !screen(opened).contains("欢迎使用爱葫芦"));
			// 首次提现 asks a user without real name and pay password to set them first
			if (i == 3) assertEquals("去设置", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_pwd)).getText().toString());
		}
	}

	@Test
	public void meTabShowsCountsAndOpensRows() {
		storeSignIn();
		MainActivity main = start();
		click(main, R.id.rb_user);
		// Counts the server's orders whose uid is "1", the signed-in user, and compares that count
		// with the order counter's text.
		long orders = server.table("orders").stream().filter(o -> "1".equals(String.valueOf(o.get("uid")))).count();
		assertEquals("" + orders, text(main, R.id.tv_order));
		assertTrue(text(main, R.id.tv_asset), text(main, R.id.tv_asset).contains("113.00"));
		// rows[i] must open screens[i]. Each tap is checked with next(main) before the following
		// tap.
		int[] rows = {R.id.tbr_asset, R.id.tbr_mission, R.id.tbr_order, R.id.tbr_fare, R.id.tbr_atten, R.id.tbr_message,
				R.id.tbr_invite, R.id.tbr_dividend, R.id.userinfo, R.id.imageButton0};
		String[] screens = {"MyAssetActivity", "MissionActivity", "OrderActivity", "RebateActivity", "AttenActivity",
				"MessageCenterActivity", "InviteActivity", "DividendActivity", "InfoActivity", "SettingActivity"};
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			assertEquals(screens[i], next(main).getClass().getSimpleName());
		}
	}

	@Test
	public void openedPushReachesRunningMainScreen() {
		storeSignIn();
		MainActivity main = start();
		// The test relies on MainActivity's static isForeground flag being true once start()
		// returns.
		assertTrue(MainActivity.isForeground);
		// The broadcast is limited to the app's own package and carries notification id 7 and an
		// empty JSON extra.
		main.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(main.getPackageName())
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
		settle();
		assertEquals("MessageCenterActivity", started(main));
	}
}
