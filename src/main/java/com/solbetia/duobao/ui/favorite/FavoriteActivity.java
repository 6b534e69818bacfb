/*
 * Shows the user's favorite goods in a pull-to-refresh list. A favorite can be removed after
 * confirmation, and tapping an item's main picture adds it to the cart after an image flies to the
 * action-bar cart icon. Dependencies are injected in onCreate from a graph extended with
 * FavoriteActivityModule. onResume starts a background load when the network is up. Results come
 * back through UI-thread methods that fill the adapter or show the empty view. Row callbacks reach
 * this activity because initActionBar registers it as the adapter's item listener.
 */
package com.solbetia.duobao.ui.favorite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.base.ReloadListener;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_favorite)
public class FavoriteActivity extends BaseActivity implements FavoriteGoodsItemView$FavoriteItemListenr {
    private static final String TAG = "FavoriteActivity";

    @ViewById
    PtrGifFrameLayout refreshLayout;
    @ViewById
    ListView listView;
    @ViewById
    LoadingView loadingView;
    @ViewById
    BaseNetWorkUnAvailableView networkUnavailableView;
    @ViewById
    LinearLayout emptyView;
    @ViewById
    TextView emptyText;

    /**
     * These fields stay null until onCreate injects them, so no code may use them before that.
     */
    @Inject NetworkHelper networkHelper;
    @Inject FavoriteItemListAdapter adapter;
    @Inject FavoriteOperHandler operHandler;
    @Inject CartHelper cartHelper;
    @Inject ToastHelper toastHelper;
    @Inject ImgAnimationUtils animationUtils;
    @Inject UmAgent umAgent;

    /**
     * Ignores positions past the adapter's current count before asking for confirmation.
     */
    @Override
    public void onActionClick(int positon) {
        if (positon < adapter.getCount()) {
            confirmDelete(positon);
        }
    }

    @Override
    public void onMainPicClick(ImageView imageView, final int position) {
        // Uses the same bound check as onActionClick, then adds to the cart only after the
        // animation ends.
        if (position < adapter.getCount()) {
            animateToCart(imageView, position);
        }
    }

    /**
     * Copies the tapped picture into an overlay and flies it from its window position to the
     * centre of the action-bar cart icon. The cart icon comes from the custom view installed by
     * setupCartMenu, so the options menu must have been created first.
     */
    private void animateToCart(ImageView source, final int position) {
        // 计算图片初始位置，相对于当前窗口
        int[] loc = new int[2];
        source.getLocationInWindow(loc);

        final int startX = loc[0];
        final int startY = loc[1];

        // 动画用图片
        ImageView animatingImage = new ImageView(this);
        animatingImage.setImageDrawable(source.getDrawable());

        // 添加动画图片至layout
        final ViewGroup overlayLayout = animationUtils.addOverlayLayout(this);
        overlayLayout.addView(animatingImage);
        final View animatingView = animationUtils.applyLayoutMargins(overlayLayout, animatingImage, loc, true);
        // When the overlay image cannot be positioned, the item is added straight away with no
        // animation.
        if (animatingView == null) {
            addToCart(position);
            return;
        }

        // 获取最终图标的位置
        View cartIcon = actionBar.getCustomView().findViewById(R.id.frame_cart);
        int[] endLoc = new int[2];
        cartIcon.getLocationInWindow(endLoc);
        // The target is the icon's centre: an icon at (600, 40) with size 48×48 gives (624, 64).
        int endX = endLoc[0] + cartIcon.getWidth() / 2;
        int endY = endLoc[1] + cartIcon.getHeight() / 2;

        animationUtils.startFlyAnimation(animatingView, 0, -source.getHeight() / 2,
                startX, startY, endX, endY, new ImgAnimationUtils.AnimationListener() {
                    @Override
                    public void onFinished() {
                        addToCart(position);
                    }
                });
    }

    /**
     * The positive button starts the background removal for this position; the negative button
     * only closes the dialog.
     */
    void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.operate_cancel_favorite));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                removeFavorite(position);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        // The buttons are tinted before show is called.
        AlertDialogHelper.tintButtons(dialog, this);
        dialog.show();
    }

    /**
     * On success, invalidating the options menu rebuilds the action bar through
     * onCreateOptionsMenu, which refreshes the cart badge. A short toast confirms the add.
     */
    final boolean addToCart(int position) {
        GoodsItem item = adapter.getGoodsItem(position);
        boolean result = cartHelper.addToCart(item);
        if (result) {
            invalidateOptionsMenu();
            toastHelper.showShort(R.string.addToCartSuccess);
        }

        return result;
    }

    /**
     * Rebuilds the custom action bar with the title, a cart-count badge and a cart button that
     * opens the main screen at tab index 3.
     */
    private void setupCartMenu() {
        actionBar.setCustomView(R.layout.actionbar_cart);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.actionBarTitle);
        title.setText(getString(R.string.favorite_title));

        TextView textView = (TextView) actionBar.getCustomView().findViewById(R.id.cart_count);
        long count = cartHelper.countCarts();
        // The badge is hidden at zero. Otherwise it shows the count, which is read a second time
        // for the text.
        if (count == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(cartHelper.countCarts() + "");
        }

        FrameLayout frameLayout = (FrameLayout) actionBar.getCustomView().findViewById(R.id.frame_cart);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_.intentBuilder(FavoriteActivity.this).tabIndex(3).start();
                activityHelper.applyForwardTransition(FavoriteActivity.this);
            }
        });
    }

    private void setupListeners() {
        // A pull starts a load with refresh true, which skips the loading view and ends the pull
        // indicator when results arrive.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFavorites(true);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is converted to int through its decimal text and used as the adapter
                // position.
                GoodsItem detail = adapter.getGoodsItem(Integer.parseInt(id + ""));
                GoodsDetailActivity_.intentBuilder(FavoriteActivity.this).goodsId(detail.goods_id).goodsPeriod(detail.goods_period).start();
            }
        });
    }

    /**
     * Runs once the views are bound. It wires the list and refresh listeners and makes this
     * activity receive the adapter's row callbacks.
     */
    @AfterViews
    void initActionBar() {
        setupListeners();
        adapter.setItemListener(this);
    }

    /**
     * Runs on a background thread because fetchFavorites blocks. The result is then posted to the
     * UI thread.
     */
    @Background
    void loadFavorites(boolean refresh) {
        if (!refresh) {
            showLoading();
        }

        FavoriteOperHandler.FavoriteData favorites = operHandler.fetchFavorites();
        onFavoritesLoaded(favorites, refresh);
    }

    @Background
    void removeFavorite(int position) {
        // Any exception is printed and swallowed, so a failed removal leaves the list unchanged.
        try {
            GoodsItem item = adapter.getGoodsItem(position);
            if (item != null) {
                FavoriteOperHandler.Result result = operHandler.updateFavorite(item.goods_id, 2);
                onItemRemoved(result, position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @UiThread
    void showLoading() {
        loadingView.show(this);
    }

    /**
     * The pull indicator is ended on every refresh, even if the fetch failed. Only ret == 1 counts
     * as success.
     */
    @UiThread
    void onFavoritesLoaded(final FavoriteOperHandler.FavoriteData items, final boolean refresh) {
        if (refresh) {
            refreshLayout.refreshComplete();
        }

        if (items != null && items.ret == 1) {
            loadingView.hide();
            // Non-null data replaces the adapter's items and hides the empty view. Null data shows
            // the empty message instead. An empty but non-null list takes the first branch.
            if (items.data != null) {
                adapter.setGoodsItems(items.data);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                showEmpty();
            }
        }
    }

    @UiThread
    void onItemRemoved(final FavoriteOperHandler.Result result, final int position) {
        // The row is removed from the adapter's own list by position, and the empty view appears
        // once the count reaches zero.
        if (result != null && result.ret == 1) {
            adapter.getGoodsItems().remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getCount() == 0) {
                showEmpty();
            }
        }
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.favorite_empty);
    }

    @Click
    void onGoHomeClick() {
        MainActivity_.intentBuilder(this).tabIndex(0).start();
        activityHelper.applyForwardTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection follows super.onCreate and uses a child graph that adds FavoriteActivityModule
        // for this activity.
        super.onCreate(savedInstanceState);
        MyApplicationLike.getInstance()
                .getObjectGraph()
                .plus(new FavoriteActivityModule())
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared and the custom action bar rebuilt each time the menu is invalidated,
        // for example after a successful add to the cart.
        menu.clear();
        setupCartMenu();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page tracking started in onResume under the same TAG.
        umAgent.endPageTracking(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, TAG);
        // Favorites are reloaded on every resume while online. When offline, a reload listener
        // checks connectivity again before loading.
        if (networkHelper.isNetworkConnected()) {
            networkUnavailableView.setVisibility(View.GONE);
            loadFavorites(false);
        } else {
            networkUnavailableView.setVisibility(View.VISIBLE);
            networkUnavailableView.setReloadListener(new ReloadListener() {
                @Override
                public void onReload() {
                    if (networkHelper.isNetworkConnected()) {
                        networkUnavailableView.setVisibility(View.GONE);
                        loadFavorites(false);
                    }
                }
            });
        }
    }
}
