package com.allavio.android.mvp.view;

/**
 * 最基础的V层，用来区分Presenter可以绑定的View的范围
 */
public interface IBaseMvpView {

}
