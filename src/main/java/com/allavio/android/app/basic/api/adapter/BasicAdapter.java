/*
 * Base for list adapters: it keeps the layout inflater and an optional layout id with an array of
 * view ids, which subclasses read through protected getters, and forwards item clicks to a
 * listener set by setClickListener, logging instead when none is set. onDestory drops the
 * inflater, id array and listener, so getInflater and getViewId return null afterwards and later
 * clicks are only logged. The setLayout helpers overwrite the existing layout params of a view.
 */
package com.allavio.android.app.basic.api.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.util.AppLog;

/**
 * Adapter的基类
 */
public abstract class BasicAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private int mView;
    private int[] mViewId;
    private OnItemClickTypeListener typeListener;

    public BasicAdapter(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public BasicAdapter(LayoutInflater mInflater, int mView, int[] mViewId) {
        this(mInflater);
        this.mView = mView;
        this.mViewId = mViewId;
    }

    /**
     * Passes the clicked view id, row position and any extra values to the listener unchanged;
     * without setClickListener the click is only logged.
     */
    public void Click(int id, int position, Object... value) {
        if (null != typeListener)
            typeListener.Click(id, position, value);
        else
            AppLog.log("BasicAdapter.Click\uff1a\u5927\u50bbX,\u8bf7\u5148\u8c03\u7528setClickListener(OnItemClickTypeListener)");
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    protected int getView() {
        return mView;
    }

    protected int[] getViewId() {
        return mViewId;
    }

    public void onDestory() {
        mInflater = null;
        mViewId = null;
        typeListener = null;
    }

    /**
     * 设置点击监听器
     */
    public void setClickListener(OnItemClickTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * 设置指定控件的高度
     */
    public void setLayout(View view, int height) {
        // Requires the view to already have layout params, since they are edited in place and then
        // reapplied; the width is always forced to MATCH_PARENT.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * 设置指定控件的大小
     */
    public void setLayout(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }


}
