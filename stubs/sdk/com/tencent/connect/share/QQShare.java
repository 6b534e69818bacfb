/*
 * Stand-in for QQ's open SDK (no registry serves it): the members this app calls.
 */
package com.tencent.connect.share;

/**
 * Keys of the bundle that describes a share.
 */
public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN = 1;

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_EXT_INT = "cflag";
}
