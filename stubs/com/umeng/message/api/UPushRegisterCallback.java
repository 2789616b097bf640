// Stand-in for Umeng's com.umeng.message.api.UPushRegisterCallback, written from the SDK's callers.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
