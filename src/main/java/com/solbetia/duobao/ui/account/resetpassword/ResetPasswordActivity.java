/*
 * Hosts the reset-password flow and owns the dependency graph its fragments inject from. onCreate
 * extends the application graph with ResetPasswordActivityModule and injects the activity. After
 * its views are set, it puts a ResetMobilePwdFragment into the container. Page tracking starts in
 * onResume and ends in onPause under a fixed page name.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_reset_password)
public class ResetPasswordActivity extends BaseActivity {

    @Inject
    UmAgent umAgent;

    Fragment stepFragment;
    private ObjectGraph objectGraph;

    /**
     * Returns the graph built in initGraph, or null before onCreate has run; fragments call inject
     * on it in their own initViews.
     */
    public ObjectGraph initActionBar() {
        return objectGraph;
    }

    @AfterViews
    void initFragment() {
        // Only the mobile fragment is placed here; replace swaps out whatever the container
        // already holds.
        stepFragment = ResetMobilePwdFragment_.builder().build();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.resetpassword_container, stepFragment).commit();
    }

    void initGraph() {
        objectGraph = MyApplicationLike.getInstance().getObjectGraph().plus(
                new ResetPasswordActivityModule());
        // Must run before onResume, since umAgent is used there and stays null until this
        // injection.
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGraph();
    }

    @Override
    protected void onPause() {
        super.onPause();
        umAgent.endPageTracking(this, "ResetPasswordActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "ResetPasswordActivity");
    }
}
