package com.lanrenia.smsdk.api.callback;

/**
 * Answers the Umeng push registration.
 */
public interface UmengCallBack {

    /**
     * The deviceToken arrives only when push registration succeeds.
     */
    public void onSuccess(String deviceToken);

    public void onFailure(String errorCode, String errorMsg);

}
