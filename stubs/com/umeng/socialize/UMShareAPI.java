// Stand-in for Umeng's com.umeng.socialize.UMShareAPI, written from the SDK's callers.
// WeChat sign-in is not rebuilt: WeChat is another app, so without the com.tencent.mm package
// the sign-in fails, and with it the sign-in completes with what it was given.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final String WECHAT_NOT_INSTALLED = "WeChat is not installed";
    private static final String TAG = "UMShareAPI";
    private static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (!isWeixinInstalled(activity)) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable(WECHAT_NOT_INSTALLED));
            return;
        }
        // Holds only platform and appId, unlike Umeng, whose result carries the WeChat user's
        // profile fields.
        Map<String, String> data = new HashMap<>();
        data.put("platform", platform.name());
        data.put("appId", PlatformConfig.weixinAppId);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }
}
