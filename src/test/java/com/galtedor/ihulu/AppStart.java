/*
 * Runs the app from its launch screen the way a user would, following each started screen with
 * next until MainActivity. It fails if the app ends anywhere else.
 */
package com.galtedor.ihulu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galtedor.ihulu.activity.GuideActivity;
import com.galtedor.ihulu.activity.LaunchActivity;
import com.galtedor.ihulu.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The start command (see README): the backend stand-in, then the manifest's launcher activity, printing the text of
 * each screen the app reaches until the main screen.
 */
public class AppStart extends AppTestCase {

	@Test
	public void start() {
		Activity screen = launch(LaunchActivity.class);
		print(screen);
		// Advances the main looper's clock by 2.1 seconds so the launch screen's delayed work runs
		// before the started screen is looked up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		screen = next(screen);
		print(screen);
		if (screen instanceof GuideActivity) {
			ViewPager pager = screen.findViewById(R.id.viewPager1);
			// Jumps to the last guide page.
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			settle();
			// Every page carrying a click listener is clicked, not only the current one, so
			// whichever page holds the way out is tapped.
			for (int i = 0; i < pager.getChildCount(); i++) {
				View page = pager.getChildAt(i);
				if (page.hasOnClickListeners()) page.performClick();
			}
			screen = next(screen);
			print(screen);
		}
		if (!(screen instanceof MainActivity)) throw new AssertionError("the app did not reach its main screen");
	}

	private static void print(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName() + ": " + screen(a));
	}
}
