/*
 * Fragment base that hands presenter creation, binding, state saving and destruction to a
 * BaseMvpProxyImpl, and passes resume, pause, hidden, view-created and visibility-hint events to
 * FragmentTrackHelper for tracking. The proxy is built from the @Presenter annotation on the
 * concrete subclass. Presenter state travels inside the fragment's saved bundle under one fixed
 * key, written in onSaveInstanceState and read back in onCreate.
 */
package com.allavio.android.mvp.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allavio.android.mvp.factory.PresenterMvpFactory;
import com.allavio.android.mvp.factory.PresenterMvpFactoryImpl;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.mvp.proxy.BaseMvpProxyImpl;
import com.allavio.android.mvp.proxy.PresenterProxyInterface;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * MVP + Fragment
 */
public class AbstractFragment<V extends IBaseMvpView, P extends BaseMvpPresenter<V>>
        extends Fragment implements PresenterProxyInterface<V, P> {

    private BaseMvpProxyImpl<V, P> mProxy = new BaseMvpProxyImpl<>(PresenterMvpFactoryImpl.createFactory(getClass()));

    private static final String PRESENTER_SAVE_KEY = "presenter_save_key";

    @Override
    public P getMvpPresenter() {
        return mProxy.getMvpPresenter();
    }

    @Override
    public PresenterMvpFactory<V,P> getPresenterFactory() {
        return mProxy.getPresenterFactory();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a saved bundle; the nested bundle under the key reaches
        // the proxy before any resume.
        if(savedInstanceState != null) {
            mProxy.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_SAVE_KEY));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mProxy.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The concrete subclass is expected to implement V, since this cast is unchecked and the
        // proxy receives this fragment as its view.
        mProxy.onResume((V) this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putBundle(PRESENTER_SAVE_KEY, mProxy.onSaveInstanceState());
    }

    @Override
    public void setPresenterMvpFactory(PresenterMvpFactory<V,P> presenterFactory) {
        mProxy.setPresenterMvpFactory(presenterFactory);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
