/*
 * Reads app-level settings from the server: update information, the common client configuration
 * and the H5 version. Each is fetched by a GET request and the JSON is parsed through Jsoner. The
 * URLs come from the injected BaseUrls, so both fields must be set before any method is called.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.beans.CommonConfig;
import com.solbetia.duobao.beans.CommonConfig.Data;
import com.solbetia.duobao.beans.H5Config;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class AppCommHttpHandler {

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    public AppCommHttpHandler(){

    }

    public AppCommHttpHandler$AppUpdateResponse getAppUpdate() {
        AppCommHttpHandler$AppUpdateResponse response = null;
        try {
            // app_type is fixed at 1, and lang carries the device language from OSHelper.
            String url = baseUrls.getAppUpdateUrl() + "?app_type=1&lang=" + OSHelper.getLanguage();
            String appUpdateJson = httpHelper.get(url, 10000, -1);
            response = Jsoner.getInstance().fromJson(appUpdateJson, AppCommHttpHandler$AppUpdateResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public CommonConfig.Data getClientConfig() {
        CommonConfig.Data data = null;
        try {
            String url = baseUrls.getClientConfigUrl() + "?key=common";
            // Unlike the update and H5 requests, this one passes 1000 * 60 * 30 = 1,800,000 as the
            // last argument instead of -1.
            String commonConfigJson = httpHelper.get(url, 10000, 1000 * 60 * 30);
            CommonConfig commonConfig = Jsoner.getInstance().fromJson(commonConfigJson, CommonConfig.class);
            // Only the data part is returned. If parsing yields null, this line throws, and the
            // catch turns that into a null result.
            data = commonConfig.data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public long getH5Version() {
        try {
            String h5VersionJson = httpHelper.get(baseUrls.getH5VersionUrl(), 10000, -1);
            H5Config h5Config = Jsoner.getInstance().fromJson(h5VersionJson, H5Config.class);
            return h5Config.version;
        } catch (Exception e) {
            // On any failure the current time in milliseconds is returned as the version. Each
            // failed call therefore returns a different, growing number.
            return System.currentTimeMillis();
        }
    }
}
