/*
 * Shows a long "TOAST" toast using the application context of the activity last passed to the
 * constructor, which is kept in a static field.
 */
package com.my.plugins;

import android.app.Activity;
import android.widget.Toast;

public class MyFirstClass {
	
	private static Activity activity;

	public MyFirstClass(Activity act) {
		activity = act;
	}
	
	public static void showToast() {
		Toast.makeText(activity.getApplicationContext(), "TOAST", Toast.LENGTH_LONG).show();
	}
	
}
