package com.solbetia.duobao.beans.pushmsg;

import com.solbetia.duobao.beans.Jsonable;

/**
 * A push message of type "reward_msg": the won goods and its period.
 */
public class RewardMsg extends Jsonable {

    public Body body;

    public static class Body extends Jsonable {
        public String goods_name;
        public String unique_period;
    }
}
