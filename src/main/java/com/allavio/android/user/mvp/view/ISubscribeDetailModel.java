/*
 * Listener notified when a subscription detail model finishes loading cycle data or template data.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.app.base.basic.BasicModel;

public interface ISubscribeDetailModel extends BasicModel.onDataChangedListener {
    void cycleDataComplete();

    void templateDataComplete();
}
