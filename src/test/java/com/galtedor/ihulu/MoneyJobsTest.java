/*
 * Drives user 1's money flows end to end through the real screens against an in-process server:
 * withdrawals, a phone top-up, order payment, card binding, asset, bill, bond, seed, rebate,
 * invite, dividend, red-bag, recharge and coupon screens. Each test edits server rows first, signs
 * in through the sign-in screen with signedIn, then clicks, types and reads views. Outcomes are
 * checked in three places: the UI, the latest toast, and server rows, mostly the ledger row of uid
 * "1". The private helpers at the end share this flow.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.ShareActivity;
import com.galtedor.ihulu.activity.user.BillActivity;
import com.galtedor.ihulu.activity.user.CardActivity;
import com.galtedor.ihulu.activity.user.CouponActivity;
import com.galtedor.ihulu.activity.user.DividendActivity;
import com.galtedor.ihulu.activity.user.InviteActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.activity.user.MyLuckyBagActivity;
import com.galtedor.ihulu.activity.user.OrderActivity;
import com.galtedor.ihulu.activity.user.RebateActivity;
import com.galtedor.ihulu.activity.user.SeedActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.activity.user.SystemNoticeActivity;
import com.galtedor.ihulu.util.EncryptUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The money jobs of user 1 (balance 43, one ICBC card) through the real screens. */
public class MoneyJobsTest extends AppTestCase {

	/**
	 * The three refusals are the empty amount, 15 (below the minimum) and 50 (more than the
	 * balance of 43). Each is typed into the same field, so each entry replaces the one before. A
	 * valid 30 then shows a fee dialog of 2.0. The pay-password dialog stays open after a wrong
	 * password, so the right one is typed into the same dialog. The balance ends at 43 − 30 = 13,
	 * and the new request makes the withdrawals table hold two rows.
	 */
	@Test
	public void withdrawToCard() {
		Activity asset = signedIn(MyAssetActivity.class);
		Activity types = withdrawTypes(asset), form = open(types, "提现到银行卡");
		String[][] refused = { { "", "请输入提现金额" }, { "15", "单次提现金额不能低于20元" }, { "50", "提现金额超出可提现余额" } };
		for (String[] r : refused) {
			type(form, R.id.et_money, r[0]);
			click(form, R.id.btn_action);
			assertEquals(r[1], toast());
		}
		type(form, R.id.et_money, "30");
		click(form, R.id.btn_action);
		// The fee dialog is only reached once the amount passes the checks, so it is the latest
		// dialog here.
		Dialog fee = ShadowDialog.getLatestDialog();
		assertEquals("￥2.0", ((TextView) fee.findViewById(R.id.tv_fee)).getText().toString());
		fee.findViewById(R.id.btn_action).performClick();
		// Lets the click's work finish before the password dialog is read as the latest dialog.
		settle();
		Dialog pass = ShadowDialog.getLatestDialog();
		payPassword(pass, "111111");
		assertEquals("支付密码错误", toast());
		payPassword(pass, "123456");
		waitFor(form::isFinishing);
		assertEquals("申请提现成功,请等待工作人员处理", toast());
		// the fee comes out of the amount
		assertEquals(13.0, (Double) ledger().get("balance"), 0.001);
		assertEquals(2, server.table("withdrawals").size());
		Map<String, Object> notice = server.find("messages", m -> "提现申请已提交".equals(m.get("name")));
		assertEquals("30.00", notice.get("money"));
		assertEquals("1", notice.get("uid"));
		// The notice list is opened with cid "1", and its first row must show the notice just
		// written for the 30.00 request.
		View row = ((ListView) launch(SystemNoticeActivity.class, new Intent(form, SystemNoticeActivity.class).putExtra("cid", "1"))
				.findViewById(R.id.listView1)).getChildAt(0);
		assertEquals("提现申请已提交", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("¥ 30.00", ((TextView) row.findViewById(R.id.tv_center)).getText().toString());
		// Coming back from the finished form also closes the withdraw-type chooser.
		returnTo(types, form);
		assertTrue(types.isFinishing());
	}

	/**
	 * Signs in without a pay password, so the withdraw button opens a prompt instead of the type
	 * list. The password set here is stored on the user row in EncryptUtil's form, which is what
	 * the assertion compares. After that, the same 30 withdrawal goes through with the new
	 * password and leaves 43 − 30 = 13.
	 */
	@Test
	public void withdrawAsksToSetPayPasswordFirst() {
		Activity asset = signedIn(MyAssetActivity.class, false);
		click(asset, R.id.btn_withdraw);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("已绑定", ((TextView) ask.findViewById(R.id.btn_mobile)).getText().toString());
		assertEquals("去设置", ((TextView) ask.findViewById(R.id.btn_pay_pwd)).getText().toString());
		ask.findViewById(R.id.btn_pay_pwd).performClick();
		Activity set = next(asset);
		type(set, R.id.et_pay, "654321");
		type(set, R.id.et_pay_confirm, "654321");
		click(set, R.id.btn_action);
		assertTrue(waitFor(set::isFinishing));
		assertEquals(EncryptUtil.encrypt("654321"), server.byId("users", 1).get("pay_password"));
		Activity form = open(withdrawTypes(asset), "提现到银行卡");
		type(form, R.id.et_money, "30");
		click(form, R.id.btn_action);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_action).performClick();
		payPassword(ShadowDialog.getLatestDialog(), "654321");
		assertTrue(waitFor(form::isFinishing));
		assertEquals(13.0, (Double) ledger().get("balance"), 0.001);
	}

	/**
	 * Starting from 100, Alipay takes 20, leaving 80, and the account typed in is saved. WeChat
	 * then shows the real name as the account, and its 30 leaves 50. The WeChat request is the
	 * third withdrawals row and has type 3. The shown monthly quota stays at 20000.0 after the
	 * Alipay 20 and drops to 19970.0 after the WeChat 30.
	 */
	@Test
	public void withdrawToAlipayAndWeChat() {
		ledger().put("balance", 100.0);
		Activity asset = signedIn(MyAssetActivity.class), form = open(withdrawTypes(asset), "提现到支付宝");
		type(form, R.id.et_alipay, "zhangsan@example.com");
		type(form, R.id.et_money, "20");
		click(form, R.id.btn_action);
		payPassword(ShadowDialog.getLatestDialog(), "123456");
		assertTrue(waitFor(form::isFinishing));
		assertEquals(80.0, (Double) ledger().get("balance"), 0.001);
		assertEquals("zhangsan@example.com", server.table("alipay_accounts").get(0).get("account"));
		form = open(withdrawTypes(asset), "提现到微信");
		assertEquals("葫芦娃", text(form, R.id.et_alipay));
		assertEquals("当前可提额度￥80.0(本月可提现剩余额度￥20000.0)", text(form, R.id.tv_total));
		type(form, R.id.et_money, "30");
		click(form, R.id.btn_action);
		payPassword(ShadowDialog.getLatestDialog(), "123456");
		assertTrue(waitFor(form::isFinishing));
		assertEquals("申请提现成功,请等待工作人员处理", toast());
		assertEquals(50.0, (Double) ledger().get("balance"), 0.001);
		assertEquals(3L, ((Number) server.table("withdrawals").get(2).get("type")).longValue());
		form = open(withdrawTypes(asset), "提现到微信");
		assertEquals("当前可提额度￥50.0(本月可提现剩余额度￥19970.0)", text(form, R.id.tv_total));
	}

	/**
	 * The balance is reset to 43.7 on each pass, because the previous pass emptied it. Each pass
	 * signs in again. Only the Alipay way needs an account typed, and only the bank-card way shows
	 * a fee dialog to confirm. All three ways end at a balance of 0.
	 */
	@Test
	public void withdrawTheWholeOfADecimalBalance() {
		for (String way : new String[] { "提现到银行卡", "提现到支付宝", "提现到微信" }) {
			// the whole balance, typed as it shows, is not more than the balance
			ledger().put("balance", 43.7);
			Activity form = open(withdrawTypes(signedIn(MyAssetActivity.class)), way);
			if (way.equals("提现到支付宝")) type(form, R.id.et_alipay, "zhangsan@example.com");
			type(form, R.id.et_money, "43.7");
			click(form, R.id.btn_action);
			if (way.equals("提现到银行卡")) ShadowDialog.getLatestDialog().findViewById(R.id.btn_action).performClick();
			payPassword(ShadowDialog.getLatestDialog(), "123456");
			assertTrue(way, waitFor(form::isFinishing));
			assertEquals(0.0, (Double) ledger().get("balance"), 0.001);
		}
	}

	/**
	 * Reaches the asset screen from the main screen's find tab rather than by launching it.
	 * Withdrawing all 43 leaves a balance of 0, and the ledger's frozen value is expected at 93.
	 */
	@Test
	public void findWithdrawsTheWholeBalance() {
		MainActivity main = signedIn(MainActivity.class);
		click(main, R.id.rb_find);
		click(main, R.id.radio20);
		Activity asset = next(main), form = open(next(asset), "提现到银行卡");
		type(form, R.id.et_money, "43");
		click(form, R.id.btn_action);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_action).performClick();
		payPassword(ShadowDialog.getLatestDialog(), "123456");
		assertTrue(waitFor(form::isFinishing));
		assertEquals(0.0, (Double) ledger().get("balance"), 0.001);
		assertEquals(93.0, (Double) ledger().get("frozen"), 0.001);
	}

	/**
	 * The carrier line starts with the default number's carrier and changes after another number
	 * is typed and the screen settles. The 200 ms idle runs work the screen posted with a delay,
	 * before finishing is checked. A 20 top-up takes 43 − 23.04 = 19.96 from the balance. The
	 * record screen then lists the number and the amount.
	 */
	@Test
	public void phoneTopUp() {
		Activity form = open(withdrawTypes(signedIn(MyAssetActivity.class)), "话费充值");
		assertEquals("中国移动 默认号码", text(form, R.id.tv_info));
		type(form, R.id.et_mobile, "13312345678");
		settle();
		assertEquals("中国电信 ", text(form, R.id.tv_info));
		click(form, R.id.btn_20);
		payPassword(ShadowDialog.getLatestDialog(), "123456");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(waitFor(form::isFinishing));
		assertEquals("话费充值完成,若长时间未到账,请联系客服", toast());
		assertEquals(23.04, (Double) ledger().get("balance"), 0.001);
		click(form, R.id.tv_record);
		ListView list = next(form).findViewById(R.id.listView1);
		assertEquals("13312345678", ((TextView) list.getChildAt(0).findViewById(R.id.tv_mobile)).getText().toString());
		assertEquals("20元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
	}

	/**
	 * Order 1 is first put into the pending-payment state (status 3) so that its row offers a pay
	 * button. Pay is clicked twice: the first click pays 24.90 (43 − 24.90 = 18.10), and the
	 * second is refused because the order is no longer pending. The order ends at status 0.
	 */
	@Test
	public void orderPaidFromBalanceOnce() {
		Map<String, Object> order = server.byId("orders", 1);
		order.put("status", 3L);
		order.put("status_msg", "待付款");
		Activity orders = signedIn(OrderActivity.class);
		ListView list = orders.findViewById(R.id.listView1);
		View row = null;
		// Scans rows until one's total contains 24.90. If no row matches, getChildAt returns null
		// past the end and the loop throws.
		for (int i = 0; row == null; i++) if (((TextView) list.getChildAt(i).findViewById(R.id.tv_total)).getText().toString().contains("24.90")) row = list.getChildAt(i);
		row.findViewById(R.id.btn_action).performClick();
		Activity pay = next(orders);
		// Closes the dialog the pay screen opens on arrival, so the pay button can be clicked.
		ShadowDialog.getLatestDialog().dismiss();
		for (int i = 0; i < 2; i++) click(pay, R.id.btn_pay);
		assertEquals("该订单不是待付款状态", toast());
		assertEquals(18.1, (Double) ledger().get("balance"), 0.001);
		assertEquals(0L, order.get("status"));
	}

	/**
	 * The refusals come in order: no card number, then no phone, then no region. A null entry
	 * keeps the card number typed earlier. After the phone and region are valid, a missing branch
	 * is still refused. Binding adds a second card row on the server. The list shows three rows
	 * for two cards, and unbinding brings it to two rows with one card left.
	 */
	@Test
	public void bindAndUnbindCard() {
		Activity cards = signedIn(CardActivity.class);
		click(cards, R.id.btn_add);
		Activity edit = next(cards);
		String[][] refused = { { "", "", "请输入卡号" }, { "6217000000001234", "", "请输入手机号" }, { null, "13800138000", "请选择开卡地区" } };
		for (String[] r : refused) {
			// Appending one character at a time fires the field's text-change callbacks once per
			// character. After settling, this lets the screen name the bank from the number.
			if (r[0] != null) for (char c : r[0].toCharArray()) ((EditText) edit.findViewById(R.id.et_cardno)).append(String.valueOf(c));
			type(edit, R.id.et_mobile, r[1]);
			click(edit, R.id.btn_add);
			assertEquals(r[2], toast());
		}
		settle();
		assertEquals("中国建设银行", text(edit, R.id.tv_bank));
		click(edit, R.id.tv_area);
		Activity region = next(edit);
		// The same name is picked twice on the region screen before returning.
		pick(region, "北京市");
		pick(region, "北京市");
		returnTo(edit, region);
		click(edit, R.id.btn_add);
		assertEquals("请选择开卡网点", toast());
		click(edit, R.id.tv_point);
		Activity point = next(edit);
		pick(point, "中国建设银行北京城区支行");
		returnTo(edit, point);
		click(edit, R.id.btn_add);
		waitFor(edit::isFinishing);
		returnTo(cards, edit);
		assertEquals(2, server.table("cards").size());
		assertEquals("中国建设银行北京城区支行", server.table("cards").get(1).get("point"));
		ListView list = cards.findViewById(R.id.listView1);
		assertEquals(3, list.getCount());
		// Row 1 is the new card, and confirming the dialog unbinds it.
		list.performItemClick(list.getChildAt(1), 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals("解绑成功", toast());
		assertEquals(1, server.table("cards").size());
		assertEquals(2, list.getCount());
	}

	/**
	 * The total 113.00 is 43 free + 20 bond + 50 being withdrawn. The pie slices are read from the
	 * chart's private data field by reflection, in the order 43, 50, 20. The guide overlay is the
	 * last child of the content view, and tapping its first child removes it. Hiding the amounts
	 * masks the total, and a fresh launch shows no guide.
	 */
	@Test
	public void myAssets() throws Exception {
		Activity asset = signedIn(MyAssetActivity.class);
		assertEquals("￥113.00", text(asset, R.id.tv_total));
		assertEquals("￥43.00", text(asset, R.id.tv_free_balance));
		assertEquals("￥20.00", text(asset, R.id.tv_use_bond));
		assertEquals("￥50.00", text(asset, R.id.tv_withdrawing));
		assertEquals("已绑定1张", text(asset, R.id.tv_cardDesc));
		Field data = PieChart.class.getDeclaredField("data");
		data.setAccessible(true);
		List<PieEntry> slices = ((PieData) data.get(asset.findViewById(R.id.pie_chart))).getDataSet().getValues();
		float[] figures = { 43, 50, 20 };
		for (int i = 0; i < figures.length; i++) assertEquals(figures[i], slices.get(i).getValue(), 0.001);
		ViewGroup content = asset.findViewById(android.R.id.content);
		View guide = content.getChildAt(content.getChildCount() - 1);
		assertEquals("MaskView", guide.getClass().getSimpleName());
		((ViewGroup) guide).getChildAt(0).performClick();
		assertEquals(1, content.getChildCount());
		click(asset, R.id.cb_show);
		assertEquals("****", text(asset, R.id.tv_total));
		content = launch(MyAssetActivity.class).findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void billsFilteredByTimeAndCategory() {
		// Bills 8 and 9 are dated today so that the first time option (today) can match them.
		for (int id : new int[] { 8, 9 }) server.byId("bills", id).put("time", LocalDate.now() + " 09:00:00");
		Activity bills = signedIn(BillActivity.class);
		click(bills, R.id.ibtn_search);
		Activity select = next(bills);
		click(select, R.id.lly_time);
		Activity time = next(select);
		tap(time.findViewById(R.id.listView1), 0);
		click(time, R.id.lly_action_add);
		returnTo(select, time);
		assertEquals("今日", text(select, R.id.tv_time));
		click(select, R.id.lly_cate);
		Activity cate = next(select);
		// Every category except index 4 is ticked, so the summary reads as a partial selection. Of
		// the two bills dated today, only one passes this filter: one group with one child.
		for (int i : new int[] { 0, 1, 2, 3, 5, 6 }) tap(cate.findViewById(R.id.listView1), i);
		click(cate, R.id.lly_action_add);
		returnTo(select, cate);
		assertEquals("部分", text(select, R.id.tv_cate));
		click(select, R.id.lly_action_add);
		returnTo(bills, select);
		Activity found = next(bills);
		ExpandableListView list = found.findViewById(R.id.expandableListView1);
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
		// Row 1 is the first child under the group header in row 0.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals("领取好友138****0002的红包", text(next(found), R.id.textView2));
	}

	/**
	 * Eleven copies of order 2 are added with fresh ids and status 2. Each copy is a new
	 * LinkedHashMap, so editing a copy leaves order 2 alone. The bond screen counts one task with
	 * a bond. Seeds load 10 rows, then 13 after a scroll to the end. Rebates load 10, then 11.
	 * Once the last page is in, neither list keeps a footer.
	 */
	@Test
	public void bondsSeedsAndRebatesPaged() {
		for (int i = 0; i < 11; i++) {
			Map<String, Object> o = new LinkedHashMap<>(server.byId("orders", 2));
			o.put("id", server.nextId("orders"));
			o.put("status", 2L);
			server.table("orders").add(o);
		}
		// my assets → 冻结保证金
		Activity asset = signedIn(MyAssetActivity.class);
		click(asset, R.id.lly_bond);
		Activity bonds = next(asset);
		assertEquals("当前有1个任务有保证金(任务完成，保证金将退还)", text(bonds, R.id.tv_count));
		ListView list = bonds.findViewById(R.id.listView1);
		assertEquals("关注公众号任务", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
		Activity seeds = launch(SeedActivity.class), rebates = launch(RebateActivity.class);
		int[][] pages = { { 10, 13 }, { 10, 11 } };
		Activity[] screens = { seeds, rebates };
		for (int i = 0; i < 2; i++) {
			list = screens[i].findViewById(R.id.listView1);
			assertEquals(pages[i][0], rows(list));
			scrollToEnd(screens[i], list);
			assertEquals(pages[i][1], rows(list));
			assertEquals(0, list.getFooterViewsCount());
		}
		// At this point list is still the rebate list from the loop's last pass, so the count and
		// the 4.95 are read on the rebate screen after switching tabs.
		click(rebates, R.id.radioButton2);
		assertEquals(1, rows(list));
		assertEquals("4.95", ((TextView) list.getChildAt(0).findViewById(R.id.tv_rebate)).getText().toString());
	}

	@Test
	public void invitesAndTheirSearch() {
		// The invite code appears both in the text and in the link. The share button hands the
		// same link to ShareActivity as its "url" extra. Tapping the summary opens the
		// invited-friends list of three rows.
		Activity invite = signedIn(InviteActivity.class);
		assertEquals("我的邀请码:HL8K2Q", text(invite, R.id.tv_code));
		assertEquals(server.base() + "/invite?code=HL8K2Q", text(invite, R.id.tv_href));
		assertEquals("您已累计邀请3位好友\n获得5.00元邀请奖励", text(invite, R.id.tv_name));
		click(invite, R.id.btn_action);
		Activity share = next(invite);
		assertTrue(share instanceof ShareActivity);
		assertEquals(server.base() + "/invite?code=HL8K2Q", share.getIntent().getStringExtra("url"));
		click(invite, R.id.tv_name);
		Activity invited = next(invite);
		ListView list = invited.findViewById(R.id.listView1);
		assertEquals(3, rows(list));
		// 邀请实名 → 好的: the phone's contacts reach the server and the SMS screen opens for the invitee
		RoboCursor contacts = new RoboCursor();
		// The shadow content resolver answers the phone-contacts query with this one-row cursor,
		// so the upload sends exactly one contact.
		contacts.setColumnNames(List.of(Phone.DISPLAY_NAME, Phone.NUMBER));
		contacts.setResults(new Object[][] { { "李雷", "13912345678" } });
		shadowOf(invited.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
		list.getChildAt(1).findViewById(R.id.btn_send).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		// The started activity carries the invitee's number from row 1 as "address", not the
		// uploaded contact's number.
		assertEquals("13900000003", shadowOf(invited).getNextStartedActivity().getStringExtra("address"));
		assertTrue(waitFor(() -> server.table("contacts").size() == 1));
		assertEquals("13912345678", server.table("contacts").get(0).get("mobile"));
		// The cancel button runs the search here: with an empty field it is refused, and with
		// "139" it opens results holding the one invitee whose number contains it.
		click(invited, R.id.btn_cancel);
		assertEquals("请输入搜索内容", toast());
		type(invited, R.id.et_search, "139");
		click(invited, R.id.btn_cancel);
		ListView found = next(invited).findViewById(R.id.listView1);
		assertEquals(1, rows(found));
		assertEquals("13900000003", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
	}

	/**
	 * Bills group into three months, with December first. Row 1 is December's first entry, and its
	 * detail shows the order number, the description and +3.00.
	 */
	@Test
	public void billsByMonth() {
		Activity bills = signedIn(BillActivity.class);
		ExpandableListView list = bills.findViewById(R.id.expandableListView1);
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		View december = list.getChildAt(0);
		assertEquals("12月", ((TextView) december.findViewById(R.id.tv_month)).getText().toString());
		assertEquals("支 20.00", ((TextView) december.findViewById(R.id.tv_outcome)).getText().toString());
		list.performItemClick(list.getChildAt(1), 1, 0);
		Activity detail = next(bills);
		assertEquals("20261210000009", text(detail, R.id.textView1));
		assertEquals("领取好友138****0002的红包", text(detail, R.id.textView2));
		assertEquals("+3.00", text(detail, R.id.textView3));
	}

	/**
	 * Claiming adds 1.5 (43 to 44.5). The row's button is looked up again after the claim, and the
	 * refreshed button shows the claimed label and is disabled. The unclaimed total drops to 0.00.
	 */
	@Test
	public void dividendClaimedOnce() {
		Activity dividends = signedIn(DividendActivity.class);
		ListView list = dividends.findViewById(R.id.listView1);
		Button claim = list.getChildAt(0).findViewById(R.id.btn_action);
		assertEquals("领取分红", claim.getText().toString());
		claim.performClick();
		settle();
		assertEquals(44.5, (Double) ledger().get("balance"), 0.001);
		claim = list.getChildAt(0).findViewById(R.id.btn_action);
		assertEquals("分红已领", claim.getText().toString());
		assertFalse(claim.isEnabled());
		assertEquals("￥0.00", text(dividends, R.id.tv_never));
	}

	/**
	 * Both screens are launched before any claim, so the second one still offers the bag. Claiming
	 * from the first adds 5 (43 to 48) and hides the receive button. Claiming again from the stale
	 * screen is refused, and the balance stays at 48.
	 */
	@Test
	public void redBagClaimedOnce() {
		Activity bags = signedIn(MyLuckyBagActivity.class), stale = launch(MyLuckyBagActivity.class);
		ListView list = claim(bags);
		assertEquals(48.0, (Double) ledger().get("balance"), 0.001);
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_receive).getVisibility());
		assertEquals("￥5.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
		claim(stale);
		assertEquals("该红包已领取", toast());
		assertEquals(48.0, (Double) ledger().get("balance"), 0.001);
	}

	/** Opens the first bag of the list (row 1, under its month) and takes it. */
	private ListView claim(Activity bags) {
		// The open and action buttons live on the screen itself, so they are clicked after the
		// row's receive button.
		ListView list = bags.findViewById(R.id.listView1);
		list.getChildAt(1).findViewById(R.id.btn_receive).performClick();
		click(bags, R.id.iv_open);
		click(bags, R.id.btn_action);
		return list;
	}

	/**
	 * The dialog the pay screen opens on arrival is dismissed first. The type chooser offers two
	 * ways. An amount of 0 is refused. A 20 recharge opens the Alipay screen, which finishes with
	 * a cancel. That leaves one unpaid payment row and the balance still at 43.
	 */
	@Test
	public void rechargeByAlipayStaysUnpaid() {
		Activity asset = signedIn(MyAssetActivity.class);
		click(asset, R.id.btn_recharge);
		Activity pay = next(asset);
		ShadowDialog.getLatestDialog().dismiss();
		click(pay, R.id.iv_type);
		Activity types = next(pay);
		assertEquals(2, ((ListView) types.findViewById(R.id.listView1)).getCount());
		type(pay, R.id.et_money, "0");
		click(pay, R.id.btn_pay);
		assertEquals("请输入正确的金额", toast());
		type(pay, R.id.et_money, "20");
		click(pay, R.id.btn_pay);
		Activity alipay = next(pay);
		waitFor(alipay::isFinishing);
		assertEquals("取消支付", toast());
		assertEquals("unpaid", server.table("payments").get(0).get("status"));
		assertEquals(43.0, (Double) ledger().get("balance"), 0.001);
	}

	/**
	 * The first tab shows a page of 10. The other tabs show 2 and 1, counted without the footer. A
	 * long press on the first coupon of the second tab and a confirm delete it, leaving one row
	 * there and 14 coupons on the server.
	 */
	@Test
	public void couponTabsAndDelete() {
		Activity coupons = signedIn(CouponActivity.class);
		ListView list = coupons.findViewById(R.id.listView1);
		assertEquals(10, list.getCount() - list.getFooterViewsCount());
		int[][] tabs = { { R.id.radioButton2, 2 }, { R.id.radioButton3, 1 } };
		for (int[] t : tabs) {
			click(coupons, t[0]);
			assertEquals(t[1], list.getCount() - list.getFooterViewsCount());
		}
		click(coupons, R.id.radioButton2);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals("删除成功", toast());
		assertEquals(1, list.getCount() - list.getFooterViewsCount());
		assertEquals(14, server.table("coupons").size());
	}

	/**
	 * A scroll to the end brings the full list to 12. Sorting by expiry reloads from the first
	 * page (10 rows), earliest range first. Picking coupon type 3 leaves three rows and renames
	 * the type tab.
	 */
	@Test
	public void couponSortTypeAndPaging() {
		Activity coupons = signedIn(CouponActivity.class);
		ListView list = coupons.findViewById(R.id.listView1);
		scrollToEnd(coupons, list);
		assertEquals(12, rows(list));
		click(coupons, R.id.rb_tag_expire);
		assertEquals(10, rows(list));
		assertEquals("2026-09-01-2027-01-10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
		click(coupons, R.id.rb_type);
		click(coupons, R.id.rb_type_3);
		assertEquals(3, rows(list));
		assertEquals("礼品券", text(coupons, R.id.rb_type));
	}

	@Test
	public void couponsLoadTheNextPageOnceAndALoadingRowTapOpensNothing() {
		Activity coupons = signedIn(CouponActivity.class);
		ListView list = coupons.findViewById(R.id.listView1);
		AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) coupons;
		// the list comes to rest at its end twice, and its loading row is tapped, before the next page arrives
		for (int i = 0; i < 2; i++) {
			l.onScroll(list, 0, list.getCount(), list.getCount());
			l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
		// Position 10 is the row after the first page of 10, and it is clicked with a null view.
		// Settling afterwards lets the one load finish: 12 rows means the page came in once, and
		// no screen was started by the tap.
		list.performItemClick(null, 10, 10);
		settle();
		assertEquals(12, rows(list));
		assertNull(shadowOf(coupons).getNextStartedActivity());
	}

	/** User 1 with real name and pay password 123456, signed in through the sign-in screen; then opens the screen. */
	private <T extends Activity> T signedIn(Class<T> type) {
		return signedIn(type, true);
	}

	/**
	 * Writes real-name and, when asked, pay-password flags straight into user 1's server row
	 * before signing in. The password is stored in EncryptUtil's form, the same form the withdraw
	 * test compares against. Signing in must finish before the target screen is launched.
	 */
	private <T extends Activity> T signedIn(Class<T> type, boolean payPass) {
		Map<String, Object> u = server.byId("users", 1);
		u.put("realy", 1);
		u.put("realname", "张三");
		if (payPass) {
			u.put("pay_pwd", 1);
			u.put("pay_password", EncryptUtil.encrypt("123456"));
		}
		Activity in = launch(SignInActivity.class);
		type(in, R.id.editText1, "13800138000");
		type(in, R.id.editText2, "123456");
		click(in, R.id.button1);
		assertTrue(waitFor(in::isFinishing));
		return launch(type);
	}

	/**
	 * Returns the withdraw-type chooser opened from the asset screen, or from whatever that button
	 * opens first.
	 */
	private Activity withdrawTypes(Activity asset) {
		click(asset, R.id.btn_withdraw);
		return next(asset);
	}

	/**
	 * Clicks the first view under the window's decor view that shows this text, then returns the
	 * screen that click started.
	 */
	private Activity open(Activity from, String item) {
		clickText(from.getWindow().getDecorView(), item);
		return next(from);
	}

	/**
	 * uid is compared as the string "1". Every money assertion reads this ledger row, and tests
	 * write its balance directly.
	 */
	private Map<String, Object> ledger() {
		return server.find("ledgers", l -> "1".equals(l.get("uid")));
	}

	/**
	 * Counts data rows only. For example, ten coupons plus a loading footer count as 10.
	 */
	private static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Scrolls the list to its end, where the screen loads the next page. */
	private static void scrollToEnd(Activity a, ListView list) {
		// Throws ClassCastException if the screen is not the list's scroll listener. Idle at the
		// end is the state that starts the next page.
		AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) a;
		l.onScroll(list, 0, list.getCount(), list.getCount());
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
	}

	/**
	 * Uses the row index as both position and id.
	 */
	private static void tap(ListView list, int i) {
		list.performItemClick(list.getChildAt(i), i, i);
	}

	/**
	 * Waits for the list to fill before searching, since region and branch lists arrive after the
	 * screen opens. Matches the item's String.valueOf exactly, clicks it with a null view,
	 * settles, and fails the test when nothing matches.
	 */
	private static void pick(Activity a, String item) {
		ListView list = a.findViewById(R.id.listView1);
		waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
		for (int i = 0; i < list.getCount(); i++) {
			if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
				list.performItemClick(null, i, i);
				settle();
				return;
			}
		}
		throw new AssertionError("no " + item + " in the list");
	}
}
