/*
 * Query for one page of goods, by default sorted hottest first, 22 items per page, starting at
 * page 0.
 */
package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

public class GoodsRequest extends Jsonable {

	public static int SORT_TYPE_HOT = 1;
	/**
	 * Each constant adds one to the previous one, so HOT through BETTING_COUNT_UP are 1 to 6,
	 * computed in declaration order when the class initialises.
	 */
	public static int SORT_TYPE_NEWEST = SORT_TYPE_HOT + 1;
	public static int SORT_TYPE_PROGRESS = SORT_TYPE_NEWEST + 1;
	public static int SORT_TYPE_BETTING_LEFT = SORT_TYPE_PROGRESS + 1;
	public static int SORT_TYPE_BETTING_COUNT_DOWN = SORT_TYPE_BETTING_LEFT + 1;
	public static int SORT_TYPE_BETTING_COUNT_UP = SORT_TYPE_BETTING_COUNT_DOWN + 1;

	public int category;
	/*
	 * 排序类型：1.人气，2.最新,3.即将揭晓,4.最少参与,5.总需人数从高到低,6.总需人数从低到高
	 */
	public int sort_type = SORT_TYPE_HOT;
	public int page_size = 22;
	public int page_num = 0;
	public long t = 0; // 0表示拿最新一页的数据
	public int count = 0;

}
