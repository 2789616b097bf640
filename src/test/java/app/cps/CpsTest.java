/*
 * Checks SMGameAPI's CPS reporting under Robolectric. Most tests mock HttpClient's static post
 * methods, either to capture URLs and params or to answer with chosen replies, and one test reads
 * real form bodies from a local server. The rest pin down the sign rule, retry handling, the
 * channel, the clipboard and the device id. The test that repoints CpsConfig.notifyTokenUrl puts
 * it back in finally.
 */
package app.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.cps.SdkBridge.HttpCallback;
import app.cps.SdkBridge.HttpClient;
import app.cps.SdkBridge.ParamsEncoder;
import app.cps.SdkBridge.RetryStore;
import app.cps.config.CpsConfig;
import app.cps.util.RequestSigner;

@RunWith(RobolectricTestRunner.class)
public class CpsTest {
    /**
     * The expected report URL prefix; each test appends the exact path, and eq compares that path
     * case by case.
     */
    private static final String BASE = "https://report.example/";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SMGameAPI api = SMGameAPI.getInstance();

    /** onApplicationCreate with gid g1, key k1, default channel ch0 and no Umeng app key. */
    private SMGParams appCreate() {
        // Each call re-runs onApplicationCreate, so a test can repeat it after changing meta-data.
        CommonAppInitParams p = new CommonAppInitParams();
        p.cps_gid = "g1";
        p.cps_tg_key = "k1";
        p.cps_default_channel = "ch0";
        p.umengAppKey = "";
        p.umengPushSecret = "";
        p.umengChannel = "";
        SMGParams params = new SMGParams();
        params.commonAppInitParams = p;
        api.onApplicationCreate(app, params);
        return params;
    }

    private Activity activity() {
        // setup takes the Activity through create, start and resume before handing it over.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void adClickPostsSignedReport() {
        // Inside this block, HttpClient's statics record calls and send nothing; closing the block
        // restores them.
        try (MockedStatic<HttpClient> http = mockStatic(HttpClient.class)) {
            appCreate();
            api.adClick(app, "pos7");
            @SuppressWarnings("unchecked")
            ArgumentCaptor<Map<String, Object>> sent = ArgumentCaptor.forClass(Map.class);
            // verify defaults to exactly one matching call, and the captor keeps that call's
            // params.
            http.verify(() -> HttpClient.post(eq(BASE + "device/adclick"), sent.capture(), any()));
            Map<String, Object> p = sent.getValue();
            assertEquals("g1", p.get("gid"));
            assertEquals("pos7", p.get("adposition"));
            assertEquals("ch0", p.get("channel"));
            assertEquals(api.getDeviceId(app), p.get("device"));
            assertEquals("", p.get("oaid"));
            // The sign is rebuilt from every param except sign itself and oaid, so oaid is not
            // covered by it.
            Map<String, Object> signed = new HashMap<>(p);
            signed.remove("sign");
            signed.remove("oaid");
            assertEquals(RequestSigner.sign(signed, "k1"), p.get("sign"));
        }
    }

    @Test
    public void installLoginAndAdReportsReachTheirUrls() {
        try (MockedStatic<HttpClient> http = mockStatic(HttpClient.class)) {
            appCreate();
            api.onActivityCreate(activity());
            api.adShow(app, "pos9");
            // The paths mix Device and device, and eq compares exactly, so the case must match
            // what SMGameAPI builds.
            for (String path : new String[]{"Device/install", "Device/login_log", "device/addownclick"}) {
                http.verify(() -> HttpClient.post(eq(BASE + path), anyMap(), any()));
            }
        }
    }

    @Test
    public void tokenReportReachesServerOnlyWithGid() throws Exception {
        // Saved because the test points this static URL at the local server; finally restores it.
        String oldUrl = CpsConfig.notifyTokenUrl;
        try (LocalFormServer server = new LocalFormServer()) {
            CpsConfig.notifyTokenUrl = server.url("/notifyToken");
            SMGParams params = appCreate();
            SMGParams noGid = new SMGParams();
            noGid.commonAppInitParams = new CommonAppInitParams();
            // The empty init params in noGid must send nothing, and the 300 ms poll below confirms
            // it.
            api.upUmengRegisterInfo(app, "tok1", noGid);
            api.upUmengRegisterInfo(app, "tok1", params);

            Map<String, String> form = new HashMap<>();
            // Waits up to 10 s for one body, splits it at & and then at the first =, and decodes
            // only the values. "os=Android&device_token=tok1" gives os→Android and
            // device_token→tok1.
            for (String pair : server.bodies.poll(10, TimeUnit.SECONDS).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            Map<String, String> expected = new HashMap<>();
            expected.put("device", api.getDeviceId(app));
            expected.put("device_token", "tok1");
            expected.put("os", "Android");
            expected.put("gid", "g1");
            // Exact equality, so the token report carries these four fields and no sign.
            assertEquals(expected, form);
            assertNull(server.bodies.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            CpsConfig.notifyTokenUrl = oldUrl;
        }
    }

    @Test
    public void channelComesFromMetaDataAndZsrunTurnsLoggingOn() {
        appCreate();
        // There is no CHANNEL meta-data yet, so the fallback "default" comes back and logging
        // stays off.
        assertEquals("default", api.getChannel(activity()));
        assertFalse(LogUtils.getConfig().isLogSwitch());

        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "zsrun");
        // Sets CHANNEL on the installed package's meta-data; appCreate then runs again so the new
        // value is read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = meta;
        appCreate();
        assertEquals("zsrun", api.getChannel(activity()));
        assertTrue(LogUtils.getConfig().isLogSwitch());
    }

    @Test
    public void clipboardGetsTextAndRefusesEmpty() {
        Activity activity = activity();
        assertTrue(api.setClipboardData(activity, "abc"));
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // An empty string is refused and reported as false.
        assertFalse(api.setClipboardData(activity, ""));
    }

    @Test
    public void deviceIdIsStable() {
        String id = api.getDeviceId(app);
        assertFalse(id.isEmpty());
        // The id must be stable across calls, whichever of ANDROID_ID or the stored UUID it came
        // from.
        assertEquals(id, api.getDeviceId(app));
    }

    // Rules

    @Test
    public void signIsMd5OfSortedPairsThenKey() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "2");
        // HashMap order does not matter because RequestSigner sorts through a TreeMap, and the
        // Integer 1 is appended as 1.
        params.put("a", 1);
        // md5("a=1&b=2k")
        assertEquals("af97cb1e07cd9f9f1279e0bae215015d", RequestSigner.sign(params, "k"));
    }

    @Test
    public void failedReportIsStoredUnderItsUrl() {
        try (MockedStatic<HttpClient> http = mockStatic(HttpClient.class)) {
            // Every form post fails at once on the test thread, so the store is done before verify
            // runs.
            http.when(() -> HttpClient.post(anyString(), anyMap(), any())).thenAnswer(inv -> {
                inv.<HttpCallback>getArgument(2).onFailure(inv.getArgument(0), new IOException("down"));
                return null;
            });
            appCreate();
            api.adClickSuccess(app, "pos8");
            @SuppressWarnings("unchecked")
            ArgumentCaptor<Map<String, Object>> sent = ArgumentCaptor.forClass(Map.class);
            String url = BASE + "device/adclicksuccess";
            http.verify(() -> HttpClient.post(eq(url), sent.capture(), any()));
            // The stored value is the full encoder text, leading "?" included, keyed by the report
            // URL.
            assertEquals(ParamsEncoder.encode(sent.getValue()), RetryStore.load(app, url, ""));
        }
    }

    @Test
    public void retryRemovesOnlyOnFullReplyAndSkipsEmpty() {
        String install = BASE + "Device/install";
        String login = BASE + "Device/login_log";
        RetryStore.store(app, install, "?a=1");
        RetryStore.store(app, login, "?b=2");
        // An empty stored value, which the retry pass must skip.
        RetryStore.store(app, BASE + "device/adclick", "");
        try (MockedStatic<HttpClient> http = mockStatic(HttpClient.class)) {
            http.when(() -> HttpClient.post(anyString(), any(HttpCallback.class))).thenAnswer(inv -> {
                String url = inv.getArgument(0);
                // install answers code 1 with a data field; every other URL answers code 0 without
                // one.
                String reply = url.startsWith(install) ? "{\"code\":1,\"msg\":\"m\",\"data\":\"d\"}" : "{\"code\":0,\"msg\":\"m\"}";
                inv.<HttpCallback>getArgument(1).onSuccess(url, reply);
                return null;
            });
            appCreate();
            // A retry posts the URL with its stored query appended and no body.
            http.verify(() -> HttpClient.post(eq(install + "?a=1"), any(HttpCallback.class)));
            // There are two calls in all, for install and login_log; the empty adclick entry sent
            // nothing.
            http.verify(() -> HttpClient.post(anyString(), any(HttpCallback.class)), times(2));
        }
        // Only the install entry is removed, so load returns the fallback for it while login_log
        // keeps ?b=2.
        assertEquals("", RetryStore.load(app, install, ""));
        assertEquals("?b=2", RetryStore.load(app, login, ""));
    }
}
