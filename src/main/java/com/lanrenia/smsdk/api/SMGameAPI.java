/*
 * Gives the app one lazily created, process-wide entry point whose public methods each forward
 * their arguments, in the same order, to a single SdkFacade built as a GameSdkImpl. The methods
 * fall into groups: application and activity lifecycle, device and locale queries, clipboard and
 * app launching, WeChat login and sharing, analytics and payment reporting, update checks, and
 * ads. The facade reference is the only state, so all behaviour lives behind it. Results of login,
 * sharing and ads come back through the callback objects the caller passes in, not through return
 * values.
 */
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.util.Map;

import sdk.bridge.GameSdkImpl;
import sdk.facade.AdMarker;
import sdk.facade.ShareMarker;
import sdk.facade.LoginMarker;
import sdk.facade.SdkFacade;
import sdk.facade.SdkMarker;

public class SMGameAPI implements SdkMarker, AdMarker, LoginMarker, ShareMarker {

    /**
     * volatile makes the write of INSTANCE visible to threads that read it without the lock; the
     * double-checked locking in getInstance depends on this.
     */
    private volatile static SMGameAPI INSTANCE;
    /**
     * The one facade every method delegates to. It is assigned once inside getInstance before
     * publication and never replaced, so it is non-null for any caller.
     */
    private SdkFacade sdk;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building and publishing their own
     * instance.
     */
    public static SMGameAPI getInstance() {
        if (INSTANCE == null) {
            synchronized (SMGameAPI.class) {
                if (INSTANCE == null) {
                    SMGameAPI instance = new SMGameAPI();
                    // sdk is set before INSTANCE is published, so a caller that skips the lock
                    // never sees an instance whose sdk is still null.
                    instance.sdk = new GameSdkImpl();
                    INSTANCE = instance;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Hands the app-wide SMGParams to the facade's initSdk; the activity methods below pass each
     * Activity through unchanged.
     */
    public void onApplicationCreate(Application application, SMGParams params) {
        sdk.initSdk(application, params);
    }

    public void onActivityCreate(Activity activity) {
        sdk.onActivityCreate(activity);
    }

    public void onActivityResume(Activity activity) {
        sdk.onActivityResume(activity);
    }

    public void onActivityPause(Activity activity) {
        sdk.onActivityPause(activity);
    }

    public void onActivityStop(Activity activity) {
        sdk.onActivityStop(activity);
    }

    public void onActivityDestroy(Activity activity) {
        sdk.onActivityDestroy(activity);
    }

    /**
     * Forwards the request code, result code and Intent as received, with no filtering by request
     * code here.
     */
    public void onActivityResult(Activity activity, int reqeustCode, int resultCode, Intent data) {
        sdk.onActivityResult(activity, reqeustCode, resultCode, data);
    }

    /**
     * Nothing is cached in this class, so each call reaches the facade again.
     */
    public String getDeviceId(Context context) {
        return sdk.getDeviceId(context);
    }

    public String getChannel(Activity activity) {
        return sdk.getChannel(activity);
    }

    /**
     * The screen height in pixels.
     */
    public int getDeviceHeightPx() {
        return sdk.getDeviceHeightPx();
    }

    /**
     * The screen height in dp.
     */
    public int getDeviceHeightDp() {
        return sdk.getDeviceHeightDp();
    }

    public int getDeviceWidthPx() {
        return sdk.getDeviceWidthPx();
    }

    /**
     * The screen width in dp.
     */
    public int getDeviceWidthDp() {
        return sdk.getDeviceWidthDp();
    }

    /**
     * The system language code, such as "zh".
     */
    public String getSystemLanguage() {
        return sdk.getSystemLanguage();
    }

    public String getSystemCountry() {
        return sdk.getSystemCountry();
    }

    /**
     * Copies the data to the clipboard; false when it is empty or the copy fails.
     */
    public boolean setClipboardData(Activity activity, String data) {
        return sdk.setClipboardData(activity, data);
    }

    public boolean openAppIfExist(Activity activity, String appId) {
        return sdk.openAppIfExist(activity, appId);
    }

    public void openApplet(Activity activity, String suid, String name, String path, int version) {
        sdk.openApplet(activity, suid, name, path, version);
    }

    public void openUrlInAppBrowser(Activity activity, String url) {
        sdk.openUrlInAppBrowser(activity, url);
    }

    /**
     * Forwards to the facade's login2; the outcome arrives through the LoginCallback, since this
     * method returns nothing.
     */
    public void wechatLogin(Context context, LoginCallback callback) {
        sdk.login2(context, callback);
    }

    /**
     * The media and sdkType strings are passed through unchecked, and the share result is reported
     * through the ShareCallback.
     */
    public void wechatShareWithUmeng(Activity activity, String media, String sdkType, String title, String desc, ShareCallback callback) {
        sdk.shareWithCallback(activity, media, sdkType, title, desc, callback);
    }

    /**
     * All eight arguments go to reportPayment in the same order; this class itself performs no
     * payment.
     */
    public void pay(String orderNo, String eventType, String productName, int goldNum, String rmb, String videoUrl, boolean autoSubs, int payPointType) {
        sdk.reportPayment(orderNo, eventType, productName, goldNum, rmb, videoUrl, autoSubs, payPointType);
    }

    /**
     * Forwards to setUserInfo, keeping the json and userId order.
     */
    public void umengCustomEventJson(Context context, String json, String userId) {
        sdk.setUserInfo(context, json, userId);
    }

    /**
     * Forwards to trackEvent with the string and the map as given.
     */
    public void umengCustomEventMap(Context context, String json, Map<String, Object> map) {
        sdk.trackEvent(context, json, map);
    }

    /**
     * Forwards the keyId to the facade's reportError.
     */
    public void umengEvent(Context context, String keyId) {
        sdk.reportError(context, keyId);
    }

    /**
     * Forwards to initWithParams, passing the SMGParams as the third argument.
     */
    public void upUmengRegisterInfo(Context context, String result, SMGParams sign) {
        sdk.initWithParams(context, result, sign);
    }

    public void adClick(Context context, String packageName) {
        sdk.adClick(context, packageName);
    }

    public void adShow(Context context, String adType) {
        sdk.adShow(context, adType);
    }

    public void adClickSuccess(Context context, String adType) {
        sdk.adClickSuccess(context, adType);
    }

    /**
     * Maps to the facade's setDebug with the same two values.
     */
    public void register(String type, boolean isTestDevice) {
        sdk.setDebug(type, isTestDevice);
    }

    /**
     * Maps to the facade's setChannel, passing loginType as the only argument.
     */
    public void login(String loginType) {
        sdk.setChannel(loginType);
    }

    /**
     * Maps to the facade's setLevel with the level and its type.
     */
    public void upgrade(String level, int levelType) {
        sdk.setLevel(level, levelType);
    }

    public void checkUpdate(Context context, int versionCode, String versionName, int updateType, String downloadUrl) {
        sdk.checkUpdate(context, versionCode, versionName, updateType, downloadUrl);
    }

    /**
     * Shows a banner in adParams.bannerContainer.
     */
    public void showBanner(Activity activity, CommonAdParams adParams,
                           AdCallback callback) {
        sdk.showBanner(activity, adParams, callback);
    }

    /**
     * As with the other ad methods, every setting travels in the single CommonAdParams object, and
     * events come back through the AdCallback.
     */
    public void showInterstitial(Activity activity, CommonAdParams adParams,
                                 AdCallback callback) {
        sdk.showInterstitial(activity, adParams, callback);
    }

    public void showInformationFlowAd(Activity activity, CommonAdParams adParams,
                                      AdCallback callback) {
        sdk.showInformationFlowAd(activity, adParams, callback);
    }

    /**
     * Forwards to the facade's showFullScreen.
     */
    public void showFullScreenVideoAd(Activity activity, CommonAdParams adParams,
                                      AdCallback callback) {
        sdk.showFullScreen(activity, adParams, callback);
    }

    public void showRewardedAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        sdk.showRewardedAd(activity, adParams, callback);
    }
}
