/*
 * Walks through one session in the order Unity calls the plugin. It initializes, buys item 001,
 * buys item 007 once the first answer has reached Unity, then shows a message and prints the
 * latest toast. The wait between the purchases matters, because a second doBilling while one is
 * under way only shows a toast.
 */
package api;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Does Unity's part, as the README's start command runs it; left out of the default test run. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		GamePayUnity.initializeApp(activity, "appId", "appKey");
		GamePayUnity.doBilling(activity, "001", "Shop", "OnPay");
		GamePayUnityTest.awaitUnity(1);
		GamePayUnity.doBilling(activity, "007", "Shop", "OnPay");
		GamePayUnityTest.awaitUnity(2);
		GamePayUnity.OutMsg(activity, "Thanks for playing");
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
