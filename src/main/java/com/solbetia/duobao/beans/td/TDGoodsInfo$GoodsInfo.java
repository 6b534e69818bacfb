package com.solbetia.duobao.beans.td;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions on one goods.
 */
public class TDGoodsInfo$GoodsInfo {

    public int goods_id;
    public List<TDAction> actions = new ArrayList<>();
}
