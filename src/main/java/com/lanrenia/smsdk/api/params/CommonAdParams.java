/*
 * Carries the settings for each ad type in public mutable fields, passed whole to the ad methods
 * of SMGameAPI. Code ids default to empty strings and counts to 1, while containers stay null and
 * the sizes stay 0 unless the caller sets them.
 */
package com.lanrenia.smsdk.api.params;

import android.view.ViewGroup;

public class CommonAdParams {
    public String appId;

    //配置banner
    public String bannerCodeId = "";
    public ViewGroup bannerContainer;
    public int bannerWidthPx;
    public int bannerHeightPx;
    public int bannerCount = 1;

    //banner轮播时间
    public int bannerCarouselMS = 3000;


    //激励视频
    public String reawrdedAdCodeId = "";
    public int rewardCount = 1;
    //激励视频名称
    public String rewardedName = "";
    //激励视频数量
    public int rewardedNum = 1;
    //激励视频uid
    public String rewardedUid = "";


    //插屏广告
    public String interstitialAdCodeId = "";
    public int interstitialAdCount = 1;
    //插屏广告宽高
    public int interstitialAdWpx;
    public int interstitialAdHpx;


    //全屏
    public String fullScreenVideoAdCodeId = "";
    public int fullScreenOrientation = 0;

    //信息流
    public String flowAdCodeId = "";
    public ViewGroup flowAdContainer;
    public int flowAdWPx;
    public int flowAdHPx;
    public int flowCount = 1;


}
