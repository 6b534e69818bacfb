package com.solbetia.duobao.ui.ship.edit;

import android.content.Context;

import com.solbetia.duobao.beans.address.ProvinceData;

import java.util.List;

public class ProvinceAdapter extends PlaceAdapter<ProvinceData.Data> {

    public ProvinceAdapter(Context context, List<ProvinceData.Data> provinces) {
        super(context, provinces);
    }

    public ProvinceData.Data getProvince(int position) {
        return getItem(position);
    }

    @Override
    String nameOf(ProvinceData.Data place) {
        return place.province;
    }
}
