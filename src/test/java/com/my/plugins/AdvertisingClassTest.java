/*
 * Drives the AdvertisingClass singleton on a Robolectric activity and checks the order of events
 * for loading an ad, showing it, and loading while offline. It reads that order from the messages
 * logged under the "Unity" tag. startBackground is expected to load and report to the game object
 * it names, and stopBackground to show the loaded ad.
 */
package com.my.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingClassTest {

	private Activity activity;
	private AdvertisingClass ads;

	@Before
	public void prepare() {
		activity = Robolectric.setupActivity(Activity.class);
		ads = AdvertisingClass.instance();
		ads.setContext(activity.getApplicationContext());
		ads.setActivity(activity);
		// Idling here runs any work posted during setup, so each test's later idle flushes only
		// that test's own calls.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * UnityPlayer.UnitySendMessage logs every message under "Unity" as object.method: text, so
	 * this returns those texts in the order they were sent.
	 */
	private static List<String> unityMessages() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void loadReportsStartThenLoaded() {
		ads.startBackground("Ads");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Ads.CallbackOne: start", "Ads.CallbackOne: msg: onAdLoaded"), unityMessages());
	}

	@Test
	public void showReportsOpenedThenClosed() {
		ads.startBackground("Ads");
		// Show follows load without an idle between them, yet the expected list still puts load's
		// callbacks first.
		ads.stopBackground();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Ads.CallbackOne: start", "Ads.CallbackOne: msg: onAdLoaded",
				"Ads.CallbackOne: msg: onAdOpened", "Ads.CallbackOne: msg: onAdClosed"), unityMessages());
	}

	@Test
	public void offlineLoadFailsWithCodeAndShowSendsNothing() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the load fails with code 2, which is appended to the message
		// name. The show then sends nothing because no ad was loaded.
		shadowOf(cm).setActiveNetworkInfo(null);
		ads.startBackground("Ads");
		ads.stopBackground();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Ads.CallbackOne: start", "Ads.CallbackOne: msg: onAdFailedToLoad2"), unityMessages());
	}
}
