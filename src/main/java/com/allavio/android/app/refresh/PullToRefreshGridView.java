/*
 * Pull-to-refresh container whose scrolling child is a GridView built by createRefreshableView;
 * both constructors only forward to the adapter-view base class.
 */
package com.allavio.android.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 网格的列数、间距等取布局里写给本控件的 GridView 属性
     */
    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        // The grid carries android.R.id.list, the same id the list variant gives its ListView.
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
