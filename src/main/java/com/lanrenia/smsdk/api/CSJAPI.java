package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.lanrenia.smsdk.api.callback.CSJCallBack;

import ads.sdk.csj.loader.BaseAdLoader;
import ads.sdk.csj.loader.CsjAdLoader;

/**
 * 穿山甲广告api
 */
public class CSJAPI {
    /**
     * Written once under the class lock and read without it, so volatile is needed for other
     * threads to see the fully built instance.
     */
    private static volatile CSJAPI INSTANCE;
    private BaseAdLoader sdk;

    /**
     * Double-checked lazy singleton: the lock is taken only while no instance exists, and every
     * later call returns the same object.
     */
    public static CSJAPI getInstance() {
        if (INSTANCE == null) {
            synchronized (CSJAPI.class) {
                if (INSTANCE == null) {
                    CSJAPI instance = new CSJAPI();
                    // sdk is set before INSTANCE is published, so a caller that skips the lock
                    // never sees an instance whose sdk is still null.
                    instance.sdk = new CsjAdLoader();
                    INSTANCE = instance;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 加载并展示激励广告
     */
    public void LoadAndShowRewardedAd(Activity activity, int orientation, String codeId, String rewardName, int rewardAmount, String userId, CSJCallBack callBack) {
        // Despite the name, only loadRewardVideo is called here; any showing is left to the BaseAdLoader
        // implementation.
        sdk.loadRewardVideo(activity, orientation, codeId, rewardName, rewardAmount, userId, callBack);
    }


    /**
     * 初始化application
     */
    public void init(Application application, String appId, String appName, boolean debug) {
        // Should run before the other methods, since they all forward to the same BaseAdLoader that this
        // call sets up.
        sdk.init(application, appId, appName, debug);
    }


    /**
     * activity生命周期
     */
    public void onActivityCreate(Activity activity) {
        sdk.requestPermission(activity);
    }

    /**
     * activity生命周期
     */
    public void onDestroy() {
        sdk.destroy();
    }

    /**
     * 展示banner
     */
    public void showBanner(Activity activity, ViewGroup container, String codeId, int adCount, int slideIntervalTime, int width, int height, CSJCallBack callBack) {
        // The width, height and time arguments are passed through unchanged; no range check is
        // done here.
        sdk.loadBanner(activity, container, codeId, adCount, slideIntervalTime, width, height, callBack);
    }

    /**
     * 展示全屏视频广告
     */
    public void showFullScreenVideoAd(Activity activity, String codeId, int orientation, CSJCallBack callBack) {
        sdk.loadFullScreenVideo(activity, codeId, orientation, callBack);
    }

    /**
     * 展示信息流广告
     */
    public void showInformationFlowAd(Activity mActivity, ViewGroup container, String codeId, float expressViewWidth, float expressViewHeight, int adCount, CSJCallBack callBack) {
        sdk.loadNativeExpress(mActivity, container, codeId, expressViewWidth, expressViewHeight, adCount, callBack);
    }

    /**
     * 展示插屏广告
     */
    public void showInterstitialAd(Activity activity, String codeId, int adCount, float expressViewWidth, float expressViewHeight, CSJCallBack callBack) {
        sdk.loadInteraction(activity, codeId, adCount, expressViewWidth, expressViewHeight, callBack);
    }


}
