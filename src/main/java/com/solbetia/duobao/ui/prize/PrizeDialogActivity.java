/*
 * Shows a prize notice window with a prize name and period passed in as extras, and offers two
 * actions: close, or open the win record page. Dagger fills the dependencies in onCreate. The
 * generated subclass supplies the extras, the preferences and the views, and then calls
 * populateViews. Every exit path runs dismissDialog, which starts a service action that marks the
 * reward info as read before leaving. A preference flag is true from view population until
 * onDestroy, and page tracking brackets each resumed period.
 */
package com.solbetia.duobao.ui.prize;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.dialog_prize)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class PrizeDialogActivity extends FragmentActivity {

    private static final String TAG = "PrizeDialogActivity";

    @Extra
    String prizeName;

    @Extra
    String uniquePeriod;

    @Pref
    OtherPref_ otherPref;

    @ViewById
    TextView periodView;

    @ViewById
    TextView prizeView;

    @Inject
    ActivityHelper activityHelper;

    @Inject
    BaseUrls baseUrls;

    @Inject
    UmAgent umAgent;

    /**
     * Starts the service with the mark-as-read action, then leaves through activityHelper; close,
     * back and view record all come through here.
     */
    private void dismissDialog() {
        DBService_.intent(PrizeDialogActivity.this)
                .rewardInfoMarkAsRead().start();
        activityHelper.exitActivity(this);
    }

    @AfterViews
    void populateViews() {
        // Both extras must be non-empty, otherwise the layout's own text stays; the preference
        // flag below is set either way.
        if (!TextUtils.isEmpty(prizeName) && !TextUtils.isEmpty(uniquePeriod)) {
            // The resource string, wrapped in square brackets, is used as the format pattern, and
            // uniquePeriod fills its format specifier.
            periodView.setText(String.format("[" + getString(R.string.prize_info2) + "]", uniquePeriod));
            prizeView.setText(prizeName);
        }
        otherPref.getShowPrizeDialogActivity().put(true);
    }

    @Click
    void onCloseClick() {
        dismissDialog();
    }

    @Click
    void onViewRecordClick() {
        dismissDialog();

        DBWebActivity_.createIntentBuilder(PrizeDialogActivity.this)
                .title(getString(R.string.winner))
                .url(baseUrls.getWinRecord())
                .start();
        activityHelper.exitActivity(this);
    }

    @Override
    public void onBackPressed() {
        dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extends the application graph with the module whose injects list names the generated
        // subclass; this fills activityHelper, baseUrls and umAgent before any click or back
        // handler can use them.
        MyApplicationLike.getInstance().getObjectGraph().plus(new PrizeDialogActivityModule()).inject(this);
        // Stops a touch outside the window from finishing the activity, so leaving still goes
        // through dismissDialog and its mark-as-read step.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        otherPref.getShowPrizeDialogActivity().put(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same TAG as the start call in onResume, so each start and end pair up for this
        // page.
        umAgent.endPageTracking(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, TAG);
    }
}
