package com.allavio.android.opgc.activity;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放监听
     * @param isNext 是否是下一页
     * @param position 当前索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中监听
     * @param position 当前索引
     * @param bottom 是否滑动到底部
     * @param isLike 是否点赞
     */
    void onPageSelected(int position, boolean bottom,boolean isLike);
}
