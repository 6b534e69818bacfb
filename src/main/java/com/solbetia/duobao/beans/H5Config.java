/*
 * Holds a single long version value, read from or written to JSON.
 */
package com.solbetia.duobao.beans;

public class H5Config extends Jsonable{
    public long version;//版本号
}
