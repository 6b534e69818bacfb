/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends an OpenAPI request over HTTP, on the calling thread or on a new one.
 */
public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    /**
     * The answer's body; throws WeiboException when the request fails.
     */
    public String request(String url, WeiboParameters params, String httpMethod) {
        try {
            String query = params.encodeUrl();
            boolean post = "POST".equals(httpMethod);
            HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
            connection.setRequestMethod(httpMethod);
            if (post) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            connection.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            throw new WeiboException(e.getMessage());
        }
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
                             final RequestListener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    listener.onComplete(request(url, params, httpMethod));
                } catch (WeiboException e) {
                    listener.onWeiboException(e);
                }
            }
        }.start();
    }
}
