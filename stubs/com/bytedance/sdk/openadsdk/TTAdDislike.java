// Stand-in for the ad SDK's TTAdDislike, written from the SDK's callers (CsjAdLoader): only the
// callback type they implement.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
