package com.solbetia.duobao.ui.ship.edit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over one of the address place lists (country, province, city, area): a text row
 * with the place's name per entry.
 */
abstract class PlaceAdapter<T> extends ArrayAdapter<T> {

    PlaceAdapter(Context context, List<T> places) {
        super(context, android.R.layout.simple_spinner_item, places);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    abstract String nameOf(T place);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(nameOf(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(nameOf(getItem(position)));
        return view;
    }
}
