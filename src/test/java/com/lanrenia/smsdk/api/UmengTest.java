/*
 * Drives SMGameAPI's Umeng and WeChat paths under Robolectric and checks the log lines each leaves
 * under tags such as MobclickAgent, PushAgent and UMShareAPI. appCreate runs onApplicationCreate
 * with a chosen app key and fixed WeChat and cps values. The push test points
 * CpsConfig.notifyTokenUrl at a LocalFormServer and reads the reported form body from its queue.
 * WeChat login and share are each tried once without and once with the com.tencent.mm package
 * installed in the shadow package manager.
 */
package com.lanrenia.smsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.cps.LocalFormServer;
import app.cps.config.CpsConfig;

@RunWith(RobolectricTestRunner.class)
public class UmengTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SMGameAPI api = SMGameAPI.getInstance();

    /**
     * Only the app key varies between tests; an empty key is the case in which device registration
     * fails.
     */
    private void appCreate(String appKey) {
        CommonAppInitParams p = new CommonAppInitParams();
        p.umengAppKey = appKey;
        p.umengPushSecret = "ps";
        p.wechatAppId = "wx1";
        p.wechatAppSecret = "s1";
        p.cps_gid = "g1";
        SMGParams params = new SMGParams();
        params.commonAppInitParams = p;
        api.onApplicationCreate(app, params);
    }

    /**
     * Each message is followed by a newline, so the exact-match assertions below end in "\n".
     */
    private static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /**
     * Records every login and share answer in order; the login map is copied into a TreeMap so its
     * keys print sorted, as in {appId=wx1, platform=WEIXIN}.
     */
    private static class Answers implements LoginCallback, ShareCallback {
        final List<String> got = new ArrayList<>();

        public void LoginSuccess(Map<String, String> map) { got.add("login " + new TreeMap<>(map)); }
        public void loginCancel() { got.add("loginCancel"); }
        public void loginError(String s) { got.add("loginError " + s); }
        public void shareCancel() { got.add("shareCancel"); }
        public void shareError() { got.add("shareError"); }
        public void shareSuccess() { got.add("shareSuccess"); }
    }

    @Test
    public void pushTokenIsReportedOnlyWithAppKey() throws Exception {
        try (LocalFormServer server = new LocalFormServer()) {
            // Must be set before appCreate, since the token report is expected to come out of that
            // call.
            CpsConfig.notifyTokenUrl = server.url("/notifyToken");
            appCreate("ak");
            // The body is added on the server's own thread, so the test waits up to 10 seconds for
            // it.
            String body = server.bodies.poll(10, TimeUnit.SECONDS);
            // Expects device_token as 32 lowercase hex digits in any position among the
            // &-separated pairs; gid carries cps_gid.
            assertTrue(body, body.matches("(.*&)?device_token=[0-9a-f]{32}(&.*)?"));
            assertTrue(body, body.matches("(.*&)?gid=g1(&.*)?"));

            appCreate("");
            assertTrue(log("SMGParams").contains("友盟设备注册失败"));
            // After the failed registration, one second with nothing queued confirms no token was
            // sent.
            assertNull(server.bodies.poll(1, TimeUnit.SECONDS));
        }
    }

    @Test
    public void activityLifecycleReachesUmeng() {
        appCreate("");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        api.onActivityCreate(activity);
        api.onActivityResume(activity);
        api.onActivityPause(activity);
        api.onActivityResult(activity, 7, Activity.RESULT_OK, null);
        assertTrue(log("PushAgent").contains("onAppStart"));
        // (?s) lets . match newlines, so this checks that an onResume line comes before an onPause
        // line.
        assertTrue(log("MobclickAgent").matches("(?s)onResume .*onPause .*"));
        // The request code given to onActivityResult is expected in UMShareAPI's log.
        assertTrue(log("UMShareAPI").contains("requestCode=7"));
    }

    @Test
    public void umengEventIsRecorded() {
        api.umengEvent(app, "start");
        assertEquals("onEvent start\n", log("MobclickAgent"));
    }

    @Test
    public void umengCustomEventJsonIsRecordedWithItsValues() {
        api.umengCustomEventJson(app, "level_up", "{\"level\":3}");
        // The JSON is expected to be parsed and logged as a map, so {"level":3} appears as
        // {level=3}.
        assertEquals("onEvent level_up {level=3}\n", log("MobclickAgent"));
    }

    @Test
    public void umengCustomEventMapIsRecordedWithItsValues() {
        api.umengCustomEventMap(app, "buy", Collections.singletonMap("item", "sword"));
        assertEquals("onEvent buy {item=sword}\n", log("MobclickAgent"));
    }

    @Test
    public void wechatLoginNeedsWeChat() {
        appCreate("");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Answers answers = new Answers();
        api.wechatLogin(activity, answers);
        installWeChat();
        api.wechatLogin(activity, answers);
        // Without WeChat the login fails with this message; once it is installed, success carries
        // appId from wechatAppId and the platform.
        assertEquals(List.of("loginError WeChat is not installed", "login {appId=wx1, platform=WEIXIN}"), answers.got);
    }

    @Test
    public void wechatShareNeedsWeChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Answers answers = new Answers();
        api.wechatShareWithUmeng(activity, "t", "c", "https://example.org", "https://example.org/p.png", answers);
        installWeChat();
        api.wechatShareWithUmeng(activity, "t", "c", "https://example.org", "https://example.org/p.png", answers);
        // The same WeChat check applies to sharing: shareError first, then shareSuccess.
        assertEquals(List.of("shareError", "shareSuccess"), answers.got);
    }

    @Test
    public void badJsonIsLoggedNotThrown() {
        // Malformed JSON must not throw: it is logged under UmengAPI with the event id, and no
        // MobclickAgent event is recorded.
        api.umengCustomEventJson(app, "level_up", "{level:");
        assertTrue(log("UmengAPI").contains("level_up"));
        assertTrue(log("MobclickAgent").isEmpty());
    }

    private void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Installing com.tencent.mm in the shadow package manager is what the WeChat-installed
        // check sees.
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
