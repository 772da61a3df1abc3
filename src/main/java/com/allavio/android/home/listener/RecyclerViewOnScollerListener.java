package com.allavio.android.home.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页/榜单列表的滚动监听：顶部导航栏的颜色、透明度与显隐跟随列表滚动
 */
public interface RecyclerViewOnScollerListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScroll(float dx, float dy);

    /**
     * @param alpha   导航栏背景透明度(0-255)
     * @param offset  滚动进度(0-1)
     * @param classId 发出变化的页面id，只有当前页生效
     */
    void changeColorAndAlpha(float alpha, float offset, int classId);

    /**
     * 下拉刷新时的透明度
     */
    void onRefreshChangeAlpha(float alpha, int type);

    /**
     * 顶部导航栏显示/隐藏
     */
    void moveToLayout(boolean show);
}
