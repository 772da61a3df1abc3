/*
 * Passes the fragment manager and the page fragments straight to FragAdapter's constructor and
 * adds no behaviour of its own.
 */
package com.allavio.android.app.adapter.myepet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allavio.android.app.adapter.FragAdapter;

import java.util.List;

/**
 * 我的收藏: 商品/知识页的 Fragment 适配器
 */
public class CollectFragmentAdapter extends FragAdapter {

    public CollectFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
