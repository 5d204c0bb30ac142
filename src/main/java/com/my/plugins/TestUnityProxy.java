/*
 * Places a Google +1 button over a Unity activity and lets the game show, hide and refresh it.
 * setActivity records the activity and the offsets. It then, on the UI thread, builds the button
 * for the app's own store page and adds it to the activity's content, so the other button methods
 * depend on that runnable having run. A click stores the +1 intent in mIntent and opens
 * BridgeActivity, which reads the intent back through INSTANCE and calls refreshButton when the
 * result arrives.
 */
package com.my.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.plus.PlusOneButton;

public class TestUnityProxy {
	
	private static final String TAG = "TestUnityProxy";

	static TestUnityProxy INSTANCE = null;

	private PlusOneButton mPlusOneButton;
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	private View plusButton;
	private LayoutInflater li;

	public Intent mIntent;

	public Intent getMintent() {return mIntent;}

	private String packageName;

	private Activity activity;
	private Context context;

	private int gravity;
	private int margin;
	
	
	public static TestUnityProxy instance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new TestUnityProxy();
		}
		return INSTANCE;
	}
	
	/**
	 * Each construction replaces INSTANCE, so BridgeActivity reaches the most recently created
	 * proxy.
	 */
	public TestUnityProxy() {
		INSTANCE = this;
	}

	public void setContext(Context ctx) 
	{
		this.context = ctx;
		Log.i(TAG, "Application context set." );
	}

	public void ShowButton(Context context) 
	{
		  activity.runOnUiThread(new Runnable() {
				public void run() {
					mPlusOneButton.setVisibility(View.VISIBLE);
				}
		  });
	}

	public void HideButton(Context context) 
	{
		  activity.runOnUiThread(new Runnable() {
				public void run() {
					mPlusOneButton.setVisibility(View.GONE);
				}
		  });
	}
	
	/**
	 * Reinitializes the button with the same store URL and request code 0; BridgeActivity calls
	 * this after the +1 activity returns.
	 */
	public void refreshButton()
	{
		mPlusOneButton.initialize("https://market.android.com/details?id=" + packageName,
				PLUS_ONE_REQUEST_CODE);
	}
	
	public void setActivity(Activity act, int gravity, int margin) {
		this.activity = act;
		this.gravity = gravity;
		this.margin = margin;
		packageName = act.getPackageName();
		Log.e("Package Name", packageName);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);

				// gravity is used as the left margin and margin as the top margin, both in pixels,
				// so values 20 and 40 place the button 20 px from the left and 40 px down.
				params.leftMargin = gravity;
				params.topMargin = margin;

				mPlusOneButton = new PlusOneButton(context);
				mPlusOneButton.initialize("https://market.android.com/details?id=" + packageName,
						PLUS_ONE_REQUEST_CODE);
				mPlusOneButton.setSize(2);
				mPlusOneButton.setAnnotation(2);
				// Stores the +1 intent so BridgeActivity can start it for a result, then opens
				// BridgeActivity when there is an intent to start.
				mPlusOneButton.setOnPlusOneClickListener(new PlusOneButton.OnPlusOneClickListener() {
					@Override
					public void onPlusOneClick(Intent intent) {
						mIntent = intent;
						if (intent != null) {
							Log.e("ACTION", intent.getAction());
							Log.e("NAME", intent.getClass().getName());

							Intent i = new Intent(context, BridgeActivity.class);
							i.putExtra("ACTION", intent.getAction());
							activity.startActivity(i);
						}
					}
				});

				activity.addContentView(mPlusOneButton, params);
			}
		});
		Log.e("ACTIVITY SET", "ACT SET");
	}
}
