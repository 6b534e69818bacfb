package com.garlator.sharelogin.base.share;

/**
 * Shares one piece of content to a platform; the outcome reaches the listener.
 */
public interface IShareManager {
    void share(ShareContent shareContent, ShareListener listener);
}
