/*
 * Abstract list adapter base that adds image-loading helpers to BasicAdapter. Each constructor
 * only forwards to the matching BasicAdapter constructor. Each DisPlay method hands a view and a
 * URL to the shared GlideImageLoader2 instance and picks the loader method for one kind of image:
 * default, big cut, goods, big goods, photo or small photo. DisPlayGoods is the one helper that
 * also passes the inherited context field.
 */
package com.allavio.android.app.api.basic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;

import app.image.GlideImageLoader2;

/**
 * 用于图像显示增加的适配器继承类
 *
 */
public abstract class BitmapAdapter extends BasicAdapter {
    /**
     * 构造器,传入相应的子界面,需要构造的类
     *
     * @param inf
     */
    public BitmapAdapter(LayoutInflater inf) {
        super(inf);
    }

    public BitmapAdapter(LayoutInflater inf, int mView, int[] mViewId) {
        super(inf, mView, mViewId);
    }

    public BitmapAdapter(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    public BitmapAdapter(LayoutInflater inflater, Context context, int sing_view, int[] sing_viewid) {
        super(inflater, context, sing_view, sing_viewid);
    }

    /**
     * 加载图片
     *
     * @param img
     * @param url
     */
    protected final void DisPlay(View img, String url) {
        // Declared final, so every subclass shows default images through the same loader call.
        GlideImageLoader2.getInstance().display(img, url);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    protected void DisPlayBigCut(View view, String url) {
        GlideImageLoader2.getInstance().displayBigCut(view, url);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    protected void DisPlayGoods(View view, String url) {
        // Unlike the other helpers, this one passes the adapter's inherited context to the loader.
        GlideImageLoader2.getInstance().displayGoods(context, view, url);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url 通常是商品图片
     */
    protected void DisPlayGoodsBig(View view, String url) {
        GlideImageLoader2.getInstance().displayBig(view, url);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    protected void DisPlayPhoto(View view, String url) {
        GlideImageLoader2.getInstance().displayPhoto(view, url);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    protected void DisPlayPhotoSmall(View view, String url) {
        GlideImageLoader2.getInstance().displayPhotoSmall(view, url);
    }

    /**
     * Only delegates to BasicAdapter.onDestory, adding no cleanup of its own.
     */
    @Override
    public void onDestory() {
        super.onDestory();
    }
}
