/*
 * Groups app-level settings in public fields. Unset strings default to empty, flags to false and
 * two labels to fixed values, but the first three fields stay null.
 */
package com.lanrenia.smsdk.api.params;

public class CommonAppInitParams {
    public String umengAppKey;
    public String umengChannel;
    public String umengPushSecret;
    public String cps_tg_key = "";
    public String cps_gid = "";
    public String cps_default_channel = "default";
    public String cps_ad_type = "csj";
    public boolean isUmShowLog = false;
    //wechat
    public String wechatAppId = "";
    public String wechatAppSecret = "";
    //csj
    public String csjAppId = "";
    public String csjAppName = "";
    public boolean isCsjDebug = false;
}
