/*
 * Shows a screen that asks the user to pick a gender, stores the choice in the account preferences
 * and sends it to the server. Tapping the male or female view sets selectedGender, and
 * updateButtons restyles both options. confirm saves the value locally, starts saveGender on a
 * background thread and closes the screen without waiting, so the result appears later as a toast
 * posted to the UI thread. The three @Inject fields are filled in onCreate through an object graph
 * extended with GenderGuideActivityModule.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_gender_guide)
public class GenderGuideActivity extends FragmentActivity {
    @Pref
    OtherPref_ otherPref;
    @Inject
    UmAgent umAgent;
    @Pref
    AccountPref_ accountPref;
    @Inject
    ActivityHelper activityHelper;

    @ViewById
    TextView maleView;

    @ViewById
    TextView femaleView;

    @ViewById
    TextView hintView;

    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    /**
     * selectMale sets 1 and selectFemale sets 2, and updateButtons and confirm compare against
     * these three values, so a new option needs its own number checked in both places.
     */
    int selectedGender = 3; // stays 3 until a choice has been made

    void injectDependencies() {
        MyApplicationLike.getInstance().getObjectGraph().plus(new GenderGuideActivityModule()).inject(this);
    }

    @Background
    void saveGender(int gender) {
        // The request runs off the UI thread so it does not block the screen; a return of 1 counts
        // as success and any other value as failure.
        if (userInfoHttpHandler.updateGender(gender) == 1) {
            showToast(getString(R.string.db_profile_modify_success));
        } else {
            showToast(getString(R.string.db_profile_modify_failed));
        }
    }

    @UiThread
    void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Click
    void selectFemale() {
        selectedGender = 2;
        updateButtons();
    }

    @Click
    void selectMale() {
        selectedGender = 1;
        updateButtons();
    }

    void updateButtons() {
        femaleView.setTextColor(selectedGender == 2 ? getResources().getColor(R.color.db_base_color) : getResources().getColor(R.color.db_dialog_negative_color));
        femaleView.setBackgroundResource(selectedGender == 2 ? R.drawable.gender_option_selected : R.drawable.gender_option_normal);
        maleView.setTextColor(selectedGender == 1 ? getResources().getColor(R.color.db_base_color) : getResources().getColor(R.color.db_dialog_negative_color));
        maleView.setBackgroundResource(selectedGender == 1 ? R.drawable.gender_option_selected : R.drawable.gender_option_normal);
        // The hint is only ever hidden here; confirm is the one place that shows it, when nothing
        // has been chosen.
        if (selectedGender != 3) {
            hintView.setVisibility(View.INVISIBLE);
        }
    }

    @Click
    void confirm() {
        if (selectedGender == 3) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            // The local preference is written before the upload starts, so it keeps the choice
            // even if the request fails.
            accountPref.getGender().put(selectedGender);
            saveGender(selectedGender);
            finish();
        }
    }

    @Click
    void cancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so umAgent is set before onResume uses it.
        injectDependencies();
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set to false on every destroy, whether the screen closed through confirm,
        // cancel or the system.
        otherPref.getShowGenderGuideActivity().put(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        umAgent.endPageTracking(this, "GenderActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "GenderActivity");
    }
}
