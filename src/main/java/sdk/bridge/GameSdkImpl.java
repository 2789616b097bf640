/*
 * Connects a game to the ad, analytics, login, share, promotion-report and CPS-report libraries
 * behind the SdkFacade methods, plus a few device and system helpers. initSdk must run first. It
 * caches the SMGParams, builds UmengParams from them and starts the other libraries. When UmengAPI
 * returns a device token, initWithParams posts that token to CpsConfig.notifyTokenUrl. The five ad
 * methods each wrap CSJAPI's CSJCallBack in an adapter that tags every event with platform "csj"
 * and an ad type before passing it to the caller's AdCallback. The activity lifecycle hooks
 * forward to UmengAPI and CSJAPI, and the CPS report methods read the cached params back.
 */
package sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrenia.smsdk.api.CSJAPI;
import com.lanrenia.smsdk.api.UmengAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CSJCallBack;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.callback.UmengCallBack;
import com.lanrenia.smsdk.api.callback.UmengLoginCallback;
import com.lanrenia.smsdk.api.callback.UmengShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.api.params.UmengParams;
import com.zsrun.androidoaid.AndroidOAIDAPI;
import com.zsrun.generalizes.api.PromotionReportAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.cps.config.CpsConfig;
import app.cps.SdkBridge.HttpCallback;
import app.cps.SdkBridge.HttpClient;
import app.cps.config.CpsEventReporter;
import app.cps.util.CpsReporter;
import app.cps.util.DeviceInfo;
import sdk.payment.PaymentReporter;
import sdk.util.ClipboardUtil;
import sdk.facade.SdkFacade;

/**
 * Holds no fields of its own. All shared state lives in the "SMG_PARAMS" cache entry and in the
 * singleton APIs it calls, so any two instances behave the same.
 */
public class GameSdkImpl extends SdkFacade {


    @Override
    public void initSdk(Application application, SMGParams params) {

        // Returning here means nothing new is cached and no library is started, so methods that
        // later read "SMG_PARAMS" get no value from this call.
        if (params == null) {
            Log.e("SMGParams", "全局参数配置错误，检查!!!!!!!!!!!!!!!!!!!");
            return;
        }
        // The params are cached under "SMG_PARAMS" before anything else; adClick, onActivityCreate,
        // adClickSuccess and adShow read them back from this cache as SMGParams, so calling
        // them before initSdk has stored them leaves a null to dereference.
        CacheMemoryUtils.getInstance().put("SMG_PARAMS", params);
        // Registers the application with the utility library; the LogUtils, AppUtils, ScreenUtils,
        // ConvertUtils and ToastUtils calls in this class depend on that registration.
        Utils.init(application);

        // Only the channel "zsrun" turns LogUtils output on with its global tag. Every other
        // channel switches it off, which also silences the LogUtils lines in initWithParams and
        // getDeviceId. Direct android.util.Log calls are not affected by this switch.
        if (CpsReporter.getChannel(application).equals("zsrun")) {
            LogUtils.getConfig().setGlobalTag("SMGameAPI");
            LogUtils.getConfig().setLogSwitch(true);
        } else {
            LogUtils.getConfig().setLogSwitch(false);
        }

        //初始化友盟三方key
        UmengParams params1 = new UmengParams();
        // In each of the four key checks below, an empty value is only logged: the matching
        // UmengParams field keeps its default and initialisation carries on.
        params1.isSetLog = params.commonAppInitParams.isUmShowLog;
        //友盟appkey非空检查
        if (params.commonAppInitParams.umengAppKey.isEmpty()) {
            Log.e("SMGParams", "缺少友盟appKey");
        } else {
            params1.umengAppKey = params.commonAppInitParams.umengAppKey;
        }
        //友盟pushkey非空检查
        if (params.commonAppInitParams.umengPushSecret.isEmpty()) {
            Log.e("SMGParams", "缺少友盟PushSecret");
        } else {
            params1.pushSecret = params.commonAppInitParams.umengPushSecret;
        }
        //微信分享AppId非空检查
        if (params.commonAppInitParams.wechatAppId.isEmpty()) {
            Log.e("SMGParams", "缺少微信AppId,无法进行微信相关操作！");
        } else {
            params1.umengWechatAppId = params.commonAppInitParams.wechatAppId;
        }
        //微信AppSecret非空检查
        if (params.commonAppInitParams.wechatAppSecret.isEmpty()) {
            Log.e("SMGParams", "缺少微信AppSecret,无法进行微信相关操作！");
        } else {
            params1.umengWechatAppSecret = params.commonAppInitParams.wechatAppSecret;
        }
        //当前渠道名称
        params1.umengChannel = CpsReporter.getChannel(application);
        // The token report happens only through onSuccess, which hands the token and the original
        // params to initWithParams. On failure only a log line is written and nothing is retried,
        // so no token report is sent.
        UmengAPI.getInstance().init(application, params1, new UmengCallBack() {
            @Override
            public void onSuccess(String deviceToken) {
                initWithParams(application, deviceToken, params);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                Log.e("SMGParams", "友盟设备注册失败-->s-->" + errorCode + "--s1-->" + errorMsg);

            }
        });


        // Runs whatever the UmengAPI result turns out to be, and before it is known.
        AndroidOAIDAPI.getInstance().initApplication(application);

        // CPS initialization needs both the stats key and the game gid; if either is empty it is
        // skipped with a log line. The later CpsEventReporter calls still run against the cached
        // params either way.
        if (params.commonAppInitParams.cps_tg_key.isEmpty() || params.commonAppInitParams.cps_gid.isEmpty()) {
            Log.e("SMGParams", "检查cps游戏gid、cps tgkey(统计密钥)是否为空");
        } else {
            /**
             * CPS promotion platform initialization
             */
            CpsEventReporter.getInstance().reportInstall(application, params.commonAppInitParams);


        }
        /**
         * Bugly crash statistics platform initialization
         */
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        /**
         * CSJ ad platform initialization
         */
        CSJAPI.getInstance().init(application, params.commonAppInitParams.csjAppId, params.commonAppInitParams.csjAppName, params.commonAppInitParams.isCsjDebug);


    }

    /**
     * Passes every result to UmengAPI without looking at requestCode, so UmengAPI decides which
     * results belong to it.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        UmengAPI.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }


    /**
     * Reports an ad click to CpsEventReporter with the cached init params and the given adId.
     * adClickSuccess and adShow follow the same pattern with reportAdClickSuccess and
     * reportAdDownClick.
     */
    @Override
    public void adClick(Context context, String adId) {

        // This relies on initSdk having cached the params; the cached value is dereferenced without
        // a null check.
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        CpsEventReporter.getInstance().reportAdClick(context, smgParams.commonAppInitParams, adId);
    }

    /**
     * Maps each UmengShareCallback result one to one onto the caller's ShareCallback.
     * shareCallback has to be non-null, because each result is forwarded to it without a check.
     */
    @Override
    public void shareWithCallback(Activity activity, String title, String content, String url, String picUrl, ShareCallback shareCallback){
        UmengAPI.getInstance().wechatShareWeb(activity, title, content, url, picUrl, new UmengShareCallback() {
            @Override
            public void shareCancel() {
                shareCallback.shareCancel();
            }

            @Override
            public void shareError() {
                shareCallback.shareError();
            }

            @Override
            public void shareSuccess() {
                shareCallback.shareSuccess();
            }
        });
    }

    /**
     * Only umengKey reaches UmengAPI, as the id of a statistics event; the context is the only
     * other value passed.
     */
    @Override
    public void reportError(Context context, String umengKey) {
        UmengAPI.getInstance().onEventStatistics(context, umengKey);
    }

    /**
     * Called from the UmengCallBack.onSuccess that initSdk registers. With gid "100" and token
     * "abc" it posts device = the DeviceInfo id, device_token = "abc", os = "Android" and gid =
     * "100". An empty cps_gid logs and sends nothing.
     */
    @Override
    public void initWithParams(Context context, String deviceToken, SMGParams params) {
        if (params.commonAppInitParams.cps_gid.isEmpty()) {
            Log.e("SMGParams", "友盟推送注册信息上报--游戏GID为空");
        } else {
            Map<String, Object> notifyParams = new HashMap<>();
            notifyParams.put("device", DeviceInfo.getDeviceId(context));
            notifyParams.put("device_token", deviceToken);
            notifyParams.put("os", "Android");
            notifyParams.put("gid", params.commonAppInitParams.cps_gid);
            // Both outcomes only log through LogUtils, so a failed post is neither retried nor
            // reported to any caller.
            HttpClient.post(CpsConfig.notifyTokenUrl, notifyParams, new HttpCallback() {
                @Override
                public void onSuccess(String tag, Object resultMessage) {
                    LogUtils.i("友盟推送注册信息上报--成功--" + "tag--" + tag + "--response-->" + resultMessage);
                }

                @Override
                public void onFailure(String tag, Throwable tr) {
                    LogUtils.e("SMGParams", "友盟推送注册信息上报--失败--" + tag + "--tr-->" + tr);
                }
            });
        }
    }

    /**
     * The context is cast to Activity, so passing a non-Activity Context such as the Application
     * throws ClassCastException before any login begins. Each UmengLoginCallback result is
     * forwarded unchanged to loginCallback.
     */
    @Override
    public void login2(Context context, LoginCallback loginCallback) {
        UmengAPI.getInstance().wechatLogin((Activity) context, new UmengLoginCallback() {
            @Override
            public void LoginSuccess(Map<String, String> map) {
                loginCallback.LoginSuccess(map);
            }

            @Override
            public void loginCancel() {
                loginCallback.loginCancel();

            }

            @Override
            public void loginError(String s) {
                loginCallback.loginError(s);
            }
        });
    }

    /**
     * The json string goes through as-is under eventId; nothing here parses or checks it.
     */
    @Override
    public void setUserInfo(Context context, String eventId, String json) {
        UmengAPI.getInstance().onCustomEventStatisticsJson(context, eventId, json);
    }

    /**
     * Left empty: stop events reach none of the libraries from this class.
     */
    @Override
    public void onActivityStop(Activity activity) {

    }

    /**
     * Forwards the caller's map unchanged as a custom event named eventName.
     */
    @Override
    public void trackEvent(Context context, String eventName, Map<String, Object> params) {
        UmengAPI.getInstance().onCustomEventStatisticsMap(context, eventName, params);
    }

    /**
     * No version comparison takes place here; the whole check is handed to PaymentReporter.report.
     */
    @Override
    public void checkUpdate(Context context, int versionCode, String versionName, int updateType, String downloadUrl) {


        // The update check passes the fixed value "11558" along with the version data; argument
        // order differs from this method's own parameters.
        PaymentReporter.getInstance().report(versionCode, downloadUrl, context, versionName, updateType, "11558");

    }

    /**
     * Passes the banner container, code id, count, carousel interval in milliseconds and pixel
     * size straight from CommonAdParams to CSJAPI.
     */
    @Override
    public void showBanner(Activity activity, CommonAdParams smgParams, AdCallback callback) {
        CSJAPI.getInstance().showBanner(activity, smgParams.bannerContainer, smgParams.bannerCodeId, smgParams.bannerCount, smgParams.bannerCarouselMS, smgParams.bannerWidthPx, smgParams.bannerHeightPx, new CSJCallBack() {
            // The adapter's two fields are the tags that every forwarded event carries. Callers
            // matching on adType see exactly "banner", "rewardAd", "Interstitial", "fullVideo" or
            // "flowAd", including that case.
            String adType = "banner";
            String platform = "csj";

            @Override
            public void onAdCompleted() {
                callback.onAdCompleted(this.platform, this.adType);
            }

            // A skipped video is not forwarded, so AdCallback receives nothing for a skip. The
            // same holds for every ad type in this class.
            @Override
            public void onAdSkippedVideo() {

            }

            @Override
            public void onAdShow() {
                callback.onAdShow(this.platform, this.adType);
            }

            @Override
            public void onAdShowFailed() {
                callback.onAdShowFailed(this.platform, this.adType);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked(this.platform, this.adType);
            }

            @Override
            public void onAdClose() {
                callback.onAdClose(this.platform, this.adType);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(this.platform, this.adType, errorCode, errorMsg);
            }

            // CSJAPI's onLoadSuccess is renamed to onAdLoadSuccess on the caller's side; the other
            // events keep their names.
            @Override
            public void onLoadSuccess() {
                callback.onAdLoadSuccess(this.platform, this.adType);
            }
        });
    }

    @Override
    public void onActivityPause(Activity activity) {
        UmengAPI.getInstance().onActivityPause(activity);
    }

    /**
     * Loads and shows in one CSJAPI call, passing the reward count, code id, reward name, amount
     * and user id from CommonAdParams as they stand.
     */
    @Override
    public void showRewardedAd(Activity activity, CommonAdParams smgParams, AdCallback callback) {
        CSJAPI.getInstance().LoadAndShowRewardedAd(activity, smgParams.rewardCount, smgParams.reawrdedAdCodeId, smgParams.rewardedName, smgParams.rewardedNum, smgParams.rewardedUid, new CSJCallBack() {
            String adType = "rewardAd";
            String platform = "csj";

            @Override
            public void onAdCompleted() {
                callback.onAdCompleted(this.platform, this.adType);
            }

            @Override
            public void onAdSkippedVideo() {

            }

            @Override
            public void onAdShow() {
                callback.onAdShow(this.platform, this.adType);
            }

            @Override
            public void onAdShowFailed() {
                callback.onAdShowFailed(this.platform, this.adType);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked(this.platform, this.adType);
            }

            @Override
            public void onAdClose() {
                callback.onAdClose(this.platform, this.adType);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(this.platform, this.adType, errorCode, errorMsg);
            }

            @Override
            public void onLoadSuccess() {
                callback.onAdLoadSuccess(this.platform, this.adType);
            }
        });
    }

    /**
     * Only the code id, count and pixel size are taken from CommonAdParams; the returned events
     * are tagged "Interstitial".
     */
    @Override
    public void showInterstitial(Activity activity, CommonAdParams smgParams, AdCallback callback) {
        CSJAPI.getInstance().showInterstitialAd(activity, smgParams.interstitialAdCodeId, smgParams.interstitialAdCount, smgParams.interstitialAdWpx, smgParams.interstitialAdHpx, new CSJCallBack() {
            String adType = "Interstitial";
            String platform = "csj";

            @Override
            public void onAdCompleted() {
                callback.onAdCompleted(this.platform, this.adType);
            }

            @Override
            public void onAdSkippedVideo() {

            }

            @Override
            public void onAdShow() {
                callback.onAdShow(this.platform, this.adType);
            }

            @Override
            public void onAdShowFailed() {
                callback.onAdShowFailed(this.platform, this.adType);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked(this.platform, this.adType);
            }

            @Override
            public void onAdClose() {
                callback.onAdClose(this.platform, this.adType);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(this.platform, this.adType, errorCode, errorMsg);
            }

            @Override
            public void onLoadSuccess() {
                callback.onAdLoadSuccess(this.platform, this.adType);
            }
        });
    }

    /**
     * Takes just the code id and orientation from CommonAdParams.
     */
    @Override
    public void showFullScreen(Activity activity, CommonAdParams smgParams, AdCallback callback) {
        CSJAPI.getInstance().showFullScreenVideoAd(activity, smgParams.fullScreenVideoAdCodeId, smgParams.fullScreenOrientation, new CSJCallBack() {
            String adType = "fullVideo";
            String platform = "csj";

            @Override
            public void onAdCompleted() {
                callback.onAdCompleted(this.platform, this.adType);
            }

            @Override
            public void onAdSkippedVideo() {

            }

            @Override
            public void onAdShow() {
                callback.onAdShow(this.platform, this.adType);
            }

            @Override
            public void onAdShowFailed() {
                callback.onAdShowFailed(this.platform, this.adType);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked(this.platform, this.adType);
            }

            @Override
            public void onAdClose() {
                callback.onAdClose(this.platform, this.adType);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(this.platform, this.adType, errorCode, errorMsg);
            }

            @Override
            public void onLoadSuccess() {
                callback.onAdLoadSuccess(this.platform, this.adType);
            }
        });
    }

    /**
     * Calls CSJAPI.onDestroy for whichever activity is destroyed; UmengAPI gets no destroy call
     * from this class.
     */
    @Override
    public void onActivityDestroy(Activity activity) {
        CSJAPI.getInstance().onDestroy();
    }

    /**
     * Pairs with onActivityPause and onActivityCreate to give UmengAPI its resume events.
     */
    @Override
    public void onActivityResume(Activity activity) {
        UmengAPI.getInstance().onActivityResume(activity);
    }

    @Override
    public void showInformationFlowAd(Activity activity, CommonAdParams smgParams, AdCallback callback) {
        CSJAPI.getInstance().showInformationFlowAd(activity, smgParams.flowAdContainer, smgParams.flowAdCodeId, smgParams.flowAdWPx, smgParams.flowAdHPx, smgParams.flowCount, new CSJCallBack() {
            String adType = "flowAd";
            String platform = "csj";

            @Override
            public void onAdCompleted() {
                callback.onAdCompleted(this.platform, this.adType);
            }

            @Override
            public void onAdSkippedVideo() {

            }

            @Override
            public void onAdShow() {
                callback.onAdShow(this.platform, this.adType);
            }

            @Override
            public void onAdShowFailed() {
                callback.onAdShowFailed(this.platform, this.adType);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked(this.platform, this.adType);
            }

            @Override
            public void onAdClose() {
                callback.onAdClose(this.platform, this.adType);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(this.platform, this.adType, errorCode, errorMsg);
            }

            @Override
            public void onLoadSuccess() {
                callback.onAdLoadSuccess(this.platform, this.adType);
            }
        });
    }

    /**
     * Like adClick, this needs initSdk to have cached the params. Each call also reports a login
     * through CpsEventReporter, so that report runs once for every activity creation forwarded
     * here.
     */
    @Override
    public void onActivityCreate(Activity activity) {
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        /**
         * youmeng onCreate 配合onPause onResume一起使用
         */
        UmengAPI.getInstance().onActivityCreate(activity);
        CpsEventReporter.getInstance().reportLogin(activity, smgParams.commonAppInitParams);

        // CSJAPI is told about the activity after the UmengAPI and CPS steps; an exception in the
        // login report would stop this step from running.
        CSJAPI.getInstance().onActivityCreate(activity);
    }

    /**
     * Sends an ACTION_VIEW intent, so whatever app the system resolves for the URI opens it;
     * nothing here loads the page inside this app. An empty url returns at once. Failures such as
     * ActivityNotFoundException, when no app can handle the URI, are caught and only logged.
     */
    @Override
    public void openUrlInAppBrowser(Activity activity, String url) {
        if (url.isEmpty()) {
            Log.e("SMGParams", "打开外链失败，url为空");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("SMGParams", "打开外链失败，e-->" + e);
        }
    }

    /**
     * Forwards all eight arguments unchanged to PromotionReportAPI.pay and returns no result.
     */
    @Override
    public void reportPayment(String productId, String productName, String currency, int price, String transactionId, String paymentStatus, boolean isPaid, int verification) {
        PromotionReportAPI.getInstance().pay(productId, productName, currency, price, transactionId, paymentStatus, isPaid, verification);
    }

    /**
     * Passes loginId and level to PromotionReportAPI.upgrade.
     */
    @Override
    public void setLevel(String loginId, int level) {
        PromotionReportAPI.getInstance().upgrade(loginId, level);
    }

    /**
     * Needs the cached params from initSdk, as adClick does.
     */
    @Override
    public void adClickSuccess(Context context, String adId) {
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        CpsEventReporter.getInstance().reportAdClickSuccess(context, smgParams.commonAppInitParams, adId);
    }


    /**
     * Passes channelId to PromotionReportAPI.login and stores nothing. getChannel does not read
     * this value, because it asks CpsReporter instead.
     */
    @Override
    public void setChannel(String channelId) {
        PromotionReportAPI.getInstance().login(channelId);
    }

    /**
     * Forwards both arguments to PromotionReportAPI.register. The debug flag does not touch the
     * LogUtils switch, which initSdk sets from the channel.
     */
    @Override
    public void setDebug(String channelId, boolean debug) {
        PromotionReportAPI.getInstance().register(channelId, debug

        );
    }

    /**
     * Returns true only when the package is installed and the launch call returns without
     * throwing. It returns false for an empty name, a missing app or any exception. The activity
     * parameter is not read.
     */
    @Override
    public boolean openAppIfExist(Activity activity, String packageName) {

        if (packageName.isEmpty()) {
            Log.e("SMGParams", "打开外部应用失败，packageName为空");
            return false;
        }
        try {
            if (AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName);
                return true;
            }
            Log.e("SMGParams", "打开外部应用失败: app未安装");
            return false;
        } catch (Exception e) {
            Log.e("SMGParams", "打开外部应用失败: e-->" + e);
            return false;
        }
    }


    /**
     * An empty string returns false without touching the clipboard. True only means
     * copyToClipboard returned without throwing.
     */
    @Override
    public boolean setClipboardData(Activity activity, String s1) {
        if (s1.isEmpty()) {
            Log.e("SMGParams", "调用粘贴板失败: text内容为空");
            return false;
        }
        try {
            ClipboardUtil.copyToClipboard(activity, s1);
            return true;
        } catch (Exception e) {
            Log.e("SMGParams", "调用粘贴板失败: e-->" + e);
            return false;
        }
    }

    /**
     * Returns the screen height in pixels as ScreenUtils reports it, with no conversion.
     */
    @Override
    public int getDeviceHeightPx() {
        return ScreenUtils.getScreenHeight();
    }

    /**
     * Converts pixels with the display density and rounds. For example, 2400 px at density 3.0
     * gives 800 dp.
     */
    @Override
    public int getDeviceHeightDp() {
        return ConvertUtils.px2dp(ScreenUtils.getScreenHeight());
    }

    /**
     * Uses the same conversion as getDeviceHeightDp. For example, 1080 px at density 3.0 gives 360
     * dp.
     */
    @Override
    public int getDeviceWidthDp() {
        return ConvertUtils.px2dp(ScreenUtils.getScreenWidth());

    }

    /**
     * Despite the method name, the CPS call made is reportAdDownClick, with the cached params and
     * adId.
     */
    @Override
    public void adShow(Context context, String adId) {
        SMGParams smgParams = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        CpsEventReporter.getInstance().reportAdDownClick(context, smgParams.commonAppInitParams, adId);
    }

    /**
     * Returns the width in pixels with no conversion, the counterpart of getDeviceHeightPx.
     */
    @Override
    public int getDeviceWidthPx() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * DeviceInfo.getDeviceId runs twice, once for the log line and once for the return value. The
     * first call still runs when LogUtils output is switched off.
     */
    @Override
    public String getDeviceId(Context context) {
        LogUtils.i("设备唯一标识码：" + DeviceInfo.getDeviceId(context));
        return DeviceInfo.getDeviceId(context);
    }

    /**
     * On API 24 and later, the first entry of the default LocaleList is used; older versions fall
     * back to Locale.getDefault. A zh-CN setting, for example, returns "zh".
     */
    @Override
    public String getSystemLanguage() {

        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? LocaleList.getDefault().get(0) : Locale.getDefault()).getLanguage();
    }

    @Override
    public String getSystemCountry() {

        // Uses the same locale choice as getSystemLanguage but returns the country code, such as "CN",
        // which may be empty if the locale has no region.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? LocaleList.getDefault().get(0) : Locale.getDefault()).getCountry();

    }

    /**
     * Unlike initSdk, which calls the one-argument CpsReporter.getChannel, this passes "default"
     * as a second argument.
     */
    @Override
    public String getChannel(Activity activity) {

        return CpsReporter.getChannel(activity, "default");


    }


    /**
     * Any empty appId, sourcesId or path logs and returns before WeChat is contacted, checked in
     * that order.
     */
    @Override
    public void openApplet(Activity activity, String appId, String sourcesId, String path, int miniapptype){
        if (appId.isEmpty()) {
            Log.e("SMGParams", "跳转微信小程序失败: appid 为空");
            return;
        }
        if (sourcesId.isEmpty()) {
            Log.e("SMGParams", "跳转微信小程序失败: 小程序原始ID 为空");
            return;
        }
        if (path.isEmpty()) {
            Log.e("SMGParams", "跳转微信小程序失败: 小程序path 为空");
            return;
        }
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = sourcesId; // 小程序原始ID
            // The device id is added after a literal "&device=". A path of "pages/home?x=1"
            // becomes "pages/home?x=1&device=" followed by the DeviceInfo id.
            req.path = path + "&device=" + DeviceInfo.getDeviceId(activity);                  //拉起小程序页面的可带参路径
            // Any value other than 0 or 1, such as 2 or -1, selects the test build.
            if (miniapptype == 0) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            } else if (1 == miniapptype) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 体验版
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 测试版
            }
            // The request is sent only when WeChat is installed; otherwise a log line and a long
            // toast are shown. Exceptions from creating the API or sending the request are caught
            // and logged, so the caller never learns the outcome.
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                Log.e("SMGParams", "跳转微信小程序失败: WeChat is not installed");
                ToastUtils.showLong("WeChat is not installed");
            }


        } catch (Exception e) {
            Log.e("SMGParams", "跳转微信小程序失败: e-->" + e);
        }

    }
}
