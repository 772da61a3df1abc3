/*
 * Specializes the generic pull-to-refresh list fragment for expandable lists by building its
 * refreshable view from the host activity.
 */
package com.allavio.android.app.refresh.extras.fragmentlist;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.allavio.android.app.refresh.PullToRefreshExpandableListView;

public class PullToRefreshExpandableListFragment extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView>{

    /**
     * Neither the inflater nor the saved state is used, and getActivity() must return an attached
     * activity here.
     */
    @Override
    protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
        return new PullToRefreshExpandableListView(getActivity());
    }

}
