/*
 * Plain holder of a district name and its code as a string.
 */
package com.solbetia.duobao.beans.address;

public class DistrictBean {
    public String name;
    public String code;
}
