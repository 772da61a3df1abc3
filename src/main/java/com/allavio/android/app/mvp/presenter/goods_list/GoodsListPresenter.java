/*
 * Connects the goods-list screen to GoodsListModel. It copies start-up extras from the Activity's
 * Intent into the model and turns user events into model calls. These events are refresh,
 * load-more, quick-filter popup actions, item clicks and the no-data bottom switch. It receives
 * the model's parse callbacks through GoodsListModelView and uses them to drive the
 * IGoodsListView. initData has to run first: it stores the Activity, initializes the model and
 * creates both filter fragments around that same model. Paging state lives in the model's params;
 * refresh and load-more differ only in how they set the page before the same request.
 */
package com.allavio.android.app.mvp.presenter.goods_list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.SensorsUtils;
import com.allavio.android.app.dialog.DialogMaosha;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSearchTip;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.fragment.goods.GoodsListFilterBrandFragment;
import com.allavio.android.app.fragment.goods.GoodsListFilterFragment;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.mvp.model.goods_list.GoodsListModel;
import com.allavio.android.app.mvp.view.goods_list.GoodsListModelView;
import com.allavio.android.app.mvp.view.goods_list.IGoodsListView;
import com.allavio.android.app.util.good.GoodUtils;
import com.allavio.android.app.view.activity.goods.list.ListNodataBottomView;
import com.allavio.android.app.view.activity.goods.list.PopupGoodsListQuickFilter;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表页Presenter
 * 完成的主要工作
 *      获取 约定好的 Extra参数等，主要是Activity 页面的参数设置
 *      管理Model中的数据，并完成实时更新 （筛选项偏移，商品列表排序偏移）
 */
public class GoodsListPresenter
        extends BaseMvpPresenter<IGoodsListView>
        implements GoodsListModelView,OnRefreshListener,
        OnLoadMoreListener,
        PopupGoodsListQuickFilter.OnQuickFilterPopListener,
        OnItemClickListener,
        ListNodataBottomView.OnNodataBottomListener{

    /**
     * Both fragments are built from mModel, so choices made in them change the same model state
     * this presenter reads.
     */
    private GoodsListFilterFragment mFilterFragment;
    private GoodsListFilterBrandFragment mFilterFragmentBrand;

    /**
     * 商品列表
     */
    private GoodsListModel mModel = new GoodsListModel(this);

    /**
     * The Activity from initData; add-cart, navigation and the DialogMaosha use it, and
     * onItemClick does nothing while it is null.
     */
    private Activity mContext;


    /**
     * 初始化 这个Presenter的数据
     *
     * @param context 初始化的时候,所传入的Activity
     */
    public void initData(Activity context) {
        mContext = context;
        //初始化Model
        mModel.initModel(context);

        // Created after initModel, so both fragments receive the model once it is initialized.
        mFilterFragment=GoodsListFilterFragment.getInstance(mModel);
        mFilterFragmentBrand=GoodsListFilterBrandFragment.getInstance(mModel);

        //初始化参数
        Intent intent = context.getIntent();
        // With no Intent the model params keep their defaults and no external filter string is
        // parsed.
        if (null != intent) {
            String id_param = intent.getStringExtra("id_param");
            String extend_pam = intent.getStringExtra("GOODS_EXTEND_PAM");
            String keyWord = intent.getStringExtra("GOODS_KEYWORD_NAME");
            String epetHk = intent.getStringExtra("hkparam");
            // Intent keys read: id_param, GOODS_EXTEND_PAM, GOODS_KEYWORD_NAME and hkparam;
            // GOODS_PARAM_NAME is parsed separately afterwards.
            mModel.initParams(id_param, extend_pam, keyWord, epetHk);
            mModel.formatExternalParams(intent.getStringExtra("GOODS_PARAM_NAME"));
        }
    }


    /**
     * isFrist true resets the page to 1; otherwise setCurrentPageAdd1 advances it, so load-more
     * after page 2 requests page 3 with the same filters.
     */
    public void httpInitData(boolean isFrist) {
        if (isFrist) {
            getModel().getParams().setCurrentPage(1);
        } else {
            getModel().getParams().setCurrentPageAdd1();
        }
        getModel().httpInitData();

    }

    /**
     * 下拉刷新的监听
     *
     * @param refreshLayout 刷新组件
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        httpInitData(true);
    }

    /**
     * 上拉加载的监听
     *
     * @param refreshLayout 刷新组件
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        httpInitData(false);
    }

    /**
     * 获取过滤项的视图
     *
     * @return 过滤项的视图
     */
    public GoodsListFilterFragment getFilterFragment() {
        return mFilterFragment;
    }

    public GoodsListFilterBrandFragment getFilterFragmentBrand() {
        return mFilterFragmentBrand;
    }

    /**
     * Returns -1 until addCartListener has run, then the position of the most recent add-cart tap.
     */
    public int getCurrentAddcartPosition() {
        return mCurrentAddcartPosition;
    }

    /**
     * The null checks let this run before initData has created the fragments.
     */
    public void closeDrawerView() {
        if (mFilterFragment != null)
            mFilterFragment.setGoodsCountGone();
        if (mFilterFragmentBrand != null)
            mFilterFragmentBrand.setGoodsCountGone();
    }



    private void showLoading(){
        if(null!=getMvpView()){
            getMvpView().showLoading();
        }
    }

    private int mCurrentAddcartPosition = -1;

    /**
     * 点击快速筛选窗口中重置按钮的响应事件
     */
    @Override
    public void clickQuickPopReset(int index) {
        // Reset clears only the selector at this index, saves the filters and redraws the popup.
        // It then requests just the match count, not the list, so the popup can show the new total
        // before confirming.
        EntityGoodsListSelector quickInfoByIndex = getModel().getQuickInfoByIndex(index);
        if (null != quickInfoByIndex) {
            quickInfoByIndex.setReset();
            getModel().saveChoosedFilterParams();
        }
        getMvpView().handleQuickSelectPopWindow();
        getModel().httpGetCount();

    }

    /**
     * 点击快速筛选窗口中确定按钮的响应事件
     */
    @Override
    public void clickQuickPopSure(int popItemVlu) {
        // Confirming saves the selection, closes the popup and leaves the list reload to the view.
        getModel().saveChoosedFilterParams();
        getMvpView().handleQuickSelectPopClosed();
        getMvpView().refreshGoodsListData();
    }

    /**
     * 点击快速筛选窗口某一项的响应事件
     */
    @Override
    public void clickQuickPopItem(int index, int item) {
        // A negative index or a missing selector skips the state change, but the popup is still
        // redrawn and the count still requested.
        if (index >= 0 && null != getModel().getQuickInfoByIndex(index)) {
            getModel().getQuickInfoByIndex(index).setCheckAutoByQuick(item);
            getModel().saveChoosedFilterParams();
        }

        getMvpView().handleQuickSelectPopWindow();
        getModel().httpGetCount();
    }

    /**
     * 当PopWindow关闭的时候
     */
    @Override
    public void clickQuickDismiss() {
        // reSetStatus runs before the popup-closed handling, and runs even when no view is
        // attached.
        getModel().reSetStatus();
        if(null!=getMvpView()){
            getMvpView().handleQuickSelectPopClosed();
        }
    }

    /**
     * 响应加购
     *
     * @param position
     * @param info
     */
    public void addCartListener(int position, BasicEntity info) {
        // The position is stored for any entity, but loading is shown and the cart call made only
        // for GoodsInfo, tagged with the page's epet tag.
        mCurrentAddcartPosition = position;

        if (info instanceof GoodsInfo) {
            showLoading();
            GoodUtils.addCart(mContext, (GoodsInfo) info, getModel().getParams().getEpetPageTag());
        }
    }


    @Override
    public void clickBottomSwitchType(JSONArray form) {
        // The form from the no-data bottom view is merged into the params before the site request
        // is sent.
        getModel().formatNoDataParams(form);
        getModel().httpGetGoodsListBySite();
    }

    @Override
    public void afterRequestFinished(int what) {
        // Runs for every request code, so any finished request hides loading and ends the refresh
        // animation.
        if (null != getMvpView()) {
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }
    }

    @Override
    public void beforeRequestStart(int what, String tag) {

    }

    @Override
    public void analysisGoodsListComplete(int type) {
        if (null != getMvpView()) {
            getMvpView().handleSearchView(getModel().getParams().getKey_word());
            getMvpView().handleGoodsListTabView();
            getModel().generateSortModel();
            getMvpView().handleGoodsList(type);
            getMvpView().handleGoodsNum(getModel().getParams().getTotal_count());
            getMvpView().handleNoContentStatus();
            getMvpView().handleWhat(getModel().getPet_type_recommend());
            if (!TextUtils.isEmpty(getModel().getParams().getCatLitter())) {
                new DialogMaosha(mContext, getModel().getParams().getCatLitter(), "goodslist").show();
            }
        }
    }

    @Override
    public void analysisGoodsDyComplete() {
        if(null!=getMvpView()){
            // After dynamic data arrives the list is redrawn, passing the current page where the
            // full parse passes its type.
            getMvpView().handleGoodsList(getModel().getParams().getCurrentPage());
        }
    }

    @Override
    public void analysisFilterComplete() {
        if (null != getMvpView()) {
            // -1 is passed as the quick-filter index to redraw after filter data is parsed.
            getMvpView().handleQuickFilterView(-1);
        }
    }

    @Override
    public void analysisGoodsCountComplete(int count) {
        if (null != getMvpView()) {
            getMvpView().handleGoodsNum(count);
        }
    }

    public void openDrawerView() {

    }

    /**
     * 列表滑动监听
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling reports true and idle reports false. Dragging triggers no call.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (getMvpView() != null)
                        getMvpView().handlePageStatus(true);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (getMvpView() != null)
                        getMvpView().handlePageStatus(false);
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Every scroll step refreshes the top view and the page-number display.
            getMvpView().handleTopView();
            getMvpView().handlePageNumber();
        }
    };

    @Override
    public void sensorsSearchRequest() {
        // Reports only when the sensor object holds a search_result_number object and a non-empty
        // search_keywords. total comes from the nested object. The in/out counts come from the top
        // level, and optInt gives 0 when they are missing.
        String keyword = getModel().getParams().getKey_word();
        String filterName = getModel().getmCurrentSortModelTitle();
        JSONObject jsonSensor = getModel().getParams().getSensor();
        if(null != jsonSensor){
            JSONObject sensorResultNumber = jsonSensor.optJSONObject("search_result_number");
            if(null != sensorResultNumber && !TextUtils.isEmpty(jsonSensor.optString("search_keywords"))){
                SensorsUtils.sharedInstance().searchRequest(jsonSensor.optString("search_keywords"), filterName, sensorResultNumber.optInt("total"), jsonSensor.optInt("search_result_number_in"), jsonSensor.optInt("search_result_number_out"));
            }
        }
    }

    public GoodsListModel getModel() {
        // Recreates the model when it is null, so callers of getModel never receive null.
        if (null == mModel) {
            mModel = new GoodsListModel(this);
        }
        return mModel;
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles request code 1 with result code 2: cateid is cleared, the returned keyword is
        // applied, and a search request is sent. When data is null the previous keyword is kept
        // and still searched.
        if(requestCode==1 && resultCode==2)
        {
            getModel().getParams().setCateid("");
            if (null != data) {
                String str = data.getStringExtra("keyWord");
                getModel().getParams().setKey_word(str);
                getMvpView().handleSearchView(str);
            }
            getModel().httpGetGoodsListBySearch();
        }
    }

    @Override
    public void onDestoryPresenter() {
        super.onDestoryPresenter();
        // The model is released after the base presenter has torn down.
        if(null!=mModel){
            mModel.onDestroy();
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if(null==mContext){
            return;
        }
        // position indexes the model's infos directly. Goods open the detail page and report a
        // click whose position label is "1-" plus position+1, so position 0 gives "1-1".
        // Search-tip entries show loading and search with their own params; the two type checks
        // are independent.
        BasicEntity entityBasic = getModel().getInfos().get(position);
        if (entityBasic instanceof GoodsInfo) {
            String keyWord = getModel().getParams().getKey_word();
            GoodsInfo entity = (GoodsInfo) entityBasic;
            GoActivity.GoGoodsDetail(mContext, entity.getGid(), 0, 0, "");
            //神策数据--搜索结果点击
            SensorsUtils.sharedInstance().searchResultClick(keyWord, getModel().getmCurrentSortModelTitle(), "1-" + (position + 1), entity.getGid(), entity.getSubject());
        }
        if (entityBasic instanceof EntityGoodsListSearchTip) {
            showLoading();
            getModel().httpBySureKeyWord(((EntityGoodsListSearchTip)entityBasic).getParams());
        }
    }
}
