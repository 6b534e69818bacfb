/*
 * Parsed result of fetchRewardMarkAsRead, holding only a status code and a message.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class RewardhandleHttpHandler$RewardMarkResponse extends Jsonable {
        public int ret;
        public String msg;
    }
