/*
 * Checks MiguApplication's lifecycle under Robolectric, whose application must be a
 * MiguApplication. Start-up must log a TIME_TEST line with a load time in digits. onTerminate must
 * log the SDK's exitApp and then a second TIME_TEST line.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiguApplicationTest {
	@Test
	public void startLoadsLibraryAndEndExitsSdk() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MiguApplication);
		assertTrue(ShadowLog.getLogsForTag("TIME_TEST").get(0).msg.matches("加载艾迪德so库时间:\\d+"));
		app.onTerminate();
		assertEquals("exitApp", ShadowLog.getLogsForTag("MiguSdk").get(0).msg);
		assertEquals("so库退出", ShadowLog.getLogsForTag("TIME_TEST").get(1).msg);
	}
}
