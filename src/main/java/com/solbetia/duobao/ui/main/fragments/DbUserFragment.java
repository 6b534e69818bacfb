/*
 * Fragment for the user tab: a grid whose header is a UserTopHeadView and whose cells are menu
 * entries, six built locally and more fetched from the server, shown sorted by index. Once its
 * views exist, onViewsReady takes dependencies from the MainActivity object graph, registers on
 * the named Otto bus, adds the header, fills the local menu and starts the server load, whose
 * result reaches the adapter on the UI thread. onResume and the public methods MainActivity calls
 * refresh the header, the tab-4 badge and the feedback dot. A menu tap records stats, then opens
 * either login or the entry's link.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.beans.user.MyMenu;
import com.solbetia.duobao.components.otto.UpdateFeedbackEvent;
import com.solbetia.duobao.components.stat.PersonalStat;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.guide.user.GiftGuideActivity_;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.main.adapter.MyMenuAdapter;
import com.solbetia.duobao.ui.main.view.UserTopHeadView;
import com.solbetia.duobao.ui.main.view.UserTopHeadView_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_main_user)
public class DbUserFragment extends Fragment {

    /**
     * Menu keys. Each local entry carries one of the first six, and every click reports the tapped
     * entry's key to PersonalStat.
     */
    public static final String USER_DUOBAO_RECORD = "user_duobao_record";
    public static final String USER_WIN_RECORD = "user_win_record";
    public static final String USER_SHARE_RECORD = "user_share_record";
    public static final String USER_CHARGE_RECORD = "user_charge_record";

    public static final String USER_BONUS = "user_bonus";
    public static final String USER_FAVORITE = "user_fav";
    /**
     * No local entry uses this key; only a server entry with key UserFeedback gets the feedback
     * dot and starts the feedback service when tapped.
     */
    public static final String USER_FEEDBACK = "UserFeedback";

    /**
     * Set in initInjector; the badge methods and the guides dereference it, so they need
     * onViewsReady to have run.
     */
    public MainActivity activity = null;

    /**
     * Shared with the adapter until a server load swaps in a merged copy; updateMenuUi then hands
     * the new list to the adapter.
     */
    public ArrayList<MyMenu.Data> menuData = new ArrayList<>();

    @ViewById
    GridViewWithHeaderAndFooter gridView;

    MyMenuAdapter menuAdapter;

    /**
     * Null until onViewsReady builds it; the methods MainActivity calls use this as the sign that
     * the views exist.
     */
    UserTopHeadView topHeadView;

    private void initInjector() {
        // Throws ClassCastException if the host is not MainActivity. Injection must come before
        // any use of an @Inject field, which is why onViewsReady calls this first.
        activity = (MainActivity) getActivity();
        activity.getObjectGraph().inject(this);
    }

    private void startFeedbackService() {
        // The same check decides whether login-only menu entries open the login screen. The
        // balance sync is requested before the service starts.
        if (accountManagerHelper.hasBalance()) {
            accountManagerHelper.syncBalance();
            DBService_.intent(getActivity()).uiFeedback(true).start();
        }
    }

    /**
     * MainActivity calls these three when the user tab is selected. A tab asked for at start is
     * selected before this fragment has its views; its own onResume does the same work then.
     */
    public void loadUserInfo() {
        if (topHeadView != null && accountManagerHelper.hasBalance()) {
            refreshUserInfo();
        }
    }

    public void loadAccountInfo() {
        if (topHeadView != null) {
            startFeedbackService();
        }
    }

    public void updateViews() {
        if (topHeadView == null) {
            return;
        }
        refreshTopHead();
        updateMessageBadge();
        updateNewBadge();
        updateFeedbackDot();
    }

    private void initTopHead() {
        // Builds the header with the activity as its context and gives it a back reference to this
        // fragment.
        topHeadView = UserTopHeadView_.build(activity);
        topHeadView.userFragment = this;

        gridView.addHeaderView(topHeadView);
    }

    private void initMenuItems() {
        // Clearing first keeps entries from doubling when the views are recreated and onViewsReady
        // runs again.
        menuData.clear();

        // Indices step by ten (10 to 60) so server entries can fall between them: one with index
        // 35 sorts between the share record (30) and the charge record (40).
        menuData.add(createLotteryRecordItem());
        menuData.add(createWinRecordItem());
        menuData.add(createShareRecordItem());
        menuData.add(createChargeRecordItem());
        menuData.add(createBonusItem());
        menuData.add(createFavoriteItem());
    }

    @AfterViews
    void onViewsReady() {
        initInjector();

        // Needs the injected bus, so it must follow initInjector; onDestroyView undoes it.
        bus.register(this);

        initTopHead();

        initMenuItems();

        menuAdapter = new MyMenuAdapter(this);
        // The adapter holds the same list object, so the unsorted local entries show until
        // updateMenuUi sorts them and reassigns the list.
        menuAdapter.menuItems = menuData;
        gridView.setAdapter(menuAdapter);

        // 从服务器端获取菜单列表
        loadMenuFromServer();
    }

    @Subscribe
    public void updateFeedbackEvent(UpdateFeedbackEvent event) {
        // Any UpdateFeedbackEvent posted on the bus this fragment registered with reruns the
        // balance sync and the feedback service.
        startFeedbackService();
    }

    @ItemClick
    void onMenuItemClick(int position) {
        MyMenu.Data data = menuAdapter.getMenuItem(position); // 点击的列表项参数

        // 意见反馈菜单的特殊处理，更新意见反馈的数据
        if (TextUtils.equals(data.key, USER_FEEDBACK)) {
            startFeedbackService();
        }
        // 统计访问次数
        personalStat.recordPageClick(data.key);
        // T+send点击事件
        tdSend.sendDeviceAction(data.td_action_id);

        // Login-only entries open LoginActivity_ when hasBalance() is false; entries without
        // need_login are routed to their link for any user.
        if (data.need_login && !accountManagerHelper.hasBalance()) {
            // 需要登录，但没有登录
            LoginActivity_.intent(activity).start();

        } else {
            // 调用路由模块，打开目标页面
            OpenLinkHelper helper = MyApplicationLike.getInstance().getObjectGraph().inject(new OpenLinkHelper(activity));
            // OpenLinkHelper gets its dependencies from the application-wide graph, not the
            // activity's, before it opens the link.
            helper.openLinkWithOptions(data.link, false, null);
        }
    }

    // 从服务器端加载菜单信息
    @Background
    void loadMenuFromServer() {
        // Runs off the UI thread. A null or empty result leaves the local entries as they are, but
        // updateMenuUi still runs to sort them and refresh the dot.
        ArrayList<MyMenu.Data> resultData = clientConfigHandler.getMenu();

        if (resultData != null && resultData.size() > 0) {
            // a new list: the UI thread may be reading the one the adapter holds
            ArrayList<MyMenu.Data> merged = new ArrayList<>(menuData);
            // Server entries are appended after the local ones without matching keys, so a server
            // entry that reuses a local key shows as a second cell.
            merged.addAll(resultData);
            menuData = merged;
        }

        updateMenuUi();
    }

    // 更新菜单UI
    @UiThread
    void updateMenuUi() {
        // 根据服务器端给出的index值，对原生的参数进行重排序。
        Collections.sort(menuData, new Comparator<MyMenu.Data>() {
            @Override
            public int compare(MyMenu.Data left, MyMenu.Data right) {
                // Ascending index. Collections.sort is stable, so on a tie a local entry stays
                // before a server entry because it comes first in the merged list.
                return compareByIndex(left, right);
            }

            public int compareByIndex(MyMenu.Data left, MyMenu.Data right) {
                return left.index - right.index;
            }
        });

        // 提交修改后的菜单参数
        menuAdapter.menuItems = menuData;
        // Notifying after the reassignment above redraws the grid from the sorted list, which a
        // server load may have replaced with a new one.
        menuAdapter.notifyDataSetChanged();

        // Recomputed because a server feedback entry may be new in this list.
        updateFeedbackDot();
    }

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @Inject
    ClientConfigHandler clientConfigHandler;

    @Inject
    public OtherPrefHelper otherPrefHelper;

    @Inject
    @Named("any")
    Bus bus;

    @Inject
    public AccountManagerHelper accountManagerHelper;

    @Inject
    @Named("my")
    public DisplayImageOptions myImageOptions;

    @Inject
    @Named("avatar")
    public DisplayImageOptions avatarImageOptions;

    @Inject
    public ActivityHelper activityHelper;

    @Pref
    public AccountPref_ accountPref;

    @Inject
    public BaseUrls baseUrls;

    @Inject
    public PersonalStat personalStat;

    @Inject
    UmAgent umAgent;

    @Inject
    public TdSend tdSend;

    // 是否需要刷新反馈按钮?
    public void updateFeedbackDot() {
        // A null otherPrefHelper means injection has not run, so nothing changes. Only the first
        // feedback entry is marked, and the adapter is notified even when no such entry exists.
        if (otherPrefHelper != null) {
            for (MyMenu.Data data : menuAdapter.menuItems) {
                if (TextUtils.equals(data.key, USER_FEEDBACK)) {
                    data.dot = accountManagerHelper.needsRefill();
                    break;
                }
            }

            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tab 4's badge is also written by updateNewBadge, which runs later in onResume and leaves a
     * badge shown here in place.
     */
    public void updateMessageBadge() {
        if (otherPrefHelper != null) {
            // Tab index 4 gets a badge with empty text, and the header's notify icon follows the
            // same state.
            if (otherPrefHelper.hasPendingIncrement()) {
                activity.tabStrip.showBadge(4, "");
                topHeadView.notifyIcon.setVisibility(View.VISIBLE);
            } else {
                activity.tabStrip.hideBadge(4);
                topHeadView.notifyIcon.setVisibility(View.GONE);
            }
        }
    }

    public void updateNewBadge() {
        if (otherPrefHelper != null) {
            // The share-money flag alone decides the header's level icon. For the badge: flag set
            // shows it, flag clear with a pending increment keeps it, and both clear hide it.
            if (otherPrefHelper.getPrefs().getShowShareMoneyFlag().get()) {
                activity.tabStrip.showBadge(4, "");
                topHeadView.levelIcon.setVisibility(View.VISIBLE);
            } else {
                // Keeps the badge that updateMessageBadge shows for a pending bulletin.
                if (!otherPrefHelper.hasPendingIncrement()) {
                    activity.tabStrip.hideBadge(4);
                }
                topHeadView.levelIcon.setVisibility(View.GONE);
            }
        }
    }

    // 夺宝记录
    MyMenu.Data createLotteryRecordItem() {
        MyMenu.Data result = new MyMenu.Data();

        // The local entries differ only in index, link, title, icon, key and stats action id. All
        // six need login, so a user failing hasBalance() is sent to login from any of them.
        result.index = 10;

        result.link = baseUrls.getLotteryRecord();
        result.title = getString(R.string.user_center_jg);
        result.res_local_icon = R.drawable.icon_user_center_jg;
        result.key = USER_DUOBAO_RECORD;
        result.need_login = true;
        result.td_action_id = TDDeviceActions.ACTION_ID_USER_DBAO_RECORD;

        return result;
    }

    // “奖品”功能
    MyMenu.Data createWinRecordItem() {
        MyMenu.Data result = new MyMenu.Data();
        result.index = 20;
        result.link = baseUrls.getWinRecord();
        result.title = getString(R.string.user_center_award);
        result.res_local_icon = R.drawable.icon_user_center_award;
        result.key = USER_WIN_RECORD;
        result.need_login = true;
        result.td_action_id = TDDeviceActions.ACTION_ID_USER_WIN_RECORD;
        return result;
    }

    // “晒单”功能
    MyMenu.Data createShareRecordItem() {
        MyMenu.Data result = new MyMenu.Data();
        result.index = 30;
        result.link = baseUrls.getShareWin();
        result.title = getString(R.string.user_center_share);
        result.res_local_icon = R.drawable.icon_user_center_share;
        result.key = USER_SHARE_RECORD;
        result.need_login = true;
        result.td_action_id = TDDeviceActions.ACTION_ID_USER_MY_SHARE;
        return result;
    }

    // “充值记录”功能
    MyMenu.Data createChargeRecordItem() {
        MyMenu.Data result = new MyMenu.Data();
        result.index = 40;
        result.link = baseUrls.getChargeRecord();
        result.title = getString(R.string.user_center_recharge);
        result.res_local_icon = R.drawable.icon_user_center_recharge;
        result.key = USER_CHARGE_RECORD;
        result.need_login = true;
        result.td_action_id = TDDeviceActions.ACTION_ID_USER_RECHARGE_RECORD;
        return result;
    }

    // 红包记录
    MyMenu.Data createBonusItem() {
        MyMenu.Data result = new MyMenu.Data();

        result.index = 50;

        result.link = baseUrls.getBonus();
        result.title = getString(R.string.user_center_bonus);
        result.res_local_icon = R.drawable.icon_user_center_bonus;
        result.key = USER_BONUS;
        result.need_login = true;
        result.td_action_id = TDDeviceActions.ACTION_ID_USER_MY_LUCKY_GIFT;
        return result;
    }

    // 商品收藏
    MyMenu.Data createFavoriteItem() {
        MyMenu.Data result = new MyMenu.Data();

        result.index = 60;

        // Unlike the other five, this link is a fixed in-app route rather than one taken from
        // BaseUrls.
        result.link = "airduobao://favorite";
        result.title = getString(R.string.user_center_fav);
        result.res_local_icon = R.drawable.icon_user_center_fav;
        result.key = USER_FAVORITE;
        result.need_login = true;
        result.td_action_id = TDDeviceActions.ACTION_ID_USER_FAV;
        return result;
    }

    @Background
    void refreshUserInfo() {
        // Runs on a background thread; whatever fetchUserInfo returns is saved before the header
        // is refreshed.
        UserInfo userInfo = userInfoHandler.fetchUserInfo();

        // 保存最新的用户数据
        userInfoHandler.saveUserInfo(userInfo);

        // 刷新界面
        refreshTopHead();

        // Both refreshTopHead and checkGiftGuide are posted to the UI thread, so they run there in
        // this order after the fetch.
        checkGiftGuide();
    }

    @UiThread
    void checkGiftGuide() {
        // Both prefs must equal 1. isFresh is reset to 0 before the guide opens, so the gift guide
        // shows at most once until that pref is 1 again; otherwise the activity decides about the
        // gender guide.
        if (accountPref.getIsFresh().get() == 1 && accountPref.getBalance().get() == 1) {
            accountPref.getIsFresh().put(0);
            showGiftGuide();
        } else {
            activity.showGenderGuideIfNeeded();
        }
    }

    @UiThread
    void refreshTopHead() {
        topHeadView.updateUserInfo();
    }

    @Override
    public void onDestroyView() {
        // Any exception from either call is dropped; Otto's unregister throws when the fragment
        // was never registered, such as when onViewsReady did not run.
        try {
            super.onDestroyView();
            bus.unregister(this);

        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The page name must match the one in onResume so that the tracking start and end pair up.
        umAgent.endPageTracking(activity, "user_fragment");
    }

    @Override
    public void onResume() {
        super.onResume();

        umAgent.startPageTracking(activity, "user_fragment");

        // User info is fetched only when the same check used for login gating passes; the header
        // and badges are refreshed either way, and onViewsReady has built them by now.
        if (accountManagerHelper.hasBalance()) {
            refreshUserInfo();
        }

        refreshTopHead();
        updateMessageBadge();
        updateNewBadge();
        updateFeedbackDot();
    }

    @UiThread(delay = 300)
    void showGiftGuide() {
        // Runs 300 ms after it is requested; the header's top offset is passed to the guide screen
        // as its top padding.
        GiftGuideActivity_.intent(activity)
                .withIndex(1)
                .withPaddingTop(topHeadView.getTopOffset())
                .start();
    }

}
