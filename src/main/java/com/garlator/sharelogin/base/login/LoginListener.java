package com.garlator.sharelogin.base.login;

import com.garlator.sharelogin.base.ThirdPartUser;

/**
 * Outcome of a third-party sign-in: the platform's user, an error message, or a cancel.
 */
public interface LoginListener {
    void onSuccess(ThirdPartUser user);

    void onError(String error);

    void onCancel();
}
