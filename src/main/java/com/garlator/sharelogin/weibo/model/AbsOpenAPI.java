package com.garlator.sharelogin.weibo.model;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Base for Weibo OpenAPI calls. Both request helpers write the access token into the caller's
 * params under "access_token", changing that object.
 */
public abstract class AbsOpenAPI {

    /**
     * OpenAPI 请求地址的基础 Url
     */
    public static final String BASE_URL = "https://api.weibo.com/2";

    /**
     * HTTP 请求的方式: GET
     */
    protected static final String HTTP_GET = "GET";

    /**
     * HTTP 请求的方式: POST
     */
    protected static final String HTTP_POST = "POST";

    /**
     * OpenAPI 协议中设置 Token 时使用的key值
     */
    protected static final String ACCESS_TOKEN = "access_token";

    /**
     * Context
     */
    protected Context context;

    /**
     * AppKey
     */
    protected String appKey;

    /**
     * Access token
     */
    protected Oauth2AccessToken accessToken;

    /**
     * 构造函数
     */
    public AbsOpenAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * 同步请求方法
     * 
     * @param url
     *            API 请求的 URL 地址
     *            
     * @param params
     *            请求参数 {@link WeiboParameters}
     *            
     * @param httpMethod
     *            HTTP 请求方法
     */
    protected String requestSync(String url, WeiboParameters params,
            String httpMethod) {
        String response = "";
        // A null token, empty url, null params or empty method is logged and gives "". This is the
        // same value as an empty response.
        if (null == accessToken || TextUtils.isEmpty(url) || null == params
                || TextUtils.isEmpty(httpMethod)) {
            LogUtil.e(TAG, "Argument error!");
            return "";
        }
        // Adding the token here overwrites any "access_token" the caller already put in params.
        params.put(ACCESS_TOKEN, accessToken.getToken());
        AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(context);
        response = weiboRunner.request(url, params, httpMethod);
        return response;
    }

    /**
     * 异步请求方法。<p>
     * 请求结果以回调的形式通知给 RequestListener。
     * 
     * @param url
     *            API 请求的 URL 地址
     * @param params
     *            请求参数 {@link WeiboParameters}
     * @param httpMethod
     *            HTTP 请求方法
     * @param listener
     *            异步请求的回调接口 {@link RequestListener}
     */
    protected void requestAsync2(String url, WeiboParameters params,
            String httpMethod, RequestListener listener) {
        // Same checks as requestSync, plus a null listener. On failure it only logs, and the
        // listener is never called.
        if (null == accessToken || TextUtils.isEmpty(url) || null == params
                || TextUtils.isEmpty(httpMethod) || null == listener) {
            LogUtil.e(TAG, "Argument error!");
            return;
        }

        // 将 Token 放在参数里
        params.put(ACCESS_TOKEN, accessToken.getToken());

        AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(context);
        weiboRunner.requestAsync(url, params, httpMethod, listener);
    }

    /** 日志输出 Tag */
    private static final String TAG = AbsOpenAPI.class.getName();
}
