package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.activity.user.BillActivity;
import com.galtedor.ihulu.activity.user.CardActivity;
import com.galtedor.ihulu.activity.user.CouponActivity;
import com.galtedor.ihulu.activity.user.DividendActivity;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.activity.user.MyLuckyBagActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.util.EncryptUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Issues 8 and 9: the money jobs of user 1 (balance 43, one ICBC card) through the real screens. */
public class MoneyJobsTest extends AppTestCase {

	@Test
	public void withdrawToCard() {
		Activity asset = signedIn(MyAssetActivity.class);
		click(asset, R.id.btn_withdraw);
		Activity types = next(asset);
		clickText(types.getWindow().getDecorView(), "提现到银行卡");
		Activity form = next(types);
		String[][] refused = { { "", "请输入提现金额" }, { "15", "单次提现金额不能低于20元" }, { "50", "提现金额超出可提现余额" } };
		for (String[] r : refused) {
			type(form, R.id.et_money, r[0]);
			click(form, R.id.btn_action);
			assertEquals(r[1], toast());
		}
		type(form, R.id.et_money, "30");
		click(form, R.id.btn_action);
		Dialog fee = ShadowDialog.getLatestDialog();
		assertEquals("￥2.0", ((TextView) fee.findViewById(R.id.tv_fee)).getText().toString());
		fee.findViewById(R.id.btn_action).performClick();
		settle();
		Dialog pass = ShadowDialog.getLatestDialog();
		payPassword(pass, "111111");
		assertEquals("支付密码错误", toast());
		payPassword(pass, "123456");
		waitFor(form::isFinishing);
		assertEquals("申请提现成功,请等待工作人员处理", toast());
		assertEquals(11.0, (Double) ledger().get("balance"), 0.001);
		assertEquals(2, server.table("withdrawals").size());
		returnTo(types, form);
		assertTrue(types.isFinishing());
	}

	@Test
	public void bindAndUnbindCard() {
		Activity cards = signedIn(CardActivity.class);
		click(cards, R.id.btn_add);
		Activity edit = next(cards);
		String[][] refused = { { "", "", "请输入卡号" }, { "6217000000001234", "", "请输入手机号" }, { null, "13800138000", "请选择开卡地区" } };
		for (String[] r : refused) {
			if (r[0] != null) for (char c : r[0].toCharArray()) ((EditText) edit.findViewById(R.id.et_cardno)).append(String.valueOf(c));
			type(edit, R.id.et_mobile, r[1]);
			click(edit, R.id.btn_add);
			assertEquals(r[2], toast());
		}
		settle();
		assertEquals("中国建设银行", text(edit, R.id.tv_bank));
		click(edit, R.id.tv_area);
		Activity region = next(edit);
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
		list.performItemClick(list.getChildAt(1), 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals("解绑成功", toast());
		assertEquals(1, server.table("cards").size());
		assertEquals(2, list.getCount());
	}

	@Test
	public void myAssets() {
		Activity asset = signedIn(MyAssetActivity.class);
		assertEquals("￥113.00", text(asset, R.id.tv_total));
		assertEquals("￥43.00", text(asset, R.id.tv_free_balance));
		assertEquals("￥20.00", text(asset, R.id.tv_use_bond));
		assertEquals("￥50.00", text(asset, R.id.tv_withdrawing));
		assertEquals("已绑定1张", text(asset, R.id.tv_cardDesc));
		click(asset, R.id.cb_show);
		assertEquals("****", text(asset, R.id.tv_total));
	}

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
		ListView list = bags.findViewById(R.id.listView1);
		list.getChildAt(1).findViewById(R.id.btn_receive).performClick();
		click(bags, R.id.iv_open);
		click(bags, R.id.btn_action);
		return list;
	}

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

	/** User 1 with real name and pay password 123456, signed in through the sign-in screen; then opens the screen. */
	private <T extends Activity> T signedIn(Class<T> type) {
		Map<String, Object> u = server.byId("users", 1);
		u.put("realy", 1);
		u.put("realname", "张三");
		u.put("pay_pwd", 1);
		u.put("pay_password", EncryptUtil.encrypt("123456"));
		Activity in = launch(SignInActivity.class);
		type(in, R.id.editText1, "13800138000");
		type(in, R.id.editText2, "123456");
		click(in, R.id.button1);
		assertTrue(waitFor(in::isFinishing));
		return launch(type);
	}

	private Map<String, Object> ledger() {
		return server.find("ledgers", l -> "1".equals(l.get("uid")));
	}

	/** Types the code on the dialog's keypad, then taps 确定. */
	private static void payPassword(Dialog pass, String code) {
		for (char c : code.toCharArray()) clickText(pass.getWindow().getDecorView(), String.valueOf(c));
		pass.findViewById(R.id.btn_ok).performClick();
		settle();
	}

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

	private static void clickText(View root, String text) {
		View v = find(root, text);
		if (v == null) throw new AssertionError("nothing to tap reads " + text);
		v.performClick();
		settle();
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}
}
