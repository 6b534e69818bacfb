/*
 * Per-activity Dagger module that exposes one BonusActivity, its support FragmentManager, and one
 * instance of each of the two bonus page fragments. Every provider is @Singleton, so the graph
 * extended with this module returns the same instance on repeated requests.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.support.v4.app.FragmentManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        injects = BonusActivity_.class,
        complete = false,
        library = true
)
public class BonusActivityModule {

    private BonusActivity activity;

    public BonusActivityModule(BonusActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    public FragmentManager provideFragmentManager(BonusActivity activity) {
        // The activity parameter is resolved through provideBonusActivity, so it is the instance
        // held by this module.
        return activity.getSupportFragmentManager();
    }

    @Provides
    @Singleton
    public BonusActivity provideBonusActivity() {
        return activity;
    }

    @Provides
    @Singleton
    public AvailableBonusFragment provideAvailableBonusFragment() {
        // Builds the AvailableBonusFragment_ subclass, so the fragment's @AfterViews method gets
        // called.
        return AvailableBonusFragment_.builder().build();
    }

    @Provides
    @Singleton
    public ExpireBonusFragment provideExpireBonusFragment() {
        return ExpireBonusFragment_.builder().build();
    }

}
