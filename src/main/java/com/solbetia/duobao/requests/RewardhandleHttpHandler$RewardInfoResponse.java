/*
 * Parsed result of fetchRewardInfo: a status code, a message and an array of RewardItem entries.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;

public class RewardhandleHttpHandler$RewardInfoResponse extends Jsonable {
        public int ret;
        public String msg;
        public RewardhandleHttpHandler$RewardItem[] list;
    }
