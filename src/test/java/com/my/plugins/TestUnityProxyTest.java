/*
 * Places the TestUnityProxy +1 button on a Robolectric activity and checks its margins and its
 * hiding and showing. It also checks what a tap does. A tap should store an ACTION_VIEW intent for
 * the app's store page on the proxy and start BridgeActivity with the action as an extra.
 * BridgeActivity should then start that stored intent for a result with request code 1 and finish
 * once any result comes back, even a cancelled one.
 */
package com.my.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.plus.PlusOneButton;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TestUnityProxyTest {

	private Activity activity;
	private TestUnityProxy proxy;
	private View button;

	@Before
	public void place() {
		activity = Robolectric.setupActivity(Activity.class);
		proxy = TestUnityProxy.instance();
		proxy.setContext(activity.getApplicationContext());
		// The two numbers are expected to become the left and top margins, 40 and 60 here.
		proxy.setActivity(activity, 40, 60);
		// The button is added through the main looper, so this idle must come before the lookup.
		// The button is taken as the content frame's last child.
		shadowOf(Looper.getMainLooper()).idle();
		FrameLayout content = activity.findViewById(android.R.id.content);
		button = content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void buttonSitsOverContentAtGravityAndMargin() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
		assertEquals(40, params.leftMargin);
		assertEquals(60, params.topMargin);
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void hideThenShow() {
		proxy.HideButton(activity);
		// Hide and show also go through the main looper, so each needs an idle before visibility
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, button.getVisibility());
		proxy.ShowButton(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void tapRunsPlusOneThroughBridgeActivityEvenWhenCancelled() {
		button.performClick();
		Intent stored = proxy.getMintent();
		assertEquals("https://market.android.com/details?id=com.dordaro.coffee.shop.slots.casino",
				stored.getDataString());
		Intent bridgeIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, bridgeIntent.getStringExtra("ACTION"));

		BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).create().get();
		ShadowActivity.IntentForResult forResult = shadowOf(bridge).getNextStartedActivityForResult();
		// assertSame shows the bridge starts the very intent object the proxy stored.
		assertSame(stored, forResult.intent);
		assertEquals(1, forResult.requestCode);
		// A cancelled result with null data must still finish the bridge.
		shadowOf(bridge).receiveResult(stored, Activity.RESULT_CANCELED, null);
		assertTrue(bridge.isFinishing());
	}

	@Test
	public void tapWithoutIntentOpensNoBridge() throws Exception {
		// The private listener is read by reflection so onPlusOneClick can be called with a null
		// intent, which a real tap never passes; no activity may start then.
		Field listener = PlusOneButton.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((PlusOneButton.OnPlusOneClickListener) listener.get(button)).onPlusOneClick(null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
