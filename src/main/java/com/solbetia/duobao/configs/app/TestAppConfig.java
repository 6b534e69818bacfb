/*
 * Works like the release config, but installs the TestUrls endpoint set in the inherited field.
 */
package com.solbetia.duobao.configs.app;

import android.app.Application;

import com.solbetia.duobao.configs.urls.TestUrls;

public class TestAppConfig extends AppConfigImpl {

    public TestAppConfig(Application application) {
        urls = new TestUrls();
    }

}
