package com.garlator.sharelogin.base.login;

/**
 * Signs in through one platform; the outcome reaches the listener.
 */
public interface ILoginManager {
    void login(LoginListener listener);
}
