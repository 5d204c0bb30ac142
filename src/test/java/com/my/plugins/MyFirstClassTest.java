/*
 * Checks that the static showToast displays a toast reading "TOAST" once a MyFirstClass has been
 * built on an activity.
 */
package com.my.plugins;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFirstClassTest {

	@Test
	public void showToastShowsToast() {
		// The instance is discarded; only the constructor needs to run before the static call.
		new MyFirstClass(Robolectric.setupActivity(Activity.class));
		MyFirstClass.showToast();
		assertEquals("TOAST", ShadowToast.getTextOfLatestToast());
	}
}
