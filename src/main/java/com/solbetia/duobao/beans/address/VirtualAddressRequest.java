/*
 * Request holding a list of typed values; the list starts empty, so entries can be added before
 * toJson.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

public class VirtualAddressRequest extends Jsonable {

	public ArrayList<Data> data = new ArrayList<Data>();

	public static class Data extends Jsonable {
		public int type;
		public String value;
	}
}
