// Stand-in for SmartRefreshLayout 1.x (not served): the refresh layout as seen by listeners, headers and footers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean isEnableLoadMore();

    RefreshLayout setEnableNestedScroll(boolean enabled);
}
