package app.cps.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel the app was packaged with.
 */
public class CpsReporter {

    /**
     * The application's meta-data "CHANNEL", or "default" when it is missing.
     */
    public static String getChannel(Context context) {
        return getChannel(context, "default");
    }

    /**
     * The application's meta-data "CHANNEL", or the fallback when it is missing.
     */
    public static String getChannel(Context context, String fallback) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // aapt stores an all-digit value as a number, so the value is read as an Object.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            // An empty value counts as missing and falls back.
            if (channel != null && !channel.toString().isEmpty()) {
                // A number stored by aapt comes back as its digits, e.g. 1001 gives "1001".
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls through to the fallback.
        }
        return fallback;
    }
}
