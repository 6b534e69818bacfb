package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Stand-in for SwiftPass's SDK (no registry serves it). The real plugin hands the order to the
 * WeChat app, which reports back to the app's WXPayEntryActivity; no payer app exists here, so
 * nothing is paid and no result comes back: the order stays unpaid.
 */
public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
