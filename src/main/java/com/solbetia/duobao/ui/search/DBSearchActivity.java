/*
 * Search screen with three mutually exclusive panels: a keyword panel (hot-tag header plus up to
 * 20 history entries), a result list, and an empty-result text. onCreate injects dependencies
 * through the application object graph extended with DBSearchModule. After the views are ready,
 * initActionBar loads the history and searches at once if a keyword extra was passed. startSearch
 * hides the panels and hands the query to searchGoods on a background thread. searchGoods saves
 * the history, shows the spinner, calls the HTTP handler and posts showSearchResult back to the UI
 * thread. Whichever panel is visible decides both the action bar built in onCreateOptionsMenu and
 * what back navigation does.
 */
package com.solbetia.duobao.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ImgAnimationUtils;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.SearchResponse;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.GoodsSearchHttpHandler;
import com.solbetia.duobao.requests.HotkeyHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.search.view.KeywordHeaderView;
import com.solbetia.duobao.ui.search.view.KeywordHeaderView_;
import com.solbetia.duobao.ui.views.LoadingView;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_search)
public class DBSearchActivity extends BaseActivity implements CategoryGoodsView$AddToCartListenr {

    private static final String TAG = "DBSearchActivity";

    @ViewById
    LinearLayout keywordLayout;

    @ViewById
    LinearLayout resultLayout;

    @ViewById
    TextView resultCountText;

    @ViewById
    TextView emptyText;

    @ViewById
    LoadingView loadingView;

    @ViewById
    TextView noMoreText;

    @ViewById
    ListView resultListView;

    @ViewById
    ListView keywordListView;

    @ViewById
    TagGroup tagGroup;

    @Inject
    ToastHelper toastHelper;

    @Inject
    GoodsSearchHttpHandler goodsSearchHandler;

    @Inject
    HotkeyHttpHandler hotkeyHandler;

    @Inject
    NetworkHelper networkHelper;

    @Inject
    CategoryGoodsListAdapter goodsAdapter;

    /**
     * Not injected; created on first use in loadKeywordHistory and later updated from saveKeyword
     * on the UI thread.
     */
    KeywordListAdapter keywordAdapter;

    @Inject
    CartHelper cartHelper;

    @Inject
    ImgAnimationUtils imgAnimationUtils;

    @Inject
    Lazy<TdSend> tdSendLazy;

    @Inject
    UmAgent umAgent;

    @Pref
    OtherPref_ prefs;

    /**
     * When non-empty at view setup it triggers an immediate search with type 1.
     * initSearchActionBar later clears it.
     */
    @Extra
    String keyword;

    /**
     * When true, pressing back always finishes this screen and starts MainActivity, whatever panel
     * is showing.
     */
    @Extra
    boolean fromMainActivity = false;

    @Extra
    boolean fromOther = false;

    /**
     * Empty list bound to the adapter before the first search; showSearchResult replaces the
     * adapter's items with the response array.
     */
    List<GoodsItem> goodsList = new ArrayList<>(16);

    ActionBar actionBar2 = null;

    /**
     * Set on the background thread in searchGoods and read and cleared on the UI thread by
     * showLoading and hideLoading.
     */
    boolean loading = false;

    /**
     * Stays null until addLoadMoreFooter runs; the scroll listener that uses it is only bound
     * after that call.
     */
    View footerView = null;

    private void showLoading() {
        // Without the flag the spinner is never shown, so only a search in progress can show it.
        if (loading) {
            loadingView.show(this);
        }
    }

    private void hideLoading() {
        if (loading) {
            loadingView.dismiss();
            // Clearing the flag makes a second hideLoading call a no-op.
            loading = false;
        }
    }

    final void hideKeyboard() {
        // The search box exists only while the search action bar is installed. Under the cart bar
        // or the title-only bar the custom view is missing or lacks et_search, and nothing
        // happens.
        if (actionBar2 != null && actionBar2.getCustomView() != null) {
            EditText editText = (EditText)actionBar2.getCustomView().findViewById(R.id.et_search);
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive() && editText != null) {
                manager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
            }
        }
    }

    private void initCartActionBar() {

        actionBar2.setCustomView(R.layout.actionbar_cart);
        actionBar2.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);

        TextView num = (TextView) actionBar2.getCustomView().findViewById(R.id.cart_count);

        // A zero count hides the badge; any other count is shown as text, e.g. 3 shows "3".
        if (cartHelper.countCarts() == 0) {
            num.setVisibility(View.GONE);
        } else {
            num.setVisibility(View.VISIBLE);
            num.setText(cartHelper.countCarts() + "");
        }

        FrameLayout cart = (FrameLayout) actionBar2.getCustomView().findViewById(R.id.frame_cart);

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity on tab index 3 and finishes this screen with the back
                // transition.
                MainActivity_.intentBuilder(DBSearchActivity.this).tabIndex(3).start();
                activityHelper.finishWithBackTransition(DBSearchActivity.this);
            }
        });

    }

    /**
     * Installs the search-box action bar. It runs every time onCreateOptionsMenu picks the keyword
     * panel.
     */
    private void initSearchActionBar() {

        actionBar2.setCustomView(R.layout.actionbar_search);
        actionBar2.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);
        final InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (actionBar2 == null || actionBar2.getCustomView() == null) return;
        final EditText text = (EditText) actionBar2.getCustomView().findViewById(R.id.et_search);
        ImageView clear = (ImageView) actionBar2.getCustomView().findViewById(R.id.iv_delete);

        // With no keyword the box takes focus and the keyboard is forced open. Otherwise the
        // keyword is cleared, so the next rebuild of this bar focuses the box and opens the
        // keyboard.
        if (TextUtils.isEmpty(keyword)) {
            text.requestFocus();
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            keyword = "";
        }
        
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME "Go" action is handled. Blank or whitespace-only input shows a
                // toast, clears the field and returns false. Otherwise the keyboard is hidden, and
                // a type 0 search (one that is saved to history) runs only when the network is
                // connected; true is returned either way.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (TextUtils.isEmpty(text.getText()) || TextUtils.isEmpty(text.getText().toString().trim())) {
                        toastHelper.showShort(getString(R.string.please_input_key_word));
                        text.setText("");
                    } else {
                        if (manager.isActive())
                            manager.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);

                        if (networkHelper.isNetworkConnected()) {
                            startSearch(text.getText().toString().trim(), 0);
                        } else {
                            toastHelper.showShort(R.string.str_network_error);
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text.setText("");
            }
        });

    }

    /**
     * actionBar2 is assigned before any search, because showSearchResult and the cart animation
     * use it. The adapter starts bound to the empty goodsList, and a keyword extra runs a type 1
     * search, which is not written to history.
     */
    @AfterViews
    void initActionBar(){


        showKeywordPanel();
        loadKeywordHistory();
        actionBar2 = getSupportActionBar();
        goodsAdapter.setGoodsItems(goodsList);
        goodsAdapter.setAddToCartListener(this);
        resultListView.setAdapter(goodsAdapter);

        if (!TextUtils.isEmpty(keyword)) {
            startSearch(keyword, 1);
        } else {
            showKeywordPanel();
        }
    }

    @Override
    public void onAddToCart(ImageView image, GoodsItem item) {

        // Records the statistics events, adds the item and invalidates the menu, which makes
        // onCreateOptionsMenu rebuild the cart badge with the new count.
        UmengHelper.recordCategoryAddToCart(this, getString(R.string.str_search_result));

        tdSendLazy.get().sendGoodsAction(item.goods_id, TDGoodsActions.ACTION_ID_ADDED_TO_CART_HOME);
        cartHelper.addToCart(item);
        toastHelper.showShort(R.string.add_to_cart);
        invalidateOptionsMenu();

        // The animation runs only while results are shown, because only then does the action bar
        // hold the cart frame used as the target.
        if (resultLayout.getVisibility() == View.VISIBLE) {

            int[] startXY = new int[2];
            image.getLocationInWindow(startXY);
            int sx = startXY[0], sy = startXY[1];
            ImageView startImg = new ImageView(this);
            startImg.setImageDrawable(image.getDrawable());
            ViewGroup animationLayout = imgAnimationUtils.addOverlayLayout(this);

            animationLayout.addView(startImg);
            View view = imgAnimationUtils.applyLayoutMargins(animationLayout, startImg, startXY, true);

            if (view != null) {
                // get the center of the cart view in the action bar
                View endImg = actionBar2.getCustomView().findViewById(R.id.frame_cart);
                int[] endXY = new int[2];
                endImg.getLocationInWindow(endXY);

                // The target is the centre of the cart frame, e.g. endXY (900, 40) with width 80
                // and height 60 gives (940, 70).
                int ex = endXY[0] + endImg.getWidth() / 2, ey = endXY[1] + endImg.getHeight() / 2;

                // The start is lifted by half the source image's height.
                imgAnimationUtils.startFlyAnimation(view, 0, -image.getHeight() / 2, sx, sy, ex, ey, null);
            }
        }
    }

    @UiThread
    void showSearchResult(SearchResponse response, String keyword) {
        hideLoading();
        if (response == null || response.list == null || response.ret == 0) {

            emptyText.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            keywordLayout.setVisibility(View.GONE);
            emptyText.setText(String.format(getString(R.string.empty_search_reminder), keyword));
        } else {
            resultLayout.setVisibility(View.VISIBLE);

            // Arrays.asList gives a fixed-size list backed by the response array.
            List<GoodsItem> items = Arrays.asList(response.list);

            // isAllStatusOne is true when no item has status 1, so noMoreText is hidden in that
            // case and shown when at least one item has status 1.
            if (isAllStatusOne(items)) {
                noMoreText.setVisibility(View.GONE);
            } else {
                noMoreText.setVisibility(View.VISIBLE);
            }

            resultCountText.setText(String.format(getString(R.string.result_count), keyword, items.size()));
            goodsAdapter.setGoodsItems(items);
            goodsAdapter.setAddToCartListener(this);
            // The footer is added before the adapter is set again, and addLoadMoreFooter adds it
            // at most once across searches.
            addLoadMoreFooter();
            resultListView.setAdapter(goodsAdapter);
            bindResultListeners();
            goodsAdapter.notifyDataSetChanged();
        }

        if (actionBar2 != null) {
            actionBar2.setCustomView(null);
            actionBar2.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            actionBar2.setTitle(getString(R.string.str_search_result));
            invalidateOptionsMenu();
        }
    }

    @Background
    public void loadHotkeys(KeywordHeaderView headerView) {
        HotkeyHttpHandler.HotkeyResponse hotkeys = hotkeyHandler.fetchHotkeys();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerView.setKeywords(hotkeys);
            }
        });
    }

    /**
     * Called from searchGoods, so it runs on the background thread and posts the list update to
     * the UI thread. The stored history is not capped; only the displayed list is. For example,
     * with stored "a;;;b;;;" and keyword "b", the split gives [a, b], "b" moves to the front
     * giving [b, a], and "b;;;a;;;" is written back.
     */
    public void saveKeyword(String keyword) {
        String keywords = prefs.getHistorySearch().get();
        List<String> lists = new ArrayList<>();
        for (String st: keywords.split(";;;")) {
            // Skips empty pieces, such as the single "" produced when no history has been stored.
            if (!TextUtils.isEmpty(st)) {
                lists.add(st);
            }
        }

        // Removing the keyword before inserting it at index 0 keeps each keyword once and moves a
        // repeated search to the top.
        if (lists.contains(keyword)) {
            lists.remove(keyword);
        }

        lists.add(0, keyword);

        String history = "";
        for (int i=0; i < lists.size(); i++) {
            history = history + lists.get(i) + ";;;";
        }
        prefs.getHistorySearch().put(history);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The display shows at most the 20 most recent keywords, the same cap
                // loadKeywordHistory applies.
                if (lists.size() > 20) {
                    keywordAdapter.setKeywords(lists.subList(0, 20));
                } else {
                    keywordAdapter.setKeywords(lists);
                }
            }
        });
    }

    @UiThread
    void startSearch(String key, int type) {
        if (TextUtils.isEmpty(key)) {
            toastHelper.showShort(R.string.search_key_empty);
        } else {
            UmengHelper.recordSearch(this, key);
            keywordLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            searchGoods(key, type);
        }
    }

    @Background
    void addItemsToCart(boolean isAlert) {

        int count = goodsAdapter.getCount();

        for (int i = 0; i < count; i++) {
            GoodsItem item = goodsAdapter.getGoodsItem(i);
            if (item.status == 1) {
                cartHelper.addToCart(item);
            }
        }

        if (isAlert) {
            refreshOptionsMenu();
        }
    }

    /**
     * Returns true only for a non-empty list where no item has status 1. Statuses [2, 3] give
     * true, [2, 1] give false, and a null or empty list gives false.
     */
    boolean isAllStatusOne(List<GoodsItem> items) {
        if (items != null && items.size() > 0)  {
            for (GoodsItem item: items) {
                if (item.status == 1) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    @UiThread
    void showKeywordPanel() {
        keywordLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);

        // Invalidating the menu makes onCreateOptionsMenu switch back to the search-box action
        // bar.
        invalidateOptionsMenu();
    }

    @Background
    void searchGoods(String key, int type) {

        if (type != 1) {
            saveKeyword(key);
        }

        // The flag must be set before showLoading, which does nothing without it; showSearchResult
        // clears it through hideLoading. The spinner is a view, so it is shown on the UI thread.
        loading = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        SearchResponse resp = goodsSearchHandler.searchGoods(key, type);
        showSearchResult(resp, key);
    }

    void addLoadMoreFooter() {
        // Only one footer is ever added; false makes it unselectable.
        if (resultListView.getFooterViewsCount() < 1) {
            footerView = getLayoutInflater().inflate(R.layout.layout_goods_footer, null);
            resultListView.addFooterView(footerView, null, false);
        }
    }

    @Click(R.id.all_buy_tv)
    void onAddAllClick() {
        if (resultLayout.getVisibility() == View.VISIBLE) {
            UmengHelper.recordCategoryAddAllToCart(this, getString(R.string.str_search_result));
            addItemsToCart(true);
            toastHelper.showShort(R.string.add_to_cart);
        }
    }

    @UiThread
    void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Called after each successful search, replacing the previous click and scroll listeners.
     */
    void bindResultListeners() {

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position past the last item is mapped to the last one, e.g. with 5 items
                // position 5 becomes 4.
                if (position >= goodsAdapter.getCount()) {
                    position = goodsAdapter.getCount() - 1;
                }
                GoodsItem item = goodsAdapter.getGoodsItem(position);
                Intent intent = GoodsDetailActivity_.intentBuilder(DBSearchActivity.this).goodsPeriod(item.goods_period).goodsId(item.goods_id).get();
                activityHelper.startActivityWithTransition(DBSearchActivity.this, intent, view);
            }
        });

        resultListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The footer shows once the last row is on screen, e.g. first 10 plus 6 visible is
                // at least a total of 16.
                if (firstVisibleItem+ visibleItemCount >= totalItemCount) {
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads at most 20 non-empty history entries and puts the hot-tag header at list position 0.
     * It runs once from initActionBar, and keywordListView gets a header each time it is called.
     */
    public void loadKeywordHistory() {

        if (keywordAdapter == null) {
            keywordAdapter = new KeywordListAdapter(this, prefs);
        }

        List<String> lists = new ArrayList<>();
        String keywords = prefs.getHistorySearch().get();
        for (String st: keywords.split(";;;")) {
            if (!TextUtils.isEmpty(st) && lists.size() < 20) {
                lists.add(st);
            }
        }

        KeywordHeaderView headerView = KeywordHeaderView_.build(this);
        // The header starts empty and is filled when the background hot-key request returns.
        loadHotkeys(headerView);
        headerView.setTagClickListener(new KeywordHeaderView.TagClickListener(){
            @Override
            public void onTagClick(String word) {
                hideKeyboard();
                // Hot-tag searches use type 2, so they are saved to history.
                startSearch(word, 2);
            }
        });

        keywordListView.addHeaderView(headerView);
        keywordAdapter.setKeywords(lists);
        keywordListView.setAdapter(keywordAdapter);

        keywordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so history entries are offset by one; a type 0 search
                // moves the chosen word to the top of the history.
                if (position != 0) {
                    String word = keywordAdapter.getKeyword(position - 1);
                    startSearch(word, 0);
                }
            }
        });

        keywordListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the list still scroll and handle clicks after hiding the
                // keyboard.
                return false;
            }
        });

    }

    @Override
    public void navigateBack() {
        // From results or the empty text, back returns to the keyword panel; from the keyword
        // panel it closes the screen.
        if (resultLayout.getVisibility() == View.VISIBLE || emptyText.getVisibility() == View.VISIBLE) {
            showKeywordPanel();
        } else {
            if (keywordLayout.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
            activityHelper.finishWithBackTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from MainActivity, back skips the panel logic, finishes and starts MainActivity
        // again.
        if (fromMainActivity) {
            activityHelper.finishWithBackTransition(this);
            MainActivity_.intentBuilder(this).start();
        } else {
            navigateBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extends the application graph with DBSearchModule and fills the @Inject fields through
        // DBSearchActivity$$InjectAdapter.
        MyApplicationLike.getInstance().getObjectGraph().plus(new DBSearchModule()).inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again on every invalidateOptionsMenu, so the action bar follows whichever panel is
        // visible.
        if (resultLayout.getVisibility() == View.VISIBLE || emptyText.getVisibility() == View.VISIBLE) {
            initCartActionBar();
        } else {
            initSearchActionBar();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME && keywordLayout.getVisibility() == View.VISIBLE) {
            hideKeyboard();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page tracking started in onResume and closes the keyboard when the screen
        // leaves the foreground.
        umAgent.endPageTracking(this, TAG);
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, TAG);
    }

}
