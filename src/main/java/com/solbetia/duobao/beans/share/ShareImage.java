package com.solbetia.duobao.beans.share;

import android.graphics.Bitmap;

import com.solbetia.duobao.beans.upload.AuthResponse;

/**
 * One picture of a share: the bitmap, the upload authorization it got, and its storage key once
 * uploaded.
 */
public class ShareImage {
    public Bitmap mBitmap;
    public AuthResponse auth;
    public String key;
}
