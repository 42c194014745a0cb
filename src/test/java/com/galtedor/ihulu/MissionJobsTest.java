package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.MissionConfirmActivity;
import com.galtedor.ihulu.activity.fragment.MissionFragment;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.EncryptUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Json;

public class MissionJobsTest extends AppTestCase {

	void signIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("sp_userinfo", 0).edit()
				.putString("u", "1").putString("i", Json.write(server.byId("users", "1"))).commit();
	}

	double ledger(String key) {
		return Double.parseDouble(String.valueOf(server.find("ledgers", l -> "1".equals(l.get("uid"))).get(key)));
	}

	/** The texts of the dialog shown last. */
	static String dialog() {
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
				assertTrue(waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1));
				return lv;
			}
		throw new AssertionError("no mission tab");
	}

	/** Taps the list row of the task with this name and returns the screen it opens. */
	Activity open(Activity from, ListView lv, String name) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			Object row = lv.getAdapter().getItem(i);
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
		MainActivity main = launch(MainActivity.class);
		ListView lv = missionTab(main);
		Activity confirm = open(main, lv, "浏览新品图集");
		assertTrue(confirm instanceof MissionConfirmActivity);
		assertTrue(waitFor(() -> text(confirm, R.id.tv_name).equals("浏览新品图集")));
		assertTrue(text(confirm, R.id.tv_profit).startsWith("1.50"));
		assertTrue(text(confirm, R.id.tv_bond).startsWith("20.00"));
		assertTrue(confirm.findViewById(R.id.btn_confirm).isEnabled());
		assertEquals("确认领取", text(confirm, R.id.btn_confirm));
		double before = ledger("balance"), bond = ledger("bond");
		click(confirm, R.id.btn_confirm);
		assertTrue(waitFor(() -> !server.table("missions").isEmpty()));
		settle();
		assertEquals(before - 20, ledger("balance"), 0.001);
		assertEquals(bond + 20, ledger("bond"), 0.001);
		Map<String, Object> m = server.table("missions").get(0);
		assertEquals("1", String.valueOf(m.get("uid")));
		assertTrue(dialog().contains("任务领取成功"));
		assertEquals("去做任务", text(confirm, R.id.btn_confirm));

		// a task whose bond is more than what is left: the button stays disabled
		Activity second = open(main, lv, "观看品牌短视频");
		assertTrue(waitFor(() -> text(second, R.id.tv_name).equals("观看品牌短视频")));
		settle();
		assertFalse(second.findViewById(R.id.btn_confirm).isEnabled());
		assertEquals("余额不足", text(second, R.id.btn_confirm));
	}

	@Test
	public void signedOutTakeOpensSignIn() {
		server.byId("users", "1").put("password", EncryptUtil.encrypt("abc123"));
		MainActivity main = launch(MainActivity.class);
		Activity confirm = open(main, missionTab(main), "浏览新品图集");
		assertTrue(waitFor(() -> confirm.findViewById(R.id.btn_confirm).isEnabled() && text(confirm, R.id.tv_name).length() > 0));
		click(confirm, R.id.btn_confirm);
		Activity signIn = next(confirm);
		assertTrue(signIn instanceof SignInActivity);
		assertTrue(server.table("missions").isEmpty());
		type(signIn, R.id.editText1, "13800138000");
		type(signIn, R.id.editText2, "abc123");
		click(signIn, R.id.button1);
		assertTrue(waitFor(signIn::isFinishing));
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
		assertEquals(Arrays.asList("浏览新品图集", "浏览家居图文"), names);
	}
}
