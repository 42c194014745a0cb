/*
 * Walks the account settings of a signed-in user through the app's screens and checks the result
 * both on screen and in the test server's tables. Every test first calls signedIn, then opens each
 * screen with open or next and hands finished screens' results back with returnTo, because the
 * test itself starts the activities. Server rows are read and seeded through user(), and
 * verification codes are read from the server's verify_codes map instead of an SMS. Multi-screen
 * steps used by several tests, such as the SMS check, the digit pad and the image pick, live in
 * helpers.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.user.MobileEditActivity;
import com.galtedor.ihulu.activity.user.PayPwdEditActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.activity.user.SignInPwdEditActivity;
import com.galtedor.ihulu.util.EncryptUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class AccountSettingsTest extends AppTestCase {

	/**
	 * The first users row, read after each step; profile also writes seed fields into it before
	 * the app starts.
	 */
	Map<String, Object> user() {
		return server.table("users").get(0);
	}

	/**
	 * The signed-in uid kept by the application; logOut shows it is "0" once signed out.
	 */
	String uid() {
		return ((MyApplication) RuntimeEnvironment.getApplication()).getUid();
	}

	/** Main screen, signed in as the seed user through the sign-in screen, on the Me tab. */
	MainActivity signedIn(MainActivity main) {
		// On a signed-out app the Me tab starts the sign-in screen, which next then launches.
		click(main, R.id.rb_user);
		Activity in = next(main);
		assertTrue(in instanceof SignInActivity);
		type(in, R.id.editText1, "13800138000");
		type(in, R.id.editText2, "123456");
		click(in, R.id.button1);
		// The sign-in reply comes back on another thread, so the screen is polled until it
		// finishes. Only then does a second tap on Me show the signed-in tab.
		assertTrue(waitFor(in::isFinishing));
		returnTo(main, in);
		click(main, R.id.rb_user);
		return main;
	}

	/** Opens the screen a click on `id` starts. */
	Activity open(Activity from, int id) {
		click(from, id);
		return next(from);
	}

	void dialogClick(int id) {
		// Always the latest dialog shown. settle lets any request the button sends complete before
		// the caller checks toasts or tables.
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
		settle();
	}

	/** The sign-in the app keeps for its automatic sign-in. */
	String signIn(String key) {
		// Key "u" holds the mobile and "p" the password in the server's stored form, as mobile and
		// passwords check; null when nothing is saved.
		return RuntimeEnvironment.getApplication().getSharedPreferences("sp_signin", 0).getString(key, null);
	}

	String code(String mobile) {
		// The server keeps a code per mobile in verify_codes; the tests read it here instead of
		// from an SMS.
		return (String) ((Map<?, ?>) server.db.get("verify_codes")).get(mobile);
	}

	void dialogType(int id, String text) {
		((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
	}

	/** Settings row → the SMS check of the current mobile: a wrong code, then the one sent. */
	Activity verifiedBySms(Activity settings, int row) {
		Activity verify = open(settings, row);
		click(verify, R.id.btn_retry);
		String sent = code("13800138000");
		// Always a wrong code: "0000", or "1111" if the server happened to send "0000". This way
		// the error branch runs before the right code is typed.
		type(verify, R.id.et_verify, "0000".equals(sent) ? "1111" : "0000");
		click(verify, R.id.btn_action);
		assertEquals("验证码错误", toast());
		type(verify, R.id.et_verify, sent);
		click(verify, R.id.btn_action);
		// A correct code finishes the check screen, which has already started the edit screen that
		// next launches.
		assertTrue(verify.isFinishing());
		return next(verify);
	}

	/** The digit pad a tap on `field` opens, six digits typed on it. */
	void pad(Activity a, int field, String digits) {
		Activity pad = open(a, field);
		// Each digit is tapped as the clickable view with that text anywhere in the pad's window.
		for (char c : digits.toCharArray()) clickText(pad.getWindow().getDecorView(), String.valueOf(c));
		assertTrue(pad.isFinishing());
		returnTo(a, pad);
	}

	@Test
	public void passwords() {
		MainActivity main = signedIn(launch(MainActivity.class));
		Activity settings = open(main, R.id.imageButton0);
		Activity edit = verifiedBySms(settings, R.id.tv_signin);
		assertTrue(edit instanceof SignInPwdEditActivity);
		type(edit, R.id.et_signin, "abc1234");
		type(edit, R.id.et_signin_confirm, "abc1234");
		click(edit, R.id.btn_action);
		assertEquals("登录密码修改成功", toast());
		// The server stores the EncryptUtil form of the password, so the expected value is
		// computed the same way.
		assertEquals(EncryptUtil.encrypt("abc1234"), user().get("password"));
		// The saved automatic sign-in switches to the new password at once.
		assertEquals(user().get("password"), signIn("p"));

		edit = verifiedBySms(settings, R.id.tv_pay);
		assertTrue(edit instanceof PayPwdEditActivity);
		pad(edit, R.id.et_pay, "135790");
		pad(edit, R.id.et_pay_confirm, "135790");
		click(edit, R.id.btn_action);
		assertEquals("支付密码修改成功", toast());
		assertEquals(EncryptUtil.encrypt("135790"), user().get("pay_password"));
		// pay_pwd turns to 1 once a pay password is stored.
		assertEquals(1, user().get("pay_pwd"));
	}

	@Test
	public void mobile() {
		MainActivity main = signedIn(launch(MainActivity.class));
		Activity info = open(main, R.id.userinfo), mobile = open(info, R.id.tbr_username);
		// This route proves the user with the sign-in password rather than an SMS code.
		Activity verify = open(mobile, R.id.tv_disable), check = open(verify, R.id.tv_signin);
		type(check, R.id.et_signin, "654321");
		click(check, R.id.btn_action);
		assertEquals("登录密码错误", toast());
		type(check, R.id.et_signin, "123456");
		click(check, R.id.btn_action);
		// The password check's result goes back to verify, which then starts the mobile editor.
		returnTo(verify, check);
		Activity edit = next(verify);
		assertTrue(edit instanceof MobileEditActivity);
		type(edit, R.id.et_mobile, "13900139001");
		click(edit, R.id.btn_action);
		// The new number is confirmed in a dialog with the code the server sent to it.
		dialogType(R.id.et_verify, code("13900139001"));
		dialogClick(R.id.btn_ok);
		assertEquals("手机号绑定成功", toast());
		assertEquals("13900139001", user().get("mobile"));

		// Changing it again goes through tv_enable, whose dialog wants the code sent to the number
		// bound above.
		click(mobile, R.id.tv_enable);
		dialogType(R.id.et_verify, code("13900139001"));
		dialogClick(R.id.btn_ok);
		edit = next(mobile);
		type(edit, R.id.et_mobile, "13700137000");
		click(edit, R.id.btn_action);
		dialogType(R.id.et_verify, "0000".equals(code("13700137000")) ? "1111" : "0000");
		dialogClick(R.id.btn_ok);
		assertEquals("验证码错误", toast());
		dialogType(R.id.et_verify, code("13700137000"));
		dialogClick(R.id.btn_ok);
		assertEquals("13700137000", user().get("mobile"));
		// The saved automatic sign-in follows the new number.
		assertEquals("13700137000", signIn("u"));
	}

	/** The image picker UploadActivity opens hands back a small image file; the cropped copy goes back to `from`. */
	void picked(Activity from) throws IOException {
		handBackPick(from);
		settle();
	}

	/** Hands the picked image back to `from`, without waiting for what it does with it. */
	void handBackPick(Activity from) throws IOException {
		// The screen from started after the tap is UploadActivity, which has itself asked a picker
		// for a result.
		Activity up = next(from);
		File img = File.createTempFile("pick", ".png");
		ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", img);
		// The picker's answer carries the file's Uri. On receiving it, UploadActivity finishes
		// with its own result.
		shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
		assertTrue(up.isFinishing());
		// from receives that result through the same intent that started UploadActivity.
		shadowOf(from).receiveResult(up.getIntent(), shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
	}

	/** Picks the list row that shows `text` and hands the picker's result back. */
	void pick(Activity parent, Activity list, String... texts) {
		ListView lv = list.findViewById(R.id.listView1);
		for (String text : texts) {
			// Search is by equality, so the adapter's items must be the plain strings shown.
			int i = 0;
			while (!text.equals(lv.getAdapter().getItem(i))) i++;
			lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
			settle();
		}
		// The last pick closes the list screen, whose result goes back to parent.
		assertTrue(list.isFinishing());
		returnTo(parent, list);
	}

	@Test
	public void profile() throws IOException {
		// Seeded before sign-in so the profile screen loads them; sex 2 is shown as 女 below.
		user().put("sex", 2);
		user().put("birthday", "1990-05-20");
		user().put("addr", "上海市 上海市 徐汇区");
		MainActivity main = signedIn(launch(MainActivity.class));
		Activity info = open(main, R.id.userinfo);
		click(info, R.id.tbr_avatar);
		picked(info);
		assertEquals("头像上传成功", toast());
		// The avatar is saved as a URL on the server's upload path.
		assertTrue(String.valueOf(user().get("avatar")).startsWith(server.base() + "/upload?n="));
		Activity nick = open(info, R.id.tbr_nickname);
		type(nick, R.id.et_nick, "");
		click(nick, R.id.btn_action);
		assertEquals("请输入昵称", toast());
		type(nick, R.id.et_nick, "小葫芦");
		click(nick, R.id.btn_action);
		assertEquals("昵称设置成功", toast());
		returnTo(info, nick);
		assertEquals("小葫芦", user().get("nickname"));
		assertEquals("小葫芦", text(info, R.id.tv_nickname));

		Activity profile = open(info, R.id.tbr_info);
		pick(profile, open(profile, R.id.tbr_income), "5000-8000元");
		assertEquals("修改成功", toast());
		assertEquals("5000-8000元", user().get("monthly_income"));
		// Saving the income leaves the other profile fields as seeded.
		assertEquals(2, ((Number) user().get("sex")).intValue());
		assertEquals("女 | 1990-05-20 | 上海市 上海市 徐汇区 | 5000-8000元",
				text(profile, R.id.tv_sex) + " | " + text(profile, R.id.tv_birth) + " | " + text(profile, R.id.tv_region) + " | " + text(profile, R.id.tv_income));
		profile.finish();
		info.finish();
		info = open(main, R.id.userinfo);
		assertEquals("小葫芦", text(info, R.id.tv_nickname));
		ImageView avatar = info.findViewById(R.id.iv_avatar);
		// The avatar loads asynchronously; a RoundedDrawable means the image loader has displayed
		// it.
		assertTrue(waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable));
	}

	@Test
	public void realName() {
		MainActivity main = signedIn(launch(MainActivity.class));
		Activity info = open(main, R.id.userinfo);
		assertEquals("未实名认证", text(info, R.id.tv_realname));
		Activity real = open(info, R.id.tbr_real), form = open(real, R.id.tv_custom);
		// Each row fills one more field validly than the last and expects the message for the
		// first bad one: a one-character name, a 10-digit ID, a 13-digit card, then a 7-digit
		// mobile.
		String[][] steps = { { "王", "", "", "", "请输入有效的真实姓名" }, { "王小明", "1101011990", "", "", "请输入有效的身份证号" },
				{ "王小明", "110101199003071234", "6222000011112", "", "请输入有效的银行卡号" },
				{ "王小明", "110101199003071234", "6222000011112222", "1380013", "请输入有效的银行预留手机号" } };
		for (String[] step : steps) {
			type(form, R.id.et_realname, step[0]);
			type(form, R.id.et_idcard, step[1]);
			type(form, R.id.et_cardno, step[2]);
			type(form, R.id.et_mobile, step[3]);
			click(form, R.id.btn_action);
			assertEquals(step[4], toast());
		}
		assertEquals("0", String.valueOf(user().get("realy")));
		// Only the mobile is retyped; the other fields keep row four's valid values.
		type(form, R.id.et_mobile, "13800138000");
		click(form, R.id.btn_action);
		assertEquals("实名认证成功", toast());
		returnTo(real, form);
		assertTrue(real.isFinishing());
		returnTo(info, real);
		assertEquals("王小明", text(info, R.id.tv_realname));
		// realy becomes 1, with the name and ID number stored.
		assertEquals("1 王小明 110101199003071234", user().get("realy") + " " + user().get("realname") + " " + user().get("idcard"));
	}

	@Test
	public void realNameByUpload() throws IOException {
		MainActivity main = signedIn(launch(MainActivity.class));
		Activity info = open(main, R.id.userinfo), real = open(info, R.id.tbr_real), form = open(real, R.id.tv_server);
		type(form, R.id.et_realname, "王小明");
		type(form, R.id.et_idcard, "110101199003071234");
		click(form, R.id.btn_action);
		assertTrue(form.isFinishing());
		// The first picture slot opens a confirmation screen before the picker.
		Activity upload = next(form), confirm = open(upload, R.id.iv_upload_1);
		click(upload, R.id.btn_action);
		assertEquals("请上传相关图片完成认证", toast());
		click(confirm, R.id.btn_action);
		returnTo(upload, confirm);
		picked(upload);
		click(upload, R.id.iv_upload_2);
		// the third slot is tapped before the second one's upload has come back
		handBackPick(upload);
		click(upload, R.id.iv_upload_3);
		picked(upload);
		click(upload, R.id.btn_action);
		assertTrue(upload.isFinishing());
		// realy -1 is the state the user info screen later reports as under review.
		assertEquals("-1 王小明 110101199003071234", user().get("realy") + " " + user().get("realname") + " " + user().get("idcard"));
		for (Object image : (List<?>) user().get("real_images")) assertTrue(String.valueOf(image).startsWith(server.base() + "/upload?n="));
		real.finish();
		info.finish();
		assertEquals("实名认证审核中", text(open(main, R.id.userinfo), R.id.tv_realname));
	}

	@Test
	public void aboutUpdateFeedbackHelpNote() throws IOException {
		MainActivity main = signedIn(launch(MainActivity.class));
		Activity settings = open(main, R.id.imageButton0), about = open(settings, R.id.tv_about);
		assertEquals("1.0", text(about, R.id.tv_version));
		Map<String, Object> newest = server.table("versions").get(0);
		// With version_code 1 the app finds itself up to date; with 2 it offers the update
		// described in the same row.
		newest.put("version_code", 1);
		click(about, R.id.tv_update);
		assertEquals("已是最新版本", toast());
		newest.put("version_code", 2);
		click(about, R.id.tv_update);
		assertEquals("发现新版本 1.1\n修复已知问题，提升稳定性", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_txt)).getText().toString());
		dialogClick(R.id.btn_ok);
		// Accepting starts a download service given the server's download URL.
		assertEquals(server.base() + "/download", shadowOf(about).getNextStartedService().getStringExtra("url"));

		Activity feedback = open(about, R.id.tv_feedback);
		// Under ten characters even counting its padding spaces, so it is refused and nothing is
		// stored.
		type(feedback, R.id.et_content, "  太短了  ");
		click(feedback, R.id.btn_ok);
		assertEquals("亲，反馈建议不能少于10个字哦", toast());
		assertTrue(server.table("feedback").isEmpty());
		type(feedback, R.id.et_content, "任务列表希望能按收益排序显示");
		type(feedback, R.id.et_contact, "13800138000");
		click(feedback, R.id.iv_img);
		picked(feedback);
		click(feedback, R.id.btn_ok);
		assertEquals("反馈成功", toast());
		assertTrue(feedback.isFinishing());
		Map<String, Object> f = server.table("feedback").get(0);
		assertEquals("1 13800138000 任务列表希望能按收益排序显示", f.get("uid") + " " + f.get("contact") + " " + f.get("content"));
		// images holds the id of the uploaded file, as a string.
		assertEquals(String.valueOf(server.table("files").get(0).get("id")), f.get("images"));

		assertTrue(screen(open(about, R.id.tv_note)).startsWith("用户协议"));
		Activity help = open(settings, R.id.tv_help);
		// Help is a web page loaded from the server; fetching it directly confirms that the page
		// serves the help text.
		String url = shadowOf((WebView) help.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals(server.base() + "/help", url);
		assertTrue(screen(help).startsWith("帮助中心"));
		assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("帮助中心"));
	}

	@Test
	public void logOut() {
		MainActivity main = signedIn(launch(MainActivity.class));
		assertEquals("1", uid());
		assertTrue(screen(main).contains("会员账号：13800138000"));
		Activity settings = open(main, R.id.imageButton0);
		click(settings, R.id.tv_logout);
		// On this dialog btn_cancel is the button that signs out, as the finished settings screen
		// and the uid of "0" show.
		dialogClick(R.id.btn_cancel);
		assertTrue(settings.isFinishing());
		returnTo(main, settings);
		assertEquals("0", uid());
		// Signing out puts main back on the Today tab, and the same screen can sign in again.
		assertTrue(((RadioButton) main.findViewById(R.id.rb_today)).isChecked());
		signedIn(main);
		assertEquals("1", uid());
		assertTrue(screen(main).contains("会员账号：13800138000"));
	}
}
