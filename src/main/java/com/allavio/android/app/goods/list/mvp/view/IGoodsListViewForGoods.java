package com.allavio.android.app.goods.list.mvp.view;

import com.allavio.android.app.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View
 * 定义主Entity和子类定义事件用到的View层操作，例如刷新或更新视图等
 */
public interface IGoodsListViewForGoods extends IBaseMvpView {

    /** 操作类 一系列类操作 */

    // 刷新商品数据
    void refreshGoodsListData();
    // 更新主页购物车角标
    void notifyMainCartnumber();
    // 下拉刷新通知
    void onRefreshComplete();
    // 设置自动加载更多
    void autoLoadMore();
    // 取消广告的定时器
    void cancelAdvertisingTemplate();

    /** 构造UI类 一系列初始化UI方法 */

    // UI类 构造顶部View
    void handleTopView();
    // 刷新Recycler View
    void refreshRecyclerViewAdapter();
    // 设置页面统计对象参数
    void upSensorsPagePam(String actionParam);
    // 解析筛选，更新渲染
    void handleWhat(JSONArray formatJSONArray);
    // 取消等待
    void cancelLoading();
    // 显示等待
    void showLoading();
    // 底部购物车数量
    void handleGoodsNum(int num);
    // 右下侧数量
    void handleGoodsList(int num);
    // 商品筛选数量
    void handlePageNumber();
    // SKU商品列表是否隐藏
    void handlePageStatus(boolean status);
    // 处理加载更多
    void handleLoadMore(boolean isHide);
    // 更新商品列表的购物车数据
    public void notifyGoodsListCart(EntityGoodsListCart goods, boolean isFromQuickSelectPop);

    void handleSearchView(String searchMode);
    // 快捷筛选 positon：在数据中下标，例如-1
    void handleQuickFilterView(int position);
    // 构建我们的在线显示的TabView
    void handleGoodsListTabView();
    //处理显示无数据 提示
    public void handleNoContentStatus();
    // 设置检测对象标签
    void upSensorsPageTag(JSONObject tagParam);
    // 快速筛选弹出框
    void handleQuickSelectPopWindow();
    // 快速筛选弹出框关闭
    void handleQuickSelectPopClosed();
}
