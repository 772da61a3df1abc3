package com.allavio.android.home.listener;

/**
 * 首页推荐流条目"不感兴趣"移除监听
 */
public interface RemoveItemListener {

    /** 移除当前条目 */
    void removeGoodsItem();

    /** 记下显示蒙层的条目位置 */
    void removeMongoliaPosition();
}
