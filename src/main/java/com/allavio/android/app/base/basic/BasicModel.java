/*
 * Base for data-layer classes that keep the view listener given at construction, which subclasses
 * use to report when a request starts and finishes. The lifecycle hooks do nothing unless a
 * subclass overrides them.
 */
package com.allavio.android.app.base.basic;

import androidx.annotation.NonNull;

/**
 * 数据层基类
 * 泛型参数MV：公开数据的视图View接口
 * 数据请求的开始与结束通过listener通知View层。
 */
public abstract class BasicModel<MV extends BasicModel.onDataChangedListener> {
    @NonNull
    private MV mModelView;

    public BasicModel(@NonNull MV modelView) {
        mModelView = modelView;
    }

    public MV getModelView() {
        return mModelView;
    }

    public void onStop(){
    }

    public void onDestroy(){
    }

    public void onResume(){
    }

    public interface onDataChangedListener {
        void beforeRequestStart(int source, String message);

        void afterRequestFinished(int source);
    }
}
