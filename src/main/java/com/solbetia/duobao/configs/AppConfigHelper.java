package com.solbetia.duobao.configs;

import android.app.Application;

import com.solbetia.duobao.BuildConfig;
import com.solbetia.duobao.configs.app.AppConfig;
import com.solbetia.duobao.configs.app.ReleaseAppConfig;
import com.solbetia.duobao.configs.app.TestAppConfig;

/**
 * Picks the config named by BuildConfig.APP_CONFIG: "test" gives the test config, anything else
 * the release one.
 */
public class AppConfigHelper {

    public static AppConfig getAppConfig(Application application) {
        if ("test".equals(BuildConfig.APP_CONFIG)) {
            return new TestAppConfig(application);
        }
        return new ReleaseAppConfig(application);
    }
}
