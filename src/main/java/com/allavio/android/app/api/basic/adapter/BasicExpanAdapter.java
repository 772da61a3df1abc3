/*
 * Abstract base for expandable-list adapters. It keeps a LayoutInflater, optional group and child
 * layout ids with their view-id arrays, and one click listener. Subclasses call ClickGroup or
 * ClickChild from their row views, and those calls are forwarded to the listener set through
 * setOnClickListListener. Until a listener is set, each click is only written to the log.
 * onDestory clears the view-id arrays.
 */
package com.allavio.android.app.api.basic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.allavio.android.app.listenner.OnExpanListClickItemListener;

import app.util.LogUtils2;

/**
 * 基础的可展开列表数据适配器
 *
 */
public abstract class BasicExpanAdapter extends BaseExpandableListAdapter {
    protected LayoutInflater mInflater;

    /**
     * Stays null until setOnClickListListener is called, and click forwarding depends on it.
     */
    protected OnExpanListClickItemListener itemListener;

    private int group_mView;
    private int child_mView;

    private int[] group_mViewId;
    private int[] child_mViewId;

    /**
     * 构造函数,传入相应的子界面,需要构造的类
     *
     * @param inf
     */
    public BasicExpanAdapter(LayoutInflater inf) {
        this.mInflater = inf;
    }

    /**
     * With the one-argument constructor, both layout ids stay 0 and both id arrays stay null, so
     * the getters return those defaults.
     */
    public BasicExpanAdapter(LayoutInflater inf,
                             int group, int[] mGroupId, int child, int[] mChildId) {
        this(inf);
        group_mView = group;
        child_mView = child;
        group_mViewId = mGroupId;
        child_mViewId = mChildId;
    }

    /**
     * 子列表的点击事件，需要在setOnClickListListener()之后才起作用
     *
     * @param posi1  表示第一个位置的游标
     * @param posi2  表示第二个位置的游标
     * @param flag   表示点击发放那对应的区域
     * @param values 表示点击的区域对应的Entity对象
     * @see OnExpanListClickItemListener
     */
    public void ClickChild(int posi1, int posi2, int flag, Object... values) {
        // If no listener is registered, the event is dropped after a log entry and nothing else
        // reacts to the click.
        if (itemListener != null) {
            itemListener.ClickChild(posi1, posi2, flag, values);
        } else {
            LogUtils2.logInfo("BasicExpanAdapter.ClickChild: "
                    + "大傻逼，请先调用setOnClickListListener()");
        }
    }

    /**
     * 组点击事件，需要在setOnClickListListener()之后起作用
     *
     * @param posi1 GroupX
     * @param flag  点击的区域号
     * @param list  点击区域对应的Entity对象
     * @see OnExpanListClickItemListener
     */
    public void ClickGroup(int posi1, int flag, Object... list) {
        if (itemListener != null) {
            itemListener.ClickGroup(posi1, flag, list);
        } else {
            LogUtils2.logInfo("BasicExpanAdapter.ClickGroup: "
                    + "大傻逼，请先调用setOnClickListListener()");
        }
    }

    /**
     * 获取子表的界面
     */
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

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * 销毁相关
     */
    public void onDestory() {
        // Only the id arrays are released, so getGviewid and getCviewid return null afterwards
        // while getGview and getCview still return the layout ids.
        group_mViewId = null;
        child_mViewId = null;
    }

    /**
     * 设置控件的长宽
     *
     * @param v
     * @param w
     * @param h
     */
    public void setLayout(View v, int w, int h) {
        // The view must already carry layout params, for example from being inflated into a
        // parent, because the existing object is modified and then set back.
        ViewGroup.LayoutParams param = v.getLayoutParams();
        param.width = w;
        param.height = h;
        v.setLayoutParams(param);
    }

    /**
     * 监听器，需要调用该方法进行监听，用于处理相关的点击事改
     *
     * @param itemListener
     * @see OnExpanListClickItemListener
     */
    public void setOnClickListListener(OnExpanListClickItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
