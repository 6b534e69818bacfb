/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
