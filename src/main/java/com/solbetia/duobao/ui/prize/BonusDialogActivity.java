/*
 * Activity that shows a reward dialog whose texts and action depend on the type extra. Once the
 * views are bound, setupViews fills in the title and button texts, and for the community type also
 * the background. The action button opens a web page at url and then exits; the close view and the
 * back key only exit, and every exit goes through activityHelper. Injected fields come from the
 * application object graph in onCreate. Page tracking starts in onResume and ends in onPause, so
 * each visible period is paired.
 */
package com.solbetia.duobao.ui.prize;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 奖励弹出窗Activity
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activity_bonus_dialog)
public class BonusDialogActivity extends FragmentActivity {

    public static final String LUCKY_BONUS_TYPE = "LUCKY_BONUS";
    public static final String COMMUNITY_BONUS_TYPE = "COMMUNITY_BONUS";
    public static final String CUSTOM_BONUS_TYPE = "CUSTOM_BONUS";

    private static final String TAG = "BonusDialogActivity";

    @ViewById
    TextView titleView;

    @ViewById
    Button actionButton;

    @ViewById
    RelativeLayout rootLayout;

    /**
     * Defaults to the empty string, so the equals checks work when no type extra is given. A type
     * matching none of the three constants leaves the layout's own texts, and then the action
     * button only exits.
     */
    @Extra
    String type = "";
    @Extra
    String title;
    @Extra
    String btnText;
    @Extra
    String url;

    @Inject
    ActivityHelper activityHelper;

    @Inject
    BaseUrls baseUrls;

    @Inject
    UmAgent umAgent;

    @AfterViews
    void setupViews() {
        if (type.equals(COMMUNITY_BONUS_TYPE)) {
            rootLayout.setBackground(getDrawable(R.drawable.dialog_bg_community_bonus));
            titleView.setText(getString(R.string.bonus_title_community));
            actionButton.setText(getString(R.string.bonus_action_community));
        } else if (type.equals(LUCKY_BONUS_TYPE)) {
            titleView.setText(getString(R.string.bonus_title_common));
            actionButton.setText(getString(R.string.bonus_action_common));
        } else if (type.equals(CUSTOM_BONUS_TYPE)) {
            // Appending "" turns the value into a String, so an absent title or btnText is shown
            // as the text "null".
            titleView.setText(title + "");
            actionButton.setText(btnText+"");
        }
    }

    @Click
    void onCloseClick(){
        activityHelper.exitActivity(this);
    }

    @Click
    void onActionClick(){
        // The web page is started before this activity exits. The custom type passes no title to
        // the web activity.
        if (type.equals(COMMUNITY_BONUS_TYPE)) {
            DBWebActivity_.createIntentBuilder(this).
                    title(getString(R.string.bonus_title_web)).
                    url(url).
                    start();
        } else if (type.equals(LUCKY_BONUS_TYPE)) {
            DBWebActivity_.createIntentBuilder(this).
                    title(getString(R.string.lucky_title_web)).
                    url(url).
                    start();
        } else if (type.equals(CUSTOM_BONUS_TYPE)) {
            DBWebActivity_.createIntentBuilder(this).
                    url(url).
                    start();
        }
        activityHelper.exitActivity(this);
    }

    @Override
    public void onBackPressed() {
        activityHelper.exitActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extends the application graph with this activity's module and injects the fields that
        // the click handlers, onPause and onResume rely on.
        MyApplicationLike.getInstance().getObjectGraph().plus(new BonusDialogActivityModule()).inject(this);

        // Touches outside the window do not finish the activity, which leaves close, action and
        // back as the ways out.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        umAgent.endPageTracking(this, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, TAG);
    }
}
