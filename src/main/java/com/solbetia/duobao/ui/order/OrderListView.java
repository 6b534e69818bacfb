/*
 * Row view for one cart entry: bindCart writes the goods name into the left column and the betting
 * count, formatted through a string resource and rendered as HTML, into the right.
 */
package com.solbetia.duobao.ui.order;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.database.Cart;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_label_two_column)
public class OrderListView
    extends LinearLayout
{
    
    /**
     * Both fields are filled by OrderListView_.onViewChanged after inflation, and are null until
     * then.
     */
    @ViewById(R.id._text)
    TextView nameView;
    @ViewById(R.id.payType)
    TextView countView;

    public OrderListView(Context context) {
        super(context);
    }

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called after inflation. A null name shows as empty and a null count as 0; for
     * example, a count of 3 is substituted into R.string.order_text and the result is parsed with
     * Html.fromHtml.
     */
    public void bindCart(Cart cart) {
        String name = cart.getGoodsName() == null ? "" : cart.getGoodsName();
        nameView.setText(name);

        int count = cart.getUserBettingCount() == null ? 0 : cart.getUserBettingCount();
        countView.setText(Html.fromHtml(String.format(getResources().getString(R.string.order_text), count)));
    }
}
