package com.solbetia.duobao.ui.search;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AppOpenHelper;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.DaoMaster;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.main.TabTesting;

import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The search screen against the local server: hot keywords, history, results and add to cart. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest extends AccountTesting {


    private DBSearchActivity open(String keyword) throws Exception {
        DBSearchActivity_$IntentBuilder_ intent = DBSearchActivity_.intent(app);
        DBSearchActivity search = (DBSearchActivity) AppStart.launch(keyword == null ? intent.get() : intent.searchKey(keyword).get());
        waitForBackground();
        if (keyword != null) {
            waitForAnswer(search);
        }
        return search;
    }

    /** Types into the search bar and presses the keyboard's Go key. */
    private static void typeAndGo(DBSearchActivity search, String text) throws Exception {
        EditText input = (EditText) search.getSupportActionBar().getCustomView().findViewById(R.id.et_search);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_GO);

        if (!text.trim().isEmpty()) {
            waitForAnswer(search);
        }
    }

    /** Waits until the results or the empty message are shown. */
    private static void waitForAnswer(DBSearchActivity search) throws Exception {
        waitFor(() -> search.resultLayout.getVisibility() == View.VISIBLE || search.emptyText.getVisibility() == View.VISIBLE);
    }

    /** Back from the results to the keyword panel. */
    private static void back(DBSearchActivity search) throws Exception {
        search.onBackPressed();
        waitFor(() -> search.keywordLayout.getVisibility() == View.VISIBLE);
    }

    private JsonArray serverSearch(String keyword) throws Exception {
        return TabTesting.get(server.url() + "/api/goods/search?keyword=" + keyword).getAsJsonArray("list");
    }

    private static void assertListsTheServers(JsonArray expected, DBSearchActivity search) {
        assertEquals(expected.size(), search.goodsAdapter.getCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).getAsJsonObject().get("goods_id").getAsInt(), search.goodsAdapter.getGoodsItem(i).goods_id);
        }
    }

    @Test
    public void aKeywordListsTheServersMatchingGoodsAndAnUnknownWordNone() throws Exception {
        DBSearchActivity search = open(null);
        typeAndGo(search, "smartphone");
        assertEquals(View.VISIBLE, search.resultLayout.getVisibility());
        JsonArray phones = serverSearch("smartphone");
        assertTrue(phones.size() > 1);
        assertListsTheServers(phones, search);

        back(search);
        typeAndGo(search, "zeppelin");
        assertEquals(0, serverSearch("zeppelin").size());
        assertEquals(0, search.goodsAdapter.getCount());
        assertEquals(app.getString(R.string.result_count, "zeppelin", 0), search.resultCountText.getText().toString());
        assertEquals("zeppelin;;;smartphone;;;", new OtherPref_(app).getHistorySearch().get());
    }

    @Test
    public void aBlankKeywordIsNotSent() throws Exception {
        DBSearchActivity search = open(null);
        typeAndGo(search, "   ");
        assertEquals(app.getString(R.string.please_input_key_word), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.keywordLayout.getVisibility());
        assertEquals(View.GONE, search.resultLayout.getVisibility());
        assertEquals(View.GONE, search.emptyText.getVisibility());
        assertEquals("", new OtherPref_(app).getHistorySearch().get());
    }

    @Test
    public void aHotKeywordSearchesAndIsKeptButTheLaunchKeywordIsNot() throws Exception {
        DBSearchActivity search = open("card");
        assertListsTheServers(serverSearch("card"), search);
        assertEquals("", new OtherPref_(app).getHistorySearch().get());

        back(search);
        TagGroup tags = (TagGroup) search.keywordListView.findViewById(R.id.hot_TagGroup);
        // the server's hot keywords, most searched first: the launch search counted "card" once more
        JsonArray hot = TabTesting.get(server.url() + "/api/goods/hotkey").getAsJsonArray("list");
        assertEquals(hot.size(), tags.getTags().length);
        assertEquals(hot.get(2).getAsJsonObject().get("keyword").getAsString(), tags.getTags()[2]);
        tags.getChildAt(2).performClick();
        waitForAnswer(search);
        assertListsTheServers(serverSearch(tags.getTags()[2]), search);
        assertEquals(tags.getTags()[2] + ";;;", new OtherPref_(app).getHistorySearch().get());
    }

    @Test
    public void addToCartFromAResultReachesTheCart() throws Exception {
        DBSearchActivity search = open("shopping");
        ListView results = search.resultListView;
        waitFor(() -> results.getChildCount() > 0);
        results.getChildAt(0).findViewById(R.id.btn_add_to_cart).performClick();
        waitForBackground();
        List<Cart> carts = new DaoMaster(new AppOpenHelper(app, "app.db", null).getWritableDatabase())
                .openSession().getCartDao().loadAll();
        assertEquals(1, carts.size());
        assertEquals(search.goodsAdapter.getGoodsItem(0).goods_id, (int) carts.get(0).getGoodsId());
    }
}
