/*
 * Performs blocking HTTP GET, POST and file download through AQuery for the HttpHelper interface.
 * The public get and post add a ver parameter to the URL, use the URL's path as a label, and hand
 * off to execGet or execPost. Those run the call synchronously and accept only status 200 with a
 * non-empty body, throwing otherwise. The public methods catch those exceptions, may try once
 * more, and return null instead of throwing. configureCallback is applied to every GET and POST
 * callback, and both record methods have empty bodies.
 */
package com.solbetia.duobao.requests.helper;

import android.text.TextUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.entity.StringEntity;
import org.apache.log4j.Logger;

@Singleton
public class AQueryHelper implements HttpHelper {
    public static final Logger LOGGER = Logger.getLogger(AQueryHelper.class
            .getSimpleName());
    public static final String GET_RELEASE_TAG = "AQuery-Getrelease";
    public static final String POST_RELEASE_TAG = "AQuery-Postrelease";
    @Inject
    AQuery aQuery;

    /**
     * expire also switches caching: a positive value turns on file caching with that lifetime, so
     * HttpHelper.NONE (-1) or 0 disables it, and memory caching is always off. aQuery.sync blocks
     * until the callback holds a status and a result.
     */
    private String execPost(String path, String desc,
                            HashMap<String, ?> params, int timeout, long expire)
            throws Exception {
        String result = null;
        AjaxCallback<String> cb = new AjaxCallback<>();
        configureCallback(cb);
        cb.url(path).type(String.class).fileCache(expire > 0).memCache(false)
                .params(params).method(1).timeout(timeout)
                .expire(expire);
        aQuery.sync(cb);
        AjaxStatus status = cb.getStatus();
        recordEvent(desc, status.getCode() + "");
        // Only exactly 200 counts as success; any other code, including other 2xx codes, becomes
        // an exception that carries the code.
        if (status.getCode() == 200) {
            result = cb.getResult();
            if (TextUtils.isEmpty(result)) {
                recordEvent(desc, "200_return_null");
                throw new Exception("Empty response:10000");
            }
        } else {
            throw new Exception("Error response code:" + status.getCode());
        }
        return result;
    }

    private void recordEvent(String desc, String s) {
        // no-op
    }

    /**
     * Follows the same flow as execPost but sends no parameters; a null or empty desc is replaced
     * by "default" before it is recorded.
     */
    private String execGet(String path, String desc, int timeout, long expire)
            throws Exception {
        String result = null;
        if (TextUtils.isEmpty(desc)) {
            desc = "default";
        }
        AjaxCallback<String> cb = new AjaxCallback<>();
        configureCallback(cb);
        cb.url(path).type(String.class).fileCache(expire > 0).memCache(false)
                .expire(expire).timeout(timeout);
        // This is a static call, so it sets AjaxCallback's class-wide timeout in addition to the
        // per-callback timeout set above.
        AjaxCallback.setTimeout(timeout);
        aQuery.sync(cb);
        AjaxStatus status = cb.getStatus();
        recordStat(desc, status.getCode() + "");
        if (status.getCode() == 200) {
            result = cb.getResult();
            if (TextUtils.isEmpty(result)) {
                recordStat(desc, "200_return_null");
                throw new Exception("Empty response." + path);
            }
        } else {
            throw new Exception("Error response code: " + status.getCode());
        }
        return result;

    }

    private void recordStat(String desc, String s) {
        // no-op
    }

    @Override
    public String get(String url, int timeout, long expire) {
        String result;
        String desc = "default";
        long startTime = System.currentTimeMillis();
        String newUrl = null;
        try {
            if (!url.contains("?")) {
                newUrl = url + "?ver=121";
            } else {
                newUrl = url + "&ver=121";
            }

            LOGGER.debug("httpGet: " + newUrl);

            // The URL object is used only to take its path as the label; a malformed URL throws
            // here, and the retry then runs with desc still "default".
            URL url_ = new URL(newUrl);
            desc = url_.getPath();

            result = execGet(newUrl, desc, timeout, expire);
            LOGGER.debug("httpGet result: " + result);

            long endTime = System.currentTimeMillis();
            LOGGER.debug("httpGet cost time: " + ((endTime - startTime) / 1000.0)
                    + "s");
        } catch (Exception e) {
            LOGGER.debug("httpGet exception: " + e.getMessage());
            LOGGER.debug("httpGet retry: " + newUrl);
            try {
                long startTime_ = System.currentTimeMillis();
                result = execGet(newUrl, desc, timeout, expire);
                LOGGER.debug("httpGet retry result: " + result);
                long endTime_ = System.currentTimeMillis();
                LOGGER.debug("httpGet retry cost time: "
                        + ((endTime_ - startTime_) / 1000.0) + "s");
            } catch (Exception ex) {
                LOGGER.debug("httpGet retry exception: " + ex.getMessage());
                result = null;
            }
        }
        return result;
    }

    @Override
    public String postJson(String url, String json, int timeout, long expire) {
        String result = null;
        try {
            HashMap<String, StringEntity> params = new HashMap<>();
            params.put("%entity", new StringEntity(json));
            result = post(url, params, timeout, expire);
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public String post(String url, HashMap<String, ?> params, int timeout,
                       long expire) {
        String result;
        // sent is set just before execPost, so any failure inside execPost returns null with no
        // retry; the retry below is reached only when building or parsing the URL threw first.
        boolean sent = false;
        String desc = "default";
        long startTime = System.currentTimeMillis();
        String newUrl = null;
        try {
            if (!url.contains("?")) {
                newUrl = url + "?ver=121";
            } else {
                newUrl = url + "&ver=121";
            }

            LOGGER.debug("httpPost: " + newUrl);
            URL url_ = new URL(newUrl);
            desc = url_.getPath();
            sent = true;
            result = execPost(newUrl, desc, params, timeout, expire);
            LOGGER.debug("httpPost result: " + result);
            long endTime = System.currentTimeMillis();
            LOGGER.debug("httpPost cost time: " + ((endTime - startTime) / 1000.0)
                    + "s");
        } catch (Exception e) {
            LOGGER.debug("httpPost exception: " + e.getMessage());
            if (sent) {
                return null;
            }
            LOGGER.debug("httpPost retry: " + newUrl);
            long startTime_ = System.currentTimeMillis();
            try {
                result = execPost(newUrl, desc, params, timeout, expire);
                LOGGER.debug("httpPost retry result: " + result);
                long endTime_ = System.currentTimeMillis();
                LOGGER.debug("httpPost retry cost time: "
                        + ((endTime_ - startTime_) / 1000.0) + "s");
            } catch (Exception ex) {
                LOGGER.debug("httpPost retry exception: " + ex.getMessage());
                result = null;
            }
        }
        return result;
    }

    /**
     * An empty hook called on each GET and POST callback before its settings are applied; because
     * it is public and non-final, a subclass can override it to adjust the callback.
     */
    public void configureCallback(AjaxCallback<?> callback) {
    }

    @Override
    public void download(String url, File saveFile) throws Exception {
        if (!saveFile.exists()) {
            saveFile.createNewFile();
        }
        AjaxCallback<File> callback = new AjaxCallback<>();
        callback.url(url).type(File.class).targetFile(saveFile);
        aQuery.sync(callback);
        File file = callback.getResult();
        if (file == null || !file.exists() || file.length() == 0) {
            throw new Exception("Download file failed.");
        }
    }
}
