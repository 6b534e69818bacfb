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
    public static final Logger LOGGER = Logger.f(OkHttpHelper.class
            .getSimpleName());

    public static boolean inMaintenance = false;

    public String commonParams = "&from=Android&channel=" + MyApplicationLike.channel;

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

    private String execPost(String path, String desc,
                            HashMap<String, ?> params, int timeout, long expire)
            throws IOException {
        String result = null;
        client.a(timeout, TimeUnit.MILLISECONDS);
        RequestBody body;
        if (params.size() == 1 && params.containsKey(ENTITY_KEY)) {
            String json = (String) params.get(ENTITY_KEY);
            body = RequestBody.create(JSON_MEDIA_TYPE, json);
        } else {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.e);
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                    continue;
                }
                builder.addFormDataPart(key, (String) value);
            }
            body = builder.build();
        }
        Request okReq = new Request.Builder().a(path).a(body)
                .d();
        Response response = client.newCall(okReq).a();
        int code = response.c();
        result = response.h().g();
        if (TextUtils.isEmpty(result)) {
            recordEvent(desc, code + "return_null");
        } else {
            checkMaintenance(result);
            recordEvent(desc, "" + code);
        }
        return result;
    }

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
                                .navType(3).get()
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        SysMaintenanceEvent event = new SysMaintenanceEvent();
                        BusProvider.INSTANCE.getMainThreadBus().c(event);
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

    private String execGet(String path, String desc, int timeout, long expire)
            throws IOException {
        String result = null;
        client.a(timeout, TimeUnit.MILLISECONDS);
        Request.Builder builder = new Request.Builder();
        Request request = builder.a(path).d();
        Response response = client.newCall(request).a();
        int code = response.c();
        result = response.h().g();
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

            LOGGER.a((Object) ("httpGet: " + newUrl));

            URL url_ = new URL(newUrl);
            desc = url_.getPath();

            result = execGet(newUrl, desc, timeout, expire);
            LOGGER.a((Object) ("httpGet result: " + result));

            long endTime = System.currentTimeMillis();
            LOGGER.a((Object) ("httpGet cost time: " + ((endTime - startTime) / 1000.0)
                    + "s"));
        } catch (Exception e) {
            LOGGER.a((Object) ("httpGet exception: " + e.getMessage()));
            LOGGER.a((Object) ("httpGet retry: " + newUrl));
            try {
                long startTime_ = System.currentTimeMillis();
                result = execGet(newUrl, desc, timeout, expire);
                LOGGER.a((Object) ("httpGet retry result: " + result));
                long endTime_ = System.currentTimeMillis();
                LOGGER.a((Object) ("httpGet retry cost time: "
                        + ((endTime_ - startTime_) / 1000.0) + "s"));
            } catch (Exception ex) {
                LOGGER.a((Object) ("httpGet retry exception: " + ex.getMessage()));
                recordStat(desc, "Exception " + ex.getMessage());
                result = null;
            }
        }
        return result;
    }

    @Override
    public String postJson(String url, String json, int timeout, long expire) {
        LOGGER.a((Object) ("httpPost json: " + json));
        HashMap<String, String> params = new HashMap<>();
        if (url.startsWith(baseUrls.getBaseUrl())) {
            String crypJson = crypto.encrypt(json);
            LOGGER.a((Object) ("httpPost des_json: " + crypJson));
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
        String desc = "default";

        long startTime = System.currentTimeMillis();
        String newUrl = null;
        try {
            if (!url.contains("?")) {
                newUrl = url + "?ver=121" + commonParams;
            } else {
                newUrl = url + "&ver=121" + commonParams;
            }

            LOGGER.a((Object) ("httpPost: " + newUrl));
            URL url_ = new URL(newUrl);
            desc = url_.getPath();

            result = execPost(newUrl, desc, params, timeout, expire);

            LOGGER.a((Object) ("httpPost result: " + result));
            long endTime = System.currentTimeMillis();
            LOGGER.a((Object) ("httpPost cost time: " + ((endTime - startTime) / 1000.0)
                    + "s"));
        } catch (Exception e) {
            LOGGER.a((Object) ("httpPost exception: " + e.getMessage()));
            LOGGER.a((Object) ("httpPost retry: " + newUrl));
            try {
                long startTime_ = System.currentTimeMillis();
                result = execPost(newUrl, desc, params, timeout, expire);
                LOGGER.a((Object) ("httpPost retry result: " + result));
                long endTime_ = System.currentTimeMillis();
                LOGGER.a((Object) ("httpPost retry cost time: "
                        + ((endTime_ - startTime_) / 1000.0) + "s"));
            } catch (Exception ex) {
                LOGGER.a((Object) ("httpPost retry exception: " + ex.getMessage()));
                recordEvent(desc, "Exception " + ex.getMessage());
                result = null;
            }
        }
        return result;
    }

    @Override
    public void download(String url, File saveFile) throws IOException {
        client.a(HttpHelper.TIMEOUT_MS, TimeUnit.MILLISECONDS);
        Request.Builder builder = new Request.Builder();
        Request request = builder.a(url).d();
        Response response = client.newCall(request).a();
        long count = response.h().b();
        InputStream is = response.h().d();
        OutputStream os = new FileOutputStream(saveFile);
        byte[] buffer = new byte[30 * 1024];
        int n;
        long total = 0;
        while ((n = is.read(buffer)) != -1) {
            total += n;
            LOGGER.a((Object) ("http download progress " + total + " total " + count));
            os.write(buffer, 0, n);
        }
        os.flush();
        os.close();
        is.close();
    }
}
