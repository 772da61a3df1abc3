// Stand-in for SwipeToLoadLayout (Aspsine, not served): refresh callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
