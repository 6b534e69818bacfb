/*
 * Reply listing countries; here code is a string, while the city, district and province lists use
 * an int.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.util.List;

public class CountryData extends Jsonable{
    public int ret;
    public List<Data> data;

    public static class Data extends Jsonable{
        public int id;
        public String country;
        public String code;
    }
}
