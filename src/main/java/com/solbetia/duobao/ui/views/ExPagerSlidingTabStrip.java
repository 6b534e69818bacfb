package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served tab strip (com.astuetz) as the bonus screen's layout names it: titles only, with
 * none of the icons and badges of the main tabs' PagerSlidingTabStrip.
 */
public class ExPagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public ExPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public ExPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
