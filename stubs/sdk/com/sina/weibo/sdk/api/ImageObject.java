/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
