// Stand-in for the ad SDK's TTNativeExpressAd, written from the SDK's callers (CsjAdLoader).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * An express ad: render() builds its view and reports it through the interaction listener.
 */
public interface TTNativeExpressAd {

    void setSlideIntervalTime(int intervalTime);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void showInteractionExpressAd(Activity activity);

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        /**
         * The width and height are the rendered size in dp.
         */
        void onRenderSuccess(View view, float width, float height);
    }
}
