package com.solbetia.duobao;

import android.os.Build;

/**
 * The device's API level against the one a call needs.
 */
public class APILevel {

    public static boolean require(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
