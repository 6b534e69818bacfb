/*
 * Reply with the user's saved shipping addresses. The list starts empty, so callers can loop over
 * it even when the JSON has no data key. Each entry has the fields of AddressRequest plus an id
 * and has_address.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipAddressResponse extends Jsonable implements Serializable {

	public int ret;
	public String msg;
	public ArrayList<Data> data = new ArrayList<Data>();
	
	public static class Data extends Jsonable implements Serializable{
		public int id;
		public String name;
		public String country;
		public String state;
		public String city;
		public String district;
		public String address;
		public String address_bak;
		public String mobile_number;
		public String zipcode;
		/**
		 * These flags are ints, as is_default is in AddressRequest.
		 */
		public int is_default;
		public int has_address;
	}
}
