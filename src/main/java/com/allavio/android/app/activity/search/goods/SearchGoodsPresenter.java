/*
 * Drives a goods search results screen by sitting between a SearchGoodsModel, which holds the
 * search parameters, filter state and result lists, and a view reached through getMvpView(). User
 * events from refresh and load-more gestures, list scrolling, item taps, quick filter popups,
 * keyword chips and the filter drawer fragments are turned into parameter changes on the model
 * followed by a request. The model's Model-interface callbacks (the analysis and update methods)
 * then push the parsed results back to the view, most of them doing nothing when no view is
 * attached. Paging always flows through httpInitData, which sets the page number before asking the
 * model to load. initData must run before clicks or cart actions, because it sets the context and
 * creates the filter fragments that both share the same model.
 */
package com.allavio.android.app.activity.search.goods;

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
import com.allavio.android.app.activity.search.OnSelectListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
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

import listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchGoodsPresenter extends BaseMvpPresenter<ISearchGoodsContract.View> implements ISearchGoodsContract.Model, OnRefreshListener, OnLoadMoreListener, PopupGoodsListQuickFilterForGoods.OnQuickFilterPopListener, OnItemClickListener, ListNodataBottomViewForGoods.OnNodataBottomListener, SearchKeyClickListener, GoodsLoadingView.GoodsLoadingListener {

    /**
     * 数据Model
     */
    private SearchGoodsModel mModel;
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 仅限用于展示筛选框的布局
     */
    private SearchGoodsFilterFragmentForGoods mFilterFragment;
    /**
     * 仅限用于展示品牌筛选
     */
    private SearchGoodsFilterBrandFragmentForGoods mFilterFragmentBrand;
    /**
     * 当前加入购物车的商品位置
     */
    private int mCurrentAddcartPosition = -1;

    public SearchGoodsPresenter(){
        mModel = new SearchGoodsModel(this);
    }

    /**
     * 滚动监听
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Idle hides the paging status (false) while dragging or settling shows it (true), so
            // the indicator is only visible during motion.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //静止，没有滚动
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(false);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动中
                case RecyclerView.SCROLL_STATE_SETTLING:// 正在滚动
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(true);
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
            // 必须是LinearLayoutManager的子类
            if (layoutManager instanceof LinearLayoutManager) {
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                LogUtils2.logInfo("---store--goods/list/list.html--???--- " + lastVisibleItemPosition + " " + adapter.getItemCount()+" 【"+(adapter.getItemCount()-lastVisibleItemPosition));
                // Preloads when fewer than 16 items remain below the last visible one, no request
                // is in flight and the model reports more pages. Example: 40 items with item 30
                // last visible leaves 10, which is under 16, so page N+1 is requested if hasMore
                // is 1.
                if ((adapter.getItemCount() - lastVisibleItemPosition) < 16 && !getModel().isIsloadding() && getModel().getHasMore() == 1) {

                    httpInitData(false);
                }
            }
        }
    };

    /**
     * GOODS列表页点击进入某一条GOODS详情信息入口
     */
    public static void GoGoodsDetail(Context theContext, String oGoodsID, int resource, int goods_sign, String extend_pam) {

        if (TextUtils.isEmpty(oGoodsID) || theContext == null)
            return;
        Intent intent = new Intent();
        intent.setClass(theContext, GoodsDetailsIndependentActivity.class);
        // gid 参数
        intent.putExtra("gid", oGoodsID);
        // 商品详情页来源
        intent.putExtra("GOODS_DETIAL_RESOURCE", resource);
        //广告标识
        intent.putExtra("goods_sign", goods_sign);
        //扩展参数
        intent.putExtra("extend_pam", extend_pam);

        theContext.startActivity(intent);
    }

    /**
     * Only template-1002 item entities trigger a cart request; the loading indicator is shown
     * first, and the item's cart target parameter plus the current tracking path string are passed
     * along.
     */
    public void addCartListener(int position, BasicEntity entity) {

        mCurrentAddcartPosition = position;

        if (entity instanceof GoodsListTemplateItemEntity1002) {
            showLoading();
            final GoodsListTemplateItemEntity1002 goods = (GoodsListTemplateItemEntity1002) entity;
            GoodUtilsForGoods.addCart(mContext, goods.getGid(), SensorsTracker.getInstance().getPathPlusString(), goods.getCart_target().getParam());

        }
    }

    @Override
    public void afterRequestFinished(int requestType) {
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }

    }

    @Override
    public void analysisFilterComplete() {

        if (getMvpView() != null) {

            getMvpView().handleQuickFilterView(-1);
        }

    }

    @Override
    public void analysisGoodsCountComplete(int type) {

        if (getMvpView() != null) {

            getMvpView().handleGoodsNum(type);
        }

    }

    @Override
    public void analysisGoodsDyComplete() {

        if (getMvpView() != null) {

            getMvpView().handleGoodsList(getModel().getParams().getCurrentPage());
        }
    }

    @Override
    public void analysisGoodsListComplete(int maxPageSize) {

        if (getMvpView() != null) {
            getMvpView().handleGoodsListTabView();
            // The sort model is generated after the tab view is handled and before the list is
            // rendered, so the list sees the current sort state.
            getModel().generateSortModel();
            getMvpView().handleGoodsList(maxPageSize);

            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
            getMvpView().handleWhat(getModel().getPet_type_recommend());
        }
    }

    @Override
    public void buttonClick() {

        LogUtils2.logInfo("你点击了---重新加载---在这里做刷新操作");

        httpInitData(true);

    }

    /**
     * Unlike most methods here, this calls the view without a null check, so it must only be used
     * while the view is attached.
     */
    public void cancelAdvertising(@NonNull String goodBrandId) {
        getMvpView().showLoading();
        getModel().cancelAdvertisingRequest(goodBrandId);
    }

    @Override
    public void cancelAdvertisingTemplate() {

        if (getMvpView() != null) {
            getMvpView().cancelAdvertisingTemplate();
        }

    }

    @Override
    public void clickBottomSwitchType(JSONArray params) {

        // Search parameters are cleared except for the keywords, so switching type from the
        // no-data footer keeps the user's search term while replacing the filters with the
        // supplied params.
        getModel().clearSearchParamsNotKeyWords();
        getModel().formatNoDataParams(params);
        // 请求数据
        getModel().httpGetGoodsListBySite();

    }

    @Override
    public void clickQuickDismiss() {

        getModel().reSetStatus();

        if (getMvpView() != null) {
            getMvpView().handleQuickSelectPopClosed();
        }
    }

    @Override
    public void clickQuickPopItem(int mTabPosition, int mBrandPosition) {

        // A negative tab index skips selection entirely but still refreshes the popup and requests
        // an updated count below.
        if (mTabPosition >= 0) {

            if (getModel().getQuickInfoByIndex(mTabPosition) != null) {

                EntityGoodsListSelectorForGoods filterEntity = getModel().getQuickInfoByIndex(mTabPosition);

                if (filterEntity != null) {

                    EntityGoodsListSelectorRowForGoods filterRow = filterEntity.getSelectorRows(mBrandPosition);

                    // A row that carries a target with a non-empty mode acts as a link: it
                    // navigates away and returns, so no filter is checked and no count request is
                    // made.
                    if (filterRow != null && null != filterRow.getTarget() && !TextUtils.isEmpty(filterRow.getTarget().getMode())) {
                        filterRow.getTarget().Go(mContext);
                        return;
                    }
                    // Marks the tapped row as chosen, persists the filter selection, then the
                    // count request refreshes the number shown in the popup without reloading the
                    // list.
                    filterEntity.setCheckAutoByQuick(mBrandPosition);
                    getModel().saveChoosedFilterParams();
                }
            }
        }
        getMvpView().handleQuickSelectPopWindow();
        getModel().httpGetCount();

    }

    @Override
    public void clickQuickPopReset(int mTabPosition) {


        EntityGoodsListSelectorForGoods filterEntity = getModel().getQuickInfoByIndex(mTabPosition);

        if (filterEntity != null) {
            filterEntity.setReset();
            getModel().saveChoosedFilterParams();
        }
        getMvpView().handleQuickSelectPopWindow();
        getModel().httpGetCount();
    }

    @Override
    public void clickQuickPopSure(int mTabPosition) {
        getModel().saveChoosedFilterParams();
        getMvpView().handleQuickSelectPopClosed();
        getMvpView().refreshGoodsListData();
    }

    /**
     * Hides the goods count in whichever filter fragments exist; both are null before initData
     * runs.
     */
    public void closeDrawerView() {

        if (mFilterFragment != null)
            mFilterFragment.setGoodsCountGone();
        if (mFilterFragmentBrand != null)
            mFilterFragmentBrand.setGoodsCountGone();

    }

    public int getCurrentAddcartPosition() {
        return mCurrentAddcartPosition;
    }

    public SearchGoodsFilterFragmentForGoods getFilterFragment() {
        return mFilterFragment;
    }

    public SearchGoodsFilterBrandFragmentForGoods getFilterFragmentBrand() {
        return mFilterFragmentBrand;
    }

    @NonNull
    public SearchGoodsModel getModel() {

        if (mModel == null) {
            mModel = new SearchGoodsModel(this);
        }

        return mModel;

    }

    @Override
    public void handleLoadMore(boolean enable) {
        if (getMvpView() != null) {

            getMvpView().handleLoadMore(enable);

        }

    }

    @Override
    public void handleNoContentStatus() {
        if (getMvpView() != null) {
            getMvpView().handleNoContentStatus();

        }

    }

    /**
     * Cart data is fetched only when the params hold a non-empty atid.
     */
    public void httpInitCartData() {
        if (!TextUtils.isEmpty(getModel().getParams().getAtid())) {
            getModel().httpInitCartData();
        }
    }

    /**
     * Every list load goes through here: a refresh resets the page to 1, otherwise the page
     * advances by one (page 3 becomes 4) before the model requests it.
     */
    public void httpInitData(boolean isRefresh) {
        if (isRefresh) {
            getModel().getParams().setCurrentPage(1);
        } else {
            getModel().getParams().setCurrentPageAdd1();
        }
        getModel().httpInitData();
    }

    public void initData(Activity context, Bundle bundle) {

        mContext = context;

        mModel.initModel(context);

        // Shared by both filter fragments: brand confirmation switches the view to fragment 1,
        // "more brands" to fragment 2, and the main confirm closes the popup and reloads the list.
        OnSelectListener listener = new OnSelectListener() {
            @Override
            public void onClickBrandSure() {
                getMvpView().switchFragment(1);
            }

            @Override
            public void onClickMoreBrand() {
                getMvpView().switchFragment(2);
            }

            @Override
            public void onClickSure() {
                getMvpView().handleQuickSelectPopClosed();
                getMvpView().refreshGoodsListData();
            }
        };

        mFilterFragment = SearchGoodsFilterFragmentForGoods.getInstance(mModel);
        mFilterFragmentBrand = SearchGoodsFilterBrandFragmentForGoods.getInstance(mModel);
        mFilterFragment.setOnSelectListener(listener);
        mFilterFragmentBrand.setOnSelectListener(listener);

        // Without a bundle the model keeps its default parameters and no external filter params
        // are parsed.
        if (bundle != null) {

            String mPam = bundle.getString("id_param");

            String mPamExtend = bundle.getString("GOODS_EXTEND_PAM");

            String mKeyWord = bundle.getString("GOODS_KEYWORD_NAME");

            String hkParam = bundle.getString("hkparam");

            // The id, extension, keyword and hk parameters are applied before the external param
            // string is formatted, so formatting runs on top of the initialized params.
            mModel.initParams(mPam, mPamExtend, mKeyWord, hkParam);

            String mExternalParamString = bundle.getString("GOODS_PARAM_NAME");

            mModel.formatExternalParams(mExternalParamString);

        }
    }

    @Override
    public void beforeRequestStart(int requestType, String requestTag) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request/result code pair 0x001/0x002 starts a new search; any other result is
        // ignored.
        if (requestCode == 0x001 && resultCode == 0x002) {

            // Clears the previous filters and the category; the new keyword is set only when
            // result data is present, and the search runs either way.
            getModel().clearSearchParams();
            getModel().getParams().setCateid("");
            String keyWord = null;
            if (data != null) {

               keyWord = data.getStringExtra("keyWord");
                getModel().getParams().setKey_word(keyWord);

            }
            getModel().httpGetGoodsListBySearch();
        }

    }

    @Override
    public void onDestoryPresenter() {

        super.onDestoryPresenter();

        // The model exists from construction, but the check keeps teardown from failing if it was
        // cleared.
        if (mModel != null) {

            mModel.onDestroy();

        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


        // An empty or missing result list, or a presenter not yet given a context, makes taps do
        // nothing.
        if (mContext == null || getModel().getInfos() == null || getModel().getInfos().isEmpty()) {
            return;
        }

        // The adapter position indexes the model's info list directly, so the two must stay in
        // step.
        BasicEntity entity = (BasicEntity) getModel().getInfos().get(position);

        String resultKeyword = getModel().getParams().getKey_word();
        String resultSort = getModel().getmCurrentSortModelTitle();
        if (entity instanceof GoodsListTemplateEntity1002) {

            GoodsListTemplateItemEntity1002 item = ((GoodsListTemplateEntity1002) entity).getData();

            GoGoodsDetail(mContext, item.getGid(), 0, 0, item.getExtend_pam());

            // The tracked position is "1-" plus the goods index counted from one, so goods index 0
            // is sent as "1-1", together with all the gids in the list.
            SensorsTracker.getInstance().trackSearchResultClick(resultKeyword, resultSort, "1-" + (getModel().getGoodsIndex(position) + 1), item.getGid(), item.getSubject(), getModel().getGids());

        }
        // A template-1001 entry is a brand entry: it follows its target if any and is tracked as
        // "Brand-0" with empty id and name.
        if (entity instanceof GoodsListTemplateEntity1001) {

            GoodsListTempItemlateEntity1001 item = ((GoodsListTemplateEntity1001) entity).getData();

            if (item.getTarget() != null) {

                item.getTarget().Go(mContext);

            }
            SensorsTracker.getInstance().trackSearchResultClickSimple(resultKeyword, resultSort, "Brand-0", "", "");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        httpInitData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        httpInitData(true);
    }

    @Override
    public void onSearchKeyItemClick(String value, String type, boolean isDouble) {

        LogUtils2.logInfo("你点击了---" + value);

        // Type "0" only clears parameters, "1" replaces them with a new keyword and updates the
        // activity's search box, and "2" adds a selected key to the saved filters; any other type
        // changes nothing, yet every case still reloads from page 1.
        if ("0".equals(type)) {

            getModel().clearSearchParams();

        } else if ("1".equals(type)) {
            getModel().clearSearchParams();
            getModel().getParams().setKey_word(value);
            getMvpView().notifyActivityUpdateSearch(value);

        } else if ("2".equals(type)) {

            getModel().setSelectKey(value);

            getModel().saveChoosedFilterParams();

        }

        // The double keyword flag is set only when requested and params exist; it is never cleared
        // here.
        if (isDouble && getModel().getParams() != null) {
            getModel().getParams().setClickDoubleKeyWord(true);

        }
        getMvpView().upSensorsPagePam(value);

        httpInitData(true);

    }

    @Override
    public void sensorsSearchRequest() {
        JSONObject requestData = getModel().getParams().getSensor();
        String filter = getModel().getmCurrentSortModelTitle();
        // Tracking fires only when a result-number object exists and the keyword is non-empty;
        // missing totals and in/out counts are reported as 0 through optInt.
        if (requestData != null) {

            JSONObject result = requestData.optJSONObject("search_result_number");

            if (result != null && !TextUtils.isEmpty(requestData.optString("search_keywords"))) {
                SensorsTracker.getInstance().trackSearchRequest(requestData.optString("search_keywords"), filter, result.optInt("total"), requestData.optInt("search_result_number_in"), requestData.optInt("search_result_number_out"));
            }
        }
    }

    @Override
    public void sharedAppViewScreen() {

        // The sensor data is read from the params even when no view is attached, but it is only
        // passed on to a view.
        JSONObject data = getModel().getParams().getSensor();
        if (getMvpView() != null) {
            getMvpView().upSensorsPageTag(data);
        }

    }

    public void showLoading() {

        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    @Override
    public void updateGoodsListCart() {

        if (getMvpView() != null) {

            // Passes the model's current cart data for the view to apply to the shown list.
            getMvpView().notifyGoodsListCart(getModel().getListCartData());

        }

    }

    @Override
    public void updateGoodsListNum() {

        if (getMvpView() != null) {
            // Shows the total count from the params, the same value analysisGoodsListComplete
            // displays after a full load.
            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
        }

    }

    public void openDrawerView() {


    }
}
