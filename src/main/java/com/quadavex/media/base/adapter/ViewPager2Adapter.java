/*
 * Serves pages from a fragment list the caller supplies, and the item count follows that list. The
 * two constructors pick the host: an activity's fragment manager, or a fragment's child fragment
 * manager for a pager nested inside a fragment.
 */
package com.quadavex.media.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Fragment adapter for ViewPager2; each page has the title at the same index.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPager2Adapter(@NonNull FragmentActivity activity, List<Fragment> fragments, List<String> titles) {
        super(activity);
        this.fragments = fragments;
        this.titles = titles;
    }

    public ViewPager2Adapter(@NonNull Fragment fragment, List<Fragment> fragments, List<String> titles) {
        super(fragment);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held at that index, not a newly created fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
