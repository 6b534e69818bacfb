/*
 * Shows the goods of one category, or the ten-list when isTenList is set, with pull-to-refresh,
 * load-more paging, and adding one item or every item to the cart. onCreate fills the Dagger
 * fields, and initViews then runs once the views are bound. initViews sets up the action bar and
 * either starts initData or shows a network-unavailable view whose reload runs initData. Each load
 * goes through loadPage on a serial background thread, which stores the response and requested
 * page and posts onLoadResult to the UI thread. onLoadResult replaces or appends goodsItems,
 * advances pageNum, refreshes the adapter and puts the item count in the title. The fields
 * response, goodsItems, pageNum and loading carry state between these steps.
 */
package com.solbetia.duobao.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.goods.GoodsRequest;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.requests.GoodsHttpHandler;
import com.solbetia.duobao.requests.GoodsTenListHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.base.ReloadListener;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.pulltorefresh.loadmore.LoadMoreListView;
import com.pulltorefresh.loadmore.LoadMoreListView$OnLoadMoreListener;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_category_goods_list)
public class DbCategoryGoodsListActivity extends BaseActivity implements CategoryGoodsView$AddToCartListenr {
    private static final String pageName = "DbCategoryGoodsListActivity";
    @AfterViews
    void initViews() {
        // The action bar is set up first because onLoadResult later writes to titleText, which is
        // assigned there.
        initActionBar();
        if (networkHelper.isNetworkConnected()) {
            networkUnavailableView.setVisibility(View.GONE);
            initData();
        } else {
            networkUnavailableView.setVisibility(View.VISIBLE);
            networkUnavailableView.setReloadListener(new ReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        }
    }

    private void initData() {
        // Nothing loads unless a category id was passed or the ten-list mode was requested; with
        // the default categoryId of -1 and isTenList false, the screen stays empty.
        if(categoryId != -1 || isTenList){
            adapter.setGoodsItems(goodsItems);
            adapter.setAddToCartListener(this);
            listView.setAdapter(adapter);
            // goodsItems starts empty, so on a first run the list stays hidden until onLoadResult
            // shows it.
            if(goodsItems.size()>0){
                listView.setVisibility(View.VISIBLE);
            }
            // The refresh layout stays hidden until a successful result makes it visible again.
            refreshLayout.setVisibility(View.GONE);
            showLoading();
            // With both flags false, finishLoading has no spinner to stop for this first load;
            // only the loading view is hidden.
            loadPage(1,false,false);
            if(actionBar3 != null){
                actionBar3.setTitle(categoryName);
            }
            afterInit();
            setListeners();
        }
    }
    private void setListeners() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (networkHelper.isNetworkConnected()) {
                    loadPage(1, true, false);
                } else {
                    toastHelper.showShort(R.string.connect_net_unavailable);
                    finishLoading(true, false);
                }
            }
        });
        listView.setOnLoadMoreListener(new LoadMoreListView$OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (networkHelper.isNetworkConnected()) {
                    // More pages load only while the server's total exceeds what is shown; with
                    // count 250 and 200 shown, loadPage receives pageNum, which a successful load
                    // has already advanced to the next page.
                    if (response != null && response.count > adapter.getCount()) {
                        loadPage(pageNum, false, true);
                    } else {
                        listView.loadComplete(false);
                    }
                } else {
                    toastHelper.showShort(R.string.connect_net_unavailable);
                    finishLoading(false, true);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows reporting a negative id are skipped; otherwise the id is used as the index
                // into the adapter's goods.
                if (id >= 0) {
                    GoodsItem item = adapter.getGoodsItem(Integer.parseInt("" + id));
                    activityHelper.startActivityWithTransition(DbCategoryGoodsListActivity.this, GoodsDetailActivity_.intentBuilder(DbCategoryGoodsListActivity.this).goodsPeriod(item.goods_period).goodsId(item.goods_id).get(), view);
                }
            }
        });

        // 移动滑动暂停加载
        final PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        // The two true flags pause image loading both while the list is dragged and while it is
        // flung.
        listView.setOnScrollListener(listener);
    }

    @ViewById
    PtrGifFrameLayout refreshLayout;

    @ViewById
    LoadMoreListView listView;

    @Inject
    CategoryGoodsListAdapter adapter;

    /**
     * -1 is the "no category" value checked in initData.
     */
    @Extra
    int categoryId = -1;

    @Inject
    ToastHelper toastHelper;
    @Inject
    GoodsHttpHandler goodsHandler;

    @Inject
    GoodsTenListHttpHandler tenListHandler;
    @Extra
    boolean isTenList = false;

    @Extra
    boolean returnToMain = false;

    @Extra
    String categoryName;

    @ViewById
    LinearLayout emptyLayout;

    @ViewById
    LoadingView loadingView;

    @ViewById
    BaseNetWorkUnAvailableView networkUnavailableView;

    @Inject
    NetworkHelper networkHelper;
    @Inject
    Lazy<TdSend> tdSendLazy;
    @Inject
    CartHelper cartHelper;
    @Inject
    UmAgent umAgent;
    /**
     * Holds the latest fetched response; its t and count are sent back with the next category
     * request.
     */
    GoodsResponse response = null;
    List<GoodsItem> goodsItems = new ArrayList();
    ActionBar actionBar3 = null;
    /**
     * Set to the requested page when loading starts and incremented after each successful result,
     * so it then names the next page to fetch.
     */
    public int pageNum = 1;

    /**
     * Only called when a load fails and no goods are shown; it also hides the add-all button.
     */
    private void showError() {
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
    }

    private void afterInit() {

    }

    //actionbar自定义布局导航
    void initActionBar() {
        // The custom layout replaces the default title, and the display options show it together
        // with the up arrow.
        actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setCustomView(R.layout.hongbao_title_bar);
            actionBar3.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
            titleText = (TextView) actionBar3.getCustomView().findViewById(R.id.title);
            rightButton = (TextView) actionBar3.getCustomView().findViewById(R.id.complete_btn);
            titleText.setText("" + categoryName);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The success toast appears right away, while addAllToCart is still running in
                    // the background.
                    UmengHelper.recordCategoryAddAllToCart(DbCategoryGoodsListActivity.this, categoryName);
                    addAllToCart(false);
                    toastHelper.showShort(R.string.add_to_cart_success);
                }
            });
        }
    }

    /**
     * The shared serial "goods" queue runs loads one after another, so a refresh and a load-more
     * never fetch at the same time; the id lets the queued work be cancelled as a group.
     */
    @Background(id = "goods", serial = "goods")
    void loadPage(int pageNum, boolean isPullToRefresh, boolean pullToLoad) {
        this.pageNum = pageNum;
        // The ten-list arrives in a single call whatever the page; setting count to the number of
        // goods makes count equal the adapter's size after loading, so load-more stops at once.
        if (isTenList) {
            response = tenListHandler.fetchGoodsTenList();
            if (response != null && response.goods != null)
                response.count = response.goods.length;
        } else {
            // An empty response is created so the first request can read default t and count
            // values.
            if (response == null) {
                response = new GoodsResponse();
            }
            GoodsRequest request = new GoodsRequest();
            request.category = categoryId;
            request.page_num = pageNum;
            request.t = response.t;
            request.count = response.count;
            // Each category page asks for up to 100 goods.
            request.page_size = 100;
            // The fetch result can be null, and onLoadResult treats null as a failure.
            response = goodsHandler.fetchGoods(request);
        }
        onLoadResult(response, isPullToRefresh, pullToLoad);
    }

    @Override
    public void onAddToCart(ImageView view, GoodsItem item) {
        // Calling get() on the Lazy obtains TdSend the first time an item is added and returns it
        // on later calls.
        tdSendLazy.get().sendGoodsAction(item.goods_id, TDGoodsActions.ACTION_ID_ADDED_TO_CART_HOME);
        cartHelper.addToCart(item);
        toastHelper.showShort(R.string.add_to_cart_success);
    }

    boolean loading = false;

    @UiThread
    void showLoading() {
        // The loading flag lets hideLoading skip hide() when the loading view was never shown.
        loading = true;
        loadingView.show(this);
    }

    @UiThread
    void hideLoading() {
        if (loading) {
            loadingView.hide();
        }
        loading = false;
    }

    @UiThread
    void onLoadResult(GoodsResponse response, boolean header, boolean footer) {
        // Both spinners stop and the loading view hides before the result is checked, so they stop
        // on failure as well.
        finishLoading(header, footer);
        hideLoading();
        // A result counts as successful only when ret is 1 and goods is non-null. Example: page 1
        // returns 100 of count 250, giving 100 items and pageNum 2. Load-more appends pages 2 and
        // 3 to reach 250, at which point loadComplete(false) marks the end.
        if (response != null && response.ret == 1 && response.goods != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            if (footer) {
                goodsItems.addAll(new ArrayList(Arrays.asList(response.goods)));
            } else {
                goodsItems = new ArrayList(Arrays.asList(response.goods));
            }
            pageNum++;
            adapter.setGoodsItems(goodsItems);
            adapter.setAddToCartListener(this);
            listView.setVisibility(View.VISIBLE);
            listView.setFooterVisibility(View.VISIBLE);
            if (response.count == adapter.getCount()) {
                listView.loadComplete(false);
            }

            adapter.notifyDataSetChanged();

        } else if (goodsItems.isEmpty()) {
            showError();
        }
        // The title is rewritten after every result, including failures, as the category name
        // followed by the item count in brackets, for example name(200).
        titleText.setText(categoryName + "(" + adapter.getCount() + ")");
    }

    private TextView rightButton;
    private TextView titleText;

    @Background
    void addAllToCart(boolean morebangbang) {
        // Runs on a background thread and adds every goods item the adapter currently holds, one
        // addToCart call each.
        int count = adapter.getCount();
        GoodsItem item = null;
        for (int i = 0; i < count; i++) {
            item = adapter.getGoodsItem(i);
            cartHelper.addToCart(item);
        }
    }

    @UiThread
    void finishLoading(boolean header, boolean footer) {
        // Only the indicator that started the load is stopped: the footer for load-more, the
        // header for pull-to-refresh.
        if (footer) {
            listView.loadComplete(true);
        }
        if (header) {
            refreshLayout.refreshComplete();
        }
    }

    @Click
    void onHomeClick() {
        // Opens the main screen on tab 0, then closes this screen with the back transition.
        MainActivity_.intentBuilder(this).tabIndex(0).start();
        activityHelper.finishWithBackTransition(this);
    }

    @Override
    public void navigateBack() {

        // The returnToMain extra decides whether the main screen is started before this one
        // finishes.
        if (returnToMain) {
            MainActivity_.intentBuilder(this).start();
        }
        activityHelper.finishWithBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DbCategoryActivityModule is added to the application graph for this screen before
        // injection. initViews reads networkHelper, adapter and toastHelper, so injection must
        // complete before it runs.
        MyApplicationLike.getInstance().getObjectGraph().plus(new DbCategoryActivityModule()).inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the stored intent is replaced; nothing reloads here.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page tracking stopped here is paired with the start in onResume, both using the same
        // pageName.
        umAgent.endPageTracking(this, pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, pageName);
    }
}
