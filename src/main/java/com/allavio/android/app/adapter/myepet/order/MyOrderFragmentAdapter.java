/*
 * Adds no behavior to FragAdapter: the constructor hands over the fragment manager and the
 * per-status fragments unchanged.
 */
package com.allavio.android.app.adapter.myepet.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allavio.android.app.adapter.FragAdapter;

import java.util.List;

/**
 * 我的订单: 各状态页的 Fragment 适配器
 */
public class MyOrderFragmentAdapter extends FragAdapter {

    public MyOrderFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
