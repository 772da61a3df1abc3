package com.allavio.android.app.view.iview.myepet;

import com.allavio.android.app.api.basic.mvp.BaseIView;

/**
 * 商品收藏列表界面
 */
public interface IMyCollectView extends BaseIView {
    /** 列表数据变化后刷新 */
    void notifyDataChanged();
}
