package app.cps.SdkBridge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Failed reports kept in one SharedPreferences file, keyed by URL, until they are resent.
 */
public class RetryStore {

    /**
     * One file for all URLs, so a later failure on the same URL replaces the stored value.
     */
    private static final String PREFS = "cps_retry";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void store(Context context, String key, String value) {
        // apply writes to disk in the background. A load right after already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The value stored under key, or the fallback when there is none.
     */
    public static String load(Context context, String key, String fallback) {
        return prefs(context).getString(key, fallback);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
