/*
 * Fragment base that hands presenter handling to a proxy built from a factory for the concrete
 * subclass. The proxy restores saved presenter state before super.onCreate. It receives this
 * fragment as its view at create and at every resume, and is told when the fragment is destroyed.
 * When the fragment saves state, the proxy's state goes under one bundle key. Presenter access and
 * factory replacement also go through the proxy.
 */
package com.allavio.android.app.base.basic;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.allavio.android.mvp.factory.PresenterMvpFactory;
import com.allavio.android.mvp.factory.PresenterMvpFactoryImpl;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.mvp.proxy.BaseMvpProxyImpl;
import com.allavio.android.mvp.proxy.PresenterProxyInterface;
import com.allavio.android.mvp.view.IBaseMvpView;

/**
 * MVP Fragment，Presenter由@Presenter注解创建
 */
public abstract class BaseMvpFragment<V extends IBaseMvpView, P extends BaseMvpPresenter<V>>
        extends BaseFragment implements PresenterProxyInterface<V, P> {

    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    /**
     * Built when the object is constructed. getClass() gives the concrete subclass, so the factory
     * reads that subclass.
     */
    private BaseMvpProxyImpl<V, P> mProxy = new BaseMvpProxyImpl<>(PresenterMvpFactoryImpl.<V, P>createFactory(getClass()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before BaseFragment.onCreate and before any subclass code that follows its
            // super call.
            mProxy.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_SAVE_KEY));
        }
        super.onCreate(savedInstanceState);
        // The fragment itself is passed as V, so each subclass must implement its view type.
        mProxy.onResume((V) this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mProxy.onResume((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mProxy.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads.
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public void setPresenterMvpFactory(PresenterMvpFactory<V, P> presenterFactory) {
        mProxy.setPresenterMvpFactory(presenterFactory);
    }

    @Override
    public P getMvpPresenter() {
        return mProxy.getMvpPresenter();
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mProxy.getPresenterFactory();
    }
}
