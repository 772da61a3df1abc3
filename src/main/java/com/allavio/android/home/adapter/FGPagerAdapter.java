/*
 * Home channel pager adapter that takes all page handling from the base adapter and overrides only
 * the item id.
 */
package com.allavio.android.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 首页频道页适配器：每页一个Fragment
 */
public class FGPagerAdapter extends com.allavio.android.app.adapter.FGPagerAdapter {

    public FGPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }

    /**
     * 频道列表刷新后会换一组新的Fragment，按实例区分，避免FragmentManager按位置复用旧页
     */
    @Override
    public long getItemId(int position) {
        // The id comes from the Fragment instance, not its position, so a new Fragment at the same
        // position normally gets a different id.
        return System.identityHashCode(fragments.get(position));
    }
}
