package com.umeng.message;

/**
 * Stand-in for Umeng push: told the outcome of PushAgent.register.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
