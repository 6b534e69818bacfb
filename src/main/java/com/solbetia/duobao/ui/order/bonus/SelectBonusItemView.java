/*
 * One row of the bonus picker: bind copies a bonus's title, price, minimum, expiry and body into
 * the row's text views, and it shows the check mark and pressed background when the bonus is
 * flagged as selected. A click on the row hands the bound bonus to the owning SelectBonusActivity,
 * which then closes the picker.
 */
package com.solbetia.duobao.ui.order.bonus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.bonus.BonusInfo;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_select_bonus)
public class SelectBonusItemView extends LinearLayout {

    @ViewById
    TextView titleView;

    @ViewById
    TextView priceView;

    @ViewById
    TextView minView;

    @ViewById
    TextView expireView;

    @ViewById
    TextView bodyView;

    @ViewById
    ImageButton checkButton;

    @ViewById
    LinearLayout container;

    /**
     * The bonus from the last bind; the click handler returns this one.
     */
    BonusInfo.Data bonus;

    /**
     * Set by the adapter before bind, which needs it to load format strings.
     */
    SelectBonusActivity activity;

    public SelectBonusItemView(Context context) {
        super(context);
    }

    public SelectBonusItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectBonusItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Click
    void onSelectClick() {
        // Ends the picker with this row's bonus as the result.
        activity.selectBonus(bonus);
    }

    public void bind(BonusInfo.Data data) {
        bonus = data;

        // title
        titleView.setText(bonus.title);

        // price
        String priceText = "" + bonus.price;
        priceView.setText(priceText);

        // min
        String minStr = String.format(activity.getString(R.string.item_bonus_min), bonus.min);
        // A c_type of 0 hides the minimum line; any other value shows it, formatted with
        // bonus.min.
        if (bonus.c_type == 0) {
            minView.setVisibility(GONE);
        } else {
            minView.setVisibility(VISIBLE);
            minView.setText(minStr);
        }

        // expire
        String expireStr = String.format(activity.getString(R.string.item_bonus_expire), bonus.expire);
        expireView.setText(expireStr);

        // body
        bodyView.setText(bonus.body);

        // INVISIBLE rather than GONE keeps the check mark's space reserved in unselected rows.
        if (bonus.isSelect) {
            checkButton.setVisibility(VISIBLE);
            container.setBackgroundResource(R.color.bonus_menu_pressed);
        } else {
            checkButton.setVisibility(INVISIBLE);
            container.setBackgroundResource(R.color.bonus_menu_normal);
        }

    }
}
