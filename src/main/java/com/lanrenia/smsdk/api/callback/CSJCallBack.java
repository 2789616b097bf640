package com.lanrenia.smsdk.api.callback;

/**
 * Events of one CSJ ad request, as CsjAdLoader reports them. Unlike AdCallback, no ad type or code
 * is passed; each caller adds its own tag.
 */
public interface CSJCallBack {

    /**
     * Named for a video ad that played to the end; onAdSkippedVideo covers the other outcome.
     */
    public void onAdCompleted();

    public void onAdSkippedVideo();

    public void onAdShow();

    public void onAdShowFailed();

    public void onAdClicked();

    public void onAdClose();

    /**
     * The only event with details: the ad SDK's error code, as a string, and its message.
     */
    public void onError(String errorCode, String errorMsg);

    /**
     * Loaded is not shown: onAdShow comes separately.
     */
    public void onLoadSuccess();

}
