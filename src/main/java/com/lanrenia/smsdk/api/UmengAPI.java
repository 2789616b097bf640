/*
 * Wraps the Umeng SDKs behind one lazily created singleton. init configures analytics, the WeChat
 * platform and push registration, and the lifecycle hooks forward to the push, analytics and share
 * SDKs. The event, login and share methods translate Umeng listeners into this package's callback
 * interfaces. Nothing here records whether init has run; each method calls the Umeng SDK directly.
 */
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanrenia.smsdk.api.callback.UmengCallBack;
import com.lanrenia.smsdk.api.callback.UmengLoginCallback;
import com.lanrenia.smsdk.api.callback.UmengShareCallback;
import com.lanrenia.smsdk.api.params.UmengParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 友盟api：统计、推送、微信登录与分享
 */
public class UmengAPI {
    private static final String TAG = "UmengAPI";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile UmengAPI INSTANCE;

    public static UmengAPI getInstance() {
        if (INSTANCE == null) {
            synchronized (UmengAPI.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the two checks.
                if (INSTANCE == null) {
                    INSTANCE = new UmengAPI();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化友盟：日志开关、appKey、渠道、推送密钥、微信配置，然后注册推送
     */
    public void init(Application application, UmengParams params, UmengCallBack callBack) {
        UMConfigure.setLogEnabled(params.isSetLog);
        // The channel and pushSecret come from UmengParams; the device type is always phone.
        UMConfigure.init(application, params.umengAppKey, params.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, params.pushSecret);
        // Sets the WeChat app id and secret used by the WeChat login and share calls below.
        PlatformConfig.setWeixin(params.umengWechatAppId, params.umengWechatAppSecret);
        // The device token reaches the callback only when the push registration succeeds.
        PushAgent.getInstance(application).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                callBack.onSuccess(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Umeng's two failure strings are passed on in order, as UmengCallBack's error
                // code and message.
                callBack.onFailure(s, s1);
            }
        });
    }

    /**
     * activity生命周期
     */
    public void onActivityCreate(Activity activity) {
        PushAgent.getInstance(activity).onAppStart();
    }

    public void onActivityResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Hands activity results to UMShareAPI, the same object the WeChat login below goes
        // through.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 计数事件
     */
    public void onEventStatistics(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 自定义事件，参数为json对象；json无效时只记录日志，不发送事件
     */
    public void onCustomEventStatisticsJson(Context context, String eventId, String json) {
        // Only top-level keys are copied; a nested object or array stays as a JSONObject or
        // JSONArray value. For example, {"level":3,"mode":"hard"} becomes level=3 (an Integer) and
        // mode=hard.
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // The log line carries the eventId and the raw json, so the bad payload can be found.
            Log.e(TAG, "自定义事件json解析失败 eventId-->" + eventId + "--json-->" + json + "--e-->" + e);
            return;
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * 自定义事件，参数为map
     */
    public void onCustomEventStatisticsMap(Context context, String eventId, Map<String, Object> map) {
        // The map goes to Umeng as given, with no conversion.
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * 微信登录，获取用户信息
     */
    public void wechatLogin(Activity activity, UmengLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The user info map from Umeng is passed through unchanged.
                callback.LoginSuccess(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only the throwable's message is passed on, and that message can be null.
                callback.loginError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.loginCancel();
            }
        });
    }

    /**
     * 微信网页分享
     */
    public void wechatShareWeb(Activity activity, String title, String content, String url, String picUrl, UmengShareCallback callback) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // picUrl becomes the thumbnail through a UMImage bound to the activity.
        web.setThumb(new UMImage(activity, picUrl));
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                callback.shareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The throwable is dropped here, unlike in wechatLogin, because shareError takes
                // no argument.
                callback.shareError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.shareCancel();
            }
        }).share();
    }
}
