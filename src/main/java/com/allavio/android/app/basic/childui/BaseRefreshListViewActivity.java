/*
 * Pull-to-refresh list screen base: initListView binds the list and routes its clicks through
 * onItemClick, which shifts the position before the subclass's ItemClick. setAdapter stores the
 * adapter that notifyDataSetChanged and onDestroy later use. initListView has to run first,
 * because every other list call is skipped while listView is null.
 */
package com.allavio.android.app.basic.childui;

import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.list.DialogItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

/**
 * 旧版下拉刷新列表界面基类：建在旧版基类 basic.api.ui.BaseActivity 上，
 * 列表初始化、适配器、刷新、列表项点击同 api.childui.BaseRefreshListViewActivity
 */
public abstract class BaseRefreshListViewActivity extends BaseActivity {

    /**
     * 界面刷新列表
     */
    protected PullToRefreshListView listView;

    /**
     * 当前列表刷新到底的页数
     */
    protected int PAGENUM = 1;

    /**
     * 没页展示多少条
     */
    protected final int PAGESIZE = 20;

    /**
     * 列表的初始化
     */
    protected void initListView(int resId) {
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
     */
    final protected void setAdapter(BasicAdapter adapter) {
        // Without a list, the adapter is not stored either, so later notifyDataSetChanged and
        // onDestroy see no adapter.
        if (null == listView)
            return;
        baseAdapter = adapter;
        listView.setAdapter(adapter);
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
        // Example: a raw position 3 reaches ItemClick as 2, and a raw 0 arrives as -1.
        position = position - 1;// 去掉列表头
        LogUtils2.logInfo("RefReshList:posi==>" + position);
        ItemClick(l, v, position, id);
    }

    /**
     * 打开内容中的链接：只有一个时直接用网页打开，有多个时先列出来选择
     */
    protected void OpenUrls(final List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        if (urls.size() == 1) {
            GoWebView(urls.get(0));
            return;
        }
        // Each URL serves as both key and label, and labels keep the list's order, so the clicked
        // position indexes straight back into urls.
        List<EntityLabelKeyInfo> labels = new ArrayList<>();
        for (String url : urls) {
            labels.add(new EntityLabelKeyInfo(url, url));
        }
        AlertList("打开链接", labels, new DialogItemClickListener() {
            @Override
            public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                GoWebView(urls.get(position));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored adapter is released after the activity's own teardown; if no adapter was set,
        // this step is skipped.
        if (null != baseAdapter) {
            baseAdapter.onDestory();
        }
    }
}
