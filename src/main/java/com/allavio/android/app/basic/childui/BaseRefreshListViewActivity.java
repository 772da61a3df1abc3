package com.allavio.android.app.basic.childui;

/**
 * 旧版下拉刷新列表界面基类：列表初始化、适配器、刷新、列表项点击都沿用 api.childui.BaseRefreshListViewActivity
 */
public abstract class BaseRefreshListViewActivity extends com.allavio.android.app.api.childui.BaseRefreshListViewActivity {
}
