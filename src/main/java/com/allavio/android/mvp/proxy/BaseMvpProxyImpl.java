/*
 * Owns one presenter for a view host, creating it lazily from a factory and driving its attach,
 * detach, save and destroy calls. getMvpPresenter builds the presenter on first use and passes it
 * any presenter bundle stored earlier by onRestoreInstanceState, so restore must come before the
 * first get for saved state to reach onCreatePresenter. onResume attaches the view once, guarded
 * by mIsAttachedView. onDestroy detaches if needed, destroys the presenter and clears it, so a
 * later get builds a fresh one.
 */
package com.allavio.android.mvp.proxy;

import android.os.Bundle;

import com.allavio.android.mvp.factory.PresenterMvpFactory;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.mvp.view.IBaseMvpView;

/**
 * 代理实现类，用来管理Presenter的生命周期，还有和view之间的关联
 */
public class BaseMvpProxyImpl<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> implements PresenterProxyInterface<V, P> {

    /**
     * Key under which the presenter's own bundle is nested in the bundle from onSaveInstanceState,
     * and read back in getMvpPresenter.
     */
    private static final String PRESENTER_KEY = "presenter_key";

    private PresenterMvpFactory<V, P> mFactory;
    private P mPresenter;
    private Bundle mBundle;
    private boolean mIsAttachedView;

    public BaseMvpProxyImpl(PresenterMvpFactory<V, P> presenterMvpFactory) {
        this.mFactory = presenterMvpFactory;
    }

    @Override
    public void setPresenterMvpFactory(PresenterMvpFactory<V, P> presenterFactory) {
        // The factory may be swapped freely until a presenter exists, and is fixed after that.
        if (mPresenter != null) {
            throw new IllegalArgumentException("这个方法只能在getMvpPresenter()之前调用，如果Presenter已经创建则不能再修改");
        }
        this.mFactory = presenterFactory;
    }

    @Override
    public P getMvpPresenter() {
        if (mFactory != null && mPresenter == null) {
            mPresenter = mFactory.createMvpPresenter();
            mPresenter.onCreatePresenter(mBundle == null ? null : mBundle.getBundle(PRESENTER_KEY));
        }
        return mPresenter;
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mFactory;
    }

    /**
     * 绑定Presenter和view
     */
    public void onResume(V mvpView) {
        getMvpPresenter();
        // Skipped when no factory is set, because the presenter stays null, or when the view is
        // already attached, so repeated onResume calls attach only once per presenter.
        if (mPresenter != null && !mIsAttachedView) {
            mPresenter.onAttachMvpView(mvpView);
            mIsAttachedView = true;
        }
    }

    private void onDetachMvpView() {
        if (mPresenter != null && mIsAttachedView) {
            mPresenter.onDetachMvpView();
            mIsAttachedView = false;
        }
    }

    /**
     * 销毁Presenter
     */
    public void onDestroy() {
        if (mPresenter != null) {
            onDetachMvpView();
            mPresenter.onDestoryPresenter();
            mPresenter = null;
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Creates the presenter from the factory if none exists yet, so its state can still be
        // written.
        getMvpPresenter();
        if (mPresenter != null) {
            Bundle presenterBundle = new Bundle();
            mPresenter.onSaveIntanceState(presenterBundle);
            bundle.putBundle(PRESENTER_KEY, presenterBundle);
        }
        return bundle;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The bundle is only stored here and takes effect when the presenter is next created.
        mBundle = savedInstanceState;
    }
}
