package com.allavio.android.app.view.iview.myepet;

import com.allavio.android.app.api.basic.mvp.BaseIView;

/**
 * 宠物知识收藏列表界面
 */
public interface IKnowsView extends BaseIView {
    /** 列表数据变化后刷新 */
    void notifyDataChanged();
}
