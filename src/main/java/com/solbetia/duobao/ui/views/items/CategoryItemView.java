package com.solbetia.duobao.ui.views.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.goods.CategoryResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One row of the category list. Row 0 is the empty placeholder DbCategoryActivity puts first; it
 * stands for the special (ten-list) entry.
 */
@EViewGroup(R.layout.item_category)
public class CategoryItemView extends LinearLayout {

    @ViewById
    ImageView categoryIcon;

    @ViewById
    TextView categoryName;

    public CategoryItemView(Context context) {
        super(context);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Context context, int position, CategoryResponse.Category category) {
        categoryName.setText(position == 0 ? context.getString(R.string.category_special_title) : category.name);
        ExImageLoader.getInstance().displayImage(category.icon, categoryIcon, null);
    }
}
