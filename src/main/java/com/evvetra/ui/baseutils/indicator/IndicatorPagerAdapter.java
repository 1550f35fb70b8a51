package com.evvetra.ui.baseutils.indicator;

import android.support.v4.view.PagerAdapter;

/**
 * A pager adapter that loops over its pages: it reports many more pages than it has, and
 * subclasses map a position onto a real page with position % getRealCount().
 * CirclePageIndicator shows one dot per real page.
 */
public abstract class IndicatorPagerAdapter extends PagerAdapter {

    /**
     * Pages reported for each real page, so a start near 400 leaves room to swipe both ways.
     */
    private static final int LOOPS = 1000;

    /**
     * @return the number of distinct pages
     */
    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() * LOOPS;
    }
}
