/*
 * Presenter for a goods list screen that ties the MVP view, list scroll and refresh events, the
 * quick-filter popup and the filter drawer fragments to one GoodsListDataManager. User actions
 * update the manager's params and start requests through it. The manager, built with this
 * presenter, calls back into the analysis...Complete methods and afterRequestFinished, which push
 * results to the view. initData must run first: it stores the Activity, sets up the manager's
 * model and params from the launching Intent, and creates both filter fragments around the same
 * manager.
 */
package app.goods.list;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SensorsTracker;
import app.view.CartHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.dialog.DialogMaosha;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSearchTip;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.fragment.goods.GoodsListFilterBrandFragment;
import com.allavio.android.app.fragment.goods.GoodsListFilterFragment;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.activity.goods.list.ListNodataBottomView;
import com.allavio.android.app.view.activity.goods.list.PopupGoodsListQuickFilter;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import model.GoodsListDataManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import contract.GoodsListModel;
import contract.GoodsListView;

public class GoodsListCartPresenter extends BaseMvpPresenter<GoodsListModel> implements GoodsListView, OnRefreshListener, OnLoadMoreListener, PopupGoodsListQuickFilter.OnQuickFilterPopListener, OnItemClickListener, ListNodataBottomView.OnNodataBottomListener {
    private Activity activity;
    /**
     * Index of the last item whose add-to-cart action was tapped, read back through
     * getCurrentAddcartPosition; -1 until the first tap.
     */
    private int addcartPosition = -1;
    private GoodsListFilterFragment filterFragment;
    private GoodsListFilterBrandFragment brandFragment;
    /**
     * Maps scroll states to handlePageStatus: true while the list settles after a fling, false
     * once it is idle; dragging leaves the status unchanged.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(true);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (getMvpView() != null) {
                        getMvpView().handlePageStatus(false);
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //根据Y轴的滚动距离,处理顶部的更多选项
            getMvpView().handleTopView();
            //处理右侧的pageNumber
            getMvpView().handlePageNumber();
        }
    };
    /**
     * Created eagerly with this presenter so the manager can call back into it; getDataManager
     * recreates it if the field is ever null.
     */
    private GoodsListDataManager dataManager = new GoodsListDataManager(this);

    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    public GoodsListFilterFragment getFilterFragment() {
        return filterFragment;
    }

    //处理点击商品列表中的加入购物车操作
    public void addCartListener(int position, BasicEntity info) {
        // The position is stored before the type check, so it changes even when the entry is not a
        // GoodsInfo and no cart request is made.
        this.addcartPosition = position;
        if (info instanceof GoodsInfo) {
            showLoading();
            // Relies on the Activity stored by initData and on the add-cart parameters held in the
            // manager's params.
            CartHelper.addGoodsToCart(activity, ((GoodsInfo) info), getDataManager().getParamsInfo().getAddCartParam());
        }
    }

    /**
     * Stops both the loading indicator and the refresh animation in one call, so it covers
     * requests started by showLoading as well as by pull-to-refresh or load-more.
     */
    public void afterRequestFinished(int took) {
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }
    }

    public void analysisFilterComplete() {
        if (getMvpView() != null) {
            getMvpView().handleQuickFilterView(-1);
        }
    }

    public void analysisGoodsCountComplete(int num) {
        if (getMvpView() != null) {
            getMvpView().handleGoodsNum(num);
        }
    }

    //收缩抽屉布局
    public void closeDrawerView() {
        // Each fragment is read into a local and skipped when null, as it is until initData has
        // created it.
        GoodsListFilterFragment filterFragment = this.filterFragment;
        if (filterFragment != null) {
            filterFragment.setGoodsCountGone();
        }
        GoodsListFilterBrandFragment filterBrandFragment = this.brandFragment;
        if (filterBrandFragment != null) {
            filterBrandFragment.setGoodsCountGone();
        }
    }

    public void analysisGoodsDyComplete() {
        if (getMvpView() != null) {
            getMvpView().handleGoodsList(getDataManager().getParamsInfo().getDyWhat());
        }
    }

    /**
     * Nothing runs while the view is detached. The sort model is regenerated after the tab view is
     * refreshed and before the list is rendered. The DialogMaosha popup appears only when
     * getMaoshaTip() is non-empty.
     */
    public void analysisGoodsListComplete(int what) {
        if (getMvpView() != null) {
            getMvpView().handleSearchView(getDataManager().getParamsInfo().getKeyword());
            getMvpView().handleGoodsListTabView();
            getDataManager().generateSortModel();
            getMvpView().handleGoodsList(what);
            getMvpView().handleGoodsNum(getDataManager().getParamsInfo().getGoodsNum());
            getMvpView().handleNoContentStatus();
            getMvpView().handleWhat(getDataManager().getPet_type_recommend());
            if (!TextUtils.isEmpty(getDataManager().getParamsInfo().getMaoshaTip())) {
                DialogMaosha dialogMaosha = new DialogMaosha(activity, getDataManager().getParamsInfo().getMaoshaTip(), "goodslist");
                dialogMaosha.show();
            }
        }
    }

    public int getCurrentAddcartPosition() {
        return addcartPosition;
    }

    public GoodsListFilterBrandFragment getBrandFragment() {
        return brandFragment;
    }

    @NonNull
    public GoodsListDataManager getDataManager() {
        // Rebuilds the manager if the field was cleared, so callers always get a non-null instance
        // as @NonNull declares.
        if (dataManager == null) {
            this.dataManager = new GoodsListDataManager(this);
        }
        return dataManager;
    }

    public void clickBottomSwitchType(JSONArray nodataParams) {
        // The no-data parameters are stored in the manager before the site request is sent.
        getDataManager().formatNoDataParams(nodataParams);
        getDataManager().httpGetGoodsListBySite();
    }

    public void clickQuickDismiss() {
        getDataManager().reSetStatus();
        if (getMvpView() != null) {
            getMvpView().handleQuickSelectPopClosed();
        }
    }

    public void clickQuickPopItem(int position, int status) {
        // A negative position or a missing selector skips only the selection update; the popup is
        // still refreshed and a new count request is still sent.
        if (position >= 0 && getDataManager().getSelector(position) != null) {
            getDataManager().getSelector(position).setCheckAutoByQuick(status);
            getDataManager().saveChoosedFilterParams();
        }
        getMvpView().handleQuickSelectPopWindow();
        getDataManager().httpGetCount();
    }

    public void clickQuickPopReset(int position) {
        EntityGoodsListSelector selector = getDataManager().getSelector(position);
        if (selector != null) {
            selector.setReset();
            getDataManager().saveChoosedFilterParams();
        }
        getMvpView().handleQuickSelectPopWindow();
        getDataManager().httpGetCount();
    }

    public void clickQuickPopSure(int position) {
        // Saves the chosen filters first, then closes the popup and asks the view to reload the
        // list.
        getDataManager().saveChoosedFilterParams();
        getMvpView().handleQuickSelectPopClosed();
        getMvpView().refreshGoodsListData();
    }

    public void httpInitData(boolean isResh) {
        // Pull-to-refresh passes true and resets to page 1; load-more passes false and advances
        // the page before the same request is sent.
        if (isResh) {
            getDataManager().getParamsInfo().setPage(1);
        } else {
            getDataManager().getParamsInfo().nextPage();
        }
        getDataManager().httpInitData();
    }

    public void initData(@NonNull Activity activity) {
        this.activity = activity;
        // Uses the field directly, relying on its eager creation; both fragments are created after
        // the model is set up and share this same manager.
        dataManager.initModel(activity);
        this.filterFragment = GoodsListFilterFragment.getInstance(dataManager);
        this.brandFragment = GoodsListFilterBrandFragment.getInstance(dataManager);
        Intent intPageEvent = activity.getIntent();
        if (intPageEvent != null) {
            // getStringExtra yields null for any absent extra, and that null is passed on to
            // initParams as it is.
            String gid = intPageEvent.getStringExtra("id_param");
            String infos = intPageEvent.getStringExtra("GOODS_EXTEND_PAM");
            String name = intPageEvent.getStringExtra("GOODS_KEYWORD_NAME");
            String hkparam = intPageEvent.getStringExtra("hkparam");
            dataManager.initParams(gid, infos, name, hkparam);
            //处理外部传递的Params参数
            dataManager.formatExternalParams(intPageEvent.getStringExtra("GOODS_PARAM_NAME"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the requestCode 1 / resultCode 2 pair is handled. The search param is cleared even
        // when no data Intent comes back, and the search request is sent either way with whatever
        // keyword the params then hold.
        if (requestCode == 1 && resultCode == 2) {
            getDataManager().getParamsInfo().setSearchParam("");
            if (data != null) {
                String keyWord = data.getStringExtra("keyWord");
                getDataManager().getParamsInfo().setKeyword(keyWord);
                getMvpView().handleSearchView(keyWord);
            }
            getDataManager().httpGetGoodsListBySearch();
        }
    }

    @Override
    public void onDestoryPresenter() {
        super.onDestoryPresenter();
        if (dataManager != null) {
            dataManager.onDestroy();
        }
    }

    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Nothing happens before initData has stored the Activity; the position indexes the
        // manager's current getInfos() list.
        if (activity != null) {
            BasicEntity item = getDataManager().getInfos().get(position);
            if (item instanceof GoodsInfo) {
                String keyword = getDataManager().getParamsInfo().getKeyword();
                // The tracking label uses the 0-based adapter position plus one, so the first item
                // is reported as "1-1" and the fifth as "1-5".
                GoActivity.GoGoodsDetail(activity, ((GoodsInfo) item).getGid(), 0, 0, "");
                //页面跳转时，传入商品搜索的keyword keyword_selected sort
                SensorsTracker.getInstance().trackSearchResultClick(keyword, getDataManager().getmCurrentSortModelTitle(), "1-" + (position + 1), ((GoodsInfo) item).getGid(), ((GoodsInfo) item).getSubject());
            }
            // A search-tip entry instead shows loading and requests a new list built from the
            // tip's params.
            if (item instanceof EntityGoodsListSearchTip) {
                showLoading();
                getDataManager().httpGetGoodsListByTip(((EntityGoodsListSearchTip) item).getParams());
            }
        }
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        httpInitData(false);
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        httpInitData(true);
    }

    public void openDrawerView() {
    }

    @Override
    public void beforeRequestStart(int requestCode, String message) {

    }

    @Override
    public void sensorsSearchRequest() {
        getDataManager().getParamsInfo().getKeyword();
        //处理神策的无结果状态的校验
        //keyword_selected
        String selected = getDataManager().getmCurrentSortModelTitle();
        // Tracking fires only when the info holds a "search_result_number" object and a non-empty
        // "search_keywords". The total comes from that nested object and the in and out counts
        // from the top level, and optInt yields 0 for any missing number.
        JSONObject info = getDataManager().getParamsInfo().getSensorsInfo();
        if (info != null) {
            JSONObject result = info.optJSONObject("search_result_number");
            if (result != null && !TextUtils.isEmpty(info.optString("search_keywords"))) {
                SensorsTracker.getInstance().trackSearchRequest(info.optString("search_keywords"), selected, result.optInt("total"), info.optInt("search_result_number_in"), info.optInt("search_result_number_out"));
            }
        }
    }
}
