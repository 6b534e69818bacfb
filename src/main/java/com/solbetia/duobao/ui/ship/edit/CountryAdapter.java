package com.solbetia.duobao.ui.ship.edit;

import android.content.Context;

import com.solbetia.duobao.beans.address.CountryData;

import java.util.List;

public class CountryAdapter extends PlaceAdapter<CountryData.Data> {

    public CountryAdapter(Context context, List<CountryData.Data> countries) {
        super(context, countries);
    }

    @Override
    String nameOf(CountryData.Data place) {
        return place.country;
    }
}
