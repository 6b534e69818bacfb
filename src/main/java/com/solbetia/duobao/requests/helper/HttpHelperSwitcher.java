/*
 * Gives callers a single HttpHelper; getHelper returns the injected OkHttpHelper, never the
 * AQueryHelper.
 */
package com.solbetia.duobao.requests.helper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HttpHelperSwitcher {
    @Inject
    OkHttpHelper okHttpHelper;
    @Inject
    AQueryHelper aQueryHelper;

    public HttpHelper getHelper() {
        return okHttpHelper;
    }
}
