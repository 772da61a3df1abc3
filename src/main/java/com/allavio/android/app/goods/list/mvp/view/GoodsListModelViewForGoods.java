package com.allavio.android.app.goods.list.mvp.view;

import com.allavio.android.app.base.basic.BasicModel;

/**
 * ModelView
 * 定义子Entity和子类定义事件用到的数据更新通知接口
 */
public interface GoodsListModelViewForGoods extends BasicModel.onDataChangedListener {
    /**
     * 解析完Filter
     */
    public void analysisFilterComplete();
    /**
     * 解析完商品广告统计
     */
    public void analysisGoodsDyComplete();
    /**
     * 请求完商品分类返回以后的一些处理
     */
    public void analysisGoodsListComplete(int count);
    /**
     * 最后的头部商品菜单的数量显示
     */
    public void analysisGoodsCountComplete(int count);
    /**
     * 搜索请求的神策统计
     */
    public void sensorsSearchRequest();
    /**
     * 更新商品列表的购物车数据
     */
    public void updateGoodsListCart(boolean isFromQuickSelectPop);

    /**
     * 设置底部商品菜单的显示数量
     */
    public void updateGoodsListNum();

    /**
     * 处理加载更多
     * @param dataExit 是否还有数据,没有数据就隐藏底部加载动画和文字
     */
    public void handleLoadMore(boolean dataExit);

    /**
     * 浏览统计接口
     */
    void sharedAppViewScreen();

    /**
     * 取消广告的定时器
     */
    void cancelAdvertisingTemplate();

    // 显示暂无商品内容的提示
    public void handleNoContentStatus();
}
