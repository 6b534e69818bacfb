/*
 * Holds an AppConfig given at construction and offers it, along with the BaseUrls that its getUrls
 * returns, as values for injection.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.configs.app.AppConfig;
import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.Module;
import dagger.Provides;

@Module(library = true, complete = false)
public class ConfigModule {

    private AppConfig appConfig;

    public ConfigModule(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Provides
    AppConfig provideAppConfig() {
        return appConfig;
    }

    @Provides
    BaseUrls provideBaseUrls(AppConfig appConfig) {
        return appConfig.getUrls();
    }
}
