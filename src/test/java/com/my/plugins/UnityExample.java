/*
 * Runs the plug-in's calls in the order a game script would. It loads and shows an ad, shows a
 * toast, places, hides and reshows the +1 button, then taps it through BridgeActivity to a result.
 * Nothing is asserted, so the run passes unless a call throws; its value is the printed
 * transcript.
 */
package com.my.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Unity's part, as a game's script would call the plug-in; not one of the tests.
 * Run: mvn test -Dtest=UnityExample. Every android.util.Log line is printed; "I/Unity" lines are
 * what Unity would receive.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void playUnity() {
		// Set before any plug-in call so the ad's first messages are printed too.
		ShadowLog.stream = System.out;
		Activity player = Robolectric.setupActivity(Activity.class);

		AdvertisingClass ads = AdvertisingClass.instance();
		ads.setContext(player.getApplicationContext());
		ads.setActivity(player);
		ads.startBackground("AdsObject");
		ads.stopBackground();

		new MyFirstClass(player);
		MyFirstClass.showToast();
		System.out.println("Toast on screen: " + ShadowToast.getTextOfLatestToast());

		TestUnityProxy proxy = TestUnityProxy.instance();
		proxy.setContext(player.getApplicationContext());
		proxy.setActivity(player, 16, 32);
		// Hide and show are queued before a single idle, so the button should print as visible
		// with margins 16 and 32.
		proxy.HideButton(player);
		proxy.ShowButton(player);
		shadowOf(Looper.getMainLooper()).idle();

		FrameLayout content = player.findViewById(android.R.id.content);
		View button = content.getChildAt(content.getChildCount() - 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
		System.out.println("+1 button on screen: visible=" + (button.getVisibility() == View.VISIBLE)
				+ " left=" + params.leftMargin + " top=" + params.topMargin);

		button.performClick();
		Intent bridgeIntent = shadowOf(player).getNextStartedActivity();
		// Creating the bridge from the tap's intent runs its onCreate, which starts the +1 intent
		// for a result; delivering RESULT_OK should then leave it finishing.
		BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).create().get();
		Intent plusOne = shadowOf(bridge).getNextStartedActivityForResult().intent;
		System.out.println("BridgeActivity started for a result: " + plusOne.getAction() + " " + plusOne.getDataString());
		shadowOf(bridge).receiveResult(plusOne, Activity.RESULT_OK, null);
		System.out.println("BridgeActivity finished: " + bridge.isFinishing());
	}
}
