/*
 * Base activity for screens built around a pull-to-refresh list. initListView binds the list and
 * makes this activity its item-click listener. onItemClick removes the header offset and passes
 * the click to the subclass's ItemClick. setAdapter keeps baseAdapter in step with the list, so
 * notifyDataSetChanged and onDestroy reach the adapter that is actually shown. pageNum, starting
 * at 1, and PAGESIZE of 20 hold paging state for subclasses.
 */
package com.allavio.android.app.api.childui;

import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.refresh.PullToRefreshListView;

import app.util.LogUtils2;

public abstract class BaseRefreshListViewActivity extends BaseHeadActivity {

    /**
     * 界面刷新列表
     */
    protected PullToRefreshListView listView;

    /**
     * 当前列表刷新到底的页数
     */
    protected int pageNum = 1;

    /**
     * 没页展示多少条
     */
    protected final int PAGESIZE = 20;

    /**
     * 列表的初始化
     */
    protected void initListView(int resId) {
        // Must run before setAdapter, setRefreshing or onRefreshComplete, which do nothing while
        // listView is null.
        listView = (PullToRefreshListView) findViewById(resId);
        listView.setOnItemClickListener(this);
    }

    /**
     * 当前界面的设置刷新
     */
    final protected void setRefreshing() {
        if (null != listView) {
            listView.setRefreshing();
        }
    }

    /**
     * 刷新动画结束
     */
    protected void onRefreshComplete() {
        if (null != listView) {
            listView.onRefreshComplete();
        }
    }

    protected BasicAdapter baseAdapter;

    /**
     * 设置列表适配器,传入null时清空
     *
     * @param adapter
     */
    final protected void setAdapter(BasicAdapter adapter) {
        // Without a list the adapter is not even stored, so a later notifyDataSetChanged or
        // onDestroy will not reach it.
        if (null == listView)
            return;
        if (null != adapter) {
            baseAdapter = adapter;
            listView.setAdapter(baseAdapter);
        } else {
            baseAdapter = null;
            listView.setAdapter(null);
        }
    }

    /**
     * 通知列表刷新
     */
    protected void notifyDataSetChanged() {
        if (null != baseAdapter) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 子类对列表某块的点击事件处理
     */
    public abstract void ItemClick(AdapterView<?> l, View v, int position, long id);

    @Override
    final public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        // The list's first row is a header, so tapping the first data row arrives as position 1
        // and reaches ItemClick as 0, while a tap on the header itself becomes -1.
        position = position - 1;// 去掉列表头
        LogUtils2.logInfo("RefReshList:posi==>" + position);
        ItemClick(l, v, position, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the adapter's resources after the activity teardown; an adapter cleared through
        // setAdapter(null) is skipped.
        if (null != baseAdapter) {
            baseAdapter.onDestory();
        }
    }

}
