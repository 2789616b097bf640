/*
 * UmengAPI.wechatShareWeb reports through it; shareError carries no error details.
 */
package com.lanrenia.smsdk.api.callback;

public interface UmengShareCallback {

    public void shareCancel();

    public void shareError();

    public void shareSuccess();

}
