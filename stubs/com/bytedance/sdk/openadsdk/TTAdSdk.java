// Stand-in for the ad SDK's TTAdSdk, written from the SDK's callers (CsjAdLoader).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point of the ad SDK: init once, then get the manager that creates loaders.
 */
public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        if (adConfig == null) {
            throw new IllegalArgumentException("TTAdConfig is null");
        }
        config = adConfig;
    }

    /**
     * The manager exists only after init has stored a config.
     */
    public static TTAdManager getAdManager() {
        if (config == null) {
            throw new IllegalStateException("TTAdSdk.init has not been called");
        }
        return new TTAdManager() {
            @Override
            public TTAdNative createAdNative(Context context) {
                return new StandInAdNative(context);
            }

            @Override
            public void requestPermissionIfNecessary(Context context) {
                // The stand-in needs no permission of its own, so there is nothing to ask for.
            }
        };
    }
}
