/*
 * Plain holder of a province name and its cities; with CityBean and DistrictBean it forms a
 * province, city and district tree.
 */
package com.solbetia.duobao.beans.address;

import java.util.List;

public class ProvinceBean {
    public String name;
    public List<CityBean> cities;
}
