/*
 * One goods entry in a list, with its price, period, betting progress, buy units, add_count and
 * status. goods_images starts non-null.
 */
package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

public class GoodsItem extends Jsonable {
	public int goods_id;
	public int goods_category_id;
	public String goods_name;
	public String goods_name_highlight;
	public GoodsImage goods_images = new GoodsImage();
	public int goods_price;
	public int goods_period;
	public String unique_period;
	public int betting_count;
	public int betting_left_count;
	public int betting_progress;
	public int goods_buy_unit;
	public int goods_default_buy_unit;
	public int add_count;
	public int status;

	/**
	 * GoodsImage is an inner, non-static class, so each instance is tied to an enclosing
	 * GoodsItem.
	 */
	public class GoodsImage extends Jsonable {
		public String main_pic;
	}

}
