/*
 * Header of the user tab: it shows either the signed-in user's name, balance and rate or a login
 * prompt, loads the avatar, and turns taps on its buttons into screen launches plus statistics
 * calls. Every handler and updateUserInfo reads its state and helpers through userFragment, so
 * that field must be set before the view is tapped or refreshed. The annotated fields and click
 * methods are wired up by the UserTopHeadView_ subclass once its layout is inflated; in an
 * instance of this class alone the fields stay null.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.account.profile.ProfileActivity_;
import com.solbetia.duobao.ui.account.recharge.ReChargeActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.fragments.DbUserFragment;
import com.solbetia.duobao.ui.setting.SettingActivity_;
import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 我的tab
 */
@EViewGroup(R.layout.view_user_top_head)
public class UserTopHeadView extends FrameLayout {

    @ViewById
    RelativeLayout loginPromptLayout;
    @ViewById
    RelativeLayout userInfoLayout;
    @ViewById
    TextView nameText;
    @ViewById
    TextView coinsText;
    @ViewById
    TextView rateText;
    @ViewById
    CircleImageView avatarView;
    /**
     * Bound to the layout id newpush_icon rather than an id that matches the field name.
     */
    @ViewById
    public ImageView notifyIcon;
    @ViewById
    public ImageView levelIcon;

    /**
     * The fragment whose helpers, preferences and activity every method here uses; it is null
     * until assigned.
     */
    public DbUserFragment userFragment = null;

    public UserTopHeadView(Context context) {
        super(context);
    }

    public UserTopHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Click
    void onAvatarClick() {
        userFragment.tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_USER_PROFILE);
        userFragment.personalStat.recordInfoClick("avatar");
        ProfileActivity_.intentBuilder(userFragment.activity).start();
    }

    @Click(R.id.logined_btn)
    void onLoginClick() {
        userFragment.personalStat.recordInfoClick("login");
        userFragment.activityHelper.startActivityWithSlide(userFragment.activity, LoginActivity_.intent(userFragment.activity).get());
    }

    @Click
    void onRechargeClick() {
        // hasBalance decides between recharge and login: without it the tap is recorded as "login"
        // and opens the login screen instead.
        if (userFragment.accountManagerHelper.hasBalance()) {
            userFragment.personalStat.recordInfoClick("recharge");
            userFragment.tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_USER_RECHARGE);
            userFragment.activityHelper.startActivityWithSlide(userFragment.activity, ReChargeActivity_.intent(userFragment.activity).get());
        } else {
            userFragment.personalStat.recordInfoClick("login");
            userFragment.activityHelper.startActivityWithSlide(userFragment.activity, LoginActivity_.intent(userFragment.activity).get());
        }
    }

    @Click
    void onMakeMoneyClick(){
        // The share-money flag is cleared before the web page opens, so it is already false when
        // the user comes back.
        userFragment.otherPrefHelper.getPrefs().getShowShareMoneyFlag().put(false);
        DBWebActivity_.createIntentBuilder(userFragment.activity).url(userFragment.baseUrls.getMakeMoneyUrl()).start();
    }

    @Click
    void onNotificationClick(){
        userFragment.personalStat.recordInfoClick("notification_bell");
        userFragment.otherPrefHelper.syncCountersBackup();
        DBWebActivity_.createIntentBuilder(userFragment.activity)
                .title(userFragment.getString(R.string.notification_center))
                .url(userFragment.baseUrls.getNotificationUrl()).start();
    }

    @UiThread
    public void updateUserInfo() {
        // The same hasBalance check as the recharge button decides which of the two layouts is
        // visible.
        if (userFragment.accountManagerHelper.hasBalance()) {
            userInfoLayout.setVisibility(VISIBLE);
            loginPromptLayout.setVisibility(GONE);
            String nickname = userFragment.accountPref.getNickName().get();
            // TextUtils.isEmpty also covers null, so a missing or blank nickname falls back to the
            // mobile number.
            if (TextUtils.isEmpty(nickname)) {
                nickname = userFragment.accountPref.getMobileNumber().get();
            }
            nameText.setText(nickname);

            // The balance is formatted into a string resource and parsed as HTML, so markup in
            // that resource styles the amount shown.
            Spanned balance = Html.fromHtml(String.format(userFragment.activity.getString(R.string.small_yuan_with_balance), userFragment.accountPref.getBalance().get()));
            coinsText.setText(balance);

            String rate = Float.toString(userFragment.accountPref.getBrokerage().get());
            rateText.setText(Html.fromHtml(String.format(userFragment.activity.getString(R.string.daily_rate), rate)));
        } else {
            userInfoLayout.setVisibility(GONE);
            loginPromptLayout.setVisibility(VISIBLE);
        }

        // This runs in both branches, so the avatar is loaded even while the login prompt is
        // shown.
        String avatarUrl = userFragment.accountPref.getAvatar().get();
        ExImageLoader.getInstance().displayImage(avatarUrl, avatarView, userFragment.avatarImageOptions);
    }

    /**
     * Returns the vertical centre of coinsText measured from just below the status bar: for a
     * screen top of 300 px, a 50 px status bar and a 40 px measured height it gives 300 - 50 - 20
     * = 230. It needs a laid-out view, because before measuring the height is 0 and the location
     * is not final.
     */
    public int getTopOffset() {
        int[] coinsTextLocation = new int[2];
        coinsText.getLocationOnScreen(coinsTextLocation);
        // Picks one of two status-bar height dimensions depending on whether the device is below
        // API 21.
        int resID = Build.VERSION.SDK_INT < 21 ? R.dimen.status_bar_height : R.dimen.status_bar_height_api21;
        int statusBarHeight = getResources().getDimensionPixelSize(resID);
        int length = coinsTextLocation[1] - statusBarHeight - coinsText.getMeasuredHeight() / 2;
        return length;
    }

    @Click
    void onSettingClick() {
        userFragment.tdSend.sendDeviceAction(TDDeviceActions.ACTION_ID_USER_SETTING);
        userFragment.personalStat.recordInfoClick("setting");
        SettingActivity_.intent(userFragment.activity).start();
    }

}
