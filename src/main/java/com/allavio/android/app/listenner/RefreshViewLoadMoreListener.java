/*
 * One parameterless callback that asks the implementer to load more items.
 */
package com.allavio.android.app.listenner;

public interface RefreshViewLoadMoreListener {
    void loadMore();
}
