/*
 * Pages a list of supplied fragments in a ViewPager and gives a sliding tab strip each page's
 * title and its normal and selected icon resources. Leaving a page hides its fragment in a
 * separate transaction instead of letting the base class detach it. Returning to a page shows the
 * fragment again after the base class has found or added it. Titles and icon arrays are set
 * separately and read by position, so they must cover every fragment index.
 */
package com.solbetia.duobao.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solbetia.duobao.ui.views.PagerSlidingTabStrip.IconTabProvider;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentPagerAdapter implements IconTabProvider {

    FragmentManager fragmentManager = null;

    /**
     * Empty until setTitles runs, so getPageTitle throws for any position before then.
     */
    public List<String> titles = new ArrayList<String>(5);

    public List<Fragment> fragments = new ArrayList<Fragment>(5);

    /**
     * The default arrays hold five zero ids; a setter replaces the array rather than copying into
     * it.
     */
    public int[] selectedIconResIds = new int[5];

    public int[] iconResIds = new int[5];

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        setFragments(fragments);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, so titles and icon arrays shorter than it
        // fail on lookup.
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }

    @Override
    public int getPageIconResId(int position) {
        return iconResIds[position];
    }

    @Override
    public int getPageSelectedIconResId(int position) {
        return selectedIconResIds[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Only hides the fragment and skips the base class, so it stays added to the
        // FragmentManager with its view kept.
        final Fragment fragment = fragments.get(position);
        fragmentManager
                .beginTransaction()
                .hide(fragment)
                .commit();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The base class reuses a fragment already added under this page's tag or adds the one
        // from getItem; show then undoes an earlier hide.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager
                .beginTransaction()
                .show(fragment)
                .commit();

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the stored instance instead of creating a new one, so the base class adds that
        // same fragment.
        return fragments.get(position);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setSelectedIconResIds(int[] selectedIconResIds) {
        this.selectedIconResIds = selectedIconResIds;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setIconResIds(int[] iconResIds) {
        this.iconResIds = iconResIds;
    }
}
