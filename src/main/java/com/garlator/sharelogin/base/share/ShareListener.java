package com.garlator.sharelogin.base.share;

/**
 * Outcome of a share: done, cancelled by the user, or an error message.
 */
public interface ShareListener {
    void onComplete();

    void onCancel();

    void onError(String error);
}
