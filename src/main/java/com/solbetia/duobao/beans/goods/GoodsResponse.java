package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 服务端返回的数据结构为:
 * {
 * "ret": 0,
 * "msg": "",
 * "count": 8,
 * "t": 1398132368,
 * "goods": [],
 * }
 *
 */
public class GoodsResponse extends Jsonable {

    public int ret;
    public String msg;
    public int count = 0;
    public long t = 0; //时间戳
    /**
     * Stays null until filled. count starts at 0.
     */
    public GoodsItem[] goods;

}
