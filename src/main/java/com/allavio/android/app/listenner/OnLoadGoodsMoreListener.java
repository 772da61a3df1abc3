/*
 * Callback that signals a finished load, with a flag for whether more loading applies.
 */
package com.allavio.android.app.listenner;

public interface OnLoadGoodsMoreListener {
    /**
     *监听循环刷新
     */
    void loadComplete(boolean loadMore);
}
