// Stand-in for the billing SDK: it logs what it is asked and answers every payment unpaid.
package com.migu.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MiguSdk {
	private static final String TAG = "MiguSdk";

	public static void initializeApp(Activity activity, Object listener) {
		Log.i(TAG, "initializeApp " + activity);
	}

	public static void pay(Activity activity, String orderId, String itemId, String price,
			String extra, String extra2, PayCallBack.IPayCallback callback) {
		Log.i(TAG, "pay orderId=" + orderId + " itemId=" + itemId + " price=" + price);
		callback.onResult(2, "unpaid", "stand-in SDK: not paid");
	}

	public static void exitApp(Context context) {
		Log.i(TAG, "exitApp");
	}
}
