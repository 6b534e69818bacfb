/*
 * Category list response with ret, msg, a last_update_time stamp and categories, each carrying an
 * id, name, icon and sort value.
 */
package com.solbetia.duobao.beans.goods;

import com.solbetia.duobao.beans.Jsonable;

import java.util.List;

public class CategoryResponse extends Jsonable {
	public int ret;
	public String msg;
	public long last_update_time;
	public List<Category> categories;

	public static class Category extends Jsonable {
		public int id;
		public String name;
		public String icon;
		public int sort;
	}
}
