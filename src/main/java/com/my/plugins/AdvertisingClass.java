/*
 * Connects a Google Mobile Ads interstitial to a Unity game object and sends the ad's lifecycle
 * events back to it as Unity messages. A caller gets the shared object through instance() and sets
 * the context. It then calls setActivity, which builds the interstitial, its request and its
 * listener on the UI thread using that context. startBackground records the target object name,
 * sends it "start" and loads the ad, and stopBackground shows the ad. Apart from that first
 * "start", every message goes to method CallbackOne with a "msg: " prefix.
 */
package com.my.plugins;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class AdvertisingClass {

	private final static String TAG = "AdvertisingClass";

	private static AdvertisingClass INSTANCE = null;

	private String mGameObject;
	private Activity activity;
	private Context context;

	private int count = 0;

	private Handler mHandler;

	InterstitialAd interstitial;
	private AdRequest adRequest;

	Thread mThread;

	/**
	 * Creates the object on the first call and returns that same object on every later call.
	 */
	public static  AdvertisingClass instance(){
		if (INSTANCE == null)
		{
			INSTANCE = new AdvertisingClass();
		}
		return INSTANCE;
	}

	public void setContext(Context ctx)
	{
		this.context = ctx;
		Log.i(TAG, "Application context set.");
	}

	public void setActivity(Activity act)
	{
		this.activity = act;
		Log.i(TAG, "Application activity set.");


		// The ad objects are built inside the posted runnable, so they exist only after the UI
		// thread runs it, and context must already be set by then.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				interstitial = new InterstitialAd(context);
				// set the ad unit ID
				interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				//prepare the ad request for later use
				adRequest = new AdRequest.Builder().build();
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						sendProgressToUnity("onAdClosed");
						super.onAdClosed();
					}

					@Override
					public void onAdFailedToLoad(int i) {
						// The error code is appended with no separator, so code 3 yields "msg:
						// onAdFailedToLoad3".
						sendProgressToUnity("onAdFailedToLoad" + i);
						super.onAdFailedToLoad(i);
					}

					@Override
					public void onAdLeftApplication() {
						sendProgressToUnity("onAdLeftApplication");
						super.onAdLeftApplication();
					}

					@Override
					public void onAdLoaded() {
						sendProgressToUnity("onAdLoaded");
						super.onAdLoaded();
					}

					@Override
					public void onAdOpened() {
						sendProgressToUnity("onAdOpened");
						super.onAdOpened();
					}
				});

			}
		});
	}

	public void startBackground(String aGameObject)
	{
		// This is stored before any message is sent, so listener and progress callbacks address
		// the object named here.
		mGameObject = aGameObject;

		UnityPlayer.UnitySendMessage(mGameObject, "CallbackOne", "start");

		this.activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				interstitial.loadAd(adRequest);
			}
		});
	}

	public void stopBackground()
	{
		this.activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				interstitial.show();
			}
		});
	}

	private class Worker extends AsyncTask<String, Integer, String>
	{
		@Override 
		protected String doInBackground( String... params )
		{
			// Publishes 0 through 99 about one second apart; if a sleep is interrupted,
			// publishProgress is skipped for that index and the loop continues.
			for(int i = 0 ; i < 100 ; i ++) {
				try {
					Thread.sleep(1000);
					publishProgress( i );
				} catch(InterruptedException e) {
					e.printStackTrace();
				}
			}

			return "";

		}

		@Override 
		protected void onProgressUpdate( Integer... values )
		{
			// Runs on the UI thread and forwards only the first value, so index 5 arrives as "msg:
			// 5".
			sendProgressToUnity( values[ 0 ] );
			super.onProgressUpdate(values);
		}

	}

	void sendProgressToUnity( Integer aValues )
	{
		UnityPlayer.UnitySendMessage( mGameObject, "CallbackOne", "msg: " + aValues );
	}

	void sendProgressToUnity( String str )
	{
		UnityPlayer.UnitySendMessage( mGameObject, "CallbackOne", "msg: " + str );
	}

	private class WorkerThread extends Thread {


		public WorkerThread(Context context) {
		}

		@Override
		public synchronized void start() {
			Log.wtf(TAG, "Thread start");
			super.start();
		}

		@Override
		public void interrupt() {
			Log.wtf(TAG, "Thread interrupt");
			super.interrupt();
		}

		@Override
		public void run() {
			interstitial.loadAd(adRequest);
			super.run();
		}
	}
}
