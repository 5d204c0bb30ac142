/*
 * Checks the app's merged manifest: the application has the expected package name, the C2D_MESSAGE
 * permission is declared by that same package, and BridgeActivity is registered as an activity.
 */
package com.dordaro.coffee.shop.slots.casino;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.my.plugins.BridgeActivity;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

	@Test
	public void manifestNamesPackagePermissionAndBridgeActivity() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		assertEquals("com.dordaro.coffee.shop.slots.casino", app.getPackageName());
		// With no import of android.Manifest, Manifest here is the class in this package;
		// getPermissionInfo throws if the permission is not declared.
		assertEquals(app.getPackageName(), pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
		// The result is unused; getActivityInfo throws NameNotFoundException when BridgeActivity
		// is not declared, so the test fails through that exception rather than an assertion.
		pm.getActivityInfo(new ComponentName(app, BridgeActivity.class), 0);
	}
}
