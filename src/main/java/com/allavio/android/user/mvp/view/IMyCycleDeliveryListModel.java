/*
 * Callback contract through which a model hands a parsed MyCycleListEntity and a dialog request to
 * its listener, on top of BasicModel change notifications.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.entity.mycycle.MyCycleListEntity;

public interface IMyCycleDeliveryListModel extends IBaseMvpView, BasicModel.onDataChangedListener {
    void resolveData(MyCycleListEntity info);

    /**
     * 处理从其他插件跳转 弹窗
     */
    void resolveDialog();
}
