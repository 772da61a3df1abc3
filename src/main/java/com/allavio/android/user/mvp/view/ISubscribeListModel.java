/*
 * Callback contract through which a model delivers a parsed subscription list and its tip entity,
 * alongside BasicModel change notifications.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.entity.subscribe.list.SubscribeListEntity;
import com.allavio.android.user.entity.subscribe.list.SubscribeListTipEntity;

public interface ISubscribeListModel extends IBaseMvpView, BasicModel.onDataChangedListener {

    void resolveData(SubscribeListEntity info);

    void resolveTip(SubscribeListTipEntity info);
}
