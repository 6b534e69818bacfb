/*
 * Shipping address fields sent as JSON, keyed by these field names.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

public class AddressRequest extends Jsonable{
	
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
	 * Declared int rather than boolean, so the JSON carries a number here.
	 */
	public int is_default;//是否默认

}
