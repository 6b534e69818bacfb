/*
 * Callback for an operation that either succeeds or reports an error message.
 */
package com.garlator.sharelogin.base;

public interface BaseListener {

    void onSuccess();

    void onError(String error);
}
