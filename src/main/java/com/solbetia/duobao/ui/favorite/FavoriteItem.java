/*
 * Public-field data holder for one favorited goods entry, with no behavior of its own. Its
 * pictures sit in a nested FavoriteItem$GoodsImages, while ids, price, status and betting counters
 * are plain ints.
 */
package com.solbetia.duobao.ui.favorite;

import com.solbetia.duobao.beans.Jsonable;

public class FavoriteItem extends Jsonable {
    public int    goods_id;
    public int    goods_category_id;
    public int    goods_period;
    public FavoriteItem$GoodsImages goods_images;
    public int    goods_buy_unit;
    public String goods_name;
    public String goods_name_highlight;
    public String unique_period;
    public int    goods_price;
    public int    betting_left_count;
    public int    betting_progress;
    public int    betting_count;
    public int    goods_status;
}
