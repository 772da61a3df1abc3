/*
 * Passes the clicked child view, its item position and a distinguishing string tag.
 */
package com.allavio.android.goods.listener;

import android.view.View;

/**
 * 用于监听RecyclerView中ItemChild点击事件
 */
public interface OnRecyclerViewItemChildClickListener {
    void onRecyclerItemClick(View view, int position, String tag);
}
