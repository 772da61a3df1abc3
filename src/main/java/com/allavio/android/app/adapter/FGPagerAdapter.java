/*
 * Pages one fragment per list entry in list order; all behaviour comes from FragAdapter.
 */
package com.allavio.android.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 首页频道的 Fragment 分页适配器
 */
public class FGPagerAdapter extends FragAdapter {

    public FGPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
