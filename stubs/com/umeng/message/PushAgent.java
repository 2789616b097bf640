// Stand-in for Umeng's com.umeng.message.PushAgent, written from the SDK's callers.
// Umeng's push service is not rebuilt: the device token is made from the app key and the
// device's ANDROID_ID, so the same app on the same device always gets the same token.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call makes a new agent, unlike Umeng, whose getInstance returns one shared agent.
     */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /**
     * Answers at once on the calling thread; Umeng answers later, after its server replies.
     */
    public void register(UPushRegisterCallback callback) {
        String appKey = UMConfigure.getAppkey();
        if (TextUtils.isEmpty(appKey)) {
            callback.onFailure("-1", "UMConfigure.init was given no appkey");
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] seed = (appKey + androidId).getBytes(StandardCharsets.UTF_8);
        callback.onSuccess(UUID.nameUUIDFromBytes(seed).toString().replace("-", ""));
    }

    public void onAppStart() {
        Log.i(TAG, "onAppStart " + context.getPackageName());
    }
}
