package com.solbetia.duobao.base.payutil;

import android.text.TextUtils;

/**
 * The result string Alipay's PayTask.pay returns, such as
 * resultStatus={9000};memo={};result={...}. 9000 is paid, 6001 cancelled.
 */
public class TbResult {

    public String resultStatus;
    public String memo;
    public String result;

    public TbResult(String resultInfo) {
        if (TextUtils.isEmpty(resultInfo)) {
            return;
        }
        for (String part : resultInfo.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }
}
