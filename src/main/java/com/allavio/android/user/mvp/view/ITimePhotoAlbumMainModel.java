/*
 * Listener told when an album model has its main data ready, besides BasicModel change
 * notifications.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.mvp.view.IBaseMvpView;

public interface ITimePhotoAlbumMainModel extends IBaseMvpView, BasicModel.onDataChangedListener {
    void resolveMainData();
}
