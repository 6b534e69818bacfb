package com.solbetia.duobao.ui.main;

import static com.solbetia.duobao.ui.main.TabTesting.get;
import static com.solbetia.duobao.ui.main.TabTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.WrapperListAdapter;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pulltorefresh.loadmore.LoadMoreGridView;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.ui.main.adapter.ResultGoodsAdapter;
import com.solbetia.duobao.ui.main.view.ResultGoodsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The latest-announced tab of MainActivity against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResultTabTest extends ServerTesting {


    private static String texts(View row) {
        return AppStart.visibleTexts(row).toString();
    }

    @Test
    public void showsCountingAndDrawnPeriodsTheWinnerOnceTheCountDownEndsAndPagesOn() throws Exception {
        // more drawn periods than the tab's page of 30, then one that counts down
        for (int i = 0; i < 31; i++) {
            server.fillPeriod(1402, "13900000002");
        }
        server.setRevealDelay(8000);
        server.fillPeriod(1181, "13900000001");

        // a phone's screen is in touch mode: no grid cell (the load-more footer) holds a selection
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = (MainActivity) AppStart.launch(MainActivity_.intentBuilder(app).tabIndex(1).get());
        LoadMoreGridView grid = (LoadMoreGridView) main.findViewById(R.id.gridView);
        ResultGoodsAdapter results = (ResultGoodsAdapter) ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
        // the tab keeps its list for the app's process (earlier tests' servers filled it): pull to refresh
        long refreshed = System.currentTimeMillis();
        main.resultFragment.scrollToTop();
        waitFor(() -> results.getCount() > 0 && results.getGoodsItem(0).absolute_result_time >= refreshed
                && results.resultViews.get(1) != null);
        assertEquals(30, results.getCount());

        ResultGoodsView counting = results.resultViews.get(0);
        assertEquals(1181, results.getGoodsItem(0).goods_id);
        assertEquals(View.VISIBLE, counting.findViewById(R.id.countDownLayout).getVisibility());
        waitFor(() -> texts(results.resultViews.get(1)).contains("Sunny"));
        assertEquals(View.VISIBLE, results.resultViews.get(1).findViewById(R.id.winnerLayout).getVisibility());

        // the count-down ends: the row asks the server again and shows whom it drew
        waitFor(() -> texts(results.resultViews.get(0)).contains("Lucky Cat"));
        assertEquals(3, results.getGoodsItem(0).status);
        assertEquals(View.GONE, results.resultViews.get(0).findViewById(R.id.countDownLayout).getVisibility());

        int all = get(server.url() + "/api/goods/latest_announced?page_size=30&page_num=1").get("count").getAsInt();
        assertTrue(all > 30);
        grid.onLoadMore();
        waitFor(() -> results.getCount() == all);
    }
}
