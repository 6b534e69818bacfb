package com.solbetia.duobao.beans.order;

import com.solbetia.duobao.beans.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so it can be handed to the pay result screen as an extra.
 */
public class OrderResponse extends BaseResponse implements Serializable {

    public String order_id;

    public int need_price;

    /**
     * Not sent by the server: set locally to mark a failed order (1 empty, 2 or 3 failed).
     */
    public int pay_order_fail;

    public ArrayList<Data> result;

    public static class Data implements Serializable {
        public int ret;
        public int goods_id;
        public String goods_name;
        public int betting_count;
        public String[] betting_code;
    }
}
