package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;

import com.galtedor.ihulu.activity.MainActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AccountSettingsTest extends AppTestCase {

	Map<String, Object> user() {
		return server.table("users").get(0);
	}

	String uid() {
		return ((MyApplication) RuntimeEnvironment.getApplication()).getUid();
	}

	/** Main screen, signed in as the seed user through the sign-in screen, on the Me tab. */
	MainActivity signedIn(MainActivity main) {
		click(main, R.id.rb_user);
		Activity in = next(main);
		assertTrue(in instanceof SignInActivity);
		type(in, R.id.editText1, "13800138000");
		type(in, R.id.editText2, "123456");
		click(in, R.id.button1);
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
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
		settle();
	}

	@Test
	public void logOut() {
		MainActivity main = signedIn(launch(MainActivity.class));
		assertEquals("1", uid());
		assertTrue(screen(main).contains("会员账号：13800138000"));
		Activity settings = open(main, R.id.imageButton0);
		click(settings, R.id.tv_logout);
		dialogClick(R.id.btn_cancel);
		assertTrue(settings.isFinishing());
		returnTo(main, settings);
		assertEquals("0", uid());
		assertTrue(((RadioButton) main.findViewById(R.id.rb_today)).isChecked());
		signedIn(main);
		assertEquals("1", uid());
		assertTrue(screen(main).contains("会员账号：13800138000"));
	}
}
