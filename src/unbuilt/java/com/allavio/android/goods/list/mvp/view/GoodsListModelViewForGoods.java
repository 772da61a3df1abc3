/*
 * Callback contract a goods-list model uses to hand results back to its view: the basic
 * data-changed listener plus hooks for the empty state, load-more status, ad template removal,
 * cart status, search tracking and parse-completion steps carrying the total count or page index.
 */
package com.allavio.android.goods.list.mvp.view;

import com.allavio.android.app.base.basic.BasicModel;

/**
 * 商品列表页Model层的回调View操作接口
 */

public interface GoodsListModelViewForGoods extends BasicModel.onDataChangedListener {
    /**
     * Takes no arguments and returns nothing.
     */
    void sharedAppViewScreen();

    /**
     * 处理无内容的UI变化操作
     */
    void handleNoContentStatus();

    /**
     * 处理是否全部加载完以及加载更多的UI操作
     *
     * @param no_more 是否全部加载完
     */
    void handleLoadMore(boolean no_more);

    /**
     * 取消广告模版UI
     */
    void cancelAdvertisingTemplate();

    /**
     * 更新页面上商品的购物车状态以及加车操作
     */
    void updateGoodsListCart(boolean isAddCart);

    void sensorsSearchRequest();

    /**
     * 更新商品所在页面的数据到页面标题
     */
    void updateGoodsListNum();

    /**
     * 解析商品列表分类
     */
    void analysisFilterComplete();

    /**
     * 解析商品列表总数
     */
    void analysisGoodsCountComplete(int total);

    /**
     * 解析商品
     */
    void analysisGoodsDyComplete();

    /**
     * 解析商品
     */
    void analysisGoodsListComplete(int pageIndex);
}
