/*
 * Builds a province, city and district tree from an XML document by handling SAX events.
 * startElement creates a fresh bean for each opening tag, and endElement adds the finished bean to
 * its parent or to the result list. This works only because elements nest in the order province,
 * city, district. Character data is ignored, so every value comes from attributes. getProvinces
 * returns the list that was filled during parsing.
 */
package com.solbetia.duobao.base;

import com.solbetia.duobao.beans.address.CityBean;
import com.solbetia.duobao.beans.address.DistrictBean;
import com.solbetia.duobao.beans.address.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHelper extends DefaultHandler {

    private List<ProvinceBean> provinces;
    ProvinceBean currentProvince;
    CityBean currentCity;
    DistrictBean currentDistrict;

    /**
     * The placeholder beans keep the current* fields non-null before the first matching start tag.
     */
    public XmlParserHelper() {
        provinces = new ArrayList<ProvinceBean>();
        currentProvince = new ProvinceBean();
        currentCity = new CityBean();
        currentDistrict = new DistrictBean();
    }

    public List<ProvinceBean> getProvinces() {
        return provinces;
    }

    @Override
    public void characters(char[] ch, int start, int length) {

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // A child is attached when it closes, so a city joins its province only after all of its
        // districts have been added.
        if (qName.equals("district")) {
            currentCity.districts.add(currentDistrict);
        } else if (qName.equals("city")) {
            currentProvince.cities.add(currentCity);
        } else if (qName.equals("province")) {
            provinces.add(currentProvince);
        }
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("province")) {
            currentProvince = new ProvinceBean();
            // Attributes are read by position, not by name: the first attribute becomes the name
            // and, for a district, the second becomes the code. Reordering the attributes in the
            // XML would swap these values.
            currentProvince.name = attributes.getValue(0);
            currentProvince.cities = new ArrayList<CityBean>();
        } else if (qName.equals("city")) {
            currentCity = new CityBean();
            currentCity.name = attributes.getValue(0);
            currentCity.districts = new ArrayList<DistrictBean>();
        } else if (qName.equals("district")) {
            currentDistrict = new DistrictBean();
            currentDistrict.name = attributes.getValue(0);
            currentDistrict.code = attributes.getValue(1);
        }
    }
}
