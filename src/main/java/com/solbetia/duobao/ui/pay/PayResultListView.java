package com.solbetia.duobao.ui.pay;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.order.OrderResponse;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One successful bet on the pay result screen: the goods, the count and the first codes. Built
 * through PayResultListView_.
 */
@EViewGroup(R.layout.view_pay_result_item)
public class PayResultListView
    extends LinearLayout
{
    /**
     * At most this many codes are shown in the row; the rest open in the code dialog.
     */
    static final int SHOWN_CODES = 5;

    public interface PayResultAllBetCodesListener {
        void onAllBetCodesClick(OrderResponse.Data pay);
    }

    @ViewById
    TextView goodsNameText;
    @ViewById
    TextView betCountText;
    @ViewById
    TextView betCodesText;
    @ViewById
    TextView allCodesButton;

    PayResultAllBetCodesListener allBetCodesListener;
    OrderResponse.Data data;

    public PayResultListView(Context context) {
        super(context);
    }

    public PayResultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayResultListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAllBetCodesListener(PayResultAllBetCodesListener listener) {
        this.allBetCodesListener = listener;
    }

    public void bind(Context context, OrderResponse.Data data) {
        this.data = data;
        goodsNameText.setText(data.goods_name);
        betCountText.setText(Html.fromHtml(String.format(
                context.getString(R.string.msg_pay_result_bet_count), data.betting_count)));
        String[] codes = data.betting_code == null ? new String[0] : data.betting_code;
        int shown = Math.min(codes.length, SHOWN_CODES);
        String[] first = new String[shown];
        System.arraycopy(codes, 0, first, 0, shown);
        betCodesText.setText(TextUtils.join(" ", first));
        // The link shows only when the activity gave a listener, that is for more than 5 codes.
        allCodesButton.setVisibility(allBetCodesListener == null ? View.GONE : View.VISIBLE);
    }

    @Click
    void allCodesButton() {
        if (allBetCodesListener != null) {
            allBetCodesListener.onAllBetCodesClick(data);
        }
    }
}
