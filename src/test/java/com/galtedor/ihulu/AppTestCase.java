package com.galtedor.ihulu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtedor.ihulu.util.DownloadPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against a fresh backend stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty(AppConstants.API_SETTING, server.api());
		// MyApplication restarts the app and exits on an uncaught exception: a test reports it instead
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@After
	public void stopServer() {
		server.stop();
		// each test is a new start of the app, whose static state a new process would not have kept
		DownloadPrefs.setNetworkFlag(false);
	}

	protected <T extends Activity> T launch(Class<T> type) {
		return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
	}

	protected <T extends Activity> T launch(Class<T> type, Intent intent) {
		T a = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return a;
	}

	/** Starts the screen that `from` asked for last, as Android would. */
	protected Activity next(Activity from) {
		Intent it = shadowOf(from).getNextStartedActivity();
		if (it == null) throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(it.getComponent().getClassName());
			return launch(type, it);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Hands a finished screen's result back to the screen that started it for a result. */
	protected void returnTo(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		settle();
	}

	/** Calls the stand-in as the app would, to set up state. */
	protected void post(String path, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.api() + "/" + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
		if (c.getResponseCode() != 200) throw new AssertionError(path + ": " + c.getResponseCode());
	}

	protected void click(Activity a, int id) {
		View v = a.findViewById(id);
		if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
		v.performClick();
		settle();
	}

	protected void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Lets the main looper run what background work (HTTP) posts to it, until nothing more arrives. */
	protected static void settle() {
		waitFor(() -> false, 300);
	}

	protected static boolean waitFor(BooleanSupplier done) {
		return waitFor(done, 5000);
	}

	private static boolean waitFor(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** Types the code on the pay-password dialog's keypad: the sixth digit submits it. */
	protected static void payPassword(Dialog pass, String code) {
		for (char c : code.toCharArray()) clickText(pass.getWindow().getDecorView(), String.valueOf(c));
		settle();
	}

	/** Clicks the clickable view that reads `text`. */
	protected static void clickText(View root, String text) {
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

	/** The texts a person would read on the screen, top to bottom. */
	public static String screen(Activity a) {
		StringBuilder b = new StringBuilder();
		texts(a.getWindow().getDecorView(), b);
		return b.toString().trim();
	}

	private static void texts(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
	}
}
