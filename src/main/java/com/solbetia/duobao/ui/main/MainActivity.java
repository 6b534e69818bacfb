/*
 * Hosts a five-tab pager whose tabs are the injected home, result, find, cart and user fragments.
 * onCreate builds a child object graph and injects the fields. Once the views are bound, initViews
 * sets up the tabs, starts the service commands and schedules the guide screens. The Otto bus is
 * registered only between onResume and onPause, so the @Subscribe handlers run only while the
 * activity is in the foreground. Background and UI-thread methods share cartCount and the
 * preference flags, and extarTabIndex tracks the current tab for back handling.
 */
package com.solbetia.duobao.ui.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.otto.CartChangeEvent;
import com.solbetia.duobao.components.otto.CheckRefreshCartEvent;
import com.solbetia.duobao.components.otto.FreshGuideEvent;
import com.solbetia.duobao.components.otto.SysMaintenanceEvent;
import com.solbetia.duobao.components.otto.TokenDisableEvent;
import com.solbetia.duobao.components.otto.UiModuleChangeEvent;
import com.solbetia.duobao.components.tinker.TinkerManager;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.guide.gender.GenderGuideActivity_;
import com.solbetia.duobao.ui.guide.user.GiftGuideActivity_;
import com.solbetia.duobao.ui.main.adapter.TabAdapter;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment;
import com.solbetia.duobao.ui.main.fragments.DbFindFragment;
import com.solbetia.duobao.ui.main.fragments.DbHomeFragment;
import com.solbetia.duobao.ui.main.fragments.DbResultFragment;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment;
import com.solbetia.duobao.ui.views.PagerSlidingTabStrip;
import com.solbetia.duobao.uninstall.JasonableSurvey;
import com.solbetia.duobao.uninstall.WatchDog;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_tabs)
public class MainActivity extends BaseActivity {

    /**
     * These values are pager positions and must match the order in which setupTabs adds the
     * fragments and the order of the two icon arrays.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_RESULT = 1;
    public static final int TAB_FIND = 2;
    public static final int TAB_CART = 3;
    public static final int TAB_USER = 4;

    @Inject
    OtherPrefHelper otherPrefHelper;
    @Inject
    AccountManagerHelper accountManagerHelper;
    @Inject
    ToastHelper toastHelper;

    @ViewById
    ViewPager viewPager;
    @ViewById
    public PagerSlidingTabStrip tabStrip;

    TabAdapter tabAdapter;

    @Inject
    DbHomeFragment homeFragment;
    @Inject
    DbResultFragment resultFragment;
    @Inject
    DbFindFragment findFragment;
    @Inject
    public DbCartFragment cartFragment;
    @Inject
    DbUserFragment userFragment;

    @Pref
    OtherPref_ otherPref;
    @Inject
    CheckOrRefreshTokenHttpHandler checkTokenHandler;
    @Inject
    JasonableSurvey survey;
    @Inject
    TdSend tdSend;
    @Inject
    @Named(value = "any")
    Bus bus;
    @Inject
    CartDao cartDao;

    /**
     * The default of -1 makes selectTab do nothing, so the pager stays on its first page unless an
     * extra names a tab.
     */
    @Extra
    int extarTabIndex = -1;

    /**
     * Stays null until initGraph runs from onCreate.
     */
    ObjectGraph objectGraph = null;

    /**
     * Indexed by tab position, in the same order as the TAB_ constants.
     */
    int[] selectedIcons = {
            R.mipmap.tab_home_selected,
            R.mipmap.tab_result_selected,
            R.mipmap.tab_find_selected,
            R.mipmap.tab_cart_selected,
            R.mipmap.tab_user_selected
    };
    int[] normalIcons = {
            R.mipmap.tab_home_normal,
            R.mipmap.tab_result_normal,
            R.mipmap.tab_find_normal,
            R.mipmap.tab_cart_normal,
            R.mipmap.tab_user_normal
    };

    private Logger log = Logger.getLogger(getClass().getSimpleName());

    /**
     * A value of 0 makes the first resume always pass the interval test, so the token is checked
     * right away.
     */
    long lastTokenCheckTime = 0;
    /**
     * Thirty minutes: 1000 ms × 60 × 30 = 1,800,000 ms between token checks.
     */
    final long tokenCheckInterval = 1000 * 60 * 30;
    /**
     * One minute. The home or result tab scrolls to the top only when its last refresh is older
     * than this.
     */
    private final long refreshInterval = 1000 * 60;
    /**
     * Written on a background thread by loadCartCount and read on the UI thread by showCartBadge.
     */
    public long cartCount = 0;

    long lastBackPressTime = 0;

    /**
     * Each command is started as its own service intent. checkFreshGuide runs before the
     * app-config command is queued.
     */
    private void initServices() {
        DBService_.intent(this).h5Version().start();
        DBService_.intent(this).rewardInfoGetUnread().start();
        DBService_.intent(this).tdSend().start();
        DBService_.intent(this).uiFeedback(false).start();
        DBService_.intent(this).uiModule().start();
        DBService_.intent(this).appUpdate().start();

        checkFreshGuide();
        DBService_.intent(this).appConfig().start();
    }

    private void checkFreshGuide() {
        // The popup-dialog check is queued only once the first-install flag has been cleared.
        if (!otherPref.getFirstInstallApp().get()) {
            DBService_.intent(this).checkPopupDialog(0).start();
        }
    }

    private void initGraph() {
        // Extends the application graph with a module for this activity, then fills every @Inject
        // field. setupTabs reads the injected fragments, so this must run first.
        objectGraph = MyApplicationLike.getInstance().getObjectGraph().plus(new MainActivityModule(this));
        objectGraph.inject(this);
    }

    private void setupTabs() {
        // Fragments and titles are added in TAB_ order, so a fragment's index in this list is its
        // tab constant.
        List<Fragment> fragments = new ArrayList<>(5);
        List<String> titles = new ArrayList<>(5);
        fragments.add(homeFragment);
        titles.add(getString(R.string.db_fragment_home_bottom_title));
        fragments.add(resultFragment);
        titles.add(getString(R.string.db_fragment_result_bottom_title));
        fragments.add(findFragment);
        titles.add(getString(R.string.db_fragment_find_bottom_title));
        fragments.add(cartFragment);
        titles.add(getString(R.string.db_fragment_cart_bottom_title));
        fragments.add(userFragment);
        titles.add(getString(R.string.db_fragment_user_bottom_title));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        tabAdapter.setSelectedIconResIds(selectedIcons);
        tabAdapter.setIconResIds(normalIcons);
        tabAdapter.setTitles(titles);
        viewPager.setAdapter(tabAdapter);

        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColorResource(R.color.db_app_textColor);
        tabStrip.setSelectedTextColorResource(R.color.db_tab_index_text_checked_color);
        setPageListener();
    }

    private void setPageListener() {
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so that onBackPressed knows whether the user is away from the home tab.
                extarTabIndex = position;
                if (position == TAB_HOME) {
                    long lastTime = otherPref.getHomeLastRefreshTime().get();
                    // A stored time of 0 never triggers the scroll. Example: a lastTime of 1,000
                    // and a current time of 62,000 differ by 61,000, which is more than 60,000, so
                    // the time is reset and the page scrolls to the top.
                    if (lastTime > 0 && System.currentTimeMillis() - lastTime > refreshInterval) {
                        otherPref.getHomeLastRefreshTime().put(System.currentTimeMillis());
                        homeFragment.scrollToTop();
                    }
                    // Rotation runs only while home is visible and is paused on every other tab.
                    homeFragment.resumeRotation();
                } else {
                    homeFragment.pauseRotation();

                    if (position == TAB_CART) {
                        // Redraws the badge from the cached count and asks subscribers to check
                        // whether the cart needs refreshing.
                        showCartBadge();
                        bus.post(new CheckRefreshCartEvent());
                    } else if (position == TAB_RESULT) {
                        long lastTime = otherPref.getResultLastRefreshTime().get();
                        if (lastTime > 0 && System.currentTimeMillis() - lastTime > refreshInterval) {
                            otherPref.getResultLastRefreshTime().put(System.currentTimeMillis());
                            resultFragment.scrollToTop();
                        }
                    } else if (position == TAB_USER) {
                        // The user tab reloads its user and account data each time it is selected.
                        userFragment.loadUserInfo();
                        userFragment.loadAccountInfo();
                        userFragment.updateViews();
                    }
                }
                // Badges and the tab statistic are refreshed on every selection, including the
                // home tab.
                updateTabBadges();
                sendTabStat(position);
            }
        });
    }

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
    }

    // Ends the whole process so that it starts again from scratch.
    private void exitApp() {
        try {
            // Kills the package's background processes, then this process; if any step throws,
            // System.exit still ends the VM.
            ActivityManager activityManager = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
            activityManager.killBackgroundProcesses(getPackageName());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            System.exit(0);
        }
    }

    @Background
    void initActionBar() {
        // Despite its name, this only checks the token, and it runs off the UI thread. Example: a
        // resume 20 minutes after the last check is skipped, while one 31 minutes after it calls
        // checkToken and stores the new time.
        if (System.currentTimeMillis() - lastTokenCheckTime > tokenCheckInterval) {
            checkTokenHandler.checkToken(this);
            lastTokenCheckTime = System.currentTimeMillis();
        }
    }

    public void selectTab(int position) {
        // Negative positions such as the default -1 are ignored, as is the tab already shown. The
        // switch is not animated.
        if (viewPager.getCurrentItem() != position && position > -1) {
            viewPager.setCurrentItem(position, false);
        }
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Background
    void sendTabStat(int position) {
        // Each tab maps to one device action id. Any other position sends nothing.
        switch (position) {
            case TAB_HOME:
                tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME);
                break;
            case TAB_RESULT:
                tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_RESULT);
                break;
            case TAB_FIND:
                tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_FIND);
                break;
            case TAB_CART:
                tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_CART);
                break;
            case TAB_USER:
                tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_USER);
                break;
        }
    }

    public View getTabView(int position) {
        return tabStrip.getTabView(position);
    }

    @AfterViews
    void initViews() {
        // setupTabs must attach the adapter before selectTab can move the pager. The gift and
        // gender guides are delayed by 1 s and 3 s respectively.
        setupTabs();
        selectTab(extarTabIndex);
        initServices();
        scheduleGenderGuide();
        showGiftGuide();
    }

    @Subscribe
    public void cartChangeEvent(CartChangeEvent event) {
        loadCartCount();
    }

    @UiThread(delay = 1000)
    void showGiftGuide() {
        // All three flags must agree. The gift flag is cleared before the screen starts, so the
        // guide opens at most once.
        if (otherPref.getShowGiftGuide().get() && otherPref.getEnableGuide().get() && !otherPref.getShowUpdateActivity().get()) {
            otherPref.getShowGiftGuide().put(false);
            GiftGuideActivity_.intent(this).withIndex(0).start();
        }
    }

    @Background
    void startWatchDog() {
        // Any exception from building the survey URL or writing the feedback is printed and
        // dropped.
        try {
            WatchDog.writeFeedback(this, survey.buildSurveyUrl(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void loadCartCount() {
        // The count is read off the UI thread, and showCartBadge then posts the redraw to the UI
        // thread.
        cartCount = cartDao.getCount();
        showCartBadge();
    }

    @Subscribe
    public void freshGuideEvent(FreshGuideEvent event) {
        // In the fresh case the first-install flag is cleared and the gift guide is tried.
        if (event.fresh) {
            if (otherPref.getFirstInstallApp().get()) {
                otherPref.getFirstInstallApp().put(false);
            }
            showGiftGuide();
        } else {
            // Otherwise the work happens only if the flag is still set. Clearing it before
            // checkFreshGuide matters, because checkFreshGuide queues the popup check only when
            // the flag is false.
            if (otherPref.getFirstInstallApp().get()) {
                otherPref.getFirstInstallApp().put(false);
                checkFreshGuide();
            }
        }
    }

    @UiThread
    void updateTabBadges() {
        int currentItem = viewPager.getCurrentItem();
        // The user badge has empty text and shows while any one of the three conditions holds.
        if (otherPrefHelper.hasPendingIncrement() || otherPref.getShowShareMoneyFlag().get() || accountManagerHelper.needsRefill())
            tabStrip.showBadge(TAB_USER, "");
        else
            tabStrip.hideBadge(TAB_USER);
        // The find badge is considered only once migration is done, and it is hidden while the
        // find tab is on screen.
        if (otherPrefHelper.isMigrationDone()) {
            if (currentItem == TAB_FIND)
                tabStrip.hideBadge(TAB_FIND);
            else
                tabStrip.showBadge(TAB_FIND, "");
        }
        // Viewing the find tab starts the migration on a background thread.
        if (currentItem == TAB_FIND)
            syncOtherPrefs();
    }

    @Background
    void syncOtherPrefs() {
        otherPrefHelper.migrate();
    }

    @UiThread
    void showCartBadge() {
        // Example: a count of 3 shows the text "3", while 0 hides the badge.
        if (cartCount > 0)
            tabStrip.showBadge(TAB_CART, "" + cartCount);
        else
            tabStrip.hideBadge(TAB_CART);
    }

    @UiThread
    public void handleTokenFailure() {
        // Builds a new ToastHelper rather than using the injected one, then logs and resets the
        // account session.
        new ToastHelper(this).showLong(R.string.db_token_fail_checkout);
        log.info("token fail! need reLogin.");
        accountManagerHelper.resetSession();
    }

    @UiThread(delay = 3 * 1000)
    void scheduleGenderGuide() {
        showGenderGuideIfNeeded();
    }

    public void showGenderGuideIfNeeded() {
        // Only accounts for which hasBalance is true are considered, and only when the stored
        // gender is 0 or 3. The flag is cleared before the screen starts, so the guide opens once.
        if (accountManagerHelper.hasBalance()) {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            if (prefs.getShowGenderGuide().get() && (prefs.getGender().get() == 0 || prefs.getGender().get() == 3)) {
                prefs.getShowGenderGuide().put(false);
                GenderGuideActivity_.intent(this).start();
            }
        }
    }

    // Leaving needs a second press within three seconds.
    @Override
    public void onBackPressed() {
        // On any tab other than home, back only returns to home, with animation. Example on home:
        // the first press at 10,000 ms stores the time and shows a toast; a second press at 12,500
        // ms is 2,500 ms later, which is within 3,000, so the service is told about the close, the
        // stats are sent and the activity finishes. Because lastBackPressTime starts at 0, the
        // very first press always shows the toast.
        if (extarTabIndex > 0) {
            if (viewPager != null)
                viewPager.setCurrentItem(0, true);
        } else {
            if (System.currentTimeMillis() - lastBackPressTime <= 3000) {
                DBService_.intent(this).appStartOrClose(false).start();
                DBService_.intent(this).tdSend().start();
                lastBackPressTime = 0;
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                toastHelper.showShort(R.string.db_press_again_to_finish);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the injected fields are set before any later
        // lifecycle code runs.
        hideActionBar();
        initGraph();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A pending restart takes precedence over a patch clean. Each flag is cleared before
            // exitApp ends the process, and any exception is swallowed.
            if (TinkerManager.needRestart) {
                TinkerManager.needRestart = false;
                exitApp();
            } else if (TinkerManager.needCleanPatch) {
                TinkerInstaller.cleanPatch(this);
                TinkerManager.needCleanPatch = false;
                exitApp();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without this extra selects the home tab (0) rather than the field's -1
        // default.
        extarTabIndex = intent.getIntExtra("extarTabIndex", 0);
        selectTab(extarTabIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so events that arrive in the background are
        // not delivered here.
        bus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering first lets cart changes arrive while the count is reloaded. The token check
        // and badge refresh follow, then a garbage-collection request.
        bus.register(this);
        loadCartCount();
        initActionBar();
        updateTabBadges();
        log.debug("Main,GC()");
        System.gc();
    }

    @Subscribe
    public void onSysMaintenance(SysMaintenanceEvent event) {
        // A maintenance event closes this activity.
        finish();
    }

    @Subscribe
    public void onTokenFailEvent(TokenDisableEvent event) {
        // Runs the token-failure handling, which shows its toast on the UI thread.
        handleTokenFailure();
    }

    @Subscribe
    public void uiModuleChangeEvent(UiModuleChangeEvent event) {
        // The badges are recomputed whenever the UI module changes.
        updateTabBadges();
    }
}
