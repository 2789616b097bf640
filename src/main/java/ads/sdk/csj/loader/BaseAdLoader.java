package ads.sdk.csj.loader;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.lanrenia.smsdk.api.callback.CSJCallBack;

/**
 * Base type for one ad backend. Each subclass supplies init, preloading, reward, banner, express
 * and feed loading, and release. Results are reported through the CSJCallBack that each load or
 * show call receives.
 */
public abstract class BaseAdLoader {

    /**
     * Takes the Application rather than an Activity, so anything set up here can outlive a single
     * screen.
     */
    public abstract void init(Application context, String osaStr, String customSecSalt, boolean testMod);

    public abstract void requestPermission(Activity curActivity);

    public abstract void loadRewardVideo(Activity curActivity, int type, String slotIndex, String rewardName, int rewardThresh, String payload, CSJCallBack callback);

    public abstract  void destroy();

    public abstract  void loadNativeExpress(Activity curActivity, ViewGroup bannerParent, String bannerSlotId, float expWidth, float expHeight, int pos, CSJCallBack callBackV2);

    /**
     * Takes the ad count, slide interval and size in px as ints, while loadNativeExpress takes the
     * size as floats and the ad count last.
     */
    public abstract  void loadBanner(Activity curActivity, ViewGroup bannerParent, String bannerSlotId, int posX, int posY, int screenWidth, int bannerHeight, CSJCallBack callBackV2);

    public abstract  void loadInteraction(Activity curActivity, String bHeightStr, int pos, float expBHeight, float expBWidth, CSJCallBack callBackV2);

    /**
     * The final on the callback has no effect for callers; it only stops an implementation from
     * reassigning it.
     */
    public abstract void loadFullScreenVideo(Activity curActivity, String adSlotSel, int feedAdCount, final CSJCallBack mCallBack);

}
