package com.solbetia.duobao.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pulltorefresh.loadmore.LoadMoreGridView;
import com.pulltorefresh.loadmore.LoadMoreGridView$OnLoadMoreListener;
import com.solbetia.duobao.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The results tab's layout: a PtrGifFrameLayout around a LoadMoreGridView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshAndLoadMoreTest {

    Activity activity;
    PtrGifFrameLayout refreshLayout;
    LoadMoreGridView gridView;
    int refreshes;
    int loads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_db_result);
        refreshLayout = (PtrGifFrameLayout) activity.findViewById(R.id.fragment_db_refresh_layout);
        gridView = (LoadMoreGridView) activity.findViewById(R.id.gridView);
    }

    private void showGoods(int count) {
        List<String> goods = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            goods.add("goods " + i);
        }
        gridView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, goods));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pullDown() {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 410, 0));
        settle();
    }

    /** The header's scroller reposts itself at once until its time has run out: step the clock. */
    private void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(8));
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
        }
    }

    private void stopScrolling() {
        gridView.onScrollStateChanged(gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void pullRefreshesOnlyWhenTheGridIsAtItsTop() {
        showGoods(200);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshes++;
            }
        });

        gridView.setSelection(100);
        settle();
        pullDown();
        assertEquals(0, refreshes);

        gridView.setSelection(0);
        settle();
        pullDown();
        assertEquals(1, refreshes);
    }

    @Test
    public void gridLoadsMoreOnceAtItsEndAndNotWhileLoading() {
        gridView.setOnLoadMoreListener(new LoadMoreGridView$OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        showGoods(200);
        stopScrolling();
        assertEquals(0, loads);

        showGoods(4);
        stopScrolling();
        stopScrolling();
        TextView footerText = (TextView) gridView.findViewById(R.id.loadmore_default_footer_tv);
        assertFalse(footerText.performClick());
        assertEquals(1, loads);

        gridView.loadComplete(true);
        footerText.performClick();
        assertEquals(2, loads);

        gridView.loadComplete(false);
        stopScrolling();
        assertEquals(2, loads);
        assertEquals(activity.getString(R.string.ptr_bottom_text), footerText.getText().toString());
    }
}
