/*
 * Data object inside SplashBgHttpHandler$SplashBgResponse, holding the fields that fetchSplashBg
 * parses from the server's JSON.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class SplashBgHttpHandler$SplashBgResponse$SplashBgInfo extends Jsonable {
            public long key;
            public String ad_pic_url;
            public String link;
            public int splash_time;
            public long start_time;
            public long end_time;
        }
