/*
 * Base presenter that keeps one attached view reference and offers lifecycle hooks for subclasses;
 * attaching stores the view, detaching clears it, and the create, save and destroy hooks only log.
 */
package com.allavio.android.mvp.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.allavio.android.mvp.view.IBaseMvpView;

/**
 * 基础的Presenter,如果想写项目的基础类，那可以考虑直接继承这个Presenter
 */
public class BaseMvpPresenter<V extends IBaseMvpView> {

    /**
     * Static, so log lines carry this base class name even when a subclass is running.
     */
    private static final String TAG = BaseMvpPresenter.class.getSimpleName();

    /**
     * mvp中的V层
     */
    private V mView;

    /**
     * 表示和V层绑定,一般一个Presenter 只能绑定一个V层，所以要进行解绑
     * @param view 传入的View
     */
    public void onAttachMvpView(V view) {
        // Replaces any view attached earlier without detaching it first.
        mView = view;
        Log.d(TAG, "************* 执行绑定方法 onAttachMvpView **************"
                + "，bunding view is," + view);
    }

    /**
     * 由于一个Presenter通常只能绑定一个Mvp View，所以这里提供了一个方法返回绑定的View
     * @return 绑定的View
     */
    public V getMvpView(){
        // Null before onAttachMvpView and after onDetachMvpView, so callers should check it before
        // use.
        return mView;
    }

    /**
     * 一般一个Presenter只可以绑定一个View，所以需要解绑
     */
    public void onDetachMvpView(){
        mView = null;
        Log.d(TAG, "************* 执行解绑方法 onDetachMvpView **************");
    }

    /**
     * 当Presenter销毁的时候调用
     */
    public void onDestoryPresenter(){
        Log.d(TAG, "************* Presenter onDestory **************");
    }

    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {

        Log.d(TAG, "*************  createPresenter **************");
    }

    public void onSaveIntanceState(Bundle outState) {

        Log.d(TAG, "************* Presenter onSaveIntanceState **************");
    }

}
