/*
 * Result of placing a payment: a code, a message, and the URL, type and order string from the
 * server.
 */
package com.solbetia.duobao.beans;

public class PayResponse extends Jsonable {

    public int code;
    public String msg;
    public String pay_url;
    public String pay_type;
    public String order_string;

}
