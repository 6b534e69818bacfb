package com.solbetia.duobao.beans.td;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods actions grouped by goods, posted together with this device's info.
 */
public class TDGoodsInfo extends TDBaseInfo {

    public List<TDGoodsInfo$GoodsInfo> goods_info = new ArrayList<>();

    public TDGoodsInfo(Context context) {
        super(context);
    }
}
