// Stand-in for the ad SDK's TTAdManager, written from the SDK's callers (CsjAdLoader).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Returned by TTAdSdk.getAdManager once TTAdSdk.init has run.
 */
public interface TTAdManager {

    /**
     * A loader bound to the given context; the ads it loads build their views in that context.
     */
    TTAdNative createAdNative(Context context);

    /**
     * The ad SDK's own permission prompt.
     */
    void requestPermissionIfNecessary(Context context);
}
