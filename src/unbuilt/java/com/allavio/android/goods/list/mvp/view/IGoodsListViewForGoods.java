/*
 * View-side contract for the goods-list screen, on top of the base MVP view. It covers top bar and
 * tab visibility, goods count, secondary search text, quick-filter and sort popup state, loading
 * indicators, list refresh and scrolling, cart badges, and page tracking parameters. Several
 * methods share names with the model callback interface, such as handleNoContentStatus,
 * handleLoadMore and cancelAdvertisingTemplate, so one type can implement both sides.
 */
package com.allavio.android.goods.list.mvp.view;

import com.allavio.android.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表页View层操作接口
 */

public interface IGoodsListViewForGoods extends IBaseMvpView {

    /**
     * 处理顶部控件可自动隐藏的相关UI(如是否显示返回按钮)
     */
    void handleTopView();

    /**
     * 隐藏无效状态
     */
    void handleNoContentStatus();

    /**
     * 处理加载/无内容/加载完的UI操作
     *
     * @param no_content 是否还有更多
     */
    void handleLoadMore(boolean no_content);

    /**
     * 清除商品列表品中对广告模板的使用
     */
    void cancelAdvertisingTemplate();

    /**
     * 更新左侧分类或者右侧品牌列表显示
     */
    void handleGoodsListTabView();

    /**
     * 更新商品列表页商品数量
     */
    void handleGoodsNum(int totalNumber);

    /**
     * 更新二级搜索数据
     *
     * @param search_keywords
     */
    void handleSearchView(String search_keywords);

    /**
     * 更新筛选区域的UI(升降序)操作
     *
     * @param mClassid_index
     */
    void handleQuickFilterView(int mClassid_index);

    /**
     * 灰色阴影层点击关闭事件
     */
    void handleQuickSelectPopClosed();

    /**
     * 处理自动加载更多
     */
    void autoLoadMore();

    /**
     * 更新商品列表滚动到初始位置
     */
    void refreshGoodsListData();

    /**
     * 刷新recyclerView上的适配器
     */
    void refreshRecyclerViewAdapter();

    /**
     * 展示加载View
     */
    void showLoading();

    /**
     * 取消加载View
     */
    void cancelLoading();

    /**
     * 上传页面扩展参数
     */
    void upSensorsPagePam(String pam);

    /**
     * 上传页面tag标签
     */
    void upSensorsPageTag(JSONObject jsonObject);

    /**
     * Takes no arguments and returns nothing.
     */
    void handlePageNumber();

    /**
     * 是否开启或关闭tab切换效果
     */
    void handlePageStatus(boolean pageStatus);

    /**
     * Receives the recommend keys as a raw JSONArray, with no parsing in this interface.
     */
    void handleWhat(JSONArray recommend_key);

    /**
     * Carries the cart entity and a flag for whether the classid/pid is zero.
     */
    void notifyGoodsListCart(EntityGoodsListCart cart, boolean isClassid_pid_zero);

    void notifyMainCartnumber();

    /**
     * 刷新筛选器
     */
    void handleQuickSelectPopWindow();

    /**
     * Called with no arguments when a refresh is complete.
     */
    void onRefreshComplete();
}
