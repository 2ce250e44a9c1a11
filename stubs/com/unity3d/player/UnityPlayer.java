// Stand-in for Unity, the host engine: the game sets currentActivity, and UnitySendMessage logs
// what Unity would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * Logs only, where Unity invokes the named GameObject's method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
	}
}
