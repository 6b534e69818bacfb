package com.solbetia.duobao.configs.urls;

/**
 * The url set of the release build. All five roots come from one server address, the system
 * property "duobao.server" (default http://localhost:8080); every other url is built from them.
 */
public class ReleaseUrls extends BaseUrlImpl {

    public ReleaseUrls() {
        String server = System.getProperty("duobao.server", "http://localhost:8080");
        base_url = server + "/api";
        client_base_url = server + "/client";
        h5_base_url = server + "/h5";
        h5_m_base_url = server + "/m";
        pay_base_url = server + "/pay";
        initUrlWithPrefix();
    }
}
