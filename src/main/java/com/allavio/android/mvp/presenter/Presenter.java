/*
 * Runtime annotation naming the presenter class to instantiate; @Inherited lets subclasses of an
 * annotated view reuse it.
 */
package com.allavio.android.mvp.presenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标注当前MvpProxy所使用的Presenter类型，
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface Presenter {
    Class<? extends BaseMvpPresenter> value();
}
