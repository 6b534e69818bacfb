/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
