/*
 * Specializes the generic pull-to-refresh list fragment for plain lists, creating the refreshable
 * view from the host activity.
 */
package com.allavio.android.app.refresh.extras.fragmentlist;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.allavio.android.app.refresh.PullToRefreshListView;

public class PullToRefreshListFragment extends PullToRefreshBaseListFragment<PullToRefreshListView> {

    /**
     * Neither the inflater nor the saved state is used; the view is built only from the activity
     * context.
     */
    @Override
    protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
        return new PullToRefreshListView(getActivity());
    }

}
