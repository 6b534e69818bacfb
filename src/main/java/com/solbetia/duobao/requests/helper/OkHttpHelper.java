/*
 * Performs blocking HTTP GET, POST and download with OkHttp; this is the HttpHelper that
 * HttpHelperSwitcher hands out. get and post append ver=121 and commonParams to the URL, use its
 * path as the stat label, and call execGet or execPost on a per-call clone of the shared client.
 * Those return the body whatever the status code, record the call through HttpStat, and pass each
 * non-empty body to checkMaintenance, which can open a maintenance page and set a static flag.
 * postJson encrypts JSON sent to the base URL. get and post return null on failure; download
 * throws instead.
 */
package com.solbetia.duobao.requests.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.SysMaintenanceEvent;
import com.solbetia.duobao.components.stat.HttpStat;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class OkHttpHelper implements HttpHelper {
    public static final Logger LOGGER = Logger.getLogger(OkHttpHelper.class
            .getSimpleName());

    /**
     * This flag is static and shared by all instances. Once checkMaintenance sets it, later
     * responses are not checked again until other code clears it.
     */
    public static boolean inMaintenance = false;

    /**
     * Evaluated once when the instance is created, so it keeps the value of
     * MyApplicationLike.channel at that moment. It starts with "&" because it always follows the
     * ver parameter.
     */
    public String commonParams = "&from=Android&channel=" + MyApplicationLike.channel;

    /**
     * A params map whose only entry uses this key is sent as a JSON body instead of a form.
     */
    private static final String ENTITY_KEY = "%entity";

    @Inject
    OkHttpClient client;
    @Inject
    HttpStat stat;
    @Inject
    BaseUrls baseUrls;
    @Inject
    Context context;
    @Inject
    DesCrypto crypto;

    /**
     * Works on a clone of the injected client so that the connect timeout set here applies only to
     * this call. The status code is not checked, so even an error body is returned. An empty body
     * is returned as it is and recorded as "<code>return_null", for example "500return_null". An
     * IOException propagates to post.
     */
    private String execPost(String path, String desc,
                            HashMap<String, ?> params, int timeout, long expire)
            throws IOException {
        String result = null;
        OkHttpClient callClient = client.clone();
        callClient.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        RequestBody body;
        // The JSON branch needs exactly one entry keyed ENTITY_KEY; if that key sits beside other
        // entries, the map goes to the form branch and the entity becomes an ordinary field.
        if (params.size() == 1 && params.containsKey(ENTITY_KEY)) {
            String json = (String) params.get(ENTITY_KEY);
            body = RequestBody.create(JSON_MEDIA_TYPE, json);
        } else {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // A File becomes a file part named after the file, with no media type. Every other
                // value is cast to String, so a non-String value throws ClassCastException, which
                // post turns into null.
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                    continue;
                }
                builder.addFormDataPart(key, (String) value);
            }
            body = builder.build();
        }
        Request okReq = new Request.Builder().url(path).post(body)
                .build();
        Response response = callClient.newCall(okReq).execute();
        int code = response.code();
        result = response.body().string();
        if (TextUtils.isEmpty(result)) {
            recordEvent(desc, code + "return_null");
        } else {
            checkMaintenance(result);
            recordEvent(desc, "" + code);
        }
        return result;
    }

    /**
     * Parses the body as BaseResponse. A ret of -999 sets the static flag, starts the maintenance
     * web page from the injected context and posts SysMaintenanceEvent on the main-thread bus. Any
     * parse or launch exception is ignored, so non-JSON bodies pass through without effect.
     */
    private void checkMaintenance(String result) {
        try {
            if (!inMaintenance) {
                BaseResponse baseResponse = Jsoner.getInstance().fromJson(
                        result, BaseResponse.class);
                if (baseResponse != null) {
                    if (baseResponse.ret == -999) {
                        inMaintenance = true;
                        Intent intent = DBWebActivity_.createIntentBuilder(
                                context)
                                .url(baseUrls.getMaintenanceUrl())
                                .from(3).get()
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        SysMaintenanceEvent event = new SysMaintenanceEvent();
                        BusProvider.INSTANCE.getMainThreadBus().post(event);
                    } else {
                        inMaintenance = false;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");

    private void recordStat(String desc, String s){
        stat.recordApiCall(desc, s);
    }

    /**
     * Handles a plain GET the same way execPost handles a POST: a per-call clone carries the
     * connect timeout, the body is returned whatever the status, empty bodies are recorded as
     * "<code>return_null", and other bodies are checked for maintenance and recorded with the
     * code.
     */
    private String execGet(String path, String desc, int timeout, long expire)
            throws IOException {
        String result = null;
        OkHttpClient callClient = client.clone();
        callClient.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(path).build();
        Response response = callClient.newCall(request).execute();
        int code = response.code();
        result = response.body().string();
        if (TextUtils.isEmpty(result)) {
            recordStat(desc, code + "return_null");
        } else {
            checkMaintenance(result);
            recordStat(desc, "" + code);
        }
        return result;

    }

    private void recordEvent(String desc, String s) {
        stat.recordApiCall(desc, s);
    }

    @Override
    public String get(String url, int timeout, long expire) {
        String result;
        String desc = "default";
        long startTime = System.currentTimeMillis();
        String newUrl = null;
        try {
            if (!url.contains("?")) {
                newUrl = url + "?ver=121" + commonParams;
            } else {
                newUrl = url + "&ver=121" + commonParams;
            }

            LOGGER.debug("httpGet: " + newUrl);

            // The URL object only supplies the path as the stat label; a malformed URL throws here
            // before desc is set, so the retry runs with desc "default".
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
                recordStat(desc, "Exception " + ex.getMessage());
                result = null;
            }
        }
        return result;
    }

    @Override
    public String postJson(String url, String json, int timeout, long expire) {
        LOGGER.debug("httpPost json: " + json);
        HashMap<String, String> params = new HashMap<>();
        if (url.startsWith(baseUrls.getBaseUrl())) {
            String crypJson = crypto.encrypt(json);
            LOGGER.debug("httpPost des_json: " + crypJson);
            params.put(ENTITY_KEY, crypJson);
        } else {
            params.put(ENTITY_KEY, json);
        }
        return post(url, params, timeout, expire);
    }

    @Override
    public String post(String url, HashMap<String, ?> params, int timeout,
                       long expire) {
        String result = null;
        boolean sent = false;
        String desc = "default";

        long startTime = System.currentTimeMillis();
        String newUrl = null;
        try {
            if (!url.contains("?")) {
                newUrl = url + "?ver=121" + commonParams;
            } else {
                newUrl = url + "&ver=121" + commonParams;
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
                // the post may have reached the server: sending it again could repeat its action
                recordEvent(desc, "Exception " + e.getMessage());
                return null;
            }
            LOGGER.debug("httpPost retry: " + newUrl);
            try {
                long startTime_ = System.currentTimeMillis();
                result = execPost(newUrl, desc, params, timeout, expire);
                LOGGER.debug("httpPost retry result: " + result);
                long endTime_ = System.currentTimeMillis();
                LOGGER.debug("httpPost retry cost time: "
                        + ((endTime_ - startTime_) / 1000.0) + "s");
            } catch (Exception ex) {
                LOGGER.debug("httpPost retry exception: " + ex.getMessage());
                recordEvent(desc, "Exception " + ex.getMessage());
                result = null;
            }
        }
        return result;
    }

    @Override
    public void download(String url, File saveFile) throws IOException {
        // Sets the 10-second connect timeout on the injected client itself, not on a clone, so it
        // stays in effect for other direct uses of that client.
        client.setConnectTimeout(HttpHelper.TIMEOUT_MS, TimeUnit.MILLISECONDS);
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        Response response = client.newCall(request).execute();
        // A code outside 2xx closes the body to release the connection and throws with the code;
        // no retry is made.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("http download failed with code " + response.code());
        }
        // contentLength is -1 when the response declares no length, and the progress log then
        // shows "total -1".
        long count = response.body().contentLength();
        InputStream is = response.body().byteStream();
        // The nested finally blocks close the file stream and then the response stream, even when
        // a read or write throws; a partly written file is left in place.
        try {
            OutputStream os = new FileOutputStream(saveFile);
            try {
                byte[] buffer = new byte[30 * 1024];
                int n;
                long total = 0;
                while ((n = is.read(buffer)) != -1) {
                    total += n;
                    LOGGER.debug("http download progress " + total + " total " + count);
                    os.write(buffer, 0, n);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }
}
