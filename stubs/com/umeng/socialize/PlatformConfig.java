// Stand-in for Umeng's com.umeng.socialize.PlatformConfig, written from the SDK's callers.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;

    /**
     * The secret is dropped here; Umeng keeps it.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }
}
