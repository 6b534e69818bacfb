/*
 * Quantity picker for one cart line. bind stores the Cart and fragment, and setValue does the
 * rest: it clamps a requested count between the buy unit and the remaining count, and rounds it
 * down to a multiple of the unit. setValue then writes the count to the Cart and the text field,
 * enables or disables the buttons, and refreshes the fragment's bottom bar. Plus and minus step by
 * the unit, and holding the fast-add button repeats a larger step with a shrinking delay. Typed
 * text is committed on Done, on focus change or on Back.
 */
package com.solbetia.duobao.ui.cart;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.widget_number_picker)
public class NumberPicker extends LinearLayout {

    @ViewById
    ImageButton plusButton;
    @ViewById
    ImageButton minusButton;
    @ViewById
    ImageButton plusTouchButton;
    @ViewById
    public EditText    editText;
    private Cart cart;
    private DbCartFragment fragment;

    public NumberPicker(Context context) {
        super(context);

    }

    public NumberPicker(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public NumberPicker(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    private int readValue() {
        int count = -1;
        try {
            count = Integer.parseInt(editText.getEditableText().toString());
        } catch (Exception e) {
        }
        return count;
    }

    Handler  handler       = new Handler();
    boolean  repeating     = false;
    /**
     * The first repeat fires 500 ms after the press. Each run cuts the delay by 50 ms (450, 400,
     * down to 50), and once it would fall below 50 it stays at 30 ms.
     */
    int      initialDelay  = 500;
    int      currentDelay;

    /**
     * Adds one step per run and reschedules itself while repeating is true. setValue clears
     * repeating once the remaining count is reached, so the loop ends on the next run even if the
     * finger is still down.
     */
    Runnable repeatRunnable = new Runnable() {
                              @Override
                              public void run() {
                                  setValue(readValue() + plusStep());
                                  currentDelay -= 50;
                                  if (currentDelay < 50) {
                                      currentDelay = 30;
                                  }
                                  if (repeating) {
                                      handler.postDelayed(this, currentDelay);
                                  } else {
                                      handler.removeCallbacks(this);
                                  }
                              }
                          };

    // ten more is rounded back down to the buy unit when the unit is larger
    private int plusStep() {
        // Gives the larger of 10 and the buy unit, with a null unit read as 1: unit 1 gives 10 and
        // unit 20 gives 20.
        return Math.max(10, cart.getGoodsBuyUnit() == null ? 1 : cart.getGoodsBuyUnit());
    }

    private void bindRepeatTouch() {
        plusTouchButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press adds one step at once and schedules the repeat; release or cancel stops
                // it. Returning true keeps the rest of the gesture coming to this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setValue(readValue() + plusStep());
                    repeating = true;
                    currentDelay = initialDelay;
                    handler.postDelayed(repeatRunnable, currentDelay);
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
        int unit = cart.getGoodsBuyUnit() == null ? 1 : cart.getGoodsBuyUnit();
        setValue(unit + readValue());
    }

    /**
     * Example with 37 remaining and a unit of 10: a value of 45 is capped to 37, then 37 - 37 % 10
     * gives 30. A value of -1, which readValue returns for bad text, is raised to 10. A null
     * remaining count or unit is read as 1. The plus buttons disable at or above the remaining
     * count, and minus disables at or below the unit.
     */
    void setValue(int value) {
        int betting_left_count = cart.getBettingLeftCount() == null ? 1 : cart
                .getBettingLeftCount();
        if (value > betting_left_count) {
            value = betting_left_count;
        }
        int goods_buy_unit = cart.getGoodsBuyUnit() == null ? 1 : cart
                .getGoodsBuyUnit();
        if (value < goods_buy_unit) {
            value = goods_buy_unit;
        }

        int newValue = value - value % goods_buy_unit;
        cart.setUserBettingCount(newValue);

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

        fragment.updateBottomBar();
    }

    /**
     * Rereads the Cart's stored count (null as 1) and normalizes it through setValue, so the text
     * and buttons match this Cart. The touch listener is attached again on each bind.
     */
    public void bind(DbCartFragment fragment, Cart cart) {
        this.cart = cart;
        this.fragment = fragment;
        int count = this.cart.getUserBettingCount() == null ? 1 : this.cart
                .getUserBettingCount();
        setValue(count);
        bindRepeatTouch();
    }

    @Click
    void onMinusClick() {
        int unit = cart.getGoodsBuyUnit() == null ? 1 : cart.getGoodsBuyUnit();
        setValue(readValue() - unit);
    }

    @EditorAction(R.id.editText)
    boolean onEditorAction(int i) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            commitValue();
        }
        return false;
    }

    /**
     * Calls setValue only when the typed number differs from the Cart's stored count. An unchanged
     * field therefore does not refresh the bottom bar again.
     */
    void commitValue() {

        // editor callbacks may arrive before a cart has been bound
        if (cart == null) {
            return;
        }

        int value = readValue();
        int oldValue = cart.getUserBettingCount() == null ? 1 : cart
                .getUserBettingCount();
        if (value != oldValue) {
            setValue(value);
        }
    }

    @FocusChange(R.id.editText)
    void onFocusChange() {
        commitValue();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            commitValue();
        }
        return super.dispatchKeyEventPreIme(event);
    }

}
