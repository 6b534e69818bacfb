package com.solbetia.duobao.ui.search;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.main.TabTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The category list and one category's goods against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CategoryTest extends AccountTesting {


    @Test
    public void aCategoryListsItsGoodsAndPagesOn() throws Exception {
        // more goods in the category than the list's page of 100
        for (int i = 1; i <= 101; i++) {
            server.addGoods("Phone case " + i, 1, 20, 1);
        }
        DbCategoryActivity categories = (DbCategoryActivity) AppStart.launch(DbCategoryActivity_.intent(app).get());
        waitForBackground();
        JsonArray serverCategories = TabTesting.get(server.url() + "/api/goods/category/").getAsJsonArray("categories");
        // the ten-list entry first, then the server's categories
        assertEquals(serverCategories.size() + 1, categories.categoryAdapter.getCount());
        assertEquals("Phones", categories.categoryAdapter.getCategory(1).name);

        ListView list = categories.categoryList;
        int row = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(1, next.getIntExtra(DbCategoryGoodsListActivity_.EXTRA_CATEGORY_ID, -1));

        DbCategoryGoodsListActivity goods = (DbCategoryGoodsListActivity) AppStart.launch(next);
        waitForBackground();
        JsonArray all = TabTesting.get(server.url() + "/api/goods?category=1&sort_type=1&page_size=200&page_num=1").getAsJsonArray("goods");
        assertEquals(100, goods.adapter.getCount());
        ListView rows = goods.listView;
        rows.setSelection(rows.getCount() - 1);
        waitFor(() -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        ((AbsListView.OnScrollListener) rows).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> goods.adapter.getCount() > 100);
        assertEquals(all.size(), goods.adapter.getCount());
        for (int i = 0; i < all.size(); i++) {
            assertEquals(all.get(i).getAsJsonObject().get("goods_id").getAsInt(), goods.adapter.getGoodsItem(i).goods_id);
        }
    }
}
