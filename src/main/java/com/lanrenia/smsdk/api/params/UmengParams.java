package com.lanrenia.smsdk.api.params;

/**
 * Filled by the SDK from CommonAppInitParams; an empty key is left null.
 */
public class UmengParams {
    /**
     * UmengAPI.init passes isSetLog to UMConfigure.setLogEnabled.
     */
    public boolean isSetLog;
    public String umengAppKey;
    public String pushSecret;
    public String umengWechatAppId;
    public String umengWechatAppSecret;
    public String umengChannel;
}
