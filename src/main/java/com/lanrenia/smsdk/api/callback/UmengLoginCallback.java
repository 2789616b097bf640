/*
 * Same shape as LoginCallback; UmengAPI.wechatLogin reports WeChat login results through it.
 */
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

public interface UmengLoginCallback {

    public void LoginSuccess(Map<String, String> map);

    public void loginCancel();

    public void loginError(String message);

}
