package com.allavio.android.mvp.factory;

import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.mvp.view.IBaseMvpView;

/**
 * 创建具体需要相关联的Presenter
 * 用于MVP中
 */
public interface PresenterMvpFactory<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> {
    /**
     * 创建具体相关联的P层，Presenter
     * @return Presenter
     */
    P createMvpPresenter();
}
