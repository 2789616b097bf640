package ads.sdk.csj.loader;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.lanrenia.smsdk.api.callback.CSJCallBack;

/**
 * Base type for one ad backend. Each subclass supplies init, the permission request, reward video,
 * native express, banner, interstitial and full-screen video loading, and release. Results are
 * reported through the CSJCallBack that each load or show call receives.
 */
public abstract class BaseAdLoader {

    /**
     * Takes the Application rather than an Activity, so anything set up here can outlive a single
     * screen.
     */
    public abstract void init(Application app, String appId, String appName, boolean debug);

    public abstract void requestPermission(Activity activity);

    public abstract void loadRewardVideo(Activity activity, int direction, String spaceId, String rewardName, int rewardCount, String extra, CSJCallBack callBack);

    /**
     * Takes no Activity, so it releases what the loader holds as a whole rather than per screen.
     */
    public abstract  void destroy();

    public abstract  void loadNativeExpress(Activity activity, ViewGroup adContainer, String spaceId, float width, float height, int adCount, CSJCallBack callBack);

    /**
     * Takes the ad count, slide interval and size in px as ints, while loadNativeExpress takes the
     * size as floats and the ad count last.
     */
    public abstract  void loadBanner(Activity activity, ViewGroup adContainer, String spaceId, int adCount, int slideIntervalTime, int width, int height, CSJCallBack callBack);

    /**
     * Unlike native express and banner, there is no container: the ad is not placed in a caller's
     * view.
     */
    public abstract  void loadInteraction(Activity activity, String spaceId, int adCount, float width, float height, CSJCallBack callBack);

    /**
     * Takes a direction but no size or ad count.
     */
    public abstract void loadFullScreenVideo(Activity activity, String spaceId, int direction, CSJCallBack callBack);

}
