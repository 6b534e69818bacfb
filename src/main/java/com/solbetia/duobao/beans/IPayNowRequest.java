/*
 * Fields of a payment order request; toJson writes them with these field names as the JSON keys.
 */
package com.solbetia.duobao.beans;

public class IPayNowRequest extends Jsonable {
	
	public String order_id;//订单ID
	
	public int user_id;
	
	public int price;
	
	public String email;//用户邮箱
	
	public int pay_type;
	
	public String charge_from;//订单来源
	
	public String token;
	

}
