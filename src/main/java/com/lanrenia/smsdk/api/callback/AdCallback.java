/*
 * Receives ad events. Every method carries both the ad type and the ad code id, so one callback
 * can serve several ads. The string constants are type labels; INTERSTITIAL is capitalised, so
 * exact comparisons must use that spelling.
 */
package com.lanrenia.smsdk.api.callback;

public interface AdCallback {

    public static final String BANNER = "banner";
    public static final String REWARDAD = "rewardAd";
    public static final String FLOWAD = "flowAd";
    public static final String FULLVIDEO = "fullVideo";
    public static final String INTERSTITIAL = "Interstitial";
    public static final String CSJ= "csj";

    public void onAdLoadSuccess(String adType, String adCode);

    public void onAdShow(String adType, String adCode);

    public void onAdShowFailed(String adType, String adCode);

    public void onAdClicked(String adType, String adCode);

    public void onAdClose(String adType, String adCode);

    public void onAdCompleted(String adType, String adCode);

    public void onAdSkippedVideo(String adType, String adCode);

    /**
     * Only onError carries extra detail, with the error code given as a string.
     */
    public void onError(String adType, String adCode, String errorCode, String message);

}
