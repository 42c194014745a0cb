/*
 * Checks that the loading-dialog layout and its image view keep fixed generated resource ids, and
 * that the layout still inflates under Robolectric with that view inside it.
 */
package com.galtedor.ihulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void layoutsInflateWithTheFirstCommitsIds() {
		assertEquals(0x7f030098, R.layout.dialog_loading);
		assertEquals(0x7f0b0303, R.id.iv_loading);
		// Inflating with a null parent is enough here, because the test only looks for the child
		// view and does not check layout parameters.
		View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_loading, null);
		assertNotNull(v.findViewById(R.id.iv_loading));
	}
}
