/*
 * Stand-in for Qiniu's storage SDK: the served 7.0.1.1 uploads only to its maker's hosts, so this one
 * puts the bytes to the storage host of the app's server (system property duobao.server).
 */
package com.qiniu.android.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Puts bytes under a key with an upload token, on its own thread, and reports on the main thread.
 */
public final class UploadManager {

    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        new Thread() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    String host = System.getProperty("duobao.server", "http://localhost:8080");
                    URL url = new URL(host + "/upload?token=" + Uri.encode(token) + "&key=" + Uri.encode(key));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream out = connection.getOutputStream();
                    out.write(data);
                    out.close();
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    response = new JSONObject(body.toString("UTF-8"));
                    String error = response.has("error") ? response.getString("error") : null;
                    info = new ResponseInfo(status, connection.getHeaderField("X-Reqid"), null, error);
                    connection.disconnect();
                } catch (Exception e) {
                    info = new ResponseInfo(-1, null, null, e.getMessage());
                }
                final ResponseInfo result = info;
                final JSONObject answer = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, answer);
                    }
                });
            }
        }.start();
    }
}
