/*
 * Drives the shop, address book, follow list, message centre and launch pop-up end to end under
 * Robolectric, using launch, click, settle and the other helpers inherited from AppTestCase
 * together with its stub server. The helpers here sign in with a fixed phone number and password,
 * fetch a list row past any header views, tap a row, and confirm the newest dialog; each one
 * settles afterwards so the next assertion sees the result. Tests seed data by writing straight
 * into server tables, then check both the screen text and the stored rows. Later steps in a test
 * depend on the state that earlier steps left behind, so the steps must run in order.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galtedor.ihulu.activity.GoodsActivity;
import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.GoodsDetailActivity;
import com.galtedor.ihulu.activity.user.AddrActivity;
import com.galtedor.ihulu.activity.user.AttenActivity;
import com.galtedor.ihulu.activity.user.MessageCenterActivity;
import com.galtedor.ihulu.activity.user.OrderActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.dialog.MyPopUpDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Shop;
import stubserver.StubServer;

/** The shop's and the message centre's jobs, signed in as the seed user. */
public class ShopJobsTest extends AppTestCase {

	/**
	 * Succeeds only once the sign-in screen is finishing after the button press; most tests call
	 * it first, and the rows they seed and post to belong to uid "1".
	 */
	void signIn() {
		Activity a = launch(SignInActivity.class);
		type(a, R.id.editText1, "13800138000");
		type(a, R.id.editText2, "123456");
		click(a, R.id.button1);
		assertTrue("signed in", waitFor(a::isFinishing));
	}

	/**
	 * The index counts data rows only. Headers are skipped by adding getHeaderViewsCount, so with
	 * one header row(a, 0) returns child 1. getChildAt only sees attached children, so i must fall
	 * within the laid-out rows.
	 */
	View row(Activity a, int i) {
		ListView lv = a.findViewById(R.id.listView1);
		settle();
		return lv.getChildAt(i + lv.getHeaderViewsCount());
	}

	/**
	 * performItemClick takes the adapter position, which includes headers, so the view and the
	 * position are shifted by the same header count.
	 */
	void clickRow(Activity a, int i) {
		ListView lv = a.findViewById(R.id.listView1);
		lv.performItemClick(row(a, i), i + lv.getHeaderViewsCount(), 0);
		settle();
	}

	/**
	 * Presses OK on the most recently shown dialog. It relies on that dialog having a btn_ok view;
	 * otherwise findViewById returns null and the click throws.
	 */
	void ok() {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_ok).performClick();
		settle();
	}

	<T extends Activity> T open(Class<T> type, String key, int value) {
		// Opens an activity with one int extra; for example, open(GoodsDetailActivity.class, "id",
		// 8) opens the detail page for product 8.
		return launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
	}

	@Test
	public void buy() {
		signIn();
		// Me → 我的关注 → 商品: the seed user follows two products
		MainActivity main = launch(MainActivity.class);
		click(main, R.id.rb_user);
		click(main, R.id.tbr_atten);
		Activity follows = next(main);
		click(follows, R.id.radioButton2);
		clickRow(follows, 0);
		Activity detail = next(follows);
		// The first followed product is id 1, and the detail page receives it as its "id" extra.
		assertEquals(1, detail.getIntent().getIntExtra("id", 0));
		click(detail, R.id.button1);
		Activity confirm = next(detail);
		((RadioGroup) confirm.findViewById(R.id.radioGroup1)).getChildAt(1).performClick();
		((ViewGroup) ((ViewGroup) confirm.findViewById(R.id.lly_add)).getChildAt(0)).getChildAt(2).performClick();
		// The order list later reports 2 items totalling 208.00 with 10.00 shipping, so these
		// choices come to 198.00 of goods.
		click(confirm, R.id.btn_buy);
		Activity buy = next(confirm);
		assertEquals("￥208.0", text(buy, R.id.tv_total));
		click(buy, R.id.btn_buy);
		// With no address on file, the purchase is refused by a toast before any order is stored.
		assertEquals("请选择收件地址!", toast());
		server.table("addrs").add(StubServer.map("id", 7L, "uid", "1", "consignee", "李四", "mobile", "13900000000", "region", "北京市 北京市 东城区", "addr", "长安街2号", "def", 1L));
		// The non-default address is inserted at index 0, the reverse of the expected display
		// order, so the picker's order can only come from the def flag.
		server.table("addrs").add(0, StubServer.map("id", 6L, "uid", "1", "consignee", "张三", "mobile", "13900000001", "region", "北京市 北京市 西城区", "addr", "西单1号", "def", 0L));
		click(buy, R.id.tv_addr_add);
		Activity picker = next(buy);
		// the default address comes first
		assertTrue(screen(picker), screen(picker).matches(".*李四.*张三.*"));
		clickRow(picker, 0);
		returnTo(buy, picker);
		assertEquals("李四", text(buy, R.id.tv_consignee));
		click(buy, R.id.btn_buy);
		assertEquals("订单生成完毕,请付款...", toast());
		// The new order is found by its sku value, and its total is stored as a two-decimal
		// string.
		Map<String, Object> order = server.find("orders", o -> "黑色".equals(o.get("sku")));
		assertEquals("208.00", order.get("total"));

		Activity orders = launch(OrderActivity.class);
		assertTrue(screen(orders), screen(orders).contains("共2件商品 合计￥208.00(含运费￥10.00)"));
		row(orders, 0).findViewById(R.id.btn_action).performClick();
		Activity pay = next(orders);
		assertEquals("208.00", text(pay, R.id.et_money));
		click(pay, R.id.btn_pay);
		// The pay screen is prefilled with the order total, but payment is refused for lack of
		// balance, so the order stays unpaid for the next steps.
		assertEquals("余额不足", toast());
		// Cancelling sets status to -1, and the same button then reads 删除订单; deleting removes the
		// row from the server table.
		row(orders, 0).findViewById(R.id.btn_finish).performClick();
		ok();
		assertEquals("订单取消成功", toast());
		assertEquals(-1L, order.get("status"));
		Button second = row(orders, 0).findViewById(R.id.btn_finish);
		assertEquals("删除订单", second.getText().toString());
		second.performClick();
		ok();
		assertEquals("订单删除成功", toast());
		assertTrue(!server.table("orders").contains(order));
		// Once the new order is gone, row 0 shows seeded order 2, whose button confirms receipt
		// and moves its status to 2.
		second = row(orders, 0).findViewById(R.id.btn_finish);
		assertEquals("确认收货", second.getText().toString());
		second.performClick();
		ok();
		assertEquals("确认收货成功", toast());
		assertEquals(2L, server.byId("orders", 2).get("status"));
	}

	@Test
	public void addresses() {
		signIn();
		Activity list = launch(AddrActivity.class);
		click(list, R.id.btn_add);
		Activity edit = next(list);
		// Validation runs in order: consignee, then mobile format (12345 is rejected, the 11-digit
		// number passes), then region. Each failed press shows one toast and keeps the edit screen
		// open.
		click(edit, R.id.btn_action);
		assertEquals("请输入收件人", toast());
		type(edit, R.id.et_consignee, "王五");
		type(edit, R.id.et_mobile, "12345");
		click(edit, R.id.btn_action);
		assertEquals("请输入有效手机号码", toast());
		type(edit, R.id.et_mobile, "13912345678");
		click(edit, R.id.btn_action);
		assertEquals("请选择收件地址", toast());
		click(edit, R.id.tv_region);
		Activity region = next(edit);
		// Tapping the first row three times walks the three region levels; the listing check below
		// expects three space-separated region parts before the street.
		for (int i = 0; i < 3; i++) clickRow(region, 0);
		returnTo(edit, region);
		type(edit, R.id.et_addr, "人民路8号");
		click(edit, R.id.btn_action);
		returnTo(list, edit);
		click(list, R.id.btn_add);
		edit = next(list);
		type(edit, R.id.et_consignee, "赵六");
		type(edit, R.id.et_mobile, "13912345679");
		type(edit, R.id.et_addr, "解放路9号");
		click(edit, R.id.btn_action);
		returnTo(list, edit);
		assertTrue(screen(list), screen(list).matches(".*王五 \\| 13912345678 \\| \\S+ \\S+ \\S+，人民路8号.*赵六.*"));

		// Row 0 is still 王五 until the list reloads after the edit screen returns; after that, the
		// default 赵六 is listed first and 王五 becomes row 1, the row deleted below.
		row(list, 1).findViewById(R.id.rb_def).performClick();
		settle();
		assertEquals("默认地址设置成功", toast());
		assertEquals(1L, server.find("addrs", a -> "赵六".equals(a.get("consignee"))).get("def"));
		row(list, 0).findViewById(R.id.tv_edit).performClick();
		edit = next(list);
		assertEquals("人民路8号", text(edit, R.id.et_addr));
		type(edit, R.id.et_addr, "人民路18号");
		click(edit, R.id.btn_action);
		returnTo(list, edit);
		assertEquals("人民路18号", server.find("addrs", a -> "王五".equals(a.get("consignee"))).get("addr"));
		assertTrue(screen(list), screen(list).matches(".*赵六.*王五.*人民路18号.*"));
		row(list, 1).findViewById(R.id.tv_del).performClick();
		ok();
		assertEquals("地址删除成功", toast());
		// Only 赵六 is left in the server table after the delete.
		assertEquals(1, server.table("addrs").size());
		assertEquals("赵六", server.table("addrs").get(0).get("consignee"));
		assertTrue(screen(list), !screen(list).contains("王五"));
	}

	@Test
	public void catalogueAndFollows() {
		// Following while signed out starts the sign-in screen instead of toggling the follow.
		Activity detail = open(GoodsDetailActivity.class, "id", 8);
		click(detail, R.id.cb_atten);
		assertEquals(SignInActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		signIn();
		Activity shop = launch(GoodsActivity.class);
		ListView goods = shop.findViewById(R.id.listView1);
		// The first page holds 10 products. Selecting the last one and dragging the refreshable
		// view upward, with y going from 300 to 50 at x 100, loads more and grows the list to 12.
		assertEquals(10, goods.getCount());
		goods.setSelection(9);
		settle();
		View pull = shop.findViewById(R.id.refreshableView1);
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}})
			pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
		settle();
		assertEquals(12, goods.getCount());
		RadioGroup cates = shop.findViewById(R.id.radioGroup1);
		// The category is picked by its 游戏 label rather than by child index.
		for (int i = 0; i < cates.getChildCount(); i++) if ("游戏".equals(((RadioButton) cates.getChildAt(i)).getText())) cates.getChildAt(i).performClick();
		settle();
		assertTrue(screen(shop), screen(shop).contains("游戏点卡30元") && screen(shop).contains("游戏点卡100元") && !screen(shop).contains("蓝牙耳机"));
		click(shop, R.id.header_title);
		Activity search = next(shop);
		type(search, R.id.editText1, "100");
		((EditText) search.findViewById(R.id.editText1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		returnTo(shop, search);
		assertEquals(1, goods.getCount());
		// the search history keeps each keyword, the latest first; a tap searches it again
		for (String k : new String[] {"耳机", null}) {
			click(shop, R.id.header_title);
			search = next(shop);
			if (k != null) {
				type(search, R.id.editText1, k);
				((EditText) search.findViewById(R.id.editText1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			} else {
				ListView history = search.findViewById(R.id.listView1);
				assertEquals("耳机 100", history.getAdapter().getItem(0) + " " + history.getAdapter().getItem(1));
				history.performItemClick(null, 1, 0);
			}
			returnTo(shop, search);
			assertEquals(k != null ? 0 : 1, goods.getCount());
		}
		// Filter option 4 leaves no products and option 3 leaves one, each checked through the
		// count on the shop screen after the filter closes.
		for (int option : new int[] {4, 3}) {
			click(shop, R.id.header_action);
			Activity filter = next(shop);
			((ViewGroup) filter.findViewById(R.id.radioGroup1)).getChildAt(option).performClick();
			click(filter, R.id.button1);
			returnTo(shop, filter);
			assertEquals(option == 4 ? 0 : 1, goods.getCount());
		}
		// The one remaining row is product 8; following it adds a third row to attens, and
		// unfollowing it from the follow list brings the count back to 2.
		clickRow(shop, 0);
		detail = next(shop);
		assertEquals(8, detail.getIntent().getIntExtra("id", 0));
		click(detail, R.id.cb_atten);
		assertEquals("关注成功", toast());
		assertEquals(3, server.table("attens").size());

		Activity follows = launch(AttenActivity.class);
		click(follows, R.id.radioButton2);
		assertTrue(screen(follows), screen(follows).contains("游戏点卡100元"));
		clickRow(follows, 0);
		detail = next(follows);
		click(detail, R.id.cb_atten);
		assertEquals("取消关注成功", toast());
		assertEquals(2, server.table("attens").size());
	}

	/**
	 * Reads the unread badge on each of the first four message-centre rows, treating a hidden
	 * badge as "0", and joins them with single spaces, e.g. "11 2 2 1".
	 */
	String badges(Activity centre) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			TextView point = row(centre, i).findViewById(R.id.btn_point);
			b.append(point.getVisibility() == View.VISIBLE ? point.getText() : "0").append(i < 3 ? " " : "");
		}
		return b.toString();
	}

	/** The message count on the Me tab, and whether the tab's red point shows. */
	String me(MainActivity main) {
		// Switching to another tab and back re-shows the Me tab before reading it; "-" marks a
		// hidden count.
		click(main, R.id.rb_today);
		click(main, R.id.rb_user);
		settle();
		TextView count = main.findViewById(R.id.tv_message);
		return (count.getVisibility() == View.VISIBLE ? count.getText() : "-") + (main.findViewById(R.id.iv_redPoint).getVisibility() == View.VISIBLE ? " red" : "");
	}

	@Test
	public void messageCentre() throws Exception {
		signIn();
		// after a day of a two-day task and a one-day task, a reply to the user's comment, eleven system notices
		for (int task : new int[] {1, 4}) {
			post("Mission/create", "{\"uid\":\"1\",\"id\":" + task + "}");
			// mid is the missions table size right after create, so it names the mission just
			// created when ids run 1, 2, ….
			post("Mission/done", "{\"uid\":\"1\",\"mid\":" + server.table("missions").size() + "}");
		}
		server.table("users").add(StubServer.map("id", 2L, "nickname", "小葫芦"));
		server.table("comments").add(StubServer.map("id", 1L, "uid", "1", "obj_id", 1L, "fid", 0L, "type", 1L, "content", "奖励到账很快"));
		post("Comment/publish", "{\"uid\":\"2\",\"id\":1,\"fid\":1,\"type\":1,\"content\":\"确实很快\"}");
		for (int i = 0; i < 10; i++) Shop.notice(server, "1", 1, StubServer.map("name", "系统维护通知" + i, "desc", "今晚维护"));
		MainActivity main = launch(MainActivity.class);
		// 16 is the sum of the four kinds' unread badges: 11 + 2 + 2 + 1.
		assertEquals("16 red", me(main));
		ActivityController<MessageCenterActivity> c = Robolectric.buildActivity(MessageCenterActivity.class).setup();
		Activity centre = c.get();
		settle();
		assertTrue(screen(centre), screen(centre).contains("系统通知") && screen(centre).contains("活动公告"));
		assertEquals("11 2 2 1", badges(centre));
		// each kind lists its notices (ten a page) and opens their targets; its count drops once read
		String[][] kinds = {{"系统维护通知9", "/notice\\?id=\\d+"}, {"新人专享活动", "/notice\\?id=\\d+"}, {"任务奖励已到账", "MyAssetActivity"}, {"小葫芦回复了您的评论", "/Api/Spread/comments\\?id=1"}};
		String[] after = {"11 2 2 0", "11 2 0 0", "11 0 0 0", "0 0 0 0"};
		// Kinds are visited from last to first, so after[3 - kind] is the expected badge row once
		// that kind has been read. The centre's controller is paused and stopped while the notice
		// list is open, then restarted and resumed so the badges are read again.
		for (int kind = 3; kind >= 0; kind--) {
			clickRow(centre, kind);
			c.pause().stop();
			Activity notices = next(centre);
			assertTrue(screen(notices), screen(notices).contains(kinds[kind][0]));
			row(notices, 0).findViewById(R.id.tv_detail).performClick();
			Intent target = shadowOf(notices).getNextStartedActivity();
			assertTrue(target.toString(), (target.getStringExtra("url") + target.getComponent().getClassName()).matches(".*" + kinds[kind][1] + ".*"));
			if (kind == 0) {
				ListView lv = notices.findViewById(R.id.listView1);
				// The first page shows ten of the eleven system notices, with footers excluded.
				// Reporting a scroll to the end followed by an idle state loads the next page,
				// bringing the count to 11.
				assertEquals(10, lv.getAdapter().getCount() - lv.getFooterViewsCount());
				AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) notices;
				l.onScroll(lv, 0, lv.getCount(), lv.getCount());
				l.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
				settle();
				assertEquals(11, lv.getAdapter().getCount() - lv.getFooterViewsCount());
			}
			if (kind == 2) {
				// the task's progress
				row(notices, 1).findViewById(R.id.tv_detail).performClick();
				Activity process = next(notices);
				// The second task-reward row opens the progress screen for mission 1, the first
				// mission created above.
				assertEquals(1, process.getIntent().getIntExtra("mid", 0));
				assertTrue(waitFor(() -> screen(process).contains("浏览新品图集")));
			}
			notices.finish();
			c.restart().start().resume();
			settle();
			assertEquals(after[3 - kind], badges(centre));
		}
		// With every kind read, the Me tab shows no count and no red point.
		assertEquals("-", me(main));
	}

	@Test
	public void launchPopUpShowsOnceAndReportsItsClick() {
		// The seeded pop-up has close set to 1 and an empty action.
		server.table("popups").add(StubServer.map("id", 1L, "title", "新人福利", "content", "完成首个任务即可获得新人奖励。", "close", 1L, "action", ""));
		launch(MainActivity.class);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals("新人福利", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
		popup.findViewById(R.id.btn_action).performClick();
		settle();
		// Pressing the action button records the click on the pop-up's server row, whose value
		// prints as [0].
		assertEquals("[0]", String.valueOf(server.byId("popups", 1).get("clicked")));
		launch(MainActivity.class);
		// A second launch must not show the pop-up again, so the check is that the latest dialog
		// is not a MyPopUpDialog.
		assertTrue(!(ShadowDialog.getLatestDialog() instanceof MyPopUpDialog));
	}
}
