/*
 * Wraps the shipping-address requests: list, add, update and delete for the logged-in user, plus
 * the country, province, city and district pick lists. Every call takes its endpoint from
 * BaseUrls, fills the [id] and [address_id] placeholders and appends the saved token, sends
 * through HttpHelper and parses with Jsoner. Failures are swallowed without logging. The address
 * calls then return null; the pick-list calls return a list holding only a leading placeholder
 * entry. The pick lists start with that placeholder, coded -1, which also serves as the "nothing
 * chosen" value that suppresses the request.
 */
package com.solbetia.duobao.requests;

import android.content.Context;
import android.text.TextUtils;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.address.AddressRequest;
import com.solbetia.duobao.beans.address.CityData;
import com.solbetia.duobao.beans.address.CountryData;
import com.solbetia.duobao.beans.address.DistrictData;
import com.solbetia.duobao.beans.address.ProvinceData;
import com.solbetia.duobao.beans.address.ShipAddressResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShipAddressListHttpHandler {
    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    Context context;

    /**
     * Substitutes both the user id and the address id. With user 42 and address 7,
     * .../users/[id]/address/[address_id] becomes .../users/42/address/7?token=T. Returns null for
     * an empty reply or any exception.
     */
    public BaseResponse deleteAddress(int address_id) {
        BaseResponse response = null;
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getShipAddressDeleteUrl()
                    .replace("[id]", Integer.toString(prefs.getUserId().get()))
                    .replace("[address_id]", Integer.toString(address_id))
                    + "?token=" + prefs.getToken().get();
            String json = httpHelper.get(url, 10000, -1);
            if(!TextUtils.isEmpty(json)) {
                Jsoner jsoner = Jsoner.getInstance();
                response = jsoner.fromJson(json, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * POSTs the request's JSON to the same URL that listAddresses reads with GET. Only [id] is
     * substituted here. The result is null when the reply is empty or anything throws.
     */
    public BaseResponse addAddress(AddressRequest addressRequest) {
        BaseResponse response = null;
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getShipAddressUrl()
                    .replace("[id]", Integer.toString(prefs.getUserId().get()))
                    + "?token=" + prefs.getToken().get();
            String json = addressRequest.toJson();
            String result = httpHelper.postJson(url, json, 10000, -1);
            if(!TextUtils.isEmpty(result)) {
                Jsoner jsoner = Jsoner.getInstance();
                response = jsoner.fromJson(result, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Same as addAddress, but targets the update endpoint, which also carries [address_id].
     */
    public BaseResponse updateAddress(AddressRequest addressRequest, int address_id) {
        BaseResponse response = null;
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getShipAddressUpdateUrl()
                    .replace("[id]", Integer.toString(prefs.getUserId().get()))
                    .replace("[address_id]", Integer.toString(address_id))
                    + "?token=" + prefs.getToken().get();
            String json = addressRequest.toJson();
            String result = httpHelper.postJson(url, json, 10000, -1);
            if(!TextUtils.isEmpty(result)) {
                Jsoner jsoner = Jsoner.getInstance();
                response = jsoner.fromJson(result, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * On success, returns the list sorted so that entries with the larger is_default value come
     * first. Collections.sort is stable, so addresses with equal is_default keep the server's
     * order.
     */
    public ShipAddressResponse listAddresses() {
        ShipAddressResponse response = null;
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getShipAddressUrl()
                    .replace("[id]", Integer.toString(prefs.getUserId().get()))
                    + "?token=" + prefs.getToken().get();
            String json = httpHelper.get(url, 10000, -1);
            if(!TextUtils.isEmpty(json)) {
                Jsoner jsoner = Jsoner.getInstance();
                response = jsoner.fromJson(json, ShipAddressResponse.class);
                // A null parse result or a null data list throws here. The catch below turns that
                // into a null return, the same as an empty reply.
                Collections.sort(response.data, new ShipAddressListHttpHandler$1(this));
                return response;
            }
        } catch (Exception e) {
        }
        // Reached for an empty reply or any exception; a success returns inside the try.
        return null;
    }


    /**
     * Always returns at least the placeholder entry, which has code -1 and the localized default
     * text. Passing -1 skips the request and returns just that entry. Any other value only enables
     * the fetch; the value itself is not sent.
     */
    public List<ProvinceData.Data> getProvinces(int last_province) {
        List<ProvinceData.Data> list = new ArrayList<ProvinceData.Data>();
        {
            ProvinceData.Data data = new ProvinceData.Data();
            data.code = -1;
            data.province = context.getString(R.string.ship_address_default_list_item);
            list.add(data);
        }
        if(last_province != -1) {
            try {
                String url = baseUrls.getProvinceUrl();
                String json = httpHelper.get(url, 10000, -1);
                if(!TextUtils.isEmpty(json)) {
                    Jsoner jsoner = Jsoner.getInstance();
                    ProvinceData response = jsoner.fromJson(json, ProvinceData.class);
                    // The server entries are appended only when ret is 1 and the data list is
                    // non-empty. Otherwise the placeholder stands alone. A null data list throws
                    // and is caught, with the same result.
                    if(response != null && response.ret == 1 && response.data.size() > 0) {
                        list.addAll(response.data);
                    }
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Same placeholder-first shape as getProvinces, but the argument is sent to the server. For
     * example, 3701 yields .../city?code=3701. The argument -1 returns only the placeholder.
     */
    public List<CityData.Data> getCities(int last_city) {
        List<CityData.Data> list = new ArrayList<CityData.Data>();
        {
            CityData.Data data = new CityData.Data();
            data.code = -1;
            data.city = context.getString(R.string.ship_address_default_list_item);
            list.add(data);
        }
        if(last_city != -1) {
            try {
                String url = baseUrls.getCityUrl() + "?code=" + last_city;
                String json = httpHelper.get(url, 10000, -1);
                if(!TextUtils.isEmpty(json)) {
                    Jsoner jsoner = Jsoner.getInstance();
                    CityData response = jsoner.fromJson(json, CityData.class);
                    if(response != null && response.ret == 1 && response.data.size() > 0) {
                        list.addAll(response.data);
                    }
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Mirrors getCities against the area endpoint. The placeholder's label goes in the area field.
     */
    public List<DistrictData.Data> getDistricts(int last_district) {
        List<DistrictData.Data> list = new ArrayList<DistrictData.Data>();
        {
            DistrictData.Data data = new DistrictData.Data();
            data.code = -1;
            data.area = context.getString(R.string.ship_address_default_list_item);
            list.add(data);
        }
        if(last_district != -1) {
            try {
                String url = baseUrls.getAreaUrl() + "?code=" + last_district;
                String json = httpHelper.get(url, 10000, -1);
                if(!TextUtils.isEmpty(json)) {
                    Jsoner jsoner = Jsoner.getInstance();
                    DistrictData response = jsoner.fromJson(json, DistrictData.class);
                    if(response != null && response.ret == 1 && response.data.size() > 0) {
                        list.addAll(response.data);
                    }
                }
            } catch (Exception e) {
            }
        }
        return list;
    }


    /**
     * Like getProvinces, the argument only decides whether to fetch. The placeholder is marked
     * through id, not code, because this data type carries an id field.
     */
    public List<CountryData.Data> getCountries(int last_country) {
        List<CountryData.Data> list = new ArrayList<CountryData.Data>();
        {
            CountryData.Data data = new CountryData.Data();
            data.id = -1;
            data.country = context.getString(R.string.ship_address_default_list_item);
            list.add(data);
        }
        if(last_country != -1) {
            try {
                String url = baseUrls.getCountryUrl();
                String json = httpHelper.get(url, 10000, -1);
                if(!TextUtils.isEmpty(json)) {
                    Jsoner jsoner = Jsoner.getInstance();
                    CountryData response = jsoner.fromJson(json, CountryData.class);
                    if(response != null && response.ret == 1 && response.data.size() > 0) {
                        list.addAll(response.data);
                    }
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
}
