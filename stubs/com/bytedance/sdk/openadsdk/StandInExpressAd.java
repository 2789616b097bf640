// Part of the stand-in for the ad SDK, written from the SDK's callers (CsjAdLoader): the express
// ad that the stand-in's loads return.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class StandInExpressAd implements TTNativeExpressAd {
    /**
     * Error code given to onRenderFail when the accepted size is not positive.
     */
    static final int ERROR_RENDER_SIZE = 40002;
    /**
     * The interaction type passed with clicks and shows.
     */
    static final int INTERACTION_TYPE = 2;

    private final Context context;
    private final float widthDp, heightDp;
    private ExpressAdInteractionListener listener;
    private View view;

    StandInExpressAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * There is a single ad here, so there is nothing to slide.
     */
    @Override
    public void setSlideIntervalTime(int intervalTime) {
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an empty view of the accepted size, converted back to px, that also keeps that size
     * when its parent lets it wrap its content. A click on it reports onAdClicked.
     */
    @Override
    public void render() {
        // Render reports success or failure before returning, unlike the ad SDK, whose express
        // render finishes later.
        if (listener == null) {
            return;
        }
        if (widthDp <= 0 || heightDp <= 0) {
            listener.onRenderFail(null, "express view size " + widthDp + "x" + heightDp
                    + " dp is not positive", ERROR_RENDER_SIZE);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int widthPx = Math.round(widthDp * density);
        int heightPx = Math.round(heightDp * density);
        FrameLayout adView = new FrameLayout(context);
        adView.setMinimumWidth(widthPx);
        adView.setMinimumHeight(heightPx);
        adView.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            }
        });
        view = adView;
        listener.onRenderSuccess(adView, widthDp, heightDp);
    }

    /**
     * The stand-in has no dislike button, so the callback is never called.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Shows a rendered ad; before render (or after destroy) there is nothing to show.
     */
    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (view != null && listener != null) {
            listener.onAdShow(view, INTERACTION_TYPE);
        }
    }

    /**
     * Takes the view out of its parent and drops it and the listener.
     */
    @Override
    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view != null) {
            view.setOnClickListener(null);
        }
        view = null;
        listener = null;
    }
}
