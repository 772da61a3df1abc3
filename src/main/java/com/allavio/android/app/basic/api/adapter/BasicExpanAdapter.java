/*
 * Base for expandable list adapters: it holds the inflater plus separate layout ids and view-id
 * arrays for group and child rows, exposed through getters. Clicks on groups and children both go
 * to one OnExpanListClickListener set with setOnClickListListener; without it they are only
 * logged. Images load through a FinalBitmap supplied via setFinalBitmap or the public field, and
 * the goods helpers first pass the url through EpetImgUtil. onDestory clears the inflater, id
 * arrays, image loader and listener.
 */
package com.allavio.android.app.basic.api.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.allavio.android.app.listener.OnExpanListClickListener;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.base.utils.netimg.EpetImgUtil;

import net.tsz.afinal.FinalBitmap;

/**
 * ExpandableListView的适配器
 */
public abstract class BasicExpanAdapter extends BaseExpandableListAdapter {
    private OnExpanListClickListener expanListClickItemListener;
    /**
     * Public and also settable through setFinalBitmap; while it is null, DisplayImg only logs and
     * no image is shown.
     */
    public FinalBitmap finalBitmap;
    private LayoutInflater mInflater;
    private int group_mView;
    private int[] group_mViewId;
    private int child_mView;
    private int[] child_mViewId;

    public BasicExpanAdapter(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public BasicExpanAdapter(LayoutInflater mInflater, int group_mView,
                             int[] group_mViewId, int child_mView, int[] child_mViewId) {
        this(mInflater);
        this.group_mView = group_mView;
        this.group_mViewId = group_mViewId;
        this.child_mView = child_mView;
        this.child_mViewId = child_mViewId;
    }

    /**
     * 属组子目录的点击操作
     *
     * @param id       点击的对象ID
     * @param parent   所属组的位置
     * @param position 点击的位置
     * @param value    当前数据源
     */
    public void ClickChild(int id, int parent, int position, Object... value) {
        // Forwards the clicked view id, group position and child position in that order; extra
        // values pass through as given.
        if (null != expanListClickItemListener)
            expanListClickItemListener.ClickChild(id, parent, position, value);
        else
            AppLog.log("BasicExpanAdapter.ClickChild: \u5927\u50bb\u903c\uff0c\u8bf7\u5148\u8c03\u7528setOnClickListListener()");
    }

    /**
     * 属组的点击操作
     *
     * @param id       点击的对象ID
     * @param position 点击的位置
     * @param value    当前数据源
     */
    public void ClickGroup(int id, int position, Object... value) {
        if (null != expanListClickItemListener)
            expanListClickItemListener.ClickGroup(id, position, value);
        else
            AppLog.log("BasicExpanAdapter.ClickGroup: \u5927\u50bb\u903c\uff0c\u8bf7\u5148\u8c03\u7528setOnClickListListener()");

    }

    /**
     * 加载图片的方法---动态加载图片
     */
    public void DisPlayImgGoods(View view, String url) {
        // The url goes through EpetImgUtil's goods-image conversion before DisplayImg, so
        // FinalBitmap receives the converted form, not the string passed in.
        DisplayImg(view, EpetImgUtil.getInstance().getImageurlGoods(url));
    }

    /**
     * 加载图片--动态获取大图的方法
     */
    public void DisPlayImgGoodsBig(View view, String url) {
        DisplayImg(view, EpetImgUtil.getInstance().getImgurlBig(url));
    }

    /**
     * 显示图片
     */
    public void DisplayImg(View view, String url) {
        if (null != finalBitmap)
            finalBitmap.display(view, url);
        else
            AppLog.log("BasicExpanAdapter.DisplayImg\uff1a\u4e0d\u8bbe\u7f6eFinalBitmap\uff0c\u663e\u793a\u4e2a\u6bdb\u56fe\u7247\uff01");
    }


    public int getCview() {
        return child_mView;
    }

    public int[] getCviewid() {
        return child_mViewId;
    }

    public FinalBitmap getFinalBitmap() {
        return finalBitmap;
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
     * Afterwards clicks and image loads only log; the group and child layout ids stay as they
     * were, but their view-id arrays become null.
     */
    public void onDestory() {
        mInflater = null;
        group_mViewId = null;
        child_mViewId = null;
        finalBitmap = null;
        expanListClickItemListener = null;
    }

    public void setFinalBitmap(FinalBitmap finalBitmap) {
        this.finalBitmap = finalBitmap;
    }

    /**
     * 设置指定控件的大小
     */
    public void setLayout(View view, int width, int height) {
        // Overwrites both dimensions on the view's current layout params and reapplies them so the
        // change takes effect.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }


    /**
     * 设置点击监听
     */
    public void setOnClickListListener(OnExpanListClickListener listener) {
        expanListClickItemListener = listener;
    }
}
