package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask. The served SDK (com.alipay.sdk:alipaysdk-android) pays through
 * the Alipay app or Alipay's web hosts and waits for them; neither exists here. This one answers
 * at once in Alipay's result form: cancelled (6001), unless a test has set answerPaid, then paid
 * (9000).
 */
public class PayTask {

    /**
     * Set only by a test that also marks the payment paid on its server.
     */
    public static volatile boolean answerPaid = false;

    /**
     * The last order string handed over, or null.
     */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        if (answerPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={cancelled};result={}";
    }
}
