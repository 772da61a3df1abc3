/*
 * Wraps a list item view and caches its child views by id. The chainable setters all fetch their
 * target through getView, so repeated binds avoid repeated findViewById searches.
 */
package com.allavio.android.app.base.view.grouped;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表的ViewHolder，缓存子控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a child view id to the view found inside this item view.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so it is searched for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here; asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // The id must belong to a TextView, or the assignment throws.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }
}
