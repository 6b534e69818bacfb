package com.solbetia.duobao.ui.ship.edit;

import android.content.Context;

import com.solbetia.duobao.beans.address.CityData;

import java.util.List;

public class CityAdapter extends PlaceAdapter<CityData.Data> {

    public CityAdapter(Context context, List<CityData.Data> cities) {
        super(context, cities);
    }

    public CityData.Data getCity(int position) {
        return getItem(position);
    }

    @Override
    String nameOf(CityData.Data place) {
        return place.city;
    }
}
