package app.cps.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device facts sent with each CPS report.
 */
public class DeviceInfo {

    /**
     * Kept apart from cps_retry, so clearing the retry file keeps the UUID.
     */
    private static final String PREFS = "cps_device";
    private static final String KEY_UUID = "device_uuid";

    /**
     * The ANDROID_ID, or the stored UUID when there is none.
     */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidUniqueId(context);
        // The UUID is created only when ANDROID_ID is empty, so most devices never store one.
        return androidId.isEmpty() ? getDeviceUuid(context) : androidId;
    }

    /**
     * A random UUID made on first use and kept in SharedPreferences.
     */
    public static String getDeviceUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        // The first call creates and stores the UUID. Later calls return the same value until the
        // app's data is cleared.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * Settings.Secure.ANDROID_ID, or "" when the system has none.
     */
    public static String getAndroidUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The telephony device id; "" without READ_PHONE_STATE or when the system refuses it.
     */
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        // Checked first so that a missing permission returns "" without calling into
        // TelephonyManager.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            // Callers always get a String, never null.
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // From Android 10 on, ordinary apps get a SecurityException here.
            return "";
        }
    }

    /**
     * The Wi-Fi MAC address, or "" when there is none.
     */
    @SuppressWarnings("deprecation")
    public static String getMac(Context context) {
        // The application context is used, so the WifiManager does not hold on to an Activity.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getOs() {
        return "Android";
    }

    /**
     * The system's http.agent, or "" when it is not set.
     */
    public static String getDeviceUa() {
        // The second argument makes an unset property "" instead of null.
        return System.getProperty("http.agent", "");
    }
}
