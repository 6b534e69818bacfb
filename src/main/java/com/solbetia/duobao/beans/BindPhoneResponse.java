/*
 * Reply to a phone-binding call, with a status, a message and a balance value read by Gson.
 */
package com.solbetia.duobao.beans;

public class BindPhoneResponse extends Jsonable {

    public int ret;
    public String msg;
    public int balance;
}
