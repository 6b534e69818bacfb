package com.solbetia.duobao.ui.pay;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.order.OrderResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One failed bet on the pay result screen. Built through PayResultFailedItemView_.
 */
@EViewGroup(R.layout.view_pay_result_failed_item)
public class PayResultFailedItemView
    extends LinearLayout
{
    @ViewById
    TextView goodsNameText;
    @ViewById
    TextView betCountText;

    public PayResultFailedItemView(Context context) {
        super(context);
    }

    public PayResultFailedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayResultFailedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bind(OrderResponse.Data data) {
        goodsNameText.setText(data.goods_name);
        betCountText.setText(Html.fromHtml(String.format(
                getResources().getString(R.string.msg_pay_result_bet_count), data.betting_count)));
    }
}
