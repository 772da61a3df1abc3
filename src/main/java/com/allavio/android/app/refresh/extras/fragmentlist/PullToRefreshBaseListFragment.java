/*
 * Fragment whose root view is the pull-to-refresh control made by the subclass factory;
 * onCreateView stores it for getPullToRefreshListView, which returns null until then.
 */
package com.allavio.android.app.refresh.extras.fragmentlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.allavio.android.app.refresh.PullToRefreshBase;

/**
 * 内容为一个下拉刷新列表的 Fragment；子类给出列表控件
 */
public abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<?>> extends Fragment {
    private T pullToRefreshListView;

    protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container argument is not passed on, and a recreated view replaces the stored one.
        pullToRefreshListView = onCreatePullToRefreshListView(inflater, savedInstanceState);
        return pullToRefreshListView;
    }

    public final T getPullToRefreshListView() {
        return pullToRefreshListView;
    }
}
