// Part of the stand-in for the ad SDK, written from the SDK's callers (CsjAdLoader): the loader
// that TTAdManager.createAdNative returns. It answers each load at once from the AdSlot.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load calls back synchronously on the calling thread, unlike the ad SDK, which fetches ads
 * over the network and calls back later.
 */
class StandInAdNative implements TTAdNative {
    /**
     * Error code given when the slot has no code id.
     */
    static final int ERROR_NO_CODE_ID = 40001;
    /**
     * Error code given when a reward video slot asks for no ad.
     */
    static final int ERROR_NO_AD = 40003;

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static boolean hasCodeId(AdSlot adSlot) {
        return adSlot.getCodeId() != null && !adSlot.getCodeId().isEmpty();
    }

    /**
     * adCount express ads of the slot's accepted size, or onError when the slot has no code id.
     */
    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.getAdCount(); i++) {
            ads.add(new StandInExpressAd(context, adSlot.getExpressViewAcceptedWidth(),
                    adSlot.getExpressViewAcceptedHeight()));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    /**
     * The video ad plays straight through when shown: onAdShow, onVideoComplete, onAdClose.
     */
    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd() {
            private FullScreenVideoAdInteractionListener interaction;

            @Override
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
                interaction = l;
            }

            @Override
            public void showFullScreenVideoAd(Activity activity) {
                if (interaction == null) {
                    return;
                }
                interaction.onAdShow();
                interaction.onVideoComplete();
                interaction.onAdClose();
            }
        });
        listener.onFullScreenVideoCached();
    }

    /**
     * As the full-screen video, with the slot's reward checked between completion and close: a
     * reward of no amount is not verified. A slot that asks for no ad gets onError.
     */
    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, RewardVideoAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        if (adSlot.getAdCount() < 1) {
            listener.onError(ERROR_NO_AD, "ad count " + adSlot.getAdCount() + " asks for no ad");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd() {
            private RewardAdInteractionListener interaction;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                interaction = l;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                if (interaction == null) {
                    return;
                }
                interaction.onAdShow();
                interaction.onVideoComplete();
                interaction.onRewardVerify(adSlot.getRewardAmount() > 0, adSlot.getRewardAmount(),
                        adSlot.getRewardName());
                interaction.onAdClose();
            }
        });
        listener.onRewardVideoCached();
    }
}
