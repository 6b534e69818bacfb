/*
 * Plain holder of a city name and its districts; it does not extend Jsonable, so it has no toJson.
 */
package com.solbetia.duobao.beans.address;

import java.util.List;

public class CityBean {
    public String name;
    public List<DistrictBean> districts;
}
