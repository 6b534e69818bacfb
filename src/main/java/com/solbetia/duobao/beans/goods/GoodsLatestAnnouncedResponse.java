/*
 * Latest-announced list with ret, msg, count and an array of Items. Each Item describes a revealed
 * goods period with its result time, remaining time, the winner's code, user and IP data, and its
 * buy units.
 */
package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

public class GoodsLatestAnnouncedResponse extends Jsonable {
	public int ret;
	public String msg;
	public int count = 0;
	public Item[] list;

	public static class Item extends Jsonable {
		public int goods_id;
		public int goods_category_id;
		public GoodsImage goods_images = new GoodsImage();
		public int goods_price;
		public int goods_period;
		public String unique_period;
		public long result_time;
		public String result_time_str;
		public int remain_time;
		public int luck_user_id;
		public String luck_user_nickname;
		public String luck_user_pic;
		public String luck_code;
		public String luck_user_ip;
		public String luck_user_ip_address;
		public int status;
		public String goods_name;
		public String goods_name_highlight;
		public int goods_buy_unit;
		public int goods_default_buy_unit;
		public long absolute_result_time;
		public int luck_user_betting_count;

		/**
		 * dis_time_str starts non-null, unlike the other String fields of Item.
		 */
		public String dis_time_str = "";

	}

	/**
	 * This GoodsImage is separate from the one in GoodsItem. It is declared static, so Item can
	 * create it without an outer instance.
	 */
	public static class GoodsImage extends Jsonable {
		public String main_pic;
	}

}
