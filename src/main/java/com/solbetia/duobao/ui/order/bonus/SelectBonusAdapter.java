/*
 * Feeds the bonus list to the ListView, one SelectBonusItemView row per entry, with each row's
 * position as its item id. A row is built once and then reused through convertView, and it keeps
 * the activity reference so that its click can report back.
 */
package com.solbetia.duobao.ui.order.bonus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.bonus.BonusInfo;

import java.util.ArrayList;

public class SelectBonusAdapter extends BaseAdapter {

    SelectBonusActivity activity;

    /**
     * Starts empty, so getCount returns 0 before setBonusList; setBonusList keeps the caller's
     * list object rather than a copy.
     */
    public ArrayList<BonusInfo.Data> bonusList = new ArrayList<BonusInfo.Data>();

    public SelectBonusAdapter(SelectBonusActivity activity) {
        this.activity = activity;
    }

    public BonusInfo.Data getBonus(int position) {
        return bonusList.get(position);
    }

    public void setBonusList(ArrayList<BonusInfo.Data> bonusList) {
        this.bonusList = bonusList;
    }

    @Override
    public int getCount() {
        return bonusList.size();
    }

    @Override
    public Object getItem(int position) {
        return getBonus(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectBonusItemView itemView;
        if (convertView == null) {
            itemView = SelectBonusItemView_.build(activity);
            // bind loads format strings through activity, so it must be set before the first bind;
            // reused rows keep the value set here.
            itemView.activity = activity;
        } else {
            itemView = (SelectBonusItemView) convertView;
        }
        // A failed bind is only logged, and the row is returned as it stands, possibly still
        // showing a recycled entry.
        try {
            itemView.bind(getBonus(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

}
