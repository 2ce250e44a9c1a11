/*
 * Loads the native library mg20pbase when the application process starts and logs how long loading
 * took; onTerminate calls MiguSdk.exitApp.
 */
package api;

import android.app.Application;
import android.util.Log;

import com.migu.sdk.api.MiguSdk;

import java.util.Calendar;

public class MiguApplication extends Application {
	@Override
	public void onCreate() {
        long time = Calendar.getInstance().getTimeInMillis();
        System.loadLibrary("mg20pbase");
        Log.e("TIME_TEST", "加载艾迪德so库时间:" + String.valueOf(Calendar.getInstance().getTimeInMillis() - time));
	}
	
	@Override
	public void onTerminate() {
        MiguSdk.exitApp(this);
        Log.e("TIME_TEST", "so库退出");
	}
}
