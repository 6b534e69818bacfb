package com.garlator.sharelogin.util;

public class ShareUtil {

    /**
     * A transaction id for one platform request: the given kind followed by the current time, so
     * each request gets its own.
     */
    public static String createTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
