/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
