/*
 * Builds presenters by reflection: createFactory reads the @Presenter annotation on a view class
 * and, if one is present, wraps the named presenter class in a factory whose createMvpPresenter
 * instantiates that class on each call.
 */
package com.allavio.android.mvp.factory;

import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.mvp.view.IBaseMvpView;

public class PresenterMvpFactoryImpl<V extends IBaseMvpView, P extends BaseMvpPresenter<V>>
        implements PresenterMvpFactory<V, P> {
    /**
     * Class taken from the annotation; it needs an accessible no-argument constructor, or
     * newInstance fails.
     */
    private Class<P> mPresenterClass;

    public PresenterMvpFactoryImpl(Class<P> presenterClass) {
        mPresenterClass = presenterClass;
    }

    /**
     * 创建P层实现类的工厂方法，
     * @param viewClass 带有@Presenter注解的类
     * @return Factory，没有注解时返回null
     */
    public static <V extends IBaseMvpView, P extends BaseMvpPresenter<V>> PresenterMvpFactoryImpl<V, P> createFactory(Class<?> viewClass) {
        //判断是否含有@Presenter注解，不能只是继承MvpPresenter
        Presenter annotation = viewClass.getAnnotation(Presenter.class);
        Class<? extends BaseMvpPresenter> presenterClass = annotation != null ? annotation.value() : null;

        // The cast to Class<P> is unchecked, and a class without @Presenter gets a null factory
        // instead of an exception.
        return presenterClass != null ? new PresenterMvpFactoryImpl<V, P>((Class<P>)presenterClass) : null;
    }


    /**
     * 根据传入进来得Class,创建需要关联得P
     * @return 具体需要关联得Presenter
     */
    @Override
    public P createMvpPresenter() {

        P presenter = null;
        try {
            // Each call returns a new instance, and any reflection failure is rethrown as a
            // RuntimeException.
            presenter = mPresenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("创建Presenter失败！检查是否声明了@Presenter(xx.class)注解");
        }
        return presenter;
    }
}
