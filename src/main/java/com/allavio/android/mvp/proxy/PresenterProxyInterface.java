package com.allavio.android.mvp.proxy;

import com.allavio.android.mvp.factory.PresenterMvpFactory;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.mvp.view.IBaseMvpView;

/**
 * 提供一系列方法，用于操作Pressenter的业务逻辑
 */
public interface PresenterProxyInterface <V extends IBaseMvpView, P extends BaseMvpPresenter<V>>{
    /**
     * 设置具体的PresenterFactory。
     * @param presenterFactory 具体的PresenterFactory
     */
    void setPresenterMvpFactory(PresenterMvpFactory<V, P> presenterFactory);

    /**
     * 返回Mvp模式中的P层实现类
     * @return Presenter
     */
    P getMvpPresenter();

    /**
     * 返回Mvp模式中的PresenterFactory
     * @return PresenterFactory
     */
    PresenterMvpFactory<V, P> getPresenterFactory();
}
