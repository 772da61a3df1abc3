/*
 * Presenter for the goods list screen, linking the view, the GoodsListModelForGoods model and the
 * screen's UI listeners. UI events such as pull-to-refresh, load-more, scrolling, quick-filter
 * popup clicks, item clicks and search keywords update the model's params and then start a model
 * request. The model reports back through the GoodsListModelViewForGoods callbacks, and most of
 * them forward to the view only while one is attached. isLoading stops page loads from
 * overlapping: it is set before a next-page request and cleared in afterRequestFinished. One of
 * the initData overloads must run first, because it gives the model its activity, reads the launch
 * extras and builds the two filter fragments from the model.
 */
package com.allavio.android.app.goods.list.mvp.presenter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.allavio.android.app.goods.list.fragment.GoodsListFilterBrandFragmentForGoods;
import com.allavio.android.app.goods.list.fragment.GoodsListFilterFragmentForGoods;
import com.allavio.android.app.goods.list.mvp.model.GoodsListModelForGoods;
import com.allavio.android.app.goods.list.mvp.view.GoodsListModelViewForGoods;
import com.allavio.android.app.goods.list.mvp.view.IGoodsListViewForGoods;
import com.allavio.android.app.goods.list.utils.GoodUtilsForGoods;
import com.allavio.android.app.goods.list.widget.GoodsLoadingView;
import com.allavio.android.app.goods.list.widget.ListNodataBottomViewForGoods;
import com.allavio.android.app.goods.list.widget.PopupGoodsListQuickFilterForGoods;
import com.allavio.android.app.goods.listener.SearchKeyClickListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.LogUtils2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GoodsListPresenterForGoods extends BaseMvpPresenter<IGoodsListViewForGoods> implements GoodsListModelViewForGoods,
        OnRefreshListener, OnLoadMoreListener, PopupGoodsListQuickFilterForGoods.OnQuickFilterPopListener, com.chad.library.adapter.base.listener.OnItemClickListener,
        ListNodataBottomViewForGoods.OnNodataBottomListener, SearchKeyClickListener, GoodsLoadingView.GoodsLoadingListener {
    /**
     * Set by initData and used for item navigation and add-to-cart; null before initData, which
     * makes onItemClick do nothing.
     */
    private Context mContext;
    private GoodsListModelForGoods mModel;

    /**
     * Both filter fragments are built in initData around the same model; closeDrawerView
     * null-checks them because they are absent before initData.
     */
    private GoodsListFilterFragmentForGoods mFilterFragment;
    private GoodsListFilterBrandFragmentForGoods mFilterFragmentBrand;
    /**
     * -1 until addCartListener records the tapped row; the view reads it back through
     * getCurrentAddcartPosition.
     */
    private int mCurrentAddCartPosition = -1;

    public GoodsListPresenterForGoods() {
        // The model gets this presenter as its callback target; getModel rebuilds it the same way
        // if it is ever null.
        this.mModel = new GoodsListModelForGoods(this);
    }

    public void openDrawerView(){
    }

    public void closeDrawerView(){
        if(mFilterFragment != null){
            mFilterFragment.setGoodsCountGone();
        }
        if(mFilterFragmentBrand != null){
            mFilterFragmentBrand.setGoodsCountGone();
        }
    }

    /**
     * 初始化数据
     */
    public void initData(@NonNull Activity activity) {
        this.mContext = activity;
        mModel.initModel(activity);

        mFilterFragment = GoodsListFilterFragmentForGoods.getInstance(mModel);
        mFilterFragmentBrand = GoodsListFilterBrandFragmentForGoods.getInstance(mModel);

        // Without an intent the model keeps its default params and no external params are
        // formatted.
        Intent intent = activity.getIntent();
        if (intent != null) {
            String id_param = intent.getStringExtra("id_param");
            String extend_param = intent.getStringExtra("GOODS_EXTEND_PAM");
            String key_word = intent.getStringExtra("GOODS_KEYWORD_NAME");
            String hk_param = intent.getStringExtra("hkparam");
            // initParams receives id, extend, keyword and hk values; GOODS_PARAM_NAME is formatted
            // on its own after them.
            mModel.initParams(id_param, extend_param, key_word, hk_param);
            mModel.formatExternalParams(intent.getStringExtra("GOODS_PARAM_NAME"));
        }
    }

    /**
     * 初始化数据
     */
    public void initData(Activity activity, Bundle bundle) {
        this.mContext = activity;
        mModel.initModel(activity);

        mFilterFragment = GoodsListFilterFragmentForGoods.getInstance(mModel);
        mFilterFragmentBrand = GoodsListFilterBrandFragmentForGoods.getInstance(mModel);

        // Same keys as the Intent overload, read from a Bundle instead; a null bundle leaves the
        // model's defaults.
        if (bundle != null) {
            String id_param = bundle.getString("id_param");
            String extend_param = bundle.getString("GOODS_EXTEND_PAM");
            String key_word = bundle.getString("GOODS_KEYWORD_NAME");
            String hk_param = bundle.getString("hkparam");
            mModel.initParams(id_param, extend_param, key_word, hk_param);
            mModel.formatExternalParams(bundle.getString("GOODS_PARAM_NAME"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result 2 is handled. It clears search params and the category, takes
        // the returned keyword when data is present, then runs a keyword search; if data is null
        // the search runs with the cleared keyword.
        if (requestCode == 1) {
            if (resultCode == 2) {
                getModel().clearSearchParams();
                getModel().getParams().setCateid("");
                if (data != null) {
                    String keyWord = data.getStringExtra("keyWord");
                    getModel().getParams().setKey_word(keyWord);
                }
                getModel().httpGetGoodsListBySearch();
            }
        }
    }

    /**
     * 内容加载控制
     */
    @Override
    public void handleLoadMore(boolean hasMore) {
        if (getMvpView() != null) {
            getMvpView().handleLoadMore(hasMore);
        }
    }

    @Override
    public void cancelAdvertisingTemplate() {
        if (getMvpView() != null) {
            getMvpView().cancelAdvertisingTemplate();
        }
    }

    @Override
    public void handleNoContentStatus() {
        if (getMvpView() != null) {
            getMvpView().handleNoContentStatus();
        }
    }


    @Override
    public void beforeRequestStart(int requestType, String url) {
    }

    @Override
    public void afterRequestFinished(int requestType) {
        // 请求结束后 清除加载状态
        isLoading = false;
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }
    }

    @Override
    public void analysisFilterComplete() {
        if (getMvpView() != null) {
            // Passes -1 to refresh the quick-filter bar after filter parsing.
            getMvpView().handleQuickFilterView(-1);
        }
    }

    @Override
    public void analysisGoodsCountComplete(int count) {
        if (getMvpView() != null) {
            getMvpView().handleGoodsNum(count);
        }
    }

    @Override
    public void analysisGoodsDyComplete() {
        if (getMvpView() != null) {
            getMvpView().handleGoodsList(getModel().getParams().getCurrentPage());
        }
    }

    @Override
    public void analysisGoodsListComplete(int requestCode) {
        if (getMvpView() != null) {
            // Order matters here: the sort model is generated after the tab view is handled and
            // before the list is drawn. Then the total count and the pet-type recommendation are
            // pushed.
            getMvpView().handleGoodsListTabView();
            getModel().generateSortModel();
            getMvpView().handleGoodsList(requestCode);
            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
            getMvpView().handleWhat(getModel().getPet_type_recommend());
        }
    }

    /**
     * 刷新商品数量显示
     */
    @Override
    public void updateGoodsListNum() {
        if (getMvpView() != null) {
            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
        }
    }

    /**
     * 把埋点数据传给页面
     */
    @Override
    public void sharedAppViewScreen() {
        // The sensor JSON is read even with no view attached; only the handoff needs the view.
        JSONObject jsonElement = getModel().getParams().getSensor();
        if (getMvpView() != null) {
            getMvpView().upSensorsPageTag(jsonElement);
        }
    }

    /**
     * 搜索结果埋点
     */
    @Override
    public void sensorsSearchRequest() {
        JSONObject jsonElement = getModel().getParams().getSensor();
        String sortModelName = getModel().getmCurrentSortModelTitle();
        // Tracking fires only when the sensor JSON holds a search_result_number object and a
        // non-empty search_keywords. optInt gives 0 for any missing count.
        if (jsonElement != null && jsonElement.optJSONObject("search_result_number") != null &&
                !TextUtils.isEmpty(jsonElement.optString("search_keywords"))) {
            SensorsTracker.getInstance().trackSearchRequest(jsonElement.optString("search_keywords"), sortModelName,
                    jsonElement.optJSONObject("search_result_number").optInt("total"),
                    jsonElement.optInt("search_result_number_in"),
                    jsonElement.optInt("search_result_number_out"));
        }
    }

    /**
     * 商品列表滚动监听 接近底部时加载下一页
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Idle reports false to handlePageStatus, while dragging and settling both report
            // true.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: {
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(false);
                    }
                }
                break;
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(true);
                    }
                }
                break;
                case RecyclerView.SCROLL_STATE_SETTLING: {
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(true);
                    }
                }
                break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            getMvpView().handleTopView();
            getMvpView().handlePageNumber();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                LogUtils2.logInfo("---epet--goods/list/list.html--???--- " + lastVisibleItemPosition + " " + adapter.getItemCount() + " 【" + (adapter.getItemCount() - lastVisibleItemPosition));
                // Prefetch starts when fewer than 16 items remain past the last visible one. For
                // example, with 100 items and 85 visible, 100 - 85 = 15 triggers the next page,
                // but at 84 visible (16 left) nothing happens. isLoading and isHasMore stop repeat
                // or useless requests while scrolling continues.
                if (adapter.getItemCount() - lastVisibleItemPosition < 16 && !isLoading) {
                    if (getModel().isHasMore()) {
                        isLoading = true;
                        httpInitData(false);
                    }
                }
            }
        }
    };

    /**
     * Shared by the scroll prefetch and onLoadMore so only one next-page request is in flight;
     * afterRequestFinished resets it.
     */
    private boolean isLoading = false;

    /**
     * 更新商品列表购物车数据
     */
    @Override
    public void updateGoodsListCart(boolean isCartChange) {
        if (getMvpView() != null) {
            getMvpView().notifyGoodsListCart(getModel().getListCartData(), isCartChange);
        }
    }

    /**
     * 商品列表加购
     */
    public void addCartListener(int position, BasicEntity collectionData) {
        // The position is recorded even when the item is not a 1002 item and no add-to-cart
        // happens.
        mCurrentAddCartPosition = position;
        if (collectionData instanceof GoodsListTemplateItemEntity1002) {
            showLoading();
            GoodsListTemplateItemEntity1002 item = (GoodsListTemplateItemEntity1002) collectionData;
            // Only GoodsListTemplateItemEntity1002 items add to cart: the loading view is shown,
            // then the gid, the tracker's search keyword and the cart target's param go to
            // GoodUtilsForGoods.addCart.
            GoodUtilsForGoods.addCart(mContext, item.getGid(), SensorsTracker.getInstance().getSearchKeyword(), item.getCart_target().getParam());
        }
    }

    /**
     * 显示筛选项点击
     */
    @Override
    public void clickQuickPopItem(int subIndex, int index) {
        if (subIndex >= 0 && getModel().getQuickInfoByIndex(subIndex) != null) {
            EntityGoodsListSelectorForGoods quickInfoByIndex = getModel().getQuickInfoByIndex(subIndex);
            if (quickInfoByIndex != null) {
                EntityGoodsListSelectorRowForGoods quickRowInfo = quickInfoByIndex.getSelectorRows(index);
                if (quickRowInfo != null) {
                    // A row with a target that has a mode is a link: it navigates and returns
                    // early, with no check toggle, save or count request.
                    if (quickRowInfo.getTarget() != null && !TextUtils.isEmpty(quickRowInfo.getTarget().getMode())) {
                        quickRowInfo.getTarget().Go(mContext);
                        return;
                    }
                }
                // Otherwise the row is toggled, the chosen filters are saved, and the popup and
                // goods count are refreshed. The refresh also runs when subIndex is negative or
                // unknown.
                quickInfoByIndex.setCheckAutoByQuick(index);
                getModel().saveChoosedFilterParams();
            }
        }
        getMvpView().handleQuickSelectPopWindow();
        getModel().httpGetCount();
    }

    @Override
    public void clickQuickPopReset(int subIndex) {
        // Reset clears the whole filter group at subIndex, then refreshes the popup and count as
        // item clicks do.
        EntityGoodsListSelectorForGoods quickInfoByIndex = getModel().getQuickInfoByIndex(subIndex);
        if (quickInfoByIndex != null) {
            quickInfoByIndex.setReset();
            getModel().saveChoosedFilterParams();
        }
        getMvpView().handleQuickSelectPopWindow();
        getModel().httpGetCount();
    }

    @Override
    public void clickQuickPopSure(int subIndex) {
        // Confirming saves the filters, closes the popup and asks the view to reload the list.
        getModel().saveChoosedFilterParams();
        getMvpView().handleQuickSelectPopClosed();
        getMvpView().refreshGoodsListData();
    }

    @Override
    public void clickQuickDismiss() {
        getModel().reSetStatus();
        if (getMvpView() != null) {
            getMvpView().handleQuickSelectPopClosed();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always starts again from page 1, even while a next-page load is running.
        httpInitData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same guard as the scroll prefetch, so a load-more gesture during a page load is ignored.
        if (isLoading) {
            return;
        }
        isLoading = true;
        httpInitData(false);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mContext != null && getModel().getInfos() != null && !getModel().getInfos().isEmpty()) {
            // position indexes getInfos directly, so the adapter rows and the model list must stay
            // in step.
            BasicEntity data = (BasicEntity) getModel().getInfos().get(position);
            String keyword = getModel().getParams().getKey_word();
            String currentSortTitle = getModel().getmCurrentSortModelTitle();
            if (data instanceof GoodsListTemplateEntity1002) {
                GoodsListTemplateEntity1002 item = (GoodsListTemplateEntity1002) data;
                GoodsListTemplateItemEntity1002 itemData = item.getData();
                GoGoodsDetail(mContext, itemData.getGid(), 0, 0, itemData.getExtend_pam());
                // The position label is "1-" plus the 1-based goods index; goods index 0 gives
                // "1-1".
                SensorsTracker.getInstance().trackSearchResultClick(keyword, currentSortTitle, "1-" + (getModel().getGoodsIndex(position) + 1), itemData.getGid(), itemData.getSubject(), getModel().getGids());
            }
            // 1001 items open their own target, if any, and are always tracked as "Brand-0" with
            // empty ids.
            if (data instanceof GoodsListTemplateEntity1001) {
                GoodsListTemplateEntity1001 item = (GoodsListTemplateEntity1001) data;
                GoodsListTempItemlateEntity1001 itemData = item.getData();
                if (itemData.getTarget() != null) {
                    itemData.getTarget().Go(mContext);
                }
                SensorsTracker.getInstance().trackSearchResultClickSimple(keyword, currentSortTitle, "Brand-0", "", "");
            }
        }
    }

    @Override
    public void onSearchKeyItemClick(String keyWords, String doType, boolean isClickIndex) {
        LogUtils2.logInfo("你点击了---" + keyWords);
        // doType "0" clears the search, "1" replaces the keyword, "2" appends to it, and any other
        // value keeps the params. Every case ends with a page-1 reload.
        if ("0".equals(doType)) {
            getModel().clearSearchParams();
        } else if ("1".equals(doType)) {
            getModel().clearSearchParams();
            getModel().getParams().setKey_word(keyWords);
        } else if ("2".equals(doType)) {
            getModel().getParams().addKey_word(keyWords);
        }
        // The double-keyword flag is set only when the model has params.
        if (isClickIndex) {
            if (getModel().getParams() != null) {
                getModel().getParams().setClickDoubleKeyWord(true);
            }
        }
        getMvpView().upSensorsPagePam(keyWords);
        httpInitData(true);
    }

    /**
     * 初始化数据请求
     */
    public void httpInitData(boolean isRefresh) {
        // A refresh resets the page to 1; otherwise the page is incremented before the request, so
        // the model always requests the page stored in params.
        if (isRefresh) {
            getModel().getParams().setCurrentPage(1);
        } else {
            getModel().getParams().setCurrentPageAdd1();
        }
        getModel().httpInitData();
    }

    /**
     * 大活动车数据
     */
    public void httpInitCartData() {
        // The activity cart is requested only when an atid is set.
        if(!TextUtils.isEmpty(getModel().getParams().getAtid())){
            getModel().httpInitCartData();
        }
    }

    /**
     * 重新加载
     */
    @Override
    public void buttonClick() {
        LogUtils2.logInfo("你点击了---重新加载---在这里做刷新操作");
        httpInitData(true);
    }

    /**
     * 加载提示
     */
    public void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Returns without doing anything when gids is empty or the context is null; otherwise it opens
     * the goods details screen with the gid, source type, sign and extend param as extras.
     */
    public static void GoGoodsDetail(Context mContext, String gids, int fromType, int goods_sign, String extend_param) {
        if (TextUtils.isEmpty(gids)) {
            return;
        }
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, GoodsDetailsIndependentActivity.class);
        intent.putExtra("gid", gids);
        intent.putExtra("GOODS_DETIAL_RESOURCE", fromType);
        intent.putExtra("goods_sign", goods_sign);
        intent.putExtra("extend_pam", extend_param);
        mContext.startActivity(intent);
    }

    @Override
    public void onDestoryPresenter() {
        super.onDestoryPresenter();
        // The model is torn down together with the presenter.
        if (mModel != null) {
            mModel.onDestroy();
        }
    }


    @Override
    public void clickBottomSwitchType(JSONArray whatSearchSite) {
        // The bottom no-data switch keeps the keywords, rebuilds the site params from the JSON
        // array and reloads the list by site.
        getModel().clearSearchParamsNotKeyWords();
        getModel().formatNoDataParams(whatSearchSite);
        getModel().httpGetGoodsListBySite();
    }

    @NonNull
    public GoodsListModelForGoods getModel() {
        // Rebuilds the model lazily so callers never get null; this matches the @NonNull contract.
        if (mModel == null) {
            mModel = new GoodsListModelForGoods(this);
        }
        return mModel;
    }

    public int getCurrentAddcartPosition() {
        return mCurrentAddCartPosition;
    }

    public GoodsListFilterFragmentForGoods getFilterFragment() {
        return mFilterFragment;
    }

    public GoodsListFilterBrandFragmentForGoods getFilterFragmentBrand() {
        return mFilterFragmentBrand;
    }

    /***
     * 取消广告请求
     */
    public void cancelAdvertising(@NonNull String advtype){
        // The loading view is shown before the cancel request is sent with the ad type.
        getMvpView().showLoading();
        getModel().cancelAdvertisingRequest(advtype);
    }

}
