/*
 * Parsed reply of fetchSplashBg: a status code plus a single SplashBgInfo object.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class SplashBgHttpHandler$SplashBgResponse extends Jsonable {
        public int code;
        public SplashBgHttpHandler$SplashBgResponse$SplashBgInfo data;
    }
