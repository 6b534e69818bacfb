/*
 * Quantity picker driven by a GoodsDetailResponse rather than a Cart. setGoodsDetail must run
 * before any button is used, because every step reads the buy unit and remaining count from it. It
 * also sets the starting value and attaches the fast-add touch listener. The chosen count lives
 * only in the text field, and callers read it through the public readValue.
 */
package com.solbetia.duobao.ui.cart;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.widget_number_picker)
public class NumberPickerDetail extends LinearLayout {

    @ViewById
    ImageButton plusButton;

    @ViewById
    ImageButton minusButton;

    @ViewById
    ImageButton plusTouchButton;

    @ViewById
    public EditText editText;

    GoodsDetailResponse   goodsDetail   = null;

    public NumberPickerDetail(Context context) {
        super(context);

    }

    public NumberPickerDetail(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public NumberPickerDetail(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    Handler  handler       = new Handler();
    boolean  repeating     = false;
    int      repeatDelay   = 80;
    /**
     * Repeats every 80 ms with no speed-up, adding plusStep each time while repeating stays true.
     * setValue clears repeating once the remaining count is reached.
     */
    Runnable repeatRunnable = new Runnable() {
                              @Override
                              public void run() {
                                  setValue(readValue() + plusStep());
                                  if (repeating) {
                                      handler.postDelayed(this, repeatDelay);
                                  } else {
                                      handler.removeCallbacks(this);
                                  }
                              }
                          };

    /**
     * Gives the larger of 10 and the buy unit, so a unit of 5 gives 10.
     */
    private int plusStep() {
        return Math.max(10, goodsDetail.info.goods_buy_unit);
    }

    private void bindRepeatTouch() {
        plusTouchButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setValue(readValue() + plusStep());
                    // Removing pending runs before posting keeps only one repeat loop queued if a
                    // new press arrives before the old loop has ended.
                    handler.removeCallbacks(repeatRunnable);
                    repeating = true;
                    handler.postDelayed(repeatRunnable, repeatDelay);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    repeating = false;
                    handler.removeCallbacks(repeatRunnable);
                }
                return true;
            }
        });
    }

    @Click
    void onPlusClick() {
        int unit = goodsDetail.info.goods_buy_unit;
        setValue(unit + readValue());
    }

    /**
     * Uses the same clamping as the cart picker, but it updates only the text and buttons and
     * stores nothing else. Example with a unit of 5 and 23 remaining: a value of 30 becomes 23,
     * then 23 - 3 gives 20. Both plus and minus stay enabled, since 20 < 23 and 20 > 5.
     */
    void setValue(int value) {
        int betting_left_count = goodsDetail.info.betting_left_count;
        if (value > betting_left_count) {
            value = betting_left_count;
        }
        int goods_buy_unit = goodsDetail.info.goods_buy_unit;
        if (value < goods_buy_unit) {
            value = goods_buy_unit;
        }

        int newValue = value - value % goods_buy_unit;

        String text = "" + newValue;
        editText.setText(text);
        editText.setSelection(text.length());

        if (newValue >= betting_left_count) {
            repeating = false;
            plusButton.setEnabled(false);
            plusTouchButton.setEnabled(false);
        } else {
            plusButton.setEnabled(true);
            plusTouchButton.setEnabled(true);
        }
        if (newValue <= goods_buy_unit) {
            minusButton.setEnabled(false);
        } else {
            minusButton.setEnabled(true);
        }
    }

    /**
     * Starts from the default buy unit, normalized through setValue. Calling it again resets the
     * value and attaches the touch listener again.
     */
    public void setGoodsDetail(GoodsDetailResponse goodsDetail) {
        this.goodsDetail = goodsDetail;
        // bind after goodsDetail is ready
        setValue(this.goodsDetail.info.goods_default_buy_unit);
        bindRepeatTouch();
    }

    @Click
    void onMinusClick() {
        int unit = goodsDetail.info.goods_buy_unit;
        setValue(readValue() - unit);
    }

    /**
     * Returns -1 for empty or non-numeric text. commitValue passes that to setValue, which raises
     * it to the buy unit.
     */
    public int readValue() {
        int count = -1;
        try {
            count = Integer.parseInt(editText.getEditableText().toString());
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * Unlike the cart picker, this always rewrites the field, even when the number is unchanged,
     * so any typed value is normalized on focus change.
     */
    void commitValue() {
        setValue(readValue());
    }

    @FocusChange(R.id.editText)
    void onFocusChange() {
        commitValue();
    }

}
