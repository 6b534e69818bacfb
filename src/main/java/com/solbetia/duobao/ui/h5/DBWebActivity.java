package com.solbetia.duobao.ui.h5;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.H5ShowCartEvent;
import com.solbetia.duobao.components.H5ShowCustomMenuEvent;
import com.solbetia.duobao.components.H5TitleEvent;
import com.solbetia.duobao.components.ImplSensorListener;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.H5ErrorEvent;
import com.solbetia.duobao.components.otto.LogisticsResultEvent;
import com.solbetia.duobao.components.otto.ShakeEvent;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.base.BaseNetWorkUnAvailableView;
import com.solbetia.duobao.ui.base.BaseWebViewItem;
import com.solbetia.duobao.ui.base.ReloadListener;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 网页容器: 打开h5页面, 页面通过js接口"android"调用app (标题, 购物车, 自定义菜单, 摇一摇, 物流查询).
 */
@EActivity(R.layout.activity_db_web)
public class DBWebActivity extends BaseActivity {

    /** from: 1 web pay, 2 opened after sign-in/register or from a notification/link, 3 maintenance */
    public static final int FROM_NOTIFY = 2;
    private static final int MENU_CART = 1;
    private static final int MENU_CUSTOM = 2;

    @Extra
    String url;
    @Extra
    String title;
    @Extra
    int from;
    @Extra
    boolean afterRegist;

    @ViewById
    BaseWebViewItem webView;
    @ViewById
    BaseNetWorkUnAvailableView networkUnAvailableView;

    boolean showCart;
    String menuName;
    String menuUrl;
    SensorManager sensorManager;
    ImplSensorListener sensorListener;

    @AfterViews
    void afterViews() {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.initWebView(this);
        networkUnAvailableView.setReloadListener(new ReloadListener() {
            @Override
            public void onReload() {
                reload();
            }
        });
        loadUrl(webView.appendVersionParams(url, false));
    }

    @UiThread
    void loadUrl(String url) {
        webView.handleUrl(url);
    }

    /**
     * After a failed load (H5ErrorEvent) the error view's reload tries the page again.
     */
    @UiThread
    void reload() {
        networkUnAvailableView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        loadUrl(webView.currentUrl != null ? webView.currentUrl : webView.appendVersionParams(url, false));
    }

    /**
     * Loads the page afresh, without the cached copy.
     */
    @Background
    void refreshInBackground() {
        clearCache();
        reload();
    }

    @UiThread
    void clearCache() {
        webView.getWebView().clearCache(true);
    }

    @UiThread
    void hideLoading() {
        networkUnAvailableView.setVisibility(View.GONE);
    }

    @UiThread
    void showNetworkError() {
        webView.setVisibility(View.GONE);
        networkUnAvailableView.setVisibility(View.VISIBLE);
    }

    @UiThread
    void showMessage(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void handleShake(ShakeEvent event) {
        loadUrl("javascript:webapi.shakePhone()");
    }

    @Subscribe
    public void H5LogisticsUpdate(LogisticsResultEvent event) {
        loadUrl("javascript:webapi.getLogisticsInfoResult(" + event.result + ")");
    }

    /**
     * 0 start listening to the accelerometer, 1 stop, 2 the phone was shaken.
     */
    @Subscribe
    public void H5ShakeEvent(ShakeEvent event) {
        if (event.type == 0) {
            stopShake();
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorListener = new ImplSensorListener();
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME);
        } else if (event.type == 1) {
            stopShake();
        } else {
            handleShake(event);
        }
    }

    private void stopShake() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

    @Subscribe
    public void h5ErrorEvent(H5ErrorEvent event) {
        showNetworkError();
    }

    /**
     * The page's own title (visible false) is shown only when the opener gave none.
     */
    @Subscribe
    public void h5TitleEvent(H5TitleEvent event) {
        if (event.visible || TextUtils.isEmpty(title)) {
            setTitle(event.title);
        }
    }

    @Subscribe
    public void showCartEvent(H5ShowCartEvent event) {
        showCart = true;
        supportInvalidateOptionsMenu();
    }

    @Subscribe
    public void showCustomMenuEvent(H5ShowCustomMenuEvent event) {
        menuName = event.menuName;
        menuUrl = event.menuUrl;
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showCart) {
            menu.add(0, MENU_CART, 0, R.string.db_fragment_cart_bottom_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (!TextUtils.isEmpty(menuName)) {
            menu.add(0, MENU_CUSTOM, 0, menuName).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CART) {
            MainActivity_.intentBuilder(this).tabIndex(3).start();
            return true;
        }
        if (item.getItemId() == MENU_CUSTOM) {
            loadUrl(menuUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void navigateBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (from == FROM_NOTIFY) {
            MainActivity_.intentBuilder(this).start();
        }
        super.navigateBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.INSTANCE.getMainThreadBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getMainThreadBus().unregister(this);
        stopShake();
    }
}
