/*
 * Drives GamePayUnity under Robolectric and reads its effects back from the log and toasts. The
 * MiguSdk tag records what the SDK was asked, the UnityPlayer tag records each message sent to
 * Unity, and ShadowToast holds the latest toast. Each test starts from a fresh activity set as
 * UnityPlayer.currentActivity, with gIsPaly cleared and initializeApp already called. Replies to
 * Unity may come after doBilling returns, so tests wait for them with awaitUnity.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.security.Permission;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamePayUnityTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		GamePayUnity.gIsPaly = false;
		GamePayUnity.initializeApp(activity, "appId", "appKey");
	}

	/** Idles the main looper until Unity has received count messages; returns the last. */
	static String awaitUnity(int count) throws InterruptedException {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
		// Up to 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds, before
		// the count assertion fails.
		for (int i = 0; i < 500 && logs.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			logs = ShadowLog.getLogsForTag("UnityPlayer");
		}
		assertEquals(count, logs.size());
		return logs.get(count - 1).msg;
	}

	private static String payLog(int index) {
		// index + 1 skips entry 0, the initializeApp line from setUp, so payLog(0) is the first
		// pay call.
		return ShadowLog.getLogsForTag("MiguSdk").get(index + 1).msg;
	}

	@Test
	public void initializeAppReadsShippedChannelId() {
		assertEquals("initializeApp " + activity, ShadowLog.getLogsForTag("MiguSdk").get(0).msg);
		assertEquals("00000000", GamePayUnity.channelID);
	}

	@Test
	public void doBillingPaysWithNewOrderIdAndAnswersUnity() throws Exception {
		GamePayUnity.doBilling(activity, "003", "Shop", "OnPay");
		// MiguSdk.pay answers code 2 at once, and the expected message shows this reaching Unity
		// as status 4 with a single space as text.
		assertEquals("Shop.OnPay: 003|4| ", awaitUnity(1));
		assertTrue(payLog(0).matches("pay orderId=YOUR_PLUG_APP_ID-00000000-300008484003-\\S+ itemId=300008484003 price=300"));
		assertEquals("购买道具： 失败！stand-in SDK: not paid", ShadowToast.getTextOfLatestToast());
		assertFalse(GamePayUnity.gIsPaly);
	}

	@Test
	public void secondPurchaseWhileOneIsUnderWayOnlyShowsToast() throws Exception {
		GamePayUnity.doBilling(activity, "001", "Shop", "OnPay");
		// The second call comes while the first is still under way, so it only shows a toast, and
		// the MiguSdk log holds just the initialize line and one pay line.
		GamePayUnity.doBilling(activity, "002", "Shop", "OnPay");
		assertEquals("支付进行中，不要重复请求!", ShadowToast.getTextOfLatestToast());
		assertEquals("Shop.OnPay: 001|4| ", awaitUnity(1));
		assertEquals(2, ShadowLog.getLogsForTag("MiguSdk").size());
	}

	@Test
	public void unlistedItemKeepsPreviousPrice() throws Exception {
		GamePayUnity.doBilling(activity, "010", "Shop", "OnPay");
		awaitUnity(1);
		// Item 999 is expected to reuse the price 2000 from item 010.
		GamePayUnity.doBilling(activity, "999", "Shop", "OnPay");
		awaitUnity(2);
		assertTrue(payLog(0).endsWith(" itemId=300008484010 price=2000"));
		assertTrue(payLog(1).endsWith(" itemId=300008484999 price=2000"));
	}

	@Test
	public void answerCodesReachUnity() throws Exception {
		GamePayUnity.doBilling(activity, "005", "Shop", "OnPay");
		awaitUnity(1);
		// Calling payCallback directly replays SDK answers: code 1 should reach Unity as 1 with
		// its info, while codes 3 and 7 both reach it as 2 with a space.
		GamePayUnity.payCallback.onResult(1, "paid", "");
		assertEquals("Shop.OnPay: 005|1|paid", awaitUnity(2));
		assertEquals("购买道具： 成功！", ShadowToast.getTextOfLatestToast());
		GamePayUnity.payCallback.onResult(3, "cancel", "");
		assertEquals("Shop.OnPay: 005|2| ", awaitUnity(3));
		GamePayUnity.payCallback.onResult(7, "other", "");
		assertEquals("Shop.OnPay: 005|2| ", awaitUnity(4));
	}

	@Test
	public void outMsgShowsLongToast() {
		GamePayUnity.OutMsg(activity, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void exitEndsSdkThenProcessWithStatusZero() {
		// This manager turns System.exit into a SecurityException that carries the status, so the
		// test sees exit 0 without the JVM stopping. checkPermission is left empty so that setting
		// and clearing the manager are allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			GamePayUnity.exit(activity);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("exitApp", ShadowLog.getLogsForTag("MiguSdk").get(1).msg);
	}
}
