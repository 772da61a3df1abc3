package com.allavio.android.app.view.iview.myepet;

import com.allavio.android.app.api.basic.mvp.BaseIView;

/**
 * 宠物知识列表界面
 */
public interface IPetKnowsView extends BaseIView {
    /** 列表数据变化后刷新 */
    void nptifyDataChanged();
}
