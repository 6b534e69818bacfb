package com.solbetia.duobao.ui.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;

import com.solbetia.duobao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recharge amounts' flow layout fills a line and wraps what no longer fits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w320dp-h480dp-mdpi")
public class FlowLayoutTest {

    @Test
    public void amountsWrapWhenTheLineIsFull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = (FlowLayout) activity.getLayoutInflater().inflate(R.layout.activity_recharge, null)
                .findViewById(R.id.tv_amount_20).getParent();
        // three 96px amounts with 8px between them fill the 304px line, a fourth does not fit
        flow.measure(MeasureSpec.makeMeasureSpec(304, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(480, MeasureSpec.AT_MOST));
        flow.layout(0, 0, 304, flow.getMeasuredHeight());

        View first = flow.getChildAt(0);
        View third = flow.getChildAt(2);
        View fourth = flow.getChildAt(3);
        assertEquals(0, first.getLeft());
        assertEquals(2 * (96 + 8), third.getLeft());
        assertEquals(first.getTop(), third.getTop());
        assertEquals(0, fourth.getLeft());
        assertEquals(48 + 8, fourth.getTop());
        int bottom = 0;
        for (int i = 0; i < flow.getChildCount(); i++) {
            bottom = Math.max(bottom, flow.getChildAt(i).getBottom());
        }
        assertEquals(bottom, flow.getMeasuredHeight());
    }
}
