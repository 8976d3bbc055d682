/*
 * Supplies the main screen's ViewPager with a fixed list of fragments: the caller builds the list,
 * getCount reports its size and getItem returns the fragment at each page position.
 */
package com.quadavex.media.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment adapter for ViewPager (the pages of the main screen's bottom navigation).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging mode, in which the current
        // fragment is told through setUserVisibleHint rather than by being the only one resumed.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The list is kept by reference, so later changes to it show up in getItem and getCount.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus one makes the list throw instead of returning a page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
