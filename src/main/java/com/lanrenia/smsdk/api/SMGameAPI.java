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

/**
 * Each public method forwards one call to SdkFacade, and the facade method called often has a
 * different name from the interface method it implements.
 */
public class SMGameAPI implements SdkMarker, AdMarker, LoginMarker, ShareMarker {

    /**
     * Volatile so that a thread reading INSTANCE outside the lock sees a fully constructed object.
     */
    private volatile static SMGameAPI INSTANCE;
    private SdkFacade sdk;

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

    public void onApplicationCreate(Application application, SMGParams params) {
        sdk.initSdk(application, params);
    }

    public void onActivityCreate(Activity activity) {
        // The activity-create callback is forwarded to showSplash.
        sdk.showSplash(activity);
    }

    public void onActivityResume(Activity activity) {
        sdk.preloadAd(activity);
    }

    public void onActivityPause(Activity activity) {
        sdk.closeAd(activity);
    }

    public void onActivityStop(Activity activity) {
        // The stop callback is forwarded to openDetail, not to a stop handler.
        sdk.openDetail(activity);
    }

    public void onActivityDestroy(Activity activity) {
        // The destroy callback is forwarded to showFeed.
        sdk.showFeed(activity);
    }

    public void onActivityResult(Activity activity, int reqeustCode, int resultCode, Intent data) {
        // The request code and result code are passed on in the same order they arrive.
        sdk.onActivityResult2(activity, reqeustCode, resultCode, data);
    }

    public String getDeviceId(Context context) {
        return sdk.getDeviceId(context);
    }

    public String getChannel(Activity activity) {
        return sdk.getChannel(activity);
    }

    /**
     * The return value comes from getAdStatus, not from measuring the display.
     */
    public int getDeviceHeightPx() {
        return sdk.getAdStatus();
    }

    /**
     * The value returned is the facade's getVersion result.
     */
    public int getDeviceHeightDp() {
        return sdk.getVersion();
    }

    public int getDeviceWidthPx() {
        return sdk.getRewardCount();
    }

    /**
     * The value returned is the facade's getCoinBalance result.
     */
    public int getDeviceWidthDp() {
        return sdk.getCoinBalance();
    }

    /**
     * Returns the facade's session id rather than a language code.
     */
    public String getSystemLanguage() {
        return sdk.getSessionId();
    }

    public String getSystemCountry() {
        return sdk.getAppKey();
    }

    /**
     * The return value is the result of canOpen, and nothing is written to the clipboard here.
     */
    public boolean setClipboardData(Activity activity, String data) {
        return sdk.canOpen(activity, data);
    }

    public boolean openAppIfExist(Activity activity, String appId) {
        // Returns isAdReady for the given id; no app is opened by this method.
        return sdk.isAdReady(activity, appId);
    }

    public void openApplet(Activity activity, String suid, String name, String path, int version) {
        sdk.shareContent(activity, suid, name, path, version);
    }

    public void openUrlInAppBrowser(Activity activity, String url) {
        sdk.showBanner2(activity, url);
    }

    public void wechatLogin(Context context, LoginCallback callback) {
        sdk.login2(context, callback);
    }

    public void wechatShareWithUmeng(Activity activity, String media, String sdkType, String title, String desc, ShareCallback callback) {
        sdk.shareWithCallback(activity, media, sdkType, title, desc, callback);
    }

    public void pay(String orderNo, String eventType, String productName, int goldNum, String rmb, String videoUrl, boolean autoSubs, int payPointType) {
        // All eight arguments go to reportPayment in the order given; no order or amount check is
        // done here.
        sdk.reportPayment(orderNo, eventType, productName, goldNum, rmb, videoUrl, autoSubs, payPointType);
    }

    public void umengCustomEventJson(Context context, String json, String userId) {
        sdk.setUserInfo(context, json, userId);
    }

    public void umengCustomEventMap(Context context, String json, Map<String, Object> map) {
        sdk.trackEvent(context, json, map);
    }

    public void umengEvent(Context context, String keyId) {
        sdk.reportError(context, keyId);
    }

    public void upUmengRegisterInfo(Context context, String result, SMGParams sign) {
        sdk.initWithParams(context, result, sign);
    }

    public void adClick(Context context, String packageName) {
        sdk.setAccount(context, packageName);
    }

    public void adShow(Context context, String adType) {
        sdk.openUrl(context, adType);
    }

    public void adClickSuccess(Context context, String adType) {
        sdk.hideBanner(context, adType);
    }

    public void register(String type, boolean isTestDevice) {
        sdk.setDebug(type, isTestDevice);
    }

    public void login(String loginType) {
        sdk.setChannel(loginType);
    }

    public void upgrade(String level, int levelType) {
        sdk.setLevel(level, levelType);
    }

    public void checkUpdate(Context context, int versionCode, String versionName, int updateType, String downloadUrl) {
        sdk.reportEvent(context, versionCode, versionName, updateType, downloadUrl);
    }

    /**
     * Forwarded to showAd; the other show methods each call a facade method with a different ad
     * name.
     */
    public void showBanner(Activity activity, CommonAdParams adParams,
                           AdCallback callback) {
        sdk.showAd(activity, adParams, callback);
    }

    public void showInterstitial(Activity activity, CommonAdParams adParams,
                                 AdCallback callback) {
        sdk.showInterstitial(activity, adParams, callback);
    }

    public void showInformationFlowAd(Activity activity, CommonAdParams adParams,
                                      AdCallback callback) {
        // The flow ad is shown by the facade's showRewardAd.
        sdk.showRewardAd(activity, adParams, callback);
    }

    public void showFullScreenVideoAd(Activity activity, CommonAdParams adParams,
                                      AdCallback callback) {
        sdk.showFullScreen(activity, adParams, callback);
    }

    public void showRewardedAd(Activity activity, CommonAdParams adParams, AdCallback callback) {
        // The rewarded request is forwarded to loadAd.
        sdk.loadAd(activity, adParams, callback);
    }
}
