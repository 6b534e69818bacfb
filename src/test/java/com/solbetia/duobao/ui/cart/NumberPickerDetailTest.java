package com.solbetia.duobao.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import com.solbetia.duobao.beans.goods.GoodsDetailInfo;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The detail screen's count picker keeps the count within the buy unit and what is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberPickerDetailTest {

    private NumberPickerDetail picker(int left, int unit, int defaultUnit) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberPickerDetail picker = NumberPickerDetail_.build(activity);
        GoodsDetailResponse response = new GoodsDetailResponse();
        response.info = new GoodsDetailInfo();
        response.info.betting_left_count = left;
        response.info.goods_buy_unit = unit;
        response.info.goods_default_buy_unit = defaultUnit;
        picker.setGoodsDetail(response);
        return picker;
    }

    @Test
    public void countsOutsideTheBoundsAreRefused() {
        NumberPickerDetail picker = picker(25, 10, 10);
        assertEquals(10, picker.readValue());
        assertFalse(picker.minusButton.isEnabled());

        picker.plusButton.performClick();
        assertEquals(20, picker.readValue());
        // 30 is more than the 25 left and is rounded down to whole units
        picker.plusButton.performClick();
        assertEquals(20, picker.readValue());

        picker.editText.setText("37");
        picker.commitValue();
        assertEquals(20, picker.readValue());
        picker.editText.setText("3");
        picker.commitValue();
        assertEquals(10, picker.readValue());
        picker.editText.setText("");
        picker.commitValue();
        assertEquals(10, picker.readValue());
    }

    @Test
    public void theLastSharesDisablePlus() {
        NumberPickerDetail picker = picker(3, 1, 5);
        assertEquals(3, picker.readValue());
        assertFalse(picker.plusButton.isEnabled());
        assertTrue(picker.minusButton.isEnabled());
        picker.minusButton.performClick();
        assertEquals(2, picker.readValue());
        assertTrue(picker.plusButton.isEnabled());
    }

    @Test
    public void holdingPlusAddsOnlyWhileHeld() {
        // ten more than 20 would be rounded back down to a unit of 20
        NumberPickerDetail picker = picker(200, 20, 20);
        ((Activity) picker.getContext()).setContentView(picker);
        picker.plusTouchButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(40, picker.readValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        assertEquals(60, picker.readValue());
        picker.plusTouchButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(60, picker.readValue());
    }
}
