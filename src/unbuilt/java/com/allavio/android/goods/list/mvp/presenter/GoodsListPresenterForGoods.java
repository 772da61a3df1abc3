/*
 * Presenter for the goods list screen, sitting between the view interface and
 * GoodsListModelForGoods. It turns user events into model calls: refresh, load more, scrolling,
 * quick-filter popup clicks, search keyword clicks and results from other activities. Model
 * callbacks come back here and are passed on to the view, each guarded by a null check on the view
 * in most methods. initData must run first: it stores the context, initializes the model, builds
 * both filter fragments from the model and seeds the model params. Paging always goes through
 * httpInitData, while the isLoading flag, set by the scroll preload and cleared in
 * afterRequestFinished, keeps scrolling from starting overlapping page loads.
 */
package com.allavio.android.goods.list.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.b;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.allavio.android.goods.list.fragment.GoodsListFilterBrandFragmentForGoods;
import com.allavio.android.goods.list.fragment.GoodsListFilterFragmentForGoods;
import com.allavio.android.goods.list.mvp.model.GoodsListModelForGoods;
import com.allavio.android.goods.list.mvp.view.GoodsListModelViewForGoods;
import com.allavio.android.goods.list.mvp.view.IGoodsListViewForGoods;
import com.allavio.android.goods.list.utils.GoodUtilsForGoods;
import com.allavio.android.goods.list.widget.GoodsLoadingView;
import com.allavio.android.goods.list.widget.ListNodataBottomViewForGoods;
import com.allavio.android.goods.list.widget.PopupGoodsListQuickFilterForGoods;
import com.allavio.android.goods.listener.SearchKeyClickListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as listener for the model, loading view, no-data bottom view, quick filter popup,
 * search keywords and refresh layout, so all their callbacks land in this one object.
 */
public class GoodsListPresenterForGoods extends BaseMvpPresenter<IGoodsListViewForGoods> implements b.d, GoodsListModelViewForGoods,
        GoodsLoadingView.GoodsLoadingListener,
        ListNodataBottomViewForGoods.OnNodataBottomListener,
        PopupGoodsListQuickFilterForGoods.OnQuickFilterPopListener, SearchKeyClickListener, OnLoadMoreListener, OnRefreshListener {
    /*数据对象*/
    private GoodsListModelForGoods mModel = new GoodsListModelForGoods(this);
    private GoodsListFilterFragmentForGoods mFilterFragment;//筛选数据对象
    /*筛选抽屉视图*/
    private GoodsListFilterBrandFragmentForGoods mFilterFragmentBrand;//品牌筛选数据对象
    private Context mContext;
    /**
     * Stays -1 until addCartListener first runs; the view reads it through
     * getCurrentAddcartPosition.
     */
    private int mCurrentAddCartPosition = -1;
    /**
     * Set only by the scroll preload and cleared after any request finishes, so scroll events
     * during a load don't request yet another page.
     */
    private boolean isLoading = false;

    /**
     * 列表滑动监听：处理页面状态、顶部视图、页码，并在接近底部时预加载下一页
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // These are RecyclerView's scroll states: 0 is idle and hands false to the view, while
            // 1 (dragging) and 2 (settling) hand true.
            switch (newState) {
                case 0:
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(false);
                    }
                    break;
                case 1:
                case 2:
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(true);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            getMvpView().handleTopView();
            getMvpView().handlePageNumber();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                LogUtils.log("---epet--goods/list/list.html--???--- " + lastVisiblePosition + " "
                        + adapter.getItemCount() + " \u3010" + (adapter.getItemCount() - lastVisiblePosition));
                //剩余不足16条时预加载下一页
                if (adapter.getItemCount() - lastVisiblePosition < 16 && !isLoading && getModel().isHasMore()) {
                    isLoading = true;
                    httpInitData(false);
                }
            }
        }
    };


    /**
     * Seeds the model from launch extras; without an intent, only the model and fragments are set
     * up.
     */
    public void initData(@NonNull Activity activity) {
        this.mContext = activity;
        this.mModel.initModel(activity);
        //筛选视图
        this.mFilterFragment= GoodsListFilterFragmentForGoods.getInstance(mModel);
        this.mFilterFragmentBrand= GoodsListFilterBrandFragmentForGoods.getInstance(mModel);
        Intent intent = activity.getIntent();
        if (intent != null){
            String id = intent.getStringExtra("id_param");
            String exPams = intent.getStringExtra("GOODS_EXTEND_PAM");
            String cateid=intent.getStringExtra("GOODS_KEYWORD_NAME");
            String nuPams=intent.getStringExtra("hkparam");
            //初始化参数
            mModel.initParams(id, exPams, cateid, nuPams);
            //处理传递过来的参数
            String params=intent.getStringExtra("GOODS_PARAM_NAME");
            // External params are applied after initParams, the same order as in the saved-state
            // overload.
            mModel.formatExternalParams(params);
        }
    }
    /**
     * Restore path: reads the same keys from the Bundle. A null bundle leaves params unseeded.
     */
    public void initData(Activity activity, Bundle savedInstanceState) {
        this.mContext = activity;
        this.mModel.initModel(activity);
        //筛选视图
        this.mFilterFragment= GoodsListFilterFragmentForGoods.getInstance(mModel);
        this.mFilterFragmentBrand= GoodsListFilterBrandFragmentForGoods.getInstance(mModel);
        if (savedInstanceState != null) {
            String id=savedInstanceState.getString("id_param");
            String exPams=savedInstanceState.getString("GOODS_EXTEND_PAM");
            String cateid=savedInstanceState.getString("GOODS_KEYWORD_NAME");
            String nuPams=savedInstanceState.getString("hkparam");
            //初始化参数
            mModel.initParams(id, exPams, cateid, nuPams);
            //处理传递过来的参数
            String params=savedInstanceState.getString("GOODS_PARAM_NAME");
            mModel.formatExternalParams(params);
        }
    }


    /**
     * A fresh load resets to page 1; otherwise the stored page is incremented. The model then
     * requests whatever page is stored.
     */
    public void httpInitData(boolean isFresh) {
        if (isFresh) {
            getModel().getParams().setCurrentPage(1);
        } else {
            getModel().getParams().setCurrentPageAdd1();
        }
        getModel().httpInitData();
    }

    /**
     * 活动购物车的数据
     */
    public void httpInitCartData(){
        // The cart request is made only when params hold a non-empty activity id.
        if (!TextUtils.isEmpty(getModel().getParams().getAtid())){
            getModel().httpInitCartData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        httpInitData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout loadmore) {
        // Same paging path as the scroll preload, but it does not set isLoading.
        httpInitData(false);
    }

    /**
     * 获取筛选Fragment
     * @return
     */
    public GoodsListFilterFragmentForGoods getFilterFragment() {
        return mFilterFragment;
    }

    /**
     * 获取品牌筛选Fragment
     * @return
     */
    public GoodsListFilterBrandFragmentForGoods getFilterFragmentBrand() {
        return mFilterFragmentBrand;
    }

    /**
     * 获取当前加入购物车的位置
     * @return
     */
    public int getCurrentAddcartPosition() {
        return mCurrentAddCartPosition;
    }

    /**
     *通知抽屉列表关闭筛选界面
     */
    public void closeDrawerView(){
        // Null checks cover calls made before initData has created the fragments.
        if (mFilterFragment != null){
            mFilterFragment.setGoodsCountGone();
        }
        if (mFilterFragmentBrand != null){
            mFilterFragmentBrand.setGoodsCountGone();
        }
    }

    /**
     * 列表加载模块
     */
    public void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * 点击弹窗中的【重置】项
     *
     * @param position
     */
    @Override
    public void clickQuickPopReset(int position) {
        // A null selector skips the reset, but the popup and count refresh still happen. Only the
        // count is fetched; the list waits for confirmation.
        EntityGoodsListSelectorForGoods selector = getModel().getQuickInfoByIndex(position);
        if (selector != null) {
            //改成没有选中的状态
            selector.setReset();
            //保存选中的状态
            getModel().saveChoosedFilterParams();
        }
        //刷新弹窗数据
        getMvpView().handleQuickSelectPopWindow();
        //刷新商品个数
        getModel().httpGetCount();
    }

    /**
     * 点击弹窗中的【确定】项
     *
     * @param position
     */
    @Override
    public void clickQuickPopSure(int position) {
        // Saves the choices, then leaves the list reload to the view's refreshGoodsListData.
        getModel().saveChoosedFilterParams();
        //关闭弹窗数据
        getMvpView().handleQuickSelectPopClosed();
        //请求列表数据
        getMvpView().refreshGoodsListData();

    }

    /**
     * 点击弹窗中的对应行对象
     *
     * @param positionOut
     * @param positionIn
     */

    @Override
    public void clickQuickPopItem(int positionOut, int positionIn) {
        // A negative or unknown outer index falls through to the popup refresh and count request
        // without changing any selection.
        if (positionOut < 0 || getModel().getQuickInfoByIndex(positionOut) == null) {
        } else {
            EntityGoodsListSelectorForGoods selector = getModel().getQuickInfoByIndex(positionOut);
            if (selector != null) {
                //得到当前的行对象
                EntityGoodsListSelectorRowForGoods selectorRow = selector.getSelectorRows(positionIn);
                //处理当前是否有跳转事件
                if (selectorRow != null && selectorRow.getTarget() != null && !TextUtils.isEmpty(selectorRow.getTarget().getMode())) {
                    //跳转到其他页面
                    selectorRow.getTarget().Go(mContext);
                    // Returning here skips the popup refresh and count request, since the row
                    // navigates elsewhere.
                    return;
                } else {
                    //设置路段对象选中状态
                    selector.setCheckAutoByQuick(positionIn);
                    //保存选中的状态
                    getModel().saveChoosedFilterParams();
                }
            }
        }
        //刷新弹窗数据
        getMvpView().handleQuickSelectPopWindow();
        //刷新商品个数
        getModel().httpGetCount();
    }

    /**
     * 点击空白处返回
     */
    @Override
    public void clickQuickDismiss() {
        //筛选条件带态恢复至本地缓存状态
        getModel().reSetStatus();
        //关闭弹窗数据
        if (getMvpView() != null) getMvpView().handleQuickSelectPopClosed();
    }

    /**
     * 购物车点击事件
     *
     * @param position
     * @param info
     */
    public void addCartListener(int position, BasicEntity info) {
        //购物车的点击事件
        mCurrentAddCartPosition = position;
        // The position is recorded for every click, but only 1002 item entities trigger loading
        // and the add-to-cart call.
        if (info instanceof GoodsListTemplateItemEntity1002) {
            showLoading();
            final GoodsListTemplateItemEntity1002 goods = (GoodsListTemplateItemEntity1002) info;
            GoodUtilsForGoods.addCart(mContext, goods.getGid(), AnalyticsManager.getInstance().getCurrentPageName(), goods.getCart_target().getParam());
        }
    }

    /**
     * 列表点击详情页
     */
    @Override
    public void onItemClick(View view, int position) {
        // Nothing happens without a context or with an empty list.
        if(mContext == null || getModel().getInfos() == null || getModel().getInfos().isEmpty()){
            return;
        }

        // position indexes the model's info list directly, so adapter and model order must match.
        BasicEntity templateEntity = getModel().getInfos().get(position);
        //查询商品列表的关键词
        String keyWord = getModel().getParams().getKey_word();
        String result = getModel().getmCurrentSortModelTitle();
        //根据不同的模板来进行不同的处理
        if (templateEntity instanceof GoodsListTemplateEntity1002) {
            //属于商品模板，需要打开商品详情
            GoodsListTemplateEntity1002 template = (GoodsListTemplateEntity1002) templateEntity;
            // The goods index is shifted by one for tracking, so index 4 is reported as 1-5, along
            // with all current gids.
            GoodsListTemplateItemEntity1002 templateItemEntity = template.getData();
            //跳转到商品详情页面
            GoGoodsDetail(mContext, templateItemEntity.getGid(), 0, 0,templateItemEntity.getExtend_pam());
            //点击商品详情埋点
            AnalyticsManager.getInstance().trackGoodsClick(keyWord, result,"1-"+(getModel().getGoodsIndex(position)+1),templateItemEntity.getGid(),templateItemEntity.getSubject(),getModel().getGids() );
        }
        // Brand rows open their target only if one is set, but the click is tracked either way as
        // Brand-0.
        if (templateEntity instanceof GoodsListTemplateEntity1001) {
            //分类模板 展示的品牌详情页面
            GoodsListTemplateEntity1001 template = (GoodsListTemplateEntity1001) templateEntity;
            GoodsListTempItemlateEntity1001 templateItemEntity = template.getData();
            //跳转到对应页面
            if (templateItemEntity.getTarget() != null) {
                templateItemEntity.getTarget().Go(mContext);
            }
            //点击品牌详情埋点
            AnalyticsManager.getInstance().trackListItemClick(keyWord, result, "Brand-0", "", "");
        }
    }

    /**
     * 进入商品详情的抽取方法
     *
     * @param mContext
     * @param gid
     * @param resoures
     */
    public static void GoGoodsDetail(Context mContext, String gid, int resoures, int sign,String extend_pam) {
        // Nothing starts for an empty gid or a null context. onItemClick passes 0 for both
        // resource and sign.
        if (!TextUtils.isEmpty(gid) && mContext != null) {
            Intent intent = new Intent(mContext, GoodsDetailsIndependentActivity.class);
            intent.putExtra("gid", gid);
            intent.putExtra("GOODS_DETIAL_RESOURCE", resoures);
            intent.putExtra("goods_sign", sign);
            intent.putExtra("extend_pam",extend_pam);
            mContext.startActivity(intent);
        }
    }
    /**
     * 底层点击切换商品
     *
     * @param pams
     */

    @Override
    public void clickBottomSwitchType(JSONArray pams) {
        //清除上一次的搜索结果
        getModel().clearSearchParamsNotKeyWords();
        //格式化参数
        getModel().formatNoDataParams(pams);
        //请求接口
        getModel().httpGetGoodsListBySite();
    }
    /**
     * 网络请求走完了
     */
    @Override
    public void afterRequestFinished(int requestCode) {
        // Runs for every finished request, whatever its code, so count and cart requests also
        // release the preload guard.
        isLoading = false;
        //全局取消加载框
        if (getMvpView() != null){
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }
    }

    /**
     * 获取商品列表数据
     *
     * @param status
     */
    @Override
    public void analysisGoodsListComplete(int status) {
        // The tab view is handled before the sort model is generated, and that happens before the
        // list and count are rendered.
        if (getMvpView() != null) {
            //处理列表之上的视图
            getMvpView().handleGoodsListTabView();
            //生成当前的排序模型数据
            getModel().generateSortModel();
            //加载列表数据
            getMvpView().handleGoodsList(status);
            //加载商品数量
            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
            //加载底部提示
            getMvpView().handleWhat(getModel().getPet_type_recommend());

        }
    }

    @Override
    public void handleNoContentStatus() {
        if (getMvpView() != null) {
            getMvpView().handleNoContentStatus();
        }
    }
    /**
     * 动态获取价格
     */
    @Override
    public void analysisGoodsDyComplete() {
        if (getMvpView() != null) {
            // The current page number is passed as the list status.
            getMvpView().handleGoodsList(getModel().getParams().getCurrentPage());
        }

    }

    /**
     * 筛选模块
     */
    @Override
    public void analysisFilterComplete() {
        if (getMvpView() != null) {
            getMvpView().handleQuickFilterView(-1);
        }
    }

    /**
     * 获取商品列表个数
     */
    @Override
    public void analysisGoodsCountComplete(int count) {
        if (getMvpView() != null) {
            getMvpView().handleGoodsNum(count);
        }
    }

    /**
     * 发起Sensors接口
     */
    @Override
    public void sensorsSearchRequest() {
        // Tracking fires only when a search_result_number object and non-empty search_keywords
        // both exist. total is read from the nested object, while the in and out counts come from
        // the top level; optInt gives 0 for missing keys.
        JSONObject sensors = getModel().getParams().getSensor();
        String result=getModel().getmCurrentSortModelTitle();
        if (sensors != null) {
            JSONObject rNo = sensors.optJSONObject("search_result_number");
            if (rNo != null && !TextUtils.isEmpty(sensors.optString("search_keywords"))) {
                AnalyticsManager.getInstance().trackSearchResult(sensors.optString("search_keywords"),result, rNo.optInt("total"), sensors.optInt("search_result_number_in"), sensors.optInt("search_result_number_out"));
            }

        }
    }

    /**
     * 更新Sensors页面参数
     */
    @Override
    public void sharedAppViewScreen() {
        JSONObject sensors = getModel().getParams().getSensor();
        if (getMvpView() != null) getMvpView().upSensorsPageTag(sensors);
    }

    /**
     * 获取列表数量
     */
    @Override
    public void updateGoodsListNum() {
        if (getMvpView() != null) {
            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
        }
    }
    /**
     * 更新商品购物车
     */
    @Override
    public void updateGoodsListCart(boolean isShowToast) {
        if (getMvpView() != null) {
            getMvpView().notifyGoodsListCart(getModel().getListCartData(),isShowToast);
        }
    }

    @Override
    public void handleLoadMore(boolean isHave) {
        if (getMvpView() != null) {
            getMvpView().handleLoadMore(isHave);
        }
    }

    /**
     * 取消广告
     */
    @Override
    public void cancelAdvertisingTemplate() {
        if (getMvpView() != null) {
            getMvpView().cancelAdvertisingTemplate();
        }
    }


    @NonNull
    public GoodsListModelForGoods getModel() {
        // The lazy rebuild keeps the @NonNull contract even after the field has been cleared.
        if (mModel == null) {
            mModel = new GoodsListModelForGoods(this);
        }
        return mModel;
    }

    /**
     * 是否需要刷新数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and result 0 is ignored. Result 2 clears the search and
        // the cateid, takes the keyword from extras if present, and searches without resetting the
        // page here.
        if (requestCode == 1) {
            if (resultCode == 0) {

            } else if (resultCode == 2) {
                //清除上一次的搜索结果
                getModel().clearSearchParams();
                //清除分类数据
                getModel().getParams().setCateid("");
                //跳转至该搜索项
                if (data != null) {
                    String keyWord = data.getStringExtra("keyWord");
                    getModel().getParams().setKey_word(keyWord);
                }
                //请求接口
                getModel().httpGetGoodsListBySearch();
            }
        }
    }

    /**
     * 结束刷新数据
     */
    @Override
    public void onDestoryPresenter() {
        super.onDestoryPresenter();
        // The base presenter is torn down first, then the model is released.
        if (mModel != null) mModel.onDestroy();
    }

    /**
     * 搜索关键词点击条目
     *
     * @param keyWord 关键词
     * @param action  动作
     */
    @Override
    public void onSearchKeyItemClick(String keyWord, String action, boolean clickDoubleKeyWord) {
        // Action 0 clears, 1 clears and sets the keyword, 2 appends. Any other action changes no
        // params but still reloads from page 1.
        LogUtils.log("你点击了---" + keyWord);
        //搜索字符
        if ("0".equals(action)) {
            //清除上一次的数据
            getModel().clearSearchParams();
        } else if ("1".equals(action)) {
            //清除上一次的数据
            getModel().clearSearchParams();
            //跳转至该搜索项
            getModel().getParams().setKey_word(keyWord);
        } else if ("2".equals(action)) {
            //追加关键词
            getModel().getParams().addKey_word(keyWord);
        }
        // The flag is only ever set here, never cleared.
        if (clickDoubleKeyWord && getModel().getParams() != null){
            getModel().getParams().setClickDoubleKeyWord(true);
        }
        //更新SensorsActivity参数
        getMvpView().upSensorsPagePam(keyWord);
        //请求接口
        httpInitData(true);
    }

    /**
     * 点击【重新加载】按钮时刷新数据
     */

    @Override
    public void buttonClick() {
        LogUtils.log("你点击了---" + "重新加载---" + "在这里做刷新操作");
        httpInitData(true);
    }

    /**
     * Loading shows before the request; the outcome returns through cancelAdvertisingTemplate.
     */
    public void cancelAdvertising(@NonNull String advType) {
        //取消广告
        getMvpView().showLoading();
        getModel().cancelAdvertisingRequest(advType);
    }

    @Override
    public void beforeRequestStart(int requestCode, String tag) {

    }

    public void openDrawerView() {

    }
}
