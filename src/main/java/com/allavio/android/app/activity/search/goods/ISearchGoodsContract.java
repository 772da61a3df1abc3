/*
 * Declares the two contracts that split the goods search screen into a data side and a display
 * side. Model lists completion callbacks for parsed filter, list, dynamic and count data, for cart
 * and page-number refreshes and for tracking reports. View lists the rendering operations for
 * refresh, list, filter, paging, loading and cart badge updates. Both sides declare
 * handleNoContentStatus, cancelAdvertisingTemplate and handleLoadMore, so each of these events has
 * a handler of the same name on each side.
 */
package com.allavio.android.app.activity.search.goods;

import com.allavio.android.app.base.basic.BasicModel;
import com.allavio.android.app.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ISearchGoodsContract {
    /**
     * 对应的M层接口
     */
    interface Model extends BasicModel.onDataChangedListener {

        void analysisFilterComplete();//分析数据完成
        void cancelAdvertisingTemplate();
        void analysisGoodsListComplete(int page);//商品数据解析完成
        void analysisGoodsDyComplete();//动态解析完成
        void analysisGoodsCountComplete(int count);//分析词条数量
        void handleNoContentStatus();//处理空数据

        void updateGoodsListCart();//刷新购物车数据
        void updateGoodsListNum();//更新页面数目显示

        void sensorsSearchRequest();//通知sensors搜索请求
        void sharedAppViewScreen();//通知神策上报页面浏览

        void handleLoadMore(boolean isNext);//处理loadmore
    }
    /**
     * 对应的V层接口
     */
    interface View extends IBaseMvpView {
        void onRefreshComplete();//加载完成，停止刷新、隐藏对应的view
        void refreshGoodsListData();
        void handleGoodsList(int page);//处理商品列表
        void handleTopView();
        void handlePageNumber();//页数显示更新
        void handleSearchView(String keyWord);
        void handleGoodsListTabView();
        void handleQuickFilterView(int totalSize);
        void handleQuickSelectPopWindow();
        void handleQuickSelectPopClosed();
        void showLoading();
        void cancelLoading();

        void autoLoadMore();
        void handleNoContentStatus();//处理空数据

        void notifyGoodsListCart(EntityGoodsListCart model);//更新购车数据
        void notifyActivityUpdateSearch(String what);//同步修改搜索框词条
        void notifyMainCartnumber();//同步更新购车图标数目
        void refreshRecyclerViewAdapter();//通知更新列表
        void handleGoodsNum(int inCount);//处理显示商品数量
        void handleLoadMore(boolean hasNext);//处理loadmore显示
        void handlePageStatus(boolean hasNext);//处理分页

        void switchFragment(int index);//切换分页

        /**
         * Receives the raw JSON array of highlighted terms, so parsing it is left to the
         * implementer.
         */
        void handleWhat(JSONArray what);//处理强显词条

        void cancelAdvertisingTemplate();


        void upSensorsPagePam(String page);//更新页面的sensors参数
        void upSensorsPageTag(JSONObject page);//更新页面的sensors-tag
    }
}
