// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which is not rebuilt here.
// It delivers to no game: each message is logged under the tag "Unity" instead.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("Unity", gameObject + "." + methodName + ": " + message);
	}
}
