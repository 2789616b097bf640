/*
 * Checks SMGameAPI's non-ad calls under Robolectric: update prompts measured against the installed
 * version code, handling of null init params, promotion logging, device metrics and locale, and
 * opening links, apps and applets. Each test reads Robolectric shadows, namely the latest alert
 * dialog, the next started activity, log entries by tag and the latest toast, instead of a real
 * screen.
 */
package com.lanrenia.smsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FacadeTest {
    private static final String URL = "https://dl.example/app.apk";
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the installed versionCode to 3, so checkUpdate with 3 offers nothing while 4 and 5
        // count as newer.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 3;
    }

    @Test
    public void checkUpdateOffersOnlyANewerVersion() {
        // An equal version code shows no dialog; in the calls below the argument after the version
        // name decides the dialog: 0 gives a cancelable one, 1 a non-cancelable one.
        SMGameAPI.getInstance().checkUpdate(activity, 3, "1.3", 0, URL);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SMGameAPI.getInstance().checkUpdate(activity, 4, "1.4", 0, URL);
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(optional).getMessage().toString().contains("1.4"));
        assertTrue(shadowOf(optional).isCancelable());
        // The positive button is expected to open the download URL through an ACTION_VIEW intent.
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());

        SMGameAPI.getInstance().checkUpdate(activity, 5, "1.5", 1, URL);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertTrue(forced.isShowing());
    }

    @Test
    public void nullParamsAreLoggedAndIgnored() {
        SMGameAPI.getInstance().onApplicationCreate(RuntimeEnvironment.getApplication(), null);
        // Null params must not throw; the call is expected to leave a log entry under SMGParams.
        assertFalse(ShadowLog.getLogsForTag("SMGParams").isEmpty());
    }

    @Test
    public void promotionCallsLogTheirValuesInOrder() {
        SMGameAPI api = SMGameAPI.getInstance();
        api.pay("o1", "gold", "Gold pack", 100, "CNY", "alipay", true, 1);
        api.register("wechat", true);
        api.login("wechat");
        api.upgrade("u1", 12);
        List<String> lines = new ArrayList<>();
        // Each promotion call logs one line, its arguments joined by spaces in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PromotionReportAPI")) {
            lines.add(item.msg);
        }
        assertEquals(List.of("pay o1 gold Gold pack 100 CNY alipay true 1", "register wechat true",
                "login wechat", "upgrade u1 12"), lines);
    }

    @Test
    public void deviceFactsAndOutsideLinks() {
        SMGameAPI api = SMGameAPI.getInstance();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, api.getDeviceWidthPx());
        // Height is expected in dp, rounded: for example 1920 px at density 2 gives 960.
        assertEquals(Math.round(metrics.heightPixels / metrics.density), api.getDeviceHeightDp());
        assertEquals(Locale.getDefault().getLanguage(), api.getSystemLanguage());
        assertEquals(Locale.getDefault().getCountry(), api.getSystemCountry());

        api.openUrlInAppBrowser(activity, "https://example.org/news");
        assertEquals("https://example.org/news", shadowOf(activity).getNextStartedActivity().getDataString());
        // Robolectric has no package of that name installed, so false is expected.
        assertFalse(api.openAppIfExist(activity, "com.example.absent"));

        api.openApplet(activity, "wx1", "gh_1", "pages/index?x=1", 0);
        // Runs pending main-looper work so that the toast shown there is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("WeChat is not installed", toast.getText().toString());
    }
}
