package com.solbetia.duobao.ui.ship.edit;

import android.content.Context;

import com.solbetia.duobao.beans.address.DistrictData;

import java.util.List;

public class AreaAdapter extends PlaceAdapter<DistrictData.Data> {

    public AreaAdapter(Context context, List<DistrictData.Data> areas) {
        super(context, areas);
    }

    @Override
    String nameOf(DistrictData.Data place) {
        return place.area;
    }
}
