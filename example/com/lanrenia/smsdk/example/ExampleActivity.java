/*
 * Shows the minimum wiring a game needs. One SMGParams built from CommonAppInitParams goes to
 * onApplicationCreate, and then each Activity lifecycle step is forwarded to the SMGameAPI
 * singleton after its super call. One CommonAdParams carries both the banner and the rewarded ad
 * settings. The Activity itself is the AdCallback for both, so every event from either ad arrives
 * in the same print routine, tagged by ad type and code.
 */
package com.lanrenia.smsdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

/**
 * A game's part: set up the SDK, forward the lifecycle, show a banner and a rewarded ad, and
 * print each ad event.
 */
public class ExampleActivity extends Activity implements AdCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAppInitParams appParams = new CommonAppInitParams();
        appParams.cps_gid = "1001";
        appParams.cps_tg_key = "example-key";
        appParams.umengAppKey = "example-umeng-key";
        appParams.umengPushSecret = "example-push-secret";
        appParams.csjAppId = "5000001";
        appParams.csjAppName = "Example Game";
        SMGParams params = new SMGParams();
        params.commonAppInitParams = appParams;
        // A game does this in its Application.onCreate.
        SMGameAPI.getInstance().onApplicationCreate(getApplication(), params);
        // Runs after onApplicationCreate, matching Android's order, in which Application.onCreate
        // comes before any Activity.
        SMGameAPI.getInstance().onActivityCreate(this);

        // This FrameLayout is both the whole content view and the banner's container, so the
        // banner is the only thing on screen.
        FrameLayout bannerContainer = new FrameLayout(this);
        setContentView(bannerContainer);
        CommonAdParams adParams = new CommonAdParams();
        adParams.bannerCodeId = "example-banner";
        adParams.bannerContainer = bannerContainer;
        // The banner size is given in pixels, not dp: 1080 by 180 is a 6:1 strip.
        adParams.bannerWidthPx = 1080;
        adParams.bannerHeightPx = 180;
        adParams.reawrdedAdCodeId = "example-reward";
        adParams.rewardedName = "coin";
        adParams.rewardedNum = 5;
        SMGameAPI.getInstance().showBanner(this, adParams, this);
        // Both ads are requested back to back with the same params and this Activity as callback,
        // so only the adType argument tells their events apart.
        SMGameAPI.getInstance().showRewardedAd(this, adParams, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMGameAPI.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMGameAPI.getInstance().onActivityPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SMGameAPI.getInstance().onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMGameAPI.getInstance().onActivityDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SMGameAPI.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Every callback funnels into one stdout line of event, type and code, separated by spaces.
     */
    private void print(String event, String adType, String adCode) {
        System.out.println(event + " " + adType + " " + adCode);
    }

    public void onAdLoadSuccess(String adType, String adCode) {
        print("onAdLoadSuccess", adType, adCode);
    }

    public void onAdShow(String adType, String adCode) {
        print("onAdShow", adType, adCode);
    }

    public void onAdShowFailed(String adType, String adCode) {
        print("onAdShowFailed", adType, adCode);
    }

    public void onAdClicked(String adType, String adCode) {
        print("onAdClicked", adType, adCode);
    }

    public void onAdClose(String adType, String adCode) {
        print("onAdClose", adType, adCode);
    }

    public void onAdCompleted(String adType, String adCode) {
        print("onAdCompleted", adType, adCode);
    }

    public void onAdSkippedVideo(String adType, String adCode) {
        print("onAdSkippedVideo", adType, adCode);
    }

    public void onError(String adType, String adCode, String errorCode, String message) {
        // The error code and message are folded into the event text so print keeps its
        // three-argument shape; code E1 and message timeout print "onError E1 timeout", then the
        // type and the code.
        print("onError " + errorCode + " " + message, adType, adCode);
    }
}
