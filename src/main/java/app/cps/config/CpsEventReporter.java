/*
 * Builds, signs and posts five kinds of device report: ad click, login, install, ad click success
 * and ad download click. Each report method fills a fresh map with the same device and channel
 * fields, signs it with cps_tg_key, adds oaid and hands it to post. When a post fails, or its
 * reply is not JSON, post encodes the parameters and stores them in RetryStore, keyed by the
 * request URL. retryPending later resends the stored entries for four of those URLs, and
 * reportInstall calls it after its own post. One shared instance is reached through getInstance.
 */
package app.cps.config;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.zsrun.androidoaid.AndroidOAIDAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.cps.SdkBridge.HttpCallback;
import app.cps.SdkBridge.HttpClient;
import app.cps.SdkBridge.ParamsEncoder;
import app.cps.SdkBridge.RetryStore;
import app.cps.util.CpsReporter;
import app.cps.util.DeviceInfo;
import app.cps.util.NetworkUtils;
import app.cps.util.RequestSigner;

public class CpsEventReporter {

    /**
     * volatile makes a thread that sees the field non-null also see a fully constructed object,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile CpsEventReporter instance;

    private CpsEventReporter() {
    }

    /**
     * Double-checked locking: the common path reads the field without locking, and only the first
     * callers synchronize; the second check stops two racing threads from both constructing an
     * instance.
     */
    public static CpsEventReporter getInstance() {
        if (instance == null) {
            synchronized (CpsEventReporter.class) {
                if (instance == null) {
                    instance = new CpsEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Milliseconds since the epoch as a decimal string, read once per report, so every report
     * carries its own send time.
     */
    private String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    // 上报广告点击
    public void reportAdClick(Context context, CommonAppInitParams commonAppInitParams, String adId) {
        // The five report methods build their maps the same way, and each call creates a new map,
        // which the async callback in post later captures for storing.
        Map<String, Object> params = new HashMap<>();
        params.put("gid", commonAppInitParams.cps_gid);
        params.put("device", DeviceInfo.getDeviceId(context));
        params.put("adposition", adId);
        params.put("channel", CpsReporter.getChannel(context, commonAppInitParams.cps_default_channel));
        params.put("os", DeviceInfo.getOs());
        params.put("ts", timestamp());
        params.put("adtype", commonAppInitParams.cps_ad_type);
        params.put("device_uuid", DeviceInfo.getDeviceUuid(context));
        params.put("network_state", NetworkUtils.getNetworkState(context));
        params.put("device_ua", DeviceInfo.getDeviceUa());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("mac", DeviceInfo.getMac(context));
        params.put("androiduniqueid", DeviceInfo.getAndroidUniqueId(context));
        // The signature is taken over the map as it stands at this point, so oaid, added on the
        // next line, is sent but not among the signed fields.
        params.put("sign", RequestSigner.sign(params, commonAppInitParams.cps_tg_key));
        params.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        // The reply is not handled here; post alone decides whether the parameters are kept for
        // resending.
        post(context, "https://report.example/device/adclick", params);
    }

    // 上报登录
    public void reportLogin(Context context, CommonAppInitParams commonAppInitParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("device", DeviceInfo.getDeviceId(context));
        params.put("gid", commonAppInitParams.cps_gid);
        params.put("channel", CpsReporter.getChannel(context, commonAppInitParams.cps_default_channel));
        params.put("ts", timestamp());
        params.put("os", DeviceInfo.getOs());
        params.put("device_uuid", DeviceInfo.getDeviceUuid(context));
        params.put("network_state", NetworkUtils.getNetworkState(context));
        params.put("device_ua", DeviceInfo.getDeviceUa());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("mac", DeviceInfo.getMac(context));
        params.put("androiduniqueid", DeviceInfo.getAndroidUniqueId(context));
        params.put("sign", RequestSigner.sign(params, commonAppInitParams.cps_tg_key));
        params.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        post(context, "https://report.example/Device/login_log", params);
    }


    // 上报安装，随后补发之前失败的上报
    public void reportInstall(Context context, CommonAppInitParams commonAppInitParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", commonAppInitParams.cps_gid);
        params.put("device", DeviceInfo.getDeviceId(context));
        params.put("channel", CpsReporter.getChannel(context, commonAppInitParams.cps_default_channel));
        params.put("os", DeviceInfo.getOs());
        params.put("ts", timestamp());
        params.put("network_state", NetworkUtils.getNetworkState(context));
        params.put("device_ua", DeviceInfo.getDeviceUa());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("device_uuid", DeviceInfo.getDeviceUuid(context));
        params.put("mac", DeviceInfo.getMac(context));
        params.put("androiduniqueid", DeviceInfo.getAndroidUniqueId(context));
        params.put("sign", RequestSigner.sign(params, commonAppInitParams.cps_tg_key));
        params.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        // The install report stores a failure under the same URL key that retryPending reads
        // first.
        post(context, "https://report.example/Device/install", params);
        // Called as soon as post returns, so it resends whatever was stored before this call.
        retryPending(context);
    }

    // 上报广告点击成功
    public void reportAdClickSuccess(Context context, CommonAppInitParams commonAppInitParams, String adid) {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", commonAppInitParams.cps_gid);
        params.put("device", DeviceInfo.getDeviceId(context));
        params.put("adposition", adid);
        params.put("channel", CpsReporter.getChannel(context, commonAppInitParams.cps_default_channel));
        params.put("os", DeviceInfo.getOs());
        params.put("ts", timestamp());
        params.put("adtype", commonAppInitParams.cps_ad_type);
        params.put("device_uuid", DeviceInfo.getDeviceUuid(context));
        params.put("network_state", NetworkUtils.getNetworkState(context));
        params.put("device_ua", DeviceInfo.getDeviceUa());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("mac", DeviceInfo.getMac(context));
        params.put("androiduniqueid", DeviceInfo.getAndroidUniqueId(context));
        params.put("sign", RequestSigner.sign(params, commonAppInitParams.cps_tg_key));
        params.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        post(context, "https://report.example/device/adclicksuccess", params);
    }

    // 上报广告下载点击
    public void reportAdDownClick(Context context, CommonAppInitParams commonAppInitParams, String adid) {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", commonAppInitParams.cps_gid);
        params.put("device", DeviceInfo.getDeviceId(context));
        params.put("adposition", adid);
        params.put("channel", CpsReporter.getChannel(context, commonAppInitParams.cps_default_channel));
        params.put("os", DeviceInfo.getOs());
        params.put("ts", timestamp());
        params.put("adtype", commonAppInitParams.cps_ad_type);
        params.put("device_uuid", DeviceInfo.getDeviceUuid(context));
        params.put("network_state", NetworkUtils.getNetworkState(context));
        params.put("device_ua", DeviceInfo.getDeviceUa());
        params.put("imei", DeviceInfo.getImei(context));
        params.put("mac", DeviceInfo.getMac(context));
        params.put("androiduniqueid", DeviceInfo.getAndroidUniqueId(context));
        params.put("sign", RequestSigner.sign(params, commonAppInitParams.cps_tg_key));
        params.put("oaid", AndroidOAIDAPI.getInstance().getOAID());
        // retryPending does not read this URL, so a stored download-click entry is not resent by
        // this class.
        post(context, "https://report.example/device/addownclick", params);
    }
    // 失败时保存请求参数，供下次补发
    private void post(Context context, String url, Map<String, Object> params) {
        // The callback captures context and params, so failure handling can re-encode exactly the
        // map that was sent, including sign and oaid.
        HttpClient.post(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String requestUrl, Object responseObj) {
                try {
                    // Parsed only to check that the body is JSON; the object itself is discarded. A
                    // body that is not JSON is stored for resending, as a failure is.
                    new JSONObject(responseObj.toString());

                    LogUtils.i("请求地址-->" + requestUrl + "\n返回结果-->" + responseObj.toString());
                } catch (JSONException e) {
                    LogUtils.e("正常上报失败", requestUrl, e);
                    e.printStackTrace();
                    // Stored under the URL that HttpClient passes back, which is the same string
                    // retryPending looks up for four of the five endpoints.
                    RetryStore.store(context, requestUrl, ParamsEncoder.encode(params));
                }
            }

            @Override
            public void onFailure(String requestUrl, Throwable e) {
                LogUtils.e("正常上报失败", requestUrl, e);
                // A transport failure is stored the same way as a reply that is not JSON.
                RetryStore.store(context, requestUrl, ParamsEncoder.encode(params));
            }
        });
    }

    public void retryPending(Context context) {
        // Maps each retryable URL to its stored encoded parameters; a missing entry loads as ""
        // and is skipped below.
        final Map<String, String> map = new HashMap<>();
        String pendingInstall = RetryStore.load(context,"https://report.example/Device/install","");
        map.put("https://report.example/Device/install",pendingInstall);

        String pendingLogin = RetryStore.load(context,"https://report.example/Device/login_log","");
        map.put("https://report.example/Device/login_log",pendingLogin);

        String pendingAdClick = RetryStore.load(context,"https://report.example/device/adclick","");
        map.put("https://report.example/device/adclick",pendingAdClick);

        String pendingAdClickSuccess = RetryStore.load(context,"https://report.example/device/adclicksuccess","");
        map.put("https://report.example/device/adclicksuccess",pendingAdClickSuccess);

        // HashMap iteration order is unspecified, so the resends are issued in no fixed order.
        for (Map.Entry<String, String> record : map.entrySet()) {
            final String key = record.getKey();
            final String value = record.getValue();
            // Covers both a URL with nothing stored and one whose stored string is empty.
            if (TextUtils.isEmpty(value)) continue;
            // The stored encoded string is appended straight to the URL with no separator added
            // here, and the request is made without a parameter map.
            HttpClient.post(key+value, new HttpCallback() {
                @Override
                public void onSuccess(String requestUrl, Object responseObj) {
                    try {
                        // getInt and getString throw JSONException when a field is missing or
                        // cannot be converted, so a reply without code, msg and data reaches the
                        // catch block and leaves the entry stored.
                        JSONObject resp = new JSONObject(responseObj.toString());
                        resp.getInt("code");
                        resp.getString("msg");
                        resp.getString("data");
                        // The entry is removed only after a reply with all three fields, whatever
                        // the value of "code", and only if no newer failed report replaced it.
                        if (value.equals(RetryStore.load(context, key, ""))) {
                            // Comparing with a fresh load keeps an entry that a newer failed post
                            // stored under the same key while this resend was in flight.
                            RetryStore.remove(context,key );
                        }

                        LogUtils.i("(数据补救)请求地址-->" + requestUrl + "\n返回结果-->" + responseObj.toString());
                    } catch (JSONException e) {
                        // The entry stays in RetryStore, and the next retryPending call sends it
                        // again.
                        LogUtils.e("(数据补救失败)", requestUrl, e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String requestUrl, Throwable e) {
                    // The entry is neither removed nor re-stored, so it stays as it was for the
                    // next attempt.
                    LogUtils.e("(数据补救失败)", requestUrl, e);
                }
            });
        }
    }
}
