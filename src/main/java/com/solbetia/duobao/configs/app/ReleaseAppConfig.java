/*
 * Selects the ReleaseUrls endpoint set by assigning it to the inherited urls field during
 * construction.
 */
package com.solbetia.duobao.configs.app;

import android.app.Application;

import com.solbetia.duobao.configs.urls.ReleaseUrls;

public class ReleaseAppConfig extends AppConfigImpl {

    public ReleaseAppConfig(Application application) {
        urls = new ReleaseUrls();
    }

}
