/*
 * Same paging as FragAdapter, but the constructor also sets itself on the given ViewPager when it
 * is not null, so creating it is enough to show the pages.
 */
package com.allavio.android.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Fragment 分页适配器, 创建时直接装到给定的 ViewPager 上
 */
public class FragmentViewPagerAdapter extends FragAdapter {

    public FragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager, List<? extends Fragment> fragments) {
        super(fm, fragments);
        if (viewPager != null) {
            viewPager.setAdapter(this);
        }
    }
}
