/*
 * Reply listing saved typed values, each with an id, a type number and a value. The list starts
 * empty, so it stays non-null when the JSON has no data key.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.io.Serializable;
import java.util.ArrayList;

public class VirtualAddressResponse extends Jsonable implements Serializable {

	public int ret;
	public String msg;
	public ArrayList<Data> data = new ArrayList<Data>();
	
	public static class Data extends Jsonable implements Serializable{
		public int id;
		public int type;
		public String value;
	}
}
