/*
 * Activity that shows bonus pages in a ViewPager with a tab strip. onCreate extends the
 * application object graph with a BonusActivityModule for this activity and injects adapter. The
 * view-bound initViews then sets that adapter on the pager and links the pager to the tab strip.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.views.ExPagerSlidingTabStrip;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bonus)
    public class BonusActivity extends BaseActivity {

    @ViewById
    ViewPager viewPager;
    @ViewById
    ExPagerSlidingTabStrip tabStrip;

    @Inject
    BonusAdapter adapter;

    void initActionBar() {
        // This must finish before initViews, which uses adapter; the subclass's onCreate sets the
        // content view only after this method returns.
        MyApplicationLike.getInstance().getObjectGraph().plus(new BonusActivityModule(this)).inject(this);
    }

    @AfterViews
    void initViews() {
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActionBar();
    }
}
