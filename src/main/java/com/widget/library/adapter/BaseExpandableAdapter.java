/*
 * Base for expandable-list adapters that keeps a layout inflater plus a group layout id, a child
 * layout id and their view-id arrays, and hands them to subclasses through getters. Subclasses
 * report clicks through ClickGroup and ClickChild. These forward to the listener set by
 * setOnClickListListener, but only when one is set. Subclasses must also supply onDestory.
 */
package com.widget.library.adapter;

import com.widget.library.listener.OnExpanListClickItemListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {

    protected LayoutInflater mInflater;
    private int group_mView;
    private int[] group_mViewId;

    private int child_mView;
    private int[] child_mViewId;
    protected OnExpanListClickItemListener itemListener;

    /**
     * Forwards a child click with its group and child positions, a view id and any extra values;
     * with no listener set the call does nothing.
     */
    public void ClickChild(int groupPosition, int childPosition, int id, Object... m) {
        if (null != itemListener) {
            itemListener.ClickChild(groupPosition, childPosition, id, m);
        }
    }

    public void ClickGroup(int groupPosition, int id, Object... m) {
        if (null != itemListener) {
            itemListener.ClickGroup(groupPosition, id, m);
        }
    }

    public BaseExpandableAdapter(LayoutInflater mInflater) {
        super();
        this.mInflater = mInflater;
    }

    /**
     * The one-argument constructor leaves the layout ids at 0 and the id arrays null, so the
     * getters return those values.
     */
    public BaseExpandableAdapter(LayoutInflater mInflater, int group_mView,
                                 int[] group_mViewId, int child_mView, int[] child_mViewId) {
        this(mInflater);
        this.group_mView = group_mView;
        this.group_mViewId = group_mViewId;
        this.child_mView = child_mView;
        this.child_mViewId = child_mViewId;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public int getCview() {
        return child_mView;
    }

    public int[] getCviewid() {
        return child_mViewId;
    }

    public int getGview() {
        return group_mView;
    }

    public int[] getGviewid() {
        return group_mViewId;
    }

    /**
     * 设置控件宽高
     */
    public void setLayout(View view, int width, int heigth) {
        // getLayoutParams returns null for a view that has no params yet, so the view should
        // already carry layout params, for example after being added to a parent. The params are
        // then set again so the new size is requested.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = heigth;
        view.setLayoutParams(lp);
    }

    /**
     * 设置控件点击事件
     *
     */
    public void setOnClickListListener(OnExpanListClickItemListener listener) {
        this.itemListener = listener;
    }


    /**
     * 资源销毁
     */
    public abstract void onDestory();

}
