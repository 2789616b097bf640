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
 * Implements all four marker interfaces, so one instance passes any check for SdkMarker, AdMarker,
 * LoginMarker or ShareMarker. Every method body here is "throw null", which in Java throws a
 * NullPointerException. No call returns normally, and no callback passed in is ever invoked.
 */
public class SdkFacade implements SdkMarker, AdMarker, LoginMarker, ShareMarker {

    public void initSdk(Application application, SMGParams initParams) {
        // Because "throw null" always throws, later calls cannot count on any state set up here.
        throw null;
    }

    public String getDeviceId(Context context) {
        throw null;
    }

    public String getChannel(Activity activity) {
        throw null;
    }

    public void login2(Context context, LoginCallback callback) {
        throw null;
    }

    public void setAccount(Context context, String account) {
        throw null;
    }

    public void setUserInfo(Context context, String key, String value) {
        throw null;
    }

    public void showAd(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void loadAd(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void showBanner2(Activity activity, String slotId) {
        throw null;
    }

    public void hideBanner(Context context, String slotId) {
        throw null;
    }

    public boolean isAdReady(Activity activity, String slotId) {
        // This never returns false. A caller that branches on readiness gets an exception instead.
        throw null;
    }

    public void showRewardAd(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void shareContent(Activity activity, String title, String desc, String content, int channel) {
        throw null;
    }

    public void shareWithCallback(Activity activity, String title, String text, String url, String image, ShareCallback callback) {
        throw null;
    }

    public String getAppKey() {
        throw null;
    }

    public void reportEvent(Context context, int type, String category, int subType, String params) {
        throw null;
    }

    /**
     * The parameter order matters, since several neighbours share a type. Mixing up the strings or
     * the ints still compiles.
     */
    public void reportPayment(String orderId, String productId, String productName, int amount, String currency, String extra, boolean success, int count) {
        throw null;
    }

    public int getRewardCount() {
        throw null;
    }

    public void preloadAd(Activity activity) {
        throw null;
    }

    public void reportError(Context context, String errorCode) {
        throw null;
    }

    public void setChannel(String channel) {
        throw null;
    }

    public int getVersion() {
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

    public void closeAd(Activity activity) {
        throw null;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> params) {
        throw null;
    }

    public String getSessionId() {
        throw null;
    }

    public int getAdStatus() {
        throw null;
    }

    public boolean canOpen(Activity activity, String url) {
        throw null;
    }

    public void openUrl(Context context, String url) {
        throw null;
    }

    /**
     * Takes the same arguments as Activity.onActivityResult plus the Activity itself, so a caller
     * can forward them unchanged.
     */
    public void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
        throw null;
    }

    public int getCoinBalance() {
        throw null;
    }

    public void showFullScreen(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void showInterstitial(Activity activity, CommonAdParams params, AdCallback callback) {
        throw null;
    }

    public void showFeed(Activity activity) {
        throw null;
    }

    public void openDetail(Activity activity) {
        throw null;
    }

    public void showSplash(Activity activity) {
        throw null;
    }
}
