/*
 * View side of the goods list screen. A presenter drives it through a full refresh, separate
 * handlers for the top bar, list, search box, quick filters and their popup, tabs, item count,
 * paging and empty state, a cart badge update, and the loading and refresh indicators.
 */
package com.allavio.android.app.mvp.view.goods_list;

import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONArray;

public interface IGoodsListView extends IBaseMvpView {

    void refreshGoodsListData();

    void handleWhat(JSONArray apis);
    void handleTopView();
    void handleGoodsList(int mode);
    void handleSearchView(String keywords);
    void handleQuickFilterView(int mode);
    void handleQuickSelectPopWindow();
    void handleQuickSelectPopClosed();
    void handleGoodsListTabView();
    void handleGoodsNum(int number);
    void handlePageStatus(boolean isRefresh);
    void handleNoContentStatus();
    void handlePageNumber();
    void notifyMainCartnumber();

    void showLoading();
    void cancelLoading();
    void onRefreshComplete();
}
