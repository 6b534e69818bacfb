package com.solbetia.duobao.ui.main;

import static com.solbetia.duobao.ui.main.TabTesting.get;
import static com.solbetia.duobao.ui.main.TabTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.google.gson.JsonArray;
import com.pulltorefresh.loadmore.LoadMoreGridView;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ServerTesting;
import com.solbetia.duobao.base.AppOpenHelper;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.DaoMaster;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter;
import com.solbetia.duobao.ui.main.view.HomeGoodsView;
import com.solbetia.duobao.ui.search.DBSearchActivity_;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The home tab of MainActivity against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTabTest extends ServerTesting {

    private MainActivity main;
    private LoadMoreGridView grid;
    private HomeGoodsAdapter goods;

    @Before
    public void startTabs() throws Exception {
        // more goods than the 22 of one page
        for (int i = 1; i <= 20; i++) {
            server.addGoods("Extra goods " + i, 1, 50, 1);
        }
        main = (MainActivity) AppStart.launch(new Intent(app, MainActivity_.class));
        grid = (LoadMoreGridView) main.findViewById(R.id.gv_goods_list);
        goods = (HomeGoodsAdapter) ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
        waitFor(() -> goods.getCount() > 0);
    }

    private void assertShowsTheServersFirst(JsonArray serverGoods, int count) {
        assertEquals(count, goods.getCount());
        for (int i = 0; i < count; i++) {
            assertEquals(serverGoods.get(i).getAsJsonObject().get("goods_id").getAsInt(), goods.getGoodsItem(i).goods_id);
        }
    }

    private HomeGoodsView firstCell() {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof HomeGoodsView) {
                return (HomeGoodsView) grid.getChildAt(i);
            }
        }
        throw new AssertionError("no goods cell laid out");
    }

    /** The screen the tap starts (screens the app started before are passed over). */
    private Intent startedByTapping(View view) {
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheServersBannersAndGoodsAndPagesThroughThemOnRefreshAndLoadMore() throws Exception {
        JsonArray all = get(server.url() + "/api/goods?category=0&sort_type=1&page_size=100&page_num=1").getAsJsonArray("goods");
        assertShowsTheServersFirst(all, 22);
        ViewPager banners = (ViewPager) main.findViewById(R.id.ad_viewpager);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(get(server.url() + "/client/client/config?key=banner").getAsJsonArray("data").size(),
                banners.getAdapter().getCount());

        grid.onLoadMore();
        waitFor(() -> goods.getCount() > 22);
        assertShowsTheServersFirst(all, all.size());

        // the last goods sells out: it leads the popular list, and a refresh shows page one again
        int last = goods.getGoodsItem(all.size() - 1).goods_id;
        server.fillPeriod(last, "13900000001");
        main.homeFragment.scrollToTop();
        waitFor(() -> goods.getGoodsItem(0).goods_id == last);
        assertEquals(22, goods.getCount());
    }

    @Test
    public void addToCartStoresTheGoodsAndCountsItOnTheCartTab() throws Exception {
        int goodsId = goods.getGoodsItem(0).goods_id;
        firstCell().findViewById(R.id.btn_add_to_cart).performClick();
        waitFor(() -> main.cartCount == 1);

        SQLiteDatabase db = new AppOpenHelper(app, "app.db", null).getWritableDatabase();
        List<Cart> carts = new DaoMaster(db).openSession().getCartDao().loadAll();
        db.close();
        assertEquals(1, carts.size());
        assertEquals(goodsId, (int) carts.get(0).getGoodsId());
        assertTrue(AppStart.visibleTexts(main.findViewById(R.id.tabs)).contains("1"));
    }

    @Test
    @Config(qualifiers = "w480dp") // wider than the five tabs need, so the row is stretched to the strip
    public void theTabStripGivesEveryTabAnEqualShareOfItsRow() {
        ViewGroup strip = (ViewGroup) main.findViewById(R.id.tabs);
        ViewGroup row = (ViewGroup) strip.getChildAt(0);
        assertEquals(5, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            assertEquals(strip.getWidth() / 5, row.getChildAt(i).getWidth(), 1);
        }
    }

    @Test
    public void tappingGoodsOpensItsDetail() throws Exception {
        HomeGoodsView cell = firstCell();
        int position = grid.getPositionForView(cell);
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods.getGoodsItem(0).goods_id, detail.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_ID, -1));
    }

    @Test
    public void anIndexTabShowsTheGoodsInItsOrder() throws Exception {
        JsonArray newest = get(server.url() + "/api/goods?category=0&sort_type=2&page_size=22&page_num=1").getAsJsonArray("goods");
        ((ViewGroup) main.findViewById(R.id.vpTabsPager)).getChildAt(1).performClick();
        waitFor(() -> goods.getGoodsItem(0).goods_id == newest.get(0).getAsJsonObject().get("goods_id").getAsInt());
        assertShowsTheServersFirst(newest, 22);
    }

    @Test
    public void theTotalNeededTabFirstListsTheGoodsFromLowToHigh() throws Exception {
        JsonArray newest = get(server.url() + "/api/goods?category=0&sort_type=2&page_size=22&page_num=1").getAsJsonArray("goods");
        JsonArray lowToHigh = get(server.url() + "/api/goods?category=0&sort_type=6&page_size=22&page_num=1").getAsJsonArray("goods");
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.vpTabsPager);
        // another tab first: the next tap on the total-needed tab turns its order to ascending
        tabs.getChildAt(1).performClick();
        waitFor(() -> goods.getGoodsItem(0).goods_id == newest.get(0).getAsJsonObject().get("goods_id").getAsInt());
        tabs.getChildAt(3).performClick();
        waitFor(() -> goods.getGoodsItem(0).goods_id == lowToHigh.get(0).getAsJsonObject().get("goods_id").getAsInt());
        assertShowsTheServersFirst(lowToHigh, 22);
    }

    @Test
    public void theBannersTurnAndTheyAndTheMenuIconOpenTheirLinks() throws Exception {
        ViewPager banners = (ViewPager) main.findViewById(R.id.ad_viewpager);
        waitFor(() -> banners.getAdapter() != null && banners.getChildCount() > 0);
        View first = banners.getChildAt(0); // the pager adds each page at index 0: page 0 lies leftmost
        for (int i = 1; i < banners.getChildCount(); i++) {
            first = banners.getChildAt(i).getLeft() < first.getLeft() ? banners.getChildAt(i) : first;
        }
        Intent detail = startedByTapping(first);
        assertEquals(GoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(1201, detail.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_ID, -1));
        waitFor(() -> banners.getCurrentItem() == 1);

        View menuIcon = main.findViewById(R.id.operation_icon_layout);
        waitFor(() -> menuIcon.getVisibility() == View.VISIBLE);
        assertTrue(AppStart.visibleTexts(menuIcon).contains("Ten zone"));
        Intent search = startedByTapping(menuIcon);
        assertEquals(DBSearchActivity_.class.getName(), search.getComponent().getClassName());
        assertEquals("card", search.getStringExtra(DBSearchActivity_.EXTRA_SEARCH_KEY));
    }

    @Test
    public void theWinnerNoticeNamesTheServersWinnersAndOpensTheDrawnPeriod() throws Exception {
        for (int i = 0; i < 7; i++) {
            server.fillPeriod(1201, "13900000001");
        }
        main.homeFragment.scrollToTop();
        TextView notice = (TextView) main.findViewById(R.id.news_topic);
        waitFor(() -> notice.isShown() && notice.getText().toString().contains("Lucky Cat"));

        Intent detail = startedByTapping(notice);
        assertEquals(GoodsDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(1201, detail.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_ID, -1));
    }
}
