/*
 * Groups SDK entry points in one class: initialisation, device and locale queries, login, ads,
 * sharing, payment and event reporting, and activity lifecycle hooks. Every method body is `throw
 * null`, which throws a NullPointerException, so no call returns a value or reaches a callback.
 * The class has no fields and no shared state, and it enforces no order of calls.
 */
package sdk.facade;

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

/**
 * Implementing the four empty interfaces adds no methods, but it lets one instance be passed
 * wherever any of those interface types is expected.
 */
public class SdkFacade implements SdkMarker, AdMarker, LoginMarker, ShareMarker {

    /**
     * The exception is raised on the caller's thread, so invoking this during Application startup
     * propagates the NullPointerException out of that startup code.
     */
    public void initSdk(Application application, SMGParams initParams) {
        throw null;
    }

    public String getDeviceId(Context context) {
        throw null;
    }

    public String getChannel(Activity activity) {
        throw null;
    }

    /**
     * The LoginCallback is never invoked; the caller gets the exception synchronously instead of a
     * login result.
     */
    public void login2(Context context, LoginCallback callback) {
        throw null;
    }

    public void adClick(Context context, String adId) {
        throw null;
    }

    public void setUserInfo(Context context, String key, String value) {
        throw null;
    }

    /**
     * The same holds for every ad method that takes an AdCallback: the throw happens before the
     * callback could receive any show, click or failure event.
     */
    public void showBanner(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void showRewardedAd(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void openUrlInAppBrowser(Activity activity, String url) {
        throw null;
    }

    public void adClickSuccess(Context context, String adId) {
        throw null;
    }

    public boolean openAppIfExist(Activity activity, String packageName) {
        // This never returns false. A caller that branches on the result gets an exception instead.
        throw null;
    }

    public void showInformationFlowAd(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void openApplet(Activity activity, String appId, String sourcesId, String path, int miniapptype) {
        throw null;
    }

    /**
     * None of the six arguments is read, so the ShareCallback never fires.
     */
    public void shareWithCallback(Activity activity, String title, String text, String url, String image, ShareCallback callback) {
        throw null;
    }

    public String getSystemCountry() {
        throw null;
    }

    public void checkUpdate(Context context, int versionCode, String versionName, int updateType, String downloadUrl) {
        throw null;
    }

    /**
     * No argument is checked, so a zero or negative amount or count makes no difference to the
     * outcome.
     */
    public void reportPayment(String orderId, String productId, String productName, int amount, String currency, String extra, boolean success, int count) {
        throw null;
    }

    /**
     * The four width and height getters never produce an int, in either pixels or dp.
     */
    public int getDeviceWidthPx() {
        throw null;
    }

    /**
     * When this is called from an Activity's own lifecycle method, the exception propagates out
     * through that method.
     */
    public void onActivityResume(Activity activity) {
        throw null;
    }

    public void reportError(Context context, String errorCode) {
        throw null;
    }

    public void setChannel(String channel) {
        throw null;
    }

    public int getDeviceHeightDp() {
        throw null;
    }

    public void setLevel(String userId, int level) {
        throw null;
    }

    public void setDebug(String tag, boolean enable) {
        throw null;
    }

    public void initWithParams(Context context, String channel, SMGParams params) {
        throw null;
    }

    public void onActivityPause(Activity activity) {
        throw null;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> params) {
        throw null;
    }

    public String getSystemLanguage() {
        throw null;
    }

    public int getDeviceHeightPx() {
        throw null;
    }

    /**
     * As with openAppIfExist, no boolean ever reaches the caller.
     */
    public boolean setClipboardData(Activity activity, String text) {
        throw null;
    }

    public void adShow(Context context, String adId) {
        throw null;
    }

    /**
     * The Intent is never read, so a null data value is not the cause of the exception.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        throw null;
    }

    public int getDeviceWidthDp() {
        throw null;
    }

    public void showFullScreen(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void showInterstitial(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void onActivityDestroy(Activity activity) {
        throw null;
    }

    public void onActivityStop(Activity activity) {
        throw null;
    }

    public void onActivityCreate(Activity activity) {
        throw null;
    }
}
