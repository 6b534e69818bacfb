package com.solbetia.duobao.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.user.MyMenu;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment;
import com.solbetia.duobao.ui.main.view.MyMenuItemView;
import com.solbetia.duobao.ui.main.view.MyMenuItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * The user tab's menu grid; the fragment fills menuItems and calls notifyDataSetChanged.
 */
public class MyMenuAdapter extends BaseAdapter {

    public List<MyMenu.Data> menuItems = new ArrayList<MyMenu.Data>();
    private DbUserFragment userFragment;

    public MyMenuAdapter(DbUserFragment userFragment) {
        this.userFragment = userFragment;
    }

    public MyMenu.Data getMenuItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getMenuItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyMenuItemView itemView;
        if (convertView == null) {
            itemView = MyMenuItemView_.create(parent.getContext());
            // bind reads the fragment's image options for server icons.
            itemView.userFragment = userFragment;
        } else {
            itemView = (MyMenuItemView) convertView;
        }
        itemView.bind(getMenuItem(position));
        return itemView;
    }
}
