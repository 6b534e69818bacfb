package com.solbetia.duobao.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbetia.duobao.configs.app.AppConfig;
import com.solbetia.duobao.configs.app.ReleaseAppConfig;
import com.solbetia.duobao.configs.urls.BaseUrls;

import org.junit.After;
import org.junit.Test;

public class AppConfigHelperTest {

    private final String saved = System.getProperty("duobao.server");

    @After
    public void restore() {
        if (saved == null) {
            System.clearProperty("duobao.server");
        } else {
            System.setProperty("duobao.server", saved);
        }
    }

    @Test
    public void releaseBuildTakesEveryUrlFromTheServerSetting() {
        System.setProperty("duobao.server", "http://127.0.0.1:4567");
        AppConfig config = AppConfigHelper.getAppConfig(null);

        assertTrue(config instanceof ReleaseAppConfig);
        BaseUrls urls = config.getUrls();
        assertEquals("http://127.0.0.1:4567/api", urls.getBaseUrl());
        assertEquals("http://127.0.0.1:4567/api/auth/login", urls.getMobileLoginPasswordUrl());
        assertEquals("http://127.0.0.1:4567/client/client/config", urls.getClientConfigUrl());
        assertEquals("http://127.0.0.1:4567/h5", urls.getH5BaseUrl());
        assertEquals("http://127.0.0.1:4567/m", urls.getMH5BaseUrl());
        assertEquals("http://127.0.0.1:4567/pay", urls.getPayBaseUrl());
    }

    @Test
    public void withoutTheSettingTheServerIsThisMachine() {
        System.clearProperty("duobao.server");

        assertEquals("http://localhost:8080/api", AppConfigHelper.getAppConfig(null).getUrls().getBaseUrl());
    }
}
