/*
 * Wraps one GoodsDetailInfo with ret, msg and latest_period. The GOODS_STATE constants name the
 * state codes 1, 2, 3, 5 and 6, covering betting in progress, about to reveal, revealed, delayed
 * reveal and lottery service error.
 */
package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

public class GoodsDetailResponse extends Jsonable {
	public int ret;
	public String msg;
	public GoodsDetailInfo info;
	public int latest_period;

	public static final int GOODS_STATE_PERIODING = 1;
	public static final int GOODS_STATE_PERIOD_WILL_REVEAL = 2;
	public static final int GOODS_STATE_PERIOD_REVEALED = 3;

	public static final int GOODS_STATE_DELAY_REVEALED = 5;

	public static final int GOODS_STATE_LOTTERY_SERVICE_ERROR = 6;
}
