// Stand-in for Umeng's com.umeng.socialize.bean.SHARE_MEDIA, written from the SDK's callers.
package com.umeng.socialize.bean;

/**
 * Only WEIXIN here; Umeng's enum lists many platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
