/*
 * Runs each ad kind through SMGameAPI under Robolectric and asserts the exact sequence of
 * AdCallback events, plus the size and position of views in the containers passed in. setUp
 * initialises SMGameAPI and builds a resumed Activity before every test; banner and flow fill the
 * shared CommonAdParams and show an ad into a fresh FrameLayout. Outcomes follow the ad SDK
 * classes in this document: a load with no code id reports an error, an express render with a
 * non-positive size fails, and reward verification depends on the reward amount.
 */
package com.lanrenia.smsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.csj.loader.CsjAdLoader;

/**
 * The five ad jobs through SMGameAPI, answered by the ad SDK stand-in, then CsjAdLoader's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Each callback is recorded as kind:second-argument, so assertions check both which callbacks
     * fire and their order; JUnit makes a new test instance per test, so the list starts empty.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override public void onAdLoadSuccess(String adType, String adCode) { events.add("load:" + adCode); }
        @Override public void onAdShow(String adType, String adCode) { events.add("show:" + adCode); }
        @Override public void onAdShowFailed(String adType, String adCode) { events.add("showFailed:" + adCode); }
        @Override public void onAdClicked(String adType, String adCode) { events.add("clicked:" + adCode); }
        @Override public void onAdClose(String adType, String adCode) { events.add("close:" + adCode); }
        @Override public void onAdCompleted(String adType, String adCode) { events.add("completed:" + adCode); }
        @Override public void onAdSkippedVideo(String adType, String adCode) { events.add("skipped:" + adCode); }
        @Override public void onError(String adType, String adCode, String errorCode, String message) {
            events.add("error:" + adCode);
        }
    };
    private final SMGameAPI api = SMGameAPI.getInstance();
    /**
     * Fresh per test as well; each test sets only the fields its ad kind reads, and the failure
     * tests rely on the fields they leave unset.
     */
    private final CommonAdParams ad = new CommonAdParams();
    private Activity activity;

    @Before
    public void setUp() {
        CommonAppInitParams init = new CommonAppInitParams();
        init.umengAppKey = "key";
        init.umengPushSecret = "secret";
        init.umengChannel = "test";
        SMGParams params = new SMGParams();
        params.commonAppInitParams = init;
        api.onApplicationCreate(RuntimeEnvironment.getApplication(), params);
        // setup() takes the Activity through create, start and resume before any ad is shown into
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The tests expect count to set how many banners load: with 0 nothing is added and no callback
     * fires.
     */
    private FrameLayout banner(int count) {
        FrameLayout container = new FrameLayout(activity);
        ad.bannerCodeId = "b1";
        ad.bannerContainer = container;
        ad.bannerWidthPx = 1080;
        ad.bannerHeightPx = 180;
        ad.bannerCount = count;
        api.showBanner(activity, ad, callback);
        return container;
    }

    private FrameLayout flow() {
        FrameLayout container = new FrameLayout(activity);
        ad.flowAdCodeId = "f1";
        ad.flowAdContainer = container;
        ad.flowAdWPx = 600;
        ad.flowAdHPx = 300;
        api.showInformationFlowAd(activity, ad, callback);
        return container;
    }

    @Test
    public void showBannerKeepsOnlyTheNewestClickableBanner() {
        FrameLayout container = banner(1);
        View first = container.getChildAt(0);
        // Shows again with the same params; the expected single, different child means the earlier
        // banner is replaced, not kept beside the new one.
        api.showBanner(activity, ad, callback);
        assertEquals(1, container.getChildCount());
        View newest = container.getChildAt(0);
        assertNotSame(first, newest);
        // 1080x180 is the layout size the render sets after converting the accepted dp size back
        // to px with the display density.
        assertEquals(1080, newest.getLayoutParams().width);
        assertEquals(180, newest.getLayoutParams().height);
        newest.performClick();
        // Banners give no show event: each showBanner adds load then completed, and the click
        // reaches only the newest view.
        assertEquals(List.of("load:banner", "completed:banner", "load:banner", "completed:banner",
                "clicked:banner"), events);
    }

    @Test
    public void showInterstitialShowsTheRenderedAd() {
        ad.interstitialAdCodeId = "i1";
        ad.interstitialAdWpx = 600;
        ad.interstitialAdHpx = 400;
        api.showInterstitial(activity, ad, callback);
        assertEquals(List.of("load:Interstitial", "show:Interstitial", "completed:Interstitial"), events);
    }

    @Test
    public void showInformationFlowAdCentresTheAdInItsContainer() {
        FrameLayout container = flow();
        // Exact 1000x1000 measure and layout make the child's bounds available to read.
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1000, 1000);
        View flow = container.getChildAt(0);
        // Centring the 600x300 ad in 1000x1000 gives left (1000-600)/2=200, top (1000-300)/2=350,
        // right 800, bottom 650.
        assertEquals(List.of(200, 350, 800, 650),
                List.of(flow.getLeft(), flow.getTop(), flow.getRight(), flow.getBottom()));
        assertEquals(List.of("load:flowAd", "completed:flowAd"), events);
    }

    @Test
    public void showFullScreenVideoAdPlaysThrough() {
        ad.fullScreenVideoAdCodeId = "v1";
        api.showFullScreenVideoAd(activity, ad, callback);
        // The video ad's show calls onAdShow, onVideoComplete and onAdClose in that order,
        // matching show, completed, close.
        assertEquals(List.of("load:fullVideo", "show:fullVideo", "completed:fullVideo", "close:fullVideo"),
                events);
    }

    @Test
    public void showRewardedAdCompletesOnTheVerifiedReward() {
        ad.reawrdedAdCodeId = "r1";
        ad.rewardedName = "coin";
        // A positive amount makes onRewardVerify report a verified reward, which the expected
        // completed event depends on.
        ad.rewardedNum = 5;
        api.showRewardedAd(activity, ad, callback);
        assertEquals(List.of("load:rewardAd", "show:rewardAd", "completed:rewardAd", "close:rewardAd"),
                events);
    }

    @Test
    public void unverifiedRewardIsNotCompleted() {
        ad.reawrdedAdCodeId = "r1";
        ad.rewardedNum = 0;
        api.showRewardedAd(activity, ad, callback);
        // With an amount of 0 the reward is not verified, so completed is missing while close
        // still arrives.
        assertEquals(List.of("load:rewardAd", "show:rewardAd", "close:rewardAd"), events);
    }

    @Test
    public void rewardedAdOrientationIsNotTakenAsAdCount() {
        ad.reawrdedAdCodeId = "r1";
        // The reward-video load answers an ad count below 1 with onError, so this success list
        // holds only if rewardCount 0 never reaches the slot's ad count.
        ad.rewardCount = 0;
        api.showRewardedAd(activity, ad, callback);
        assertEquals(List.of("load:rewardAd", "show:rewardAd", "completed:rewardAd", "close:rewardAd"),
                events);
    }

    @Test
    public void emptyCodeIdGivesError() {
        // No code id is set; such a load answers onError at once, so not even a load event
        // precedes the error.
        api.showFullScreenVideoAd(activity, ad, callback);
        assertEquals(List.of("error:fullVideo"), events);
    }

    @Test
    public void sizesLeftAtZeroGiveShowFailed() {
        ad.interstitialAdCodeId = "i1";
        // Width and height left at 0 make the render fail on its non-positive size, giving
        // showFailed right after load.
        api.showInterstitial(activity, ad, callback);
        assertEquals(List.of("load:Interstitial", "showFailed:Interstitial"), events);
    }

    @Test
    public void emptyAdListGivesNoCallback() {
        FrameLayout container = banner(0);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of(), events);
    }

    @Test
    public void loadBeforeInitThrowsTheLoadersOwnException() {
        // The loader is built directly, without the SMGameAPI set-up, and with a null callback, so
        // the failure must come as this exception.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new CsjAdLoader()
                .loadBanner(activity, new FrameLayout(activity), "b1", 1, 3000, 1080, 180, null));
        assertEquals("TTAdSdk is not init, please check.", e.getMessage());
    }

    @Test
    public void destroyReleasesTheHeldAds() {
        FrameLayout bannerContainer = banner(1);
        View banner = bannerContainer.getChildAt(0);
        FrameLayout flowContainer = flow();
        // Cleared so that only events after destroy are counted.
        events.clear();
        api.onActivityDestroy(activity);
        assertEquals(0, bannerContainer.getChildCount());
        assertEquals(0, flowContainer.getChildCount());
        // Destroy removed the click listener, so clicking the detached banner records nothing.
        banner.performClick();
        assertEquals(List.of(), events);
    }
}
