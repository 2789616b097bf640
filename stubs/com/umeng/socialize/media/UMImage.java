// Stand-in for Umeng's com.umeng.socialize.media.UMImage, written from the SDK's callers.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
