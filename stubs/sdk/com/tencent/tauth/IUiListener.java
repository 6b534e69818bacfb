/*
 * Stand-in for QQ's open SDK (no registry serves it): the members this app calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
