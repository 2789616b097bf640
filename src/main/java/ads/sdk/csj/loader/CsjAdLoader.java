/*
 * Loads and shows the ad SDK's express banner, interaction and native ads, plus full-screen and
 * reward video ads, and forwards each ad event to a CSJCallBack. init must run first, because
 * every load goes through adManager, which throws until the SDK is initialized. Each load builds
 * an AdSlot, creates a new TTAdNative for the activity and starts the request. When the ad
 * arrives, it attaches a listener, then renders or shows the ad on the activity's UI thread.
 * Express ads stay in fields so that a later load of the same kind, or destroy, can release them;
 * video ads are shown as soon as they load and are not kept.
 */
package ads.sdk.csj.loader;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanrenia.smsdk.api.callback.CSJCallBack;

import java.util.List;

public class CsjAdLoader extends BaseAdLoader {
    /**
     * Replaced on every load call, so only the most recent native loader is referenced; listeners
     * from earlier calls never read this field, so they still deliver their own results.
     */
    private TTAdNative adNative;
    /**
     * One field per express ad kind. Each load destroys and replaces the ad of its kind.
     * Full-screen and reward ads are not held here.
     */
    private TTNativeExpressAd bannerAd, nativeAd, interactionAd;

    /**
     * Set only by init and never cleared, so once init has run, adManager keeps succeeding even
     * after destroy.
     */
    private boolean initialized;

    @Override
    public void init(Application app, String appId, String appName, boolean debug) {
        // The flag below is set only after TTAdSdk.init returns, so if init throws, the flag stays
        // false and every later load or permission request fails in adManager.
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(debug)
                .directDownloadNetworkType(4, 3, 5)
                .supportMultiProcess(false)
                .build());
        initialized = true;
    }

    private TTAdManager adManager() {
        // Every public entry point except init and destroy calls this first, so any use before
        // init throws here, before an AdSlot request is sent.
        if (!initialized) throw new RuntimeException("TTAdSdk is not init, please check.");
        return TTAdSdk.getAdManager();
    }

    @Override
    public void destroy() {
        // Releases only the three express ads held in fields; the fields keep their references
        // afterwards.
        if (interactionAd != null) {
            interactionAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void requestPermission(Activity activity) {
        // Goes through adManager, so calling this before init throws instead of asking for
        // permissions.
        adManager().requestPermissionIfNecessary(activity);
    }

    @Override
    public void loadBanner(final Activity activity, final ViewGroup adContainer, final String spaceId,
                           int adCount, int slideIntervalTime, int width, int height, final CSJCallBack callBack) {
        // width and height arrive in pixels and are converted to dp for the express size; on a
        // screen with density 3, 1080 by 300 px becomes 360 by 100 dp. The image size is fixed at
        // 640 by 320 whatever the arguments are.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(width), ConvertUtils.px2dp(height))
                .setAdCount(adCount)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative = adManager().createAdNative(activity);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(code + "", message);
                Log.i("SDKCSJ", "穿山甲Banner广告加载失败--code-->" + code + "--msg-->" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without any callback, so the caller gets neither
                // onLoadSuccess nor onError for this request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Load success is reported before rendering; whether the ad actually appears comes
                // later through onAdCompleted or onAdShowFailed.
                callBack.onLoadSuccess();
                // Only the first ad is used even when adCount asks for more. The previous banner
                // is destroyed before the field is overwritten so it does not stay alive
                // unreferenced.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = ads.get(0);
                bannerAd.setSlideIntervalTime(slideIntervalTime);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        callBack.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        callBack.onAdShowFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // For banners, onAdCompleted means the express view rendered; the new view
                        // then replaces whatever the container held.
                        callBack.onAdCompleted();
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }
                });
                // Rendering and dislike registration are posted to the activity's UI thread,
                // whatever thread delivered the load result, because rendering leads to the
                // callback above that edits adContainer.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // render reads the field rather than a local copy, so it acts on whichever
                        // banner the field holds when the runnable runs.
                        bannerAd.render();
                        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s) {
                                // Choosing a dislike reason clears the container, which removes
                                // the banner view without destroying the ad object.
                                adContainer.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    public void loadInteraction(final Activity activity, String spaceId, int adCount, float width, final float height, final CSJCallBack callBack) {
        // Same pixel-to-dp conversion and fixed 640 by 320 image size as the banner slot.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(width), ConvertUtils.px2dp(height))
                .setImageAcceptedSize(640, 320)
                .build();
        adNative = adManager().createAdNative(activity);
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(code + "", message);
                Log.i("SDKCSJ", "穿山甲插屏广告加载失败--code-->" + code + "--msg-->" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.i("SDKCSJ", "穿山甲插屏广告加载成功" + ads.size());
                callBack.onLoadSuccess();
                // The earlier interaction ad is destroyed before being replaced, as for banners.
                if (interactionAd != null) {
                    interactionAd.destroy();
                }
                interactionAd = ads.get(0);
                interactionAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        callBack.onAdClicked();
                        Log.i("SDKCSJ", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        callBack.onAdShow();
                        Log.i("SDKCSJ", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        callBack.onAdShowFailed();
                        Log.i("SDKCSJ", "onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 在渲染成功回调时展示广告
                        Log.i("SDKCSJ", "onRenderSuccess");
                        // The interaction ad is not placed in a container; it is shown against the
                        // activity only after rendering succeeds, and onAdCompleted follows that
                        // show call.
                        interactionAd.showInteractionExpressAd(activity);
                        callBack.onAdCompleted();
                    }
                });
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // As with banners, render is posted to the UI thread and reaches the
                        // listener above through onRenderSuccess or onRenderFail.
                        interactionAd.render();
                        interactionAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void loadFullScreenVideo(final Activity activity, String spaceId, int direction, final CSJCallBack callBack) {

        // direction 0 requests orientation 2 and any other value requests 1, for example 1 gives
        // 1. There is no ad count or express size here; only a fixed 1080 by 1920 image size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(direction == 0 ? 2 : 1)
                .build();
        adNative = adManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(code + "", message);
                Log.i("SDKCSJ", "穿山甲全屏视频广告加载失败--code-->" + code + "--msg-->" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                // The video ad is not stored. Once the listener is attached it is shown right
                // away, so each load call gives exactly one showing.
                callBack.onLoadSuccess();
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        callBack.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        callBack.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        // For full-screen video, onAdCompleted fires when playback finishes, and a
                        // skip is reported separately through onAdSkippedVideo.
                        callBack.onAdCompleted();
                    }

                    @Override
                    public void onSkippedVideo() {
                        callBack.onAdSkippedVideo();
                    }
                });
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shown from the load callback on the UI thread, without waiting for
                        // onFullScreenVideoCached.
                        ad.showFullScreenVideoAd(activity);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    @Override
    public void loadNativeExpress(final Activity activity, final ViewGroup adContainer, String spaceId, float width, float height, int adCount, final CSJCallBack callBack) {
        // Same pixel-to-dp conversion and fixed 640 by 320 image size as the other express slots,
        // with adCount passed through even though only the first result is used.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(width), ConvertUtils.px2dp(height))
                .setImageAcceptedSize(640, 320)
                .build();
        adNative = adManager().createAdNative(activity);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(code + "", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list returns with no callback to the caller, as in the other express
                // loads.
                if (ads.size() == 0) {
                    return;
                }
                callBack.onLoadSuccess();
                // The earlier native ad is destroyed before its field is overwritten.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ads.get(0);
                nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        callBack.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        callBack.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        callBack.onAdShowFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        callBack.onAdCompleted();
                        adContainer.removeAllViews();
                        // Unlike the banner, the view is added with wrap-content, center-gravity
                        // FrameLayout params, which center the ad when the container is a
                        // FrameLayout.
                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        flp.gravity = Gravity.CENTER;
                        adContainer.addView(view, flp);
                    }
                });
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nativeAd.render();
                        nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s) {
                                // A dislike selection clears the container, as for banners.
                                adContainer.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    public void loadRewardVideo(final Activity activity, int direction, String spaceId, String rewardName, int rewardCount, String extra, final CSJCallBack callBack) {
        // The native loader is created before the slot is built here, which is the reverse of the
        // other loads; nothing between the two steps depends on it.
        adNative = adManager().createAdNative(activity);

        // The ad count is fixed at 1, extra is sent as the user ID, and orientation follows the
        // same rule as full-screen video: direction 0 gives 2, anything else gives 1.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(rewardCount)
                .setUserID(extra)//用户id
                .setOrientation(direction == 0 ? 2 : 1)//期望视频的播放方向
                .setMediaExtra("")//附加参数
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callBack.onError(code + "", message);
                Log.e("SDKCSJ", "穿山甲激励视频广告加载失败--code-->" + code + "--msg-->" + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("SDKCSJ", "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                Log.i("SDKCSJ", "穿山甲激励视频广告加载成功-->" + ad.toString());
                // Load success is reported before the listener is attached and before showing
                // starts.
                callBack.onLoadSuccess();
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callBack.onAdShow();
                        Log.i("SDKCSJ", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("SDKCSJ", "onAdVideoBarClick");
                        callBack.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("SDKCSJ", "onAdClose");
                        callBack.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion of playback only logs; it does not count as completion for
                        // the caller.
                        Log.i("SDKCSJ", "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error is reported as a show failure, the only failure path
                        // after loading.
                        Log.i("SDKCSJ", "onVideoError");
                        callBack.onAdShowFailed();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.i("SDKCSJ", "onRewardVerify");
                        // The reward ad reports completion here, only when the reward is verified,
                        // not in onVideoComplete. Callers that grant rewards should key off
                        // onAdCompleted.
                        if (rewardVerify) {
                            callBack.onAdCompleted();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip only logs and does not reach the callback, so the caller sees a
                        // skipped reward video only through onAdClose.
                        Log.i("SDKCSJ", "onSkippedVideo");
                    }
                });
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shown at once on the UI thread; onRewardVideoCached is not waited for,
                        // and the ad object is not kept after this call.
                        ad.showRewardVideoAd(activity);
                    }
                });

            }

        });
    }
}
