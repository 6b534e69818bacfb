/*
 * Reply listing cities, each with an id, a name and a numeric code; data stays null unless the
 * JSON sends it.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.util.List;

public class CityData extends Jsonable {
    public int ret;

    public List<Data> data;

    public static class Data extends Jsonable {

        public int id;
        public String city;
        public int code;
    }
}
