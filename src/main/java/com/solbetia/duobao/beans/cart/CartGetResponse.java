/*
 * Cart response holding ret and a list of rows keyed by goods id and period, each adding name,
 * price, buy unit, remaining bet count and status.
 */
package com.solbetia.duobao.beans.cart;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

public class CartGetResponse extends Jsonable {

	public ArrayList<Data> list = new ArrayList<Data>();

	public int ret;

	public static class Data extends Jsonable {
		public int goods_id;

		public int goods_period;

		public String goods_name;

		public int goods_price;

		public int goods_buy_unit;

		public int betting_left_count;

		public int status;

	}
}
