/*
 * Runs as a transparent activity with no title that launches the +1 intent stored in
 * TestUnityProxy for a result, then reinitializes the button and closes once the result comes
 * back.
 */
package com.my.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public class BridgeActivity extends Activity {
	private static final int PLUS_ONE_REQUEST_CODE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This is requested first because window features cannot be added after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Intent i = getIntent();
		if (i != null) {
			i.getExtras().getString("ACTION");
			Intent gpIntent = TestUnityProxy.INSTANCE.getMintent();
			// Request code 1 here is separate from code 0, which the button itself uses.
			startActivityForResult(gpIntent, PLUS_ONE_REQUEST_CODE);
		}
		Log.e("ACTIVITY OPENED", "ACTIVITY OPENED");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.e("requestCode", " " + requestCode);
		Log.e("resultCode", " " + resultCode);
		TestUnityProxy.INSTANCE.refreshButton();
		finish();
	}
}
