/*
 * Pages the given fragments in list order through FragmentPagerAdapter, with the page count equal
 * to the list size.
 */
package com.allavio.android.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器: 每页一个 Fragment, 按列表顺序
 */
public class FragAdapter extends FragmentPagerAdapter {
    protected final List<? extends Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 rather than throwing; a non-null
        // list is held as given.
        this.fragments = fragments != null ? fragments : new ArrayList<Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
