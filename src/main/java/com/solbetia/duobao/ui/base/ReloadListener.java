/*
 * Callback that runs when the error view's reload button is tapped.
 */
package com.solbetia.duobao.ui.base;

public interface ReloadListener {
    void onReload();
}
