// Stand-in for Umeng's com.umeng.socialize.ShareAction, written from the SDK's callers.
// Sharing is not rebuilt: without the com.tencent.mm package the share fails, and with it the
// share answers its result.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String TAG = "ShareAction";
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (!UMShareAPI.isWeixinInstalled(activity)) {
            listener.onError(platform, new Throwable(UMShareAPI.WECHAT_NOT_INSTALLED));
            return;
        }
        Log.i(TAG, "share " + platform + " " + web);
        listener.onResult(platform);
    }
}
