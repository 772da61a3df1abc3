/*
 * Base class for list adapters that keeps an inflater, a context, an optional layout id and
 * view-id array, and one click listener. Clicks from subclasses or from views wired with the inner
 * OnAdapterClick go through Click. Click forwards them to the listener given to setClickListener,
 * or only logs a warning when no listener has been set.
 */
package com.allavio.android.app.api.basic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;

/**
 * @desction: 自定义公共adapter
 */
public abstract class BasicAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater mInflater;
    protected int mView;
    protected int[] mViewId;

    protected OnItemClickTypeListener typeListener;

    /**
     * The context comes from the inflater here, while the two constructors that take a Context use
     * that one instead.
     */
    public BasicAdapter(LayoutInflater mInflater) {
        this.mInflater = mInflater;
        this.context = mInflater.getContext();
    }

    public BasicAdapter(LayoutInflater mInflater, int mView, int[] mViewId) {
        this(mInflater);
        this.mView=mView;
        this.mViewId = mViewId;
    }

    public BasicAdapter(LayoutInflater mInflater, Context context) {
        this.mInflater = mInflater;
        this.context = context;
    }

    public BasicAdapter(LayoutInflater mInflater, Context context, int mView,
                        int[] mViewId) {
        this(mInflater, context);
        this.mView = mView;
        this.mViewId = mViewId;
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

    /**
     * Edits the view's current layout params in place and sets them back so the change is applied;
     * the view must already have layout params, or getLayoutParams returns null and this throws a
     * NullPointerException.
     */
    protected void setLayout(View v, int width, int height) {
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
        v.setLayoutParams(v.getLayoutParams());

    }

    public void setLayout(View v, int height) {
        v.getLayoutParams().height = height;
        v.setLayoutParams(v.getLayoutParams());
    }

    public void setClickListener(OnItemClickTypeListener listen){
        typeListener=listen;
    }

    /**
     * 自定义点击方法
     * @param index
     * @param code
     * @param data
     */
    public void Click(int index, int code, Object... data) {
        // An event reaches the listener only after setClickListener has been called; otherwise it
        // is dropped and only a warning is logged.
        if (typeListener != null) {
            typeListener.Click(index, code, data);
            return;
        }
        EpetLog.w("BasicAdapter.Click：大傻X,请先调用setClickListener(OnItemClickTypeListener)");
    }

    /**
     * 销毁当前Adapter
     */
    public void onDestory() {
        // Only the view-id array is released; the inflater, context and listener stay referenced.
        mViewId = null;
    }
    /**
     * @desction: 自定义公共ClickListener
     */
    public class OnAdapterClick implements View.OnClickListener {

        protected Object[] objs;
        protected int type;
        protected int posi;

        public OnAdapterClick(int type, int posi, Object... data) {
            this.type = type;
            this.posi = posi;
            this.objs = data;
        }

        @Override
        public void onClick(View v) {
            // The stored array is passed straight through as the varargs array, so the listener
            // receives the elements given to the constructor, with type as the first argument and
            // posi as the second.
            Click(type, posi, objs);
        }
    }
}
