package com.garlator.sharelogin.base.share;

/**
 * What is shared. The type picks the kind of message: 1 text, 2 image, 3 web page, 4 music.
 */
public abstract class ShareContent {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_WEBPAGE = 3;
    public static final int TYPE_MUSIC = 4;

    public abstract int getType();

    public abstract String getTitle();

    public abstract String getText();

    public abstract String getUrl();

    public abstract String getImagePath();
}
