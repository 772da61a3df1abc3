/*
 * Generic list adapter template that keeps an inflater and a list of beans, and leaves the layout,
 * holder creation and binding to subclasses. getView inflates getLayoutResource once per new row,
 * creates a holder with initViewHolder, lets it find its child views through onInFlater and stores
 * it as the view's tag. Recycled rows reuse that tag, and every call ends in onBindView with the
 * bean at that position.
 */
package com.allavio.android.app.base.basic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseAdapter<Bean, Holder extends BaseAdapter.BaseViewHolder> extends android.widget.BaseAdapter {

    /** 加载布局后，从视图中查找子控件 */
    public interface BaseViewHolder { void onInFlater(View flaterView);}

    private LayoutInflater mInflater;
    /**
     * Stored by reference, not copied, so onDestroy clears the caller's own list.
     */
    private List<Bean> baseDatas;

    public BaseAdapter(@NonNull Context context, @NonNull List<Bean> baseDatas) {
        this(LayoutInflater.from(context), baseDatas);
    }

    public BaseAdapter(@NonNull LayoutInflater inflater, @NonNull List<Bean> baseDatas) {
        this.mInflater = inflater;
        this.baseDatas = baseDatas;
    }

    @Override
    public int getCount() {
        return baseDatas == null ? 0 : baseDatas.size();
    }

    @Override
    public Bean getItem(int position) {
        // Returns null once onDestroy has dropped the list, so onBindView must accept a null bean.
        return baseDatas == null ? null : baseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        Holder holder;
        if (contentView == null) {
            // Inflating against parent with attachToRoot false keeps the row's XML layout params
            // without adding the row to the parent, which the AdapterView does itself.
            contentView = mInflater.inflate(getLayoutResource(), parent, false);
            holder = initViewHolder();
            holder.onInFlater(contentView);
            contentView.setTag(holder);
        } else {
            holder = (Holder) contentView.getTag();
        }
        onBindView(position, contentView, parent, getItem(position), holder);
        return contentView;
    }

    /**
     * Replaces the reference and refreshes the attached list at once.
     */
    public void setDatas(@NonNull List<Bean> beans) {
        this.baseDatas = beans;
        notifyDataSetChanged();
    }



    @Nullable
    public List<Bean> getDatas() {
        return baseDatas;
    }

    @NonNull
    protected LayoutInflater getInflater() {
        return mInflater;
    }

    @NonNull
    protected Context getContext() {
        return getInflater().getContext();
    }

    @NonNull
    protected Resources getResources() {
        return getContext().getResources();
    }





    @LayoutRes
    public abstract int getLayoutResource();

    @NonNull
    public abstract Holder initViewHolder();

    public abstract void onBindView(int position, @NonNull View contentView, @NonNull ViewGroup parent, @Nullable Bean itemBean, @NonNull Holder holder);


    public void onDestroy() {
        if (baseDatas != null) {
            baseDatas.clear();
            baseDatas = null;
        }
    }
}
