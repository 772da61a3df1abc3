package com.allavio.android.app.goods.listener;

public interface SearchKeyClickListener {
    /**
     * 点击关键词的回调
     * @param keyword 关键词的名称
     * @param url 点击后的链接
     * @param isAuto 是否为联想词
     */
    void onSearchKeyItemClick(String keyword, String url, boolean isAuto);
}
