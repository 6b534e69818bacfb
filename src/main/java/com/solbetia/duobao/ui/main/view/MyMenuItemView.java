/*
 * Shows one entry of a user menu: a title, an icon and an optional dot. bind uses a bundled
 * resource icon when the data has no icon address and loads the remote image otherwise, with
 * options taken from the fragment assigned to userFragment.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.user.MyMenu;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_menu)
public class MyMenuItemView extends LinearLayout {

    @ViewById
    TextView titleView;

    @ViewById
    ImageView iconView;

    @ViewById
    ImageView dotView;

    MyMenu.Data menuData;

    public DbUserFragment userFragment;

    public MyMenuItemView(Context context) {
        super(context);
    }

    public MyMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(MyMenu.Data data) {

        menuData = data;

        titleView.setText(menuData.title);

        // A null or empty icon string falls back to res_local_icon; otherwise userFragment must be
        // set, since its options are read without a null check.
        if (TextUtils.isEmpty(menuData.icon)) {
            iconView.setImageResource(menuData.res_local_icon);
        } else {
            ExImageLoader.getInstance().displayImage(menuData.icon, iconView, userFragment.myImageOptions);
        }
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
        dotView.setVisibility(menuData.dot ? VISIBLE : GONE);
    }
}
