/*
 * Supplies a ViewPager's pages from a list of fragments: page n is element n, and the page count
 * is the list size.
 */
package com.zebra.app.test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The gift picker's pages, one GiftItemFragment each.
 */
public class GiftViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public GiftViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so later changes to the caller's list change the pages.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
