/*
 * Callbacks driven by UserCenterMainTemplatePresenter: ending refresh, ending loading, and
 * receiving the response as a JSON string.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;

public interface IUserCenterMainTemplateView extends IBaseMvpView {
    void finishFresh();

    void cancelLoading();

    void resolverData(String jsonString);
}
