/*
 * Drives the task features of the app against the test server: listing, searching and taking
 * tasks; doing image, web page, share, sign-up, video and app tasks; my tasks, the daily sign-in
 * screen, intro tips, the new-user guide, sharing and comments. Most tests sign in by writing the
 * user into the app's preferences, seed state by editing server rows or posting to its Mission
 * API, then walk the screens with open, take or doTask. Money and rewards are checked on the
 * server: ledger() gives balance and bond, and seeds() sums the seed rows. Mission rows hold the
 * status, which these tests expect as 4 while a task runs, 3 once done and -1 after giving up.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.MissionConfirmActivity;
import com.galtedor.ihulu.activity.ShareActivity;
import com.galtedor.ihulu.activity.SpreadDetailActivity;
import com.galtedor.ihulu.activity.fragment.MissionFragment;
import com.galtedor.ihulu.activity.mission.MissionAppActivity;
import com.galtedor.ihulu.activity.mission.MissionImageActivity;
import com.galtedor.ihulu.activity.mission.MissionSignUpActivity;
import com.galtedor.ihulu.activity.mission.MissionUrlActivity;
import com.galtedor.ihulu.activity.mission.MissionVideoActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.activity.user.UploadActivity;
import com.galtedor.ihulu.adapter.SignedAdapter;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyMissionTipDialog;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.galtedor.ihulu.util.EncryptUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Json;
import stubserver.StubServer;

public class MissionJobsTest extends AppTestCase {

	/**
	 * Puts uid "1" and that user's JSON into sp_userinfo before any activity starts, so the app
	 * comes up signed in. commit writes synchronously, which the following launch relies on.
	 */
	void signIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("sp_userinfo", 0).edit()
				.putString("u", "1").putString("i", Json.write(server.byId("users", "1"))).commit();
	}

	double ledger(String key) {
		// The ledger row of user 1; String.valueOf lets the stored value be a number or a numeric
		// string.
		return Double.parseDouble(String.valueOf(server.find("ledgers", l -> "1".equals(l.get("uid"))).get(key)));
	}

	/** The texts of the dialog shown last. */
	static String dialog() {
		// Unlike screen(), this keeps hidden and empty text views, each followed by '|'.
		StringBuilder b = new StringBuilder();
		texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b);
		return b.toString();
	}

	static void texts(View v, StringBuilder b) {
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
	}

	/** Main screen → 任务 tab: its task list. */
	ListView missionTab(MainActivity main) {
		click(main, R.id.rb_mission);
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof MissionFragment) {
				ListView lv = f.getView().findViewById(R.id.listView1);
				// Polls for up to five seconds until the adapter holds more than one item.
				assertTrue(waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1));
				return lv;
			}
		throw new AssertionError("no mission tab");
	}

	/** Taps the list row of the task with this name and returns the screen it opens. */
	Activity open(Activity from, ListView lv, String name) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			Object row = lv.getAdapter().getItem(i);
			// Null items are skipped; the rest are SpreadBean tasks matched by name.
			if (row != null && name.equals(((SpreadBean) row).getName())) {
				lv.performItemClick(null, i, 0);
				settle();
				return next(from);
			}
		}
		throw new AssertionError("no task " + name);
	}

	@Test
	public void takeTask() {
		signIn();
		// A balance of 25 decides which tasks can be afforded below.
		server.find("ledgers", l -> "1".equals(l.get("uid"))).put("balance", 25.0);
		MainActivity main = launch(MainActivity.class);
		ListView lv = missionTab(main);
		Activity confirm = open(main, lv, "浏览新品图集");
		assertTrue(confirm instanceof MissionConfirmActivity);
		assertTrue(waitFor(() -> text(confirm, R.id.tv_name).equals("浏览新品图集")));
		assertTrue(text(confirm, R.id.tv_profit).startsWith("1.50"));
		assertTrue(text(confirm, R.id.tv_bond).startsWith("20.00"));
		assertTrue(confirm.findViewById(R.id.btn_confirm).isEnabled());
		assertEquals("确认领取", text(confirm, R.id.btn_confirm));
		// a task coupon and the seeds lower the bond, as the server recomputes it
		assertTrue(waitFor(() -> text(confirm, R.id.tv_coupon).equals("3张卡券可用")));
		click(confirm, R.id.tbr_coupon);
		Activity coupons = next(confirm);
		ListView cl = coupons.findViewById(R.id.listView1);
		// Four coupon rows, not counting footers; row 1 is chosen.
		assertTrue(waitFor(() -> rows(cl) == 4));
		cl.performItemClick(null, 1, 0);
		click(coupons, R.id.btn_ok);
		returnTo(confirm, coupons);
		// A bond of 20 less the coupon leaves 15 to pay.
		assertTrue(waitFor(() -> text(confirm, R.id.tv_pay).contains("15.00")));
		assertEquals("可用25葫芦籽抵扣", text(confirm, R.id.tv_seed));
		click(confirm, R.id.cb_seed);
		// Using the 25 seeds takes 2.50 more: 15 − 2.50 = 12.50.
		assertTrue(waitFor(() -> text(confirm, R.id.tv_pay).contains("12.50")));
		double before = ledger("balance"), bond = ledger("bond");
		int seeds = seeds();
		click(confirm, R.id.btn_confirm);
		// The missions row appears once the take is answered; settle lets the rest of the reply be
		// handled.
		assertTrue(waitFor(() -> !server.table("missions").isEmpty()));
		settle();
		// 12.50 moved from balance to bond.
		assertEquals(before - 12.5, ledger("balance"), 0.001);
		assertEquals(bond + 12.5, ledger("bond"), 0.001);
		// All 25 seeds were spent, and coupon 10 now has status 1.
		assertEquals(seeds - 25, seeds());
		assertEquals(1L, ((Number) server.byId("coupons", 10).get("status")).longValue());
		Map<String, Object> m = server.table("missions").get(0);
		assertEquals("1", String.valueOf(m.get("uid")));
		assertTrue(dialog().contains("任务领取成功"));
		// After taking, the same button offers to start the task.
		assertEquals("去做任务", text(confirm, R.id.btn_confirm));

		// a task whose bond is more than what is left: the button stays disabled
		Activity second = open(main, lv, "观看品牌短视频");
		assertTrue(waitFor(() -> text(second, R.id.tv_name).equals("观看品牌短视频")));
		// settle lets the balance check finish before the button is read; 25 − 12.50 = 12.50 is
		// all that is left.
		settle();
		assertFalse(second.findViewById(R.id.btn_confirm).isEnabled());
		assertEquals("余额不足", text(second, R.id.btn_confirm));
	}

	@Test
	public void signedOutTakeOpensSignIn() {
		// Gives the seed user a known password; nobody is signed in for this test.
		server.byId("users", "1").put("password", EncryptUtil.encrypt("abc123"));
		MainActivity main = launch(MainActivity.class);
		Activity confirm = open(main, missionTab(main), "浏览新品图集");
		assertTrue(waitFor(() -> confirm.findViewById(R.id.btn_confirm).isEnabled() && text(confirm, R.id.tv_name).length() > 0));
		click(confirm, R.id.btn_confirm);
		Activity signIn = next(confirm);
		assertTrue(signIn instanceof SignInActivity);
		// Tapping take while signed out creates no mission.
		assertTrue(server.table("missions").isEmpty());
		type(signIn, R.id.editText1, "13800138000");
		type(signIn, R.id.editText2, "abc123");
		click(signIn, R.id.button1);
		assertTrue(waitFor(signIn::isFinishing));
		// The sign-in result makes the confirm screen reload as signed in.
		returnTo(confirm, signIn);
		assertTrue(waitFor(() -> text(confirm, R.id.btn_confirm).equals("确认领取")));
		assertTrue(confirm.findViewById(R.id.btn_confirm).isEnabled());
	}

	@Test
	public void search() {
		signIn();
		MainActivity main = launch(MainActivity.class);
		missionTab(main);
		click(main, R.id.iv_search);
		Activity form = next(main);
		RadioGroup cates = form.findViewById(R.id.rg_cate);
		// Category buttons appear once the categories have loaded.
		assertTrue(waitFor(() -> cates.getChildCount() > 1));
		for (int i = 0; i < cates.getChildCount(); i++)
			if (((TextView) cates.getChildAt(i)).getText().equals("图片")) cates.getChildAt(i).performClick();
		click(form, R.id.rb_cycle_1);
		type(form, R.id.et_search, "浏览");
		click(form, R.id.btn_search);
		Activity list = next(form);
		ListView lv = list.findViewById(R.id.listView1);
		assertTrue(waitFor(() -> lv.getAdapter() != null));
		List<String> names = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (lv.getAdapter().getItem(i) != null) names.add(((SpreadBean) lv.getAdapter().getItem(i)).getName());
		// With the image category, cycle 1 and the keyword, exactly these two tasks remain, in
		// this order.
		assertEquals(Arrays.asList("浏览新品图集", "浏览家居图文"), names);

		// an empty keyword with every category and cycle: all tasks, a page at a time
		type(form, R.id.et_search, "");
		// Child 0 is the all-categories choice.
		cates.getChildAt(0).performClick();
		click(form, R.id.rb_cycle_0);
		click(form, R.id.btn_search);
		Activity all = next(form);
		ListView lv2 = all.findViewById(R.id.listView1);
		// Ten rows, footer excluded, make one page of the full list.
		assertTrue(waitFor(() -> rows(lv2) == 10));
	}

	void dialogClick(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** Takes the task with this name from the 任务 tab; returns its confirm screen. */
	Activity take(MainActivity main, String name) {
		Activity confirm = open(main, missionTab(main), name);
		// The button reads 确认领取 only once the task has loaded and can be taken.
		assertTrue(waitFor(() -> text(confirm, R.id.btn_confirm).equals("确认领取")));
		click(confirm, R.id.btn_confirm);
		// The take succeeded when its success dialog shows. The confirm screen stays open and is
		// returned for the dialog's next step.
		assertTrue(waitFor(() -> dialog().contains("任务领取成功")));
		return confirm;
	}

	@Test
	public void imageTask() throws Exception {
		signIn();
		// Cycle "1" on task 1, plus task 7 taken beforehand, gives the user two image tasks, the
		// second of which is offered at the end.
		server.byId("spread", "1").put("cycle", "1");
		post("Mission/create", "{\"uid\":\"1\",\"id\":7}");
		MainActivity main = launch(MainActivity.class);
		Activity confirm = take(main, "浏览新品图集");
		dialogClick(R.id.btn_ok);
		Activity task = next(confirm);
		assertTrue(task instanceof MissionImageActivity);
		// The task taken here is mission 2, as the earlier create made mission 1.
		Map<String, Object> m = server.byId("missions", 2);
		// leaving before the countdown ends finishes nothing
		task.onBackPressed();
		// Backing out asks for confirmation first.
		assertTrue(dialog().contains("确认退出任务吗"));
		dialogClick(R.id.btn_cancel);
		assertTrue(task.isFinishing());
		assertEquals(1L, ((Number) m.get("surplus")).longValue());

		// Back on the confirm screen, which now offers to continue the task.
		returnTo(confirm, task);
		assertTrue(waitFor(() -> text(confirm, R.id.btn_confirm).equals("去做任务")));
		click(confirm, R.id.btn_confirm);
		Activity again = next(confirm);
		double before = ledger("balance");
		// The countdown starts at ten seconds.
		assertEquals("10", text(again, R.id.btn_time));
		// a pause and a resume within the second keep one countdown
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(again);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A reading of 9 after one second shows that a single timer runs; two timers would have
		// ticked further.
		assertEquals("9", text(again, R.id.btn_time));
		// Twelve more seconds cover the nine left and the finish request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		assertTrue(waitFor(() -> again.findViewById(R.id.ll_dialog).getVisibility() == View.VISIBLE));
		assertEquals("任务已全部完成", text(again, R.id.title));
		assertEquals("1.50元任务奖励已经到账", text(again, R.id.content));
		assertEquals(3L, ((Number) m.get("status")).longValue());
		// The bond of 20 comes back with the 1.50 reward.
		assertEquals(before + 20 + 1.5, ledger("balance"), 0.001);
		// the other image task taken is offered next
		assertEquals("做下一组", text(again, R.id.btn_ok));
		click(again, R.id.btn_ok);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity nextTask = next(again);
		assertEquals("浏览家居图文", ((SpreadBean) nextTask.getIntent().getSerializableExtra("spread")).getName());
		assertTrue(again.isFinishing());
	}

	int rows(ListView lv) {
		// Returns -1 while there is no adapter, so a wait for 0 rows cannot pass before the list
		// has loaded. Footers are not counted as rows.
		return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount() - lv.getFooterViewsCount();
	}

	@Test
	public void myTasksGiveUp() throws Exception {
		Map<String, Object> u = server.byId("users", "1");
		// A known pay password for the give-up dialog.
		u.put("pay_pwd", 1);
		u.put("pay_password", EncryptUtil.encrypt("123456"));
		signIn();
		// Mission 1 is task 7, finished at once; mission 2 is task 1, still running.
		server.byId("spread", "7").put("cycle", "1");
		post("Mission/create", "{\"uid\":\"1\",\"id\":7}");
		post("Mission/done", "{\"uid\":\"1\",\"mid\":1}");
		post("Mission/create", "{\"uid\":\"1\",\"id\":1}");
		double balance = ledger("balance");
		MainActivity main = launch(MainActivity.class);
		missionTab(main);
		click(main, R.id.iv_to_user);
		Activity mine = next(main);
		ListView lv = mine.findViewById(R.id.listView1);
		// The first tab lists only the running task, and radioButton2 the finished one.
		assertTrue(waitFor(() -> rows(lv) == 1));
		assertEquals("浏览新品图集", ((SpreadBean) lv.getAdapter().getItem(0)).getName());
		click(mine, R.id.radioButton2);
		assertTrue(waitFor(() -> rows(lv) == 1 && ((SpreadBean) lv.getAdapter().getItem(0)).getName().equals("浏览家居图文")));

		click(mine, R.id.radioButton1);
		assertTrue(waitFor(() -> rows(lv) == 1 && ((SpreadBean) lv.getAdapter().getItem(0)).getName().equals("浏览新品图集")));
		click(mine, R.id.tv_edit);
		click(mine, R.id.cb_all);
		assertEquals("放弃任务", text(mine, R.id.btn_delete));
		click(mine, R.id.btn_delete);
		// The dialog names a 3.0 penalty and asks for the pay password.
		assertTrue(dialog().contains("提前结束任务将扣除3.0元罚金"));
		Dialog pd = ShadowDialog.getLatestDialog();
		payPassword(pd, "654321");
		assertTrue(waitFor(() -> "支付密码错误".equals(toast())));
		// A wrong pay password leaves mission 2 running, with status 4.
		assertEquals(4L, ((Number) server.byId("missions", 2).get("status")).longValue());
		payPassword(pd, "123456");
		assertTrue(waitFor(() -> rows(lv) == 0));
		// The right one ends it, with status -1.
		assertEquals(-1L, ((Number) server.byId("missions", 2).get("status")).longValue());
		// The bond of 20 comes back less the 3.0 penalty.
		assertEquals(balance + 20 - 3, ledger("balance"), 0.001);
		// radioButton3 lists ended tasks.
		click(mine, R.id.radioButton3);
		assertTrue(waitFor(() -> rows(lv) == 1 && ((SpreadBean) lv.getAdapter().getItem(0)).getName().equals("浏览新品图集")));
		// an ended task is deleted
		click(mine, R.id.tv_edit);
		click(mine, R.id.cb_all);
		// For ended tasks the same button deletes instead of giving up.
		assertEquals("删除任务", text(mine, R.id.btn_delete));
		click(mine, R.id.btn_delete);
		assertTrue(waitFor(() -> rows(lv) == 0));
		// Deleting removes the row from the server.
		assertEquals(null, server.byId("missions", 2));
	}

	int seeds() {
		int n = 0;
		// Sums val over user 1's rows; uid is compared as a string, so numeric and string ids both
		// match.
		for (Map<String, Object> r : server.table("seeds")) if ("1".equals(String.valueOf(r.get("uid")))) n += ((Number) r.get("val")).intValue();
		return n;
	}

	/** The action button of the sign-in screen's task row with this name. */
	static Button claimButton(View v, String name) {
		if (v instanceof ListView && ((ListView) v).getAdapter() instanceof SignedAdapter) {
			SignedAdapter a = (SignedAdapter) ((ListView) v).getAdapter();
			// The adapter has getAdPosition leading rows that are not tasks. Task i is therefore
			// item i but view i + getAdPosition(); with an offset of 1, task 0 is drawn as row 1.
			for (int i = 0; i < a.getCount() - a.getAdPosition(); i++)
				if (name.equals(a.getItem(i).getName())) return a.getView(i + a.getAdPosition(), null, (ViewGroup) v).findViewById(R.id.btn_action);
		}
		// Otherwise the view tree is searched depth-first, returning null if no row has that name.
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = claimButton(((ViewGroup) v).getChildAt(i), name);
			if (b != null) return b;
		}
		return null;
	}

	/** Today tab → 每日签到 menu: the sign-in screen. */
	Activity signScreen(MainActivity main) {
		GridView menu = main.findViewById(R.id.nsgv_menu);
		assertTrue(waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 1));
		menu.performItemClick(null, 1, 0);
		Activity a = next(main);
		// A filled date shows that the sign-in state has loaded.
		assertTrue(waitFor(() -> text(a, R.id.tv_date).length() > 0));
		return a;
	}

	@Test
	public void dailySignIn() throws Exception {
		signIn();
		// A finished image task today makes its reward claimable later in the test.
		post("Mission/create", "{\"uid\":\"1\",\"id\":7}");
		post("Mission/done", "{\"uid\":\"1\",\"mid\":1}");
		int before = seeds();
		MainActivity main = launch(MainActivity.class);
		// Two sign-in screens are opened before signing, so the second one is tried after the
		// first has signed.
		Activity sign = signScreen(main), other = signScreen(main);
		assertTrue(sign.findViewById(R.id.btn_sign).isEnabled());
		click(sign, R.id.tv_rule);
		assertTrue(dialog().contains("签到规则"));
		click(sign, R.id.btn_sign);
		assertTrue(waitFor(() -> text(sign, R.id.btn_sign).equals("今日已签到")));
		assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());
		// Signing gives 10 seeds and records one row in signs.
		assertEquals("您已连续签到1天", text(sign, R.id.tv_signtime));
		assertEquals(before + 10, seeds());
		assertEquals(1, server.table("signs").size());

		// the same day again: a screen opened before refuses, one opened now offers none
		click(other, R.id.btn_sign);
		// The server's refusal text carries a trailing space.
		assertTrue(waitFor(() -> "今日已签到 ".equals(toast())));
		// No second sign row is added, and the seeds stay at +10.
		assertEquals(1, server.table("signs").size());
		Activity again = signScreen(main);
		assertEquals("今日已签到", text(again, R.id.btn_sign));
		assertFalse(again.findViewById(R.id.btn_sign).isEnabled());
		assertEquals(before + 10, seeds());

		// today's finished image task: its reward is claimed
		Button claim = claimButton(again.getWindow().getDecorView(), "完成一次图片任务");
		assertEquals("领取奖励", claim.getText().toString());
		claim.performClick();
		assertTrue(waitFor(() -> "奖励已领取".equals(toast())));
		// The claim adds 2 seeds: 10 + 2 = 12 over the start.
		assertEquals(before + 12, seeds());
		assertEquals(1, server.table("task_claims").size());
	}

	/** Opens a task already taken from the 任务 tab and starts doing it; returns the task screen. */
	Activity doTask(MainActivity main, String name) {
		Activity confirm = open(main, missionTab(main), name);
		// 去做任务 shows the task is already taken by this user.
		assertTrue(waitFor(() -> text(confirm, R.id.btn_confirm).equals("去做任务")));
		click(confirm, R.id.btn_confirm);
		return next(confirm);
	}

	@Test
	public void urlTask() throws Exception {
		signIn();
		server.byId("spread", "9").put("cycle", "1");
		post("Mission/create", "{\"uid\":\"1\",\"id\":9}");
		MainActivity main = launch(MainActivity.class);
		Activity task = doTask(main, "新游戏预约");
		assertTrue(task instanceof MissionUrlActivity);
		WebView wv = task.findViewById(R.id.webView1);
		// The task page is served by the server's API with the task id.
		assertEquals(server.api() + "/Spread/page?id=9", shadowOf(wv).getLastLoadedUrl());
		click(task, R.id.btn_desc);
		WebView help = ShadowDialog.getLatestDialog().findViewById(R.id.webView1);
		// The help dialog loads the help for category 3.
		assertEquals(server.api() + "/Spread/help?cid=3", shadowOf(help).getLastLoadedUrl());
		ShadowDialog.getLatestDialog().dismiss();
		// the page loads, then the user touches it: the countdown runs out and the task is done
		shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
		wv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Twelve seconds cover the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		assertTrue(waitFor(() -> task.findViewById(R.id.ll_dialog).getVisibility() == View.VISIBLE));
		assertEquals("任务已全部完成", text(task, R.id.title));
		assertEquals(3L, ((Number) server.byId("missions", 1).get("status")).longValue());
	}

	@Test
	public void shareTask() throws Exception {
		signIn();
		Activity confirm = take(launch(MainActivity.class), "分享活动到朋友圈");
		assertEquals("分享阅读1次", text(confirm, R.id.tv_cycle));
		dialogClick(R.id.btn_ok);
		Activity share = next(confirm);
		assertTrue(share instanceof ShareActivity);
		assertEquals("分享活动到朋友圈", share.getIntent().getStringExtra("desc"));
		// a friend reads the shared link once, as the detail asks: the one-day task is done, its bond back and its reward paid
		double balance = ledger("balance");
		// Fetching the share URL is that one read; the page carries the task name.
		assertTrue(html(share.getIntent().getStringExtra("url")).contains("分享活动到朋友圈"));
		assertEquals(3L, ((Number) server.byId("missions", 1).get("status")).longValue());
		// The bond of 20 comes back plus a reward of 3.
		assertEquals(balance + 20 + 3, ledger("balance"), 0.001);
		List<Map<String, Object>> notices = server.table("messages");
		// The last message tells the user the reward arrived.
		assertEquals("任务奖励已到账", notices.get(notices.size() - 1).get("name"));
	}

	@Test
	public void signUpTaskUploadsProof() throws Exception {
		signIn();
		// Task 6 is taken beforehand, so doTask finds it ready to continue.
		post("Mission/create", "{\"uid\":\"1\",\"id\":6}");
		MainActivity main = launch(MainActivity.class);
		Activity task = doTask(main, "填写消费习惯问卷");
		assertTrue(task instanceof MissionSignUpActivity);
		click(task, R.id.imageButton1);
		assertTrue(dialog().contains("此任务需要上传截图"));
		dialogClick(R.id.btn_ok);
		Activity upload = next(task);
		// The first tap on the empty upload screen asks for a screenshot.
		click(upload, R.id.btn_action);
		// the picker hands back the screenshot the user chose
		File shot = new File(upload.getCacheDir(), "shot.png");
		ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", shot);
		Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
		assertEquals(UploadActivity.class.getName(), pick.getComponent().getClassName());
		// This picker answers with a path extra rather than a Uri.
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", shot.getPath()));
		settle();
		// With a picture chosen, the button changes to confirm the upload.
		assertEquals("确认上传", text(upload, R.id.btn_action));
		click(upload, R.id.btn_action);
		assertTrue(waitFor(() -> "提交成功,请等待审核".equals(toast())));
		Map<String, Object> m = server.byId("missions", 1);
		assertEquals(1L, ((Number) m.get("check_status")).longValue());
		// The mission keeps the stored path of the uploaded file.
		assertEquals(server.table("files").get(0).get("path"), m.get("image"));
		returnTo(task, upload);
		// The upload result closes the task screen too.
		assertTrue(task.isFinishing());
	}

	/** Takes the video task and plays its 3-second 320x240 video, as Robolectric's media player plays `video`. */
	Activity playVideoTask(ShadowMediaPlayer.MediaInfo video) throws Exception {
		signIn();
		server.byId("spread", "2").put("cycle", "1");
		post("Mission/create", "{\"uid\":\"1\",\"id\":2}");
		// Registers the stream URL the app is expected to play, so the shadow player knows its
		// length and any scheduled error.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.api() + "/Spread/video?id=2"), video);
		ShadowMediaPlayer.setCreateListener((mp, sh) -> {
			// Every player created reports a 320x240 video size through its shadow.
			ReflectionHelpers.setField(sh, "videoWidth", 320);
			ReflectionHelpers.setField(sh, "videoHeight", 240);
		});
		MainActivity main = launch(MainActivity.class);
		Activity task = doTask(main, "观看品牌短视频");
		assertTrue(task instanceof MissionVideoActivity);
		SurfaceView sv = task.findViewById(R.id.surfaceView1);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(sv).getFakeSurfaceHolder();
		// Robolectric's holder does not announce the surface itself, so surfaceCreated is
		// delivered by hand. The list is copied so a callback that changes the registrations
		// cannot disturb the loop.
		for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
		// Four seconds of looper time outlast the 3-second video.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return task;
	}

	@Test
	public void videoTask() throws Exception {
		Activity task = playVideoTask(new ShadowMediaPlayer.MediaInfo(3000, 0));
		assertTrue(waitFor(() -> task.findViewById(R.id.ll_dialog).getVisibility() == View.VISIBLE));
		assertEquals("任务已全部完成", text(task, R.id.title));
		assertEquals("2.00元任务奖励已经到账", text(task, R.id.content));
		assertEquals(3L, ((Number) server.byId("missions", 1).get("status")).longValue());
	}

	@Test
	public void videoThatBreaksOffIsNotDone() throws Exception {
		// the stream fails a second in: the task is not reported done
		ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(3000, 0);
		// An error one second into the 3-second stream.
		video.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		Activity task = playVideoTask(video);
		settle();
		assertEquals("视频播放失败, 请稍后再试", toast());
		assertFalse(task.findViewById(R.id.ll_dialog).getVisibility() == View.VISIBLE);
		// Mission 1 stays in progress, with status 4.
		assertEquals(4L, ((Number) server.byId("missions", 1).get("status")).longValue());
	}

	int tips() {
		int n = 0;
		// Counts every tip dialog shown so far in the test, dismissed or not.
		for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MyMissionTipDialog) n++;
		return n;
	}

	@Test
	public void tipAndNotes() {
		signIn();
		MainActivity main = launch(MainActivity.class);
		ListView lv = missionTab(main);
		Activity confirm = open(main, lv, "浏览新品图集");
		// Opening an image task shows its intro tip.
		assertTrue(waitFor(() -> tips() == 1));
		Dialog tip = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MyMissionTipDialog).findFirst().get();
		assertEquals(confirm.getString(R.string.mission_text_image), ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
		// Ticking the box before closing keeps the image tasks' tip from showing again.
		tip.findViewById(R.id.checkbox).performClick();
		tip.findViewById(R.id.btn_ok).performClick();
		// Tapping the bond title explains the bond.
		click(confirm, R.id.tv_bond_title);
		assertTrue(dialog().contains(confirm.getString(R.string.note_mission_bond)));
		// the image tasks' intro, ticked off, is not shown again; a video task's still is
		Activity again = open(main, lv, "浏览家居图文");
		assertTrue(waitFor(() -> text(again, R.id.tv_name).length() > 0));
		settle();
		// Still one tip: the second image task showed none.
		assertEquals(1, tips());
		open(main, lv, "观看品牌短视频");
		assertTrue(waitFor(() -> tips() == 2));
	}

	@Test
	public void appTask() throws Exception {
		signIn();
		server.find("ledgers", l -> "1".equals(l.get("uid"))).put("balance", 200.0);
		post("Mission/create", "{\"uid\":\"1\",\"id\":5}");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = launch(MainActivity.class);
		missionTab(main);
		click(main, R.id.iv_to_user);
		Activity mine = next(main);
		ListView lv = mine.findViewById(R.id.listView1);
		// The only taken task; its row opens the progress screen.
		assertTrue(waitFor(() -> rows(lv) == 1));
		lv.performItemClick(null, 0, 0);
		Activity process = next(mine);
		assertTrue(waitFor(() -> "去做任务".equals(text(process, R.id.btn_action))));
		click(process, R.id.btn_action);
		Activity task = next(process);
		assertTrue(task instanceof MissionAppActivity);
		assertEquals("应用未安装", text(task, R.id.btn_action));
		// Submitting stays disabled until the app is installed.
		assertFalse(task.findViewById(R.id.btn_action).isEnabled());
		// download the app: its installer opens
		click(task, R.id.btn_down);
		assertTrue(dialog().contains("允许下载安装应用"));
		dialogClick(R.id.btn_ok);
		assertTrue(waitFor(() -> "安装".equals(text(task, R.id.btn_down))));
		Intent install = shadowOf(task).getNextStartedActivity();
		// The installer intent points at the downloaded APK, whose bytes are what the server
		// serves for this task.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("apk of task 下载体验理财应用", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
		// once installed, the screenshot of the trial is chosen and sent for checking
		PackageInfo app = new PackageInfo();
		app.packageName = "com.example.trial5";
		// Marks the trial package installed; the pause and resume let the screen check again.
		shadowOf(task.getPackageManager()).installPackage(app);
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(task);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(task);
		assertEquals("选择截图", text(task, R.id.btn_action));
		click(task, R.id.btn_action);
		File shot = new File(task.getCacheDir(), "shot.png");
		ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", shot);
		// The screenshot path goes back to the task screen as the picker's result, and the next
		// tap submits it for review.
		shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("path", shot.getPath()));
		settle();
		click(task, R.id.btn_action);
		assertTrue(waitFor(() -> "提交成功,请等待审核".equals(toast())));
		assertEquals(1L, ((Number) server.byId("missions", 1).get("check_status")).longValue());
	}

	/** The guide overlay over a screen's content, or null. */
	static ViewGroup guide(Activity a) {
		ViewGroup content = a.findViewById(android.R.id.content);
		// The overlay is recognised by its class's simple name among content's children.
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i).getClass().getSimpleName().equals("MaskView")) return (ViewGroup) content.getChildAt(i);
		return null;
	}

	@Test
	public void newUserGuideShowsOnce() {
		signIn();
		// a new user's main screen, as SignUpActivity leaves the flag and starts it
		DownloadPrefs.setNetworkFlag(true);
		Intent it = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("showGuide", true);
		MainActivity main = launch(MainActivity.class, it);
		// 100 ms of looper time lets the overlay be posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(guide(main) != null);
		// Tapping its first child dismisses it.
		guide(main).getChildAt(0).performClick();
		settle();
		assertEquals(null, guide(main));
		// A second launch with the same showGuide intent shows no guide, and neither does the task
		// confirm screen.
		MainActivity again = launch(MainActivity.class, it);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(null, guide(again));
		Activity confirm = open(main, missionTab(main), "浏览新品图集");
		assertTrue(waitFor(() -> text(confirm, R.id.tv_name).length() > 0));
		assertEquals(null, guide(confirm));
	}

	static String html(String url) throws Exception {
		// Reads the whole page as UTF-8 text.
		return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The href of the link with this text on the page at url. */
	static String link(String url, String text) throws Exception {
		String html = html(url);
		// text goes into the pattern unquoted, so it must hold no regex syntax; the href is group
		// 1.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*)\">" + text + "<").matcher(html);
		// On a miss, the page itself is the failure message.
		assertTrue(html, m.find());
		return m.group(1);
	}

	@Test
	public void shareAndComment() throws Exception {
		signIn();
		// the task page shares the task: WeChat and QQ are not installed, a text message is
		Activity detail = launch(SpreadDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpreadDetailActivity.class).putExtra("id", 1));
		WebView page = detail.findViewById(R.id.webView1);
		// The page-finished callback is run by hand to let the screen finish its setup.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		// The take button shows the mission_get text once the detail has loaded.
		assertTrue(waitFor(() -> detail.getString(R.string.mission_get).equals(text(detail, R.id.button1))));
		click(detail, R.id.imageButton2);
		Activity share = next(detail);
		click(share, R.id.tv_weixin);
		assertEquals("尚未安装微信...", toast());
		click(share, R.id.tv_qq);
		assertEquals("尚未安装QQ...", toast());
		click(share, R.id.tv_sms);
		Intent sms = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS body is the task name followed by the share link.
		assertEquals("浏览新品图集 https://share.example/", sms.getStringExtra("sms_body"));

		// comment on a task from its comment page, and answer another user's comment
		server.table("comments").add(StubServer.map("id", 1L, "uid", "2", "obj_id", 1L, "fid", 0L, "type", 1L, "content", "奖励到账很快"));
		MainActivity main = launch(MainActivity.class);
		Activity confirm = open(main, missionTab(main), "浏览新品图集");
		assertTrue(waitFor(() -> text(confirm, R.id.tv_name).length() > 0));
		click(confirm, R.id.lly_detail);
		Activity web = next(confirm);
		click(web, R.id.header_action);
		Activity comments = next(web);
		WebView wv = comments.findViewById(R.id.webView1);
		String url = shadowOf(wv).getLastLoadedUrl();
		for (String[] c : new String[][] {{"发表评论", "任务很简单"}, {"回复", "确实很快"}}) {
			// The comment page's link is handed to the WebViewClient as if tapped; true means the
			// app handled it by opening a screen.
			assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, link(url, c[0])));
			Activity post = next(comments);
			click(post, R.id.btn_ok);
			// An empty comment is refused.
			assertEquals("请填写评论内容", toast());
			type(post, R.id.et_comment, c[1]);
			click(post, R.id.btn_ok);
			assertTrue(waitFor(post::isFinishing));
			assertEquals("评论发布成功", toast());
			// The post screen's result returns to the comment page.
			returnTo(comments, post);
		}
		// The page lists the seeded comment and both new ones, in that order.
		assertTrue(html(url), html(url).matches(".*奖励到账很快.*任务很简单.*确实很快.*"));
		Map<String, Object> reply = server.find("messages", m -> "2".equals(m.get("uid")) && "确实很快".equals(m.get("reply")));
		// The reply notice to user 2 has kind 4.
		assertEquals(4L, reply.get("kind"));
	}
}
