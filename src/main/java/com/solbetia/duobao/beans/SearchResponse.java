/*
 * Search reply with a status, a message, a total count that starts at zero and the array of goods
 * items.
 */
package com.solbetia.duobao.beans;

import com.solbetia.duobao.beans.goods.GoodsItem;

public class SearchResponse extends Jsonable {

    public int ret;
    public String msg;
    public int count = 0;
    public GoodsItem[] list;
}
