/*
 * Smallest reply shape, with a ret status and a msg text, which toJson can write back out.
 */
package com.solbetia.duobao.beans;

public class BaseResponse extends Jsonable {
    public int ret;
    public String msg;
}
