/*
 * Exposes the endpoint URL set the app talks to through one getter.
 */
package com.solbetia.duobao.configs.app;

import com.solbetia.duobao.configs.urls.BaseUrls;

public interface AppConfig {

    public BaseUrls getUrls();
}
