/*
 * Pager adapter with two fixed pages, available bonuses and expired bonuses. Each page is backed
 * by an injected fragment instance, and its title is a string resource read through the activity
 * at construction.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solbetia.duobao.R;

import javax.inject.Inject;

public class BonusAdapter extends FragmentPagerAdapter {

    public static final int AVAILABLE_POSITION = 0;
    public static final int EXPIRE_POSITION = 1;

    /**
     * Its order matches the position constants: index 0 is the available tab and index 1 is the
     * expired tab.
     */
    private String[] PAGE_TITLES;

    @Inject
    public AvailableBonusFragment availableFragment ;
    @Inject
    public ExpireBonusFragment expireFragment ;

    @Inject
    public BonusAdapter(FragmentManager fm, BonusActivity activity) {
        super(fm);

        PAGE_TITLES = new String[] {
                activity.getString(R.string.bonus_available_tab),
                activity.getString(R.string.bonus_expired_tab)
        };
    }

    @Override
    public int getCount() {
        // This is always 2, the length of the title array, which must stay in step with the
        // positions handled by getItem.
        return PAGE_TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == AVAILABLE_POSITION) {
            return availableFragment;
        } else if (position == EXPIRE_POSITION) {
            return expireFragment;
        }

        // Any position other than 0 or 1 yields null.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
        return PAGE_TITLES[position];
    }

}
