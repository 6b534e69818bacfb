/*
 * Carries a bonus list result as plain public fields: ret and msg, plus a list of Data entries
 * that each hold one bonus with its price, minimum spend, condition type, and effective and expiry
 * times given both as text and as unix values.
 */
package com.solbetia.duobao.beans.bonus;

import com.solbetia.duobao.beans.Jsonable;

import java.io.Serializable;
import java.util.ArrayList;

public class BonusInfo extends Jsonable implements Serializable {

    public int ret;

    public String msg;

    public ArrayList<Data> list = new ArrayList<Data>();

    public static class Data extends Jsonable implements Serializable {
        public int id;
        public String title;
        public int price;
        public String expire; // 过期时间字符串
        public int min; // 最低消费金额
        public int c_type; // 条件类型，1:全部商品,2:金币商铺,3:金币商品
        public boolean is_effect;
        public long effect_time_unix;
        public long expire_unix;
        public String effect_time;
        public String body;
        /* 本地使用的，并非json返回需要 */
        public boolean isSelect;
        public int ret;
        public String msg;

    }

}
