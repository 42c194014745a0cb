/*
 * Checks registration, sign-in, automatic sign-in, password reset and mobile binding through the
 * app's screens, against the users table and verify_codes map of the test server. Each test starts
 * from the main screen and reaches the sign-in screen through the Me tab. Finished screens'
 * results are handed back by hand with returnTo.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.galtedor.ihulu.activity.LaunchActivity;
import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.user.BindMobileActivity;
import com.galtedor.ihulu.activity.user.ForgetPwdActivity;
import com.galtedor.ihulu.activity.user.SignUpActivity;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AccountSignInTest extends AppTestCase {

	/** The code the server sent to this mobile, as its log shows it. */
	String code(String mobile) {
		return (String) ((Map<?, ?>) server.db.get("verify_codes")).get(mobile);
	}

	MyApplication app() {
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	/** Main screen → Me, signed out: the sign-in screen. */
	Activity signIn(Activity main) {
		click(main, R.id.rb_user);
		return next(main);
	}

	/**
	 * Fills both fields and taps sign in; callers wait for the reply themselves.
	 */
	void signInWith(Activity signIn, String mobile, String pwd) {
		type(signIn, R.id.editText1, mobile);
		type(signIn, R.id.editText2, pwd);
		click(signIn, R.id.button1);
	}

	/** The finished child's result reaches the request that started it, whatever the child started since. */
	@Test
	public void register() {
		Activity main = launch(MainActivity.class), signIn = signIn(main);
		click(signIn, R.id.button2);
		Activity up = next(signIn);
		assertTrue(up instanceof SignUpActivity);
		int users = server.table("users").size();
		// A 7-digit mobile is refused by both the send-code and submit buttons, and no code is
		// sent.
		type(up, R.id.et_mobile, "1390013");
		click(up, R.id.btn_verity);
		assertEquals("请输入正确的手机号码", toast());
		click(up, R.id.btn_action);
		assertEquals("请输入正确的手机号码", toast());
		assertTrue(((Map<?, ?>) server.db.get("verify_codes")).isEmpty());
		type(up, R.id.et_mobile, "13900139000");
		type(up, R.id.et_password, "abc123");
		click(up, R.id.btn_action);
		assertEquals("请输入正确的验证码", toast());
		click(up, R.id.btn_verity);
		String code = code("13900139000");
		// Always a wrong code: "0000", or "1111" if "0000" was sent.
		type(up, R.id.et_verity, "0000".equals(code) ? "1111" : "0000");
		click(up, R.id.btn_action);
		assertEquals("验证码错误", toast());
		type(up, R.id.et_verity, code);
		type(up, R.id.et_password, "abc");
		click(up, R.id.btn_action);
		// Three letters break the 6-20 length rule, and none of the refused attempts creates a
		// user.
		assertEquals("密码需要6-20位字母/数字/符号任意两种", toast());
		assertEquals(users, server.table("users").size());

		type(up, R.id.et_password, "abc123");
		click(up, R.id.btn_action);
		assertTrue(waitFor(up::isFinishing));
		// The new user is appended, so it sits at the old row count.
		Map<String, Object> u = server.table("users").get(users);
		assertEquals("13900139000", u.get("mobile"));
		assertEquals(String.valueOf(u.get("id")), app().getUid());
		Activity home = next(up);
		// Registration opens the main screen with the showGuide flag.
		assertTrue(home instanceof MainActivity && home.getIntent().getBooleanExtra("showGuide", false));
		returnTo(signIn, up);
		assertTrue(signIn.isFinishing());
		click(home, R.id.rb_user);
		assertTrue(screen(home), screen(home).contains("会员账号：13900139000"));
	}

	@Test
	public void signInAndAutoSignIn() {
		Activity main = launch(MainActivity.class), signIn = signIn(main);
		signInWith(signIn, "13800138000", "654321");
		assertEquals("手机号或密码错误", toast());
		// A wrong password leaves the app signed out, with uid "0".
		assertEquals("0", app().getUid());
		signInWith(signIn, "13800138000", "123456");
		assertTrue(waitFor(signIn::isFinishing));
		assertEquals("1", app().getUid());
		returnTo(main, signIn);
		click(main, R.id.rb_user);
		assertTrue(screen(main), screen(main).contains("会员账号：13800138000"));

		// The nickname changes only on the server. A fresh start from LaunchActivity must sign in
		// by itself and load it into the user bean.
		server.table("users").get(0).put("nickname", "新名字");
		launch(LaunchActivity.class);
		assertTrue(waitFor(() -> "新名字".equals(app().getUserBean().getNickname())));
	}

	@Test
	public void forgottenPassword() {
		Activity main = launch(MainActivity.class), signIn = signIn(main);
		click(signIn, R.id.tv_forget);
		Activity forget = next(signIn);
		assertTrue(forget instanceof ForgetPwdActivity);
		type(forget, R.id.et_mobile, "13800138000");
		click(forget, R.id.btn_verity);
		type(forget, R.id.et_verity, code("13800138000"));
		// The first tap checks the code; the second, with the new password, resets it.
		click(forget, R.id.btn_action);
		type(forget, R.id.et_password, "newpass1");
		click(forget, R.id.btn_action);
		assertEquals("登录密码重置成功", toast());
		assertTrue(forget.isFinishing());
		// the sign-in screen stays open, and no one is signed in
		assertTrue(!signIn.isFinishing());
		assertEquals("0", app().getUid());
		// The old password no longer works.
		signInWith(signIn, "13800138000", "123456");
		assertEquals("手机号或密码错误", toast());
		signInWith(signIn, "13800138000", "newpass1");
		assertTrue(waitFor(signIn::isFinishing));
		assertEquals("1", app().getUid());
	}

	@Test
	public void bindMobile() {
		server.table("users").add(new java.util.LinkedHashMap<>(Map.of("id", "7", "username", "wx_7", "mobile", "", "nickname", "微信用户",
				"realy", 0, "pay_pwd", 0, "sex", 0)));
		// Writing the uid and the user bean directly makes the app start signed in as user 7.
		app().getSharedPreferences("sp_userinfo", Context.MODE_PRIVATE).edit().putString("u", "7").commit();
		app().setUserBean(GsonHelper.fromJson(new Gson().toJson(server.table("users").get(1)), UserBean.class));
		Activity main = launch(MainActivity.class);
		click(main, R.id.rb_user);
		click(main, R.id.tbr_asset);
		Activity asset = next(main);
		// For this user, withdrawing shows a dialog whose btn_mobile leads to the binding screen.
		click(asset, R.id.btn_withdraw);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_mobile).performClick();
		Activity bind = next(asset);
		assertTrue(bind instanceof BindMobileActivity);
		type(bind, R.id.et_mobile, "13700137000");
		click(bind, R.id.tv_verity);
		type(bind, R.id.et_verity, code("13700137000"));
		type(bind, R.id.et_pwd, "bind123");
		click(bind, R.id.btn_action);
		Map<String, Object> u = server.table("users").get(1);
		// The bind reply updates the app's user bean asynchronously, hence the wait.
		assertTrue(waitFor(() -> "13700137000".equals(app().getUserBean().getMobile())));
		assertEquals("13700137000", u.get("mobile"));
		// Binding also sets the sign-in password, which then works from a signed-out start.
		assertEquals(EncryptUtil.encrypt("bind123"), u.get("password"));
		signInWith(signIn(launchSignedOut()), "13700137000", "bind123");
		assertTrue(waitFor(() -> "7".equals(app().getUid())));
	}

	Activity launchSignedOut() {
		// Removing "u" makes the next MainActivity start signed out.
		app().getSharedPreferences("sp_userinfo", Context.MODE_PRIVATE).edit().remove("u").commit();
		return launch(MainActivity.class);
	}
}
