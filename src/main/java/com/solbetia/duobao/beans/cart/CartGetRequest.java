/*
 * Request body listing the cart entries to fetch, each identified by a goods id and goods period
 * pair.
 */
package com.solbetia.duobao.beans.cart;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

public class CartGetRequest extends Jsonable {
	public ArrayList<Data> ids = new ArrayList<Data>();

	public static class Data extends Jsonable {
		public int goods_id;
		public int goods_period;
	}
}
