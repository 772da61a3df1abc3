/*
 * Provides a pull-to-refresh container whose content is a new ExpandableListView; the edge
 * detection and list hookups come from the adapter-view base.
 */
package com.allavio.android.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView listView = new ExpandableListView(context);
        // The list gets the platform id android.R.id.list, so code that looks up that id finds it.
        listView.setId(android.R.id.list);
        return listView;
    }
}
