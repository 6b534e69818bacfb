/*
 * List adapter for categories. It holds a category list set from outside, and for each position it
 * creates or reuses a CategoryItemView and binds it to that category. Dagger supplies the Context
 * through the constructor.
 */
package com.solbetia.duobao.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.goods.CategoryResponse;
import com.solbetia.duobao.ui.views.items.CategoryItemView;
import com.solbetia.duobao.ui.views.items.CategoryItemView_;

import java.util.List;

import javax.inject.Inject;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryResponse.Category> categories;

    @Inject
    CategoryAdapter(Context context) {
        this.context = context;
    }

    public CategoryResponse.Category getCategory(int position) {
        // A null list yields null instead of an exception; a position outside a list that has been
        // set still throws from List.get.
        return categories == null ? null : categories.get(position);
    }

    public void setCategories(List<CategoryResponse.Category> categories) {
        // Stores the list by reference; refreshing an attached list view is left to the caller.
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryItemView categoryItemView = null;
        // A recycled convertView is cast without a check, so it must be a CategoryItemView created
        // by this adapter.
        if (convertView == null) {
            categoryItemView = (CategoryItemView) CategoryItemView_.create(context);
        } else {
            categoryItemView = (CategoryItemView) convertView;
        }
        categoryItemView.bind(context, position, getCategory(position));
        return categoryItemView;
    }
}
