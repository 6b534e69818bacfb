/*
 * Contract shared by AQueryHelper and OkHttpHelper for blocking GET, POST and download, with
 * timeouts in milliseconds and cache lifetimes; NONE (-1) passed as expire turns off
 * AQueryHelper's file cache.
 */
package com.solbetia.duobao.requests.helper;

import java.io.File;
import java.util.HashMap;

public interface HttpHelper {
    long NONE = -1;
    long HALF_HOUR_MS = 30 * 60 * 1000;
    long ONE_HOUR_MS = 60 * 60 * 1000;
    long ONE_DAY_MS = 24 * 3600 * 1000;
    int TIMEOUT_MS = 10 * 1000;

    /**
     * http get
     * @param expire 缓存有效期(ms)
     */
    String get(String path, int timeout, long expire);

    /**
     * http post
     * @param expire 缓存有效期(ms)
     */
    String postJson(String path, String json, int timeout, long expire);

    String post(String path, HashMap<String, ?> params, int timeout, long expire);

    void download(String url, File saveFile) throws Exception;
}
