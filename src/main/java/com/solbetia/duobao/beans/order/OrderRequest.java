package com.solbetia.duobao.beans.order;

import com.solbetia.duobao.beans.Jsonable;

import java.util.HashMap;

public class OrderRequest extends Jsonable {

    public String user_nickname;

    public String user_pic;

    public boolean dont_use_balance;

    /**
     * Key "0" holds the chosen bonus id; empty when no bonus is used.
     */
    public HashMap<String, Integer> coupon = new HashMap<String, Integer>();

    /**
     * Keyed by goods id.
     */
    public HashMap<Integer, Data> orders = new HashMap<Integer, Data>();

    public static class Data extends Jsonable {
        public int goods_period;
        public int betting_count;
    }
}
