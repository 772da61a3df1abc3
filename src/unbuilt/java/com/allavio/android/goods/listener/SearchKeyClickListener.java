/*
 * Passes the tapped search query, its ids and whether it came from history.
 */
package com.allavio.android.goods.listener;

/**
 * 搜索热词点击事件
 */
public interface SearchKeyClickListener {
    void onSearchKeyItemClick(String query, String ids, boolean isHistory);
}
