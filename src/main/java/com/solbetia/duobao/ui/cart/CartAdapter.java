/*
 * List adapter over the public carts list, which callers fill and change directly. Each row is a
 * CartListItemView_ bound to one Cart and tied back to the owning cart fragment.
 */
package com.solbetia.duobao.ui.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter {

    public List<Cart> carts = new ArrayList<Cart>();

    DbCartFragment fragment;

    public CartAdapter(DbCartFragment fragment) {
        this.fragment = fragment;
    }

    public Cart getCart(int location) {
        return carts.get(location);
    }

    public int getCount() {
        int count = carts.size();
        return count;

    }

    public Object getItem(int position) {
        return getCart(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row when one is passed in. Only new rows get the fragment assigned, and
     * bind needs it for edit mode, image options and strings. If bind fails, the error is printed
     * and the row is still returned.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        CartListItemView cartBy;

        if (convertView == null) {
            cartBy = CartListItemView_.build(fragment.mainActivity);
            cartBy.fragment = (fragment);
        } else {
            cartBy = (CartListItemView) convertView;
        }
        try {
            cartBy.bind(getCart(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartBy;
    }

}
