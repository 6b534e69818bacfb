/*
 * Reply with discount rules per payment channel. Under data, the JSON uses numeric keys, and each
 * @SerializedName binds one key to a named PayDiscount field. Gson leaves a field null when its
 * key is absent and ignores keys not listed here.
 */
package com.solbetia.duobao.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayDiscountResponse extends Jsonable implements Serializable {

    public int code;
    public Data data;

    public static class Data extends Jsonable implements Serializable {
        /**
         * It has no annotation, so Gson reads it from the JSON key base.
         */
        public PayDiscount base;
        @SerializedName("8")
        public PayDiscount wxzxpay;//转账HB
        @SerializedName("5")
        public PayDiscount web;//网页支付
        @SerializedName("7")
        public PayDiscount iapppay;//爱贝支付
        @SerializedName("1")
        public PayDiscount alipay;
        @SerializedName("2")
        public PayDiscount wxpay;
        @SerializedName("10")
        public PayDiscount paypal;
    }
}
