/*
 * Passes the fragment manager and the tab fragments straight to FragAdapter and adds nothing else,
 * so all paging behavior comes from FragAdapter.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allavio.android.app.adapter.FragAdapter;

import java.util.List;

/**
 * 我的评价: 各标签页的 Fragment 适配器
 */
public class MyEvaluateFragmentAdapter extends FragAdapter {

    public MyEvaluateFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
