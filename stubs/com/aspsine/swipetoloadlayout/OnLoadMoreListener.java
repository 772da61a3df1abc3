// Stand-in for SwipeToLoadLayout (Aspsine, not served): load-more callback.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
