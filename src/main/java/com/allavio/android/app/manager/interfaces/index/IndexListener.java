package com.allavio.android.app.manager.interfaces.index;

import android.view.View;

import com.allavio.android.app.view.activity.index.IndexWorthView;

/**
 * 首页各模块（礼包、搜索、超值、惊喜）的点击回调, 由首页实现
 */
public interface IndexListener {
    /** 领取免费礼包 */
    void goGetFreePack();

    /** 打开网页 */
    void IndexGoWebByurl(String url);

    /** 刷新超值推荐 */
    void httpRefreshWorth(IndexWorthView worthView);

    /** 进入商品详情 */
    void IndexGoGoods(String gid, int type, String title, String price);

    /** 加入购物车, from 为来源标记 */
    void IndexBuyGoods(String gid, int type, View view, int position, int from);
}
