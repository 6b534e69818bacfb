/*
 * Reply listing districts, each taking its name from the JSON key area.
 */
package com.solbetia.duobao.beans.address;

import com.solbetia.duobao.beans.Jsonable;

import java.util.List;

public class DistrictData extends Jsonable {
    public int ret;

    public List<Data> data;

    public static class Data extends Jsonable {

        public int id;
        public String area;
        public int code;
    }
}
