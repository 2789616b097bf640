// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure, written from the SDK's callers.
// It keeps the app key it was given so the push stand-in can tell whether init had one.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static String appKey;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
        if (logEnabled) {
            Log.i(TAG, "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    /**
     * The app key given to the last init; null before init or when none was given.
     */
    public static String getAppkey() {
        return appKey;
    }
}
