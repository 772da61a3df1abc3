/*
 * Loads a templated index page and feeds it to the view, sending each request through
 * IndexHttpConfig with a query code that ResultSucceed switches on. One path sends a single
 * combined request, handled by handlerData(JSONObject). The other sends a dynamic request whose
 * success asks the view to start the static request, and handlerData() merges the two responses
 * once both are stored. Both paths also post the page title and any search bar to the event bus.
 * Two scroll listeners share this state: one pages in related items using pageNum and isLoading,
 * the other reports exposure of visible 221 and 224 templates when scrolling stops.
 */
package com.allavio.android.home.mvp.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.CouponRemind;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.home.IndexHttpConfig;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.template.TemplateAdapter221;
import com.allavio.android.home.adapter.template.TemplateAdapter224;
import com.allavio.android.app.entity.SearchBarEntity;
import com.allavio.android.home.entity.template.TemplateEntity221;
import com.allavio.android.home.entity.template.TemplateEntity224;
import com.allavio.android.home.mvp.view.IMainIndexTemplateView;
import com.allavio.android.home.otto.OnIndexSingleTitle;
import com.allavio.android.home.otto.OnSearchEvent;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

import app.config.StateCodes;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.ExposureItem;
import app.util.CdnVersionParser;
import app.util.CouponManager;
import app.util.JsonMerger;
import app.util.LogUtils2;
import app.util.SensorsTracker;

public class MainIndexTemplatePresenter extends BaseMvpPresenter<IMainIndexTemplateView> implements OnPostResultListener {
    /**
     * Overwritten from the "epetPageTag" key of whichever page response is handled; optString
     * leaves it empty when the key is absent.
     */
    public String epetPageTag = null;
    /**
     * 页面title
     */
    public String page_title = "";
    /**
     * 页面是否可以分页
     */
    private boolean page_can_pull_up = false;
    /**
     * 上拉分页需要传递的参数
     */
    private String transfer_params = "";
    /**
     * Query codes sent with each request and handed back in the callbacks to pick the branch in
     * ResultSucceed; the related-list request uses the literal 10086 instead.
     */
    private static final int REQUEST_INIT_STATIC = 0x00;
    private static final int REQUEST_INIT_DY = 0x01;
    private static final int INIT_DATA = 0x02;
    //------------------首页从进入后的静态数据---------------------
    private JSONObject result_static;
    //------------------首页动态的数据---------------------
    private JSONObject result_dynamic;
    //------------------缓存策略---------------------
    private int cacheMode = StateCodes.stateOn;

    /**
     * Set by initData and httpFilterRelated and cleared in ResultFinal; while it is true the
     * paging listener does not ask for another page.
     */
    private boolean isLoading = false;

    /**
     * Starts at 1, is raised before each scroll-triggered page request and is lowered again when
     * an INIT_DATA request fails.
     */
    private int pageNum = 1;

    /**
     * Static half of the split load: its response is only stored until the dynamic response is
     * also present.
     */
    public void initStaticData(final Context context, final String cacheName, final String index, final boolean refreshIndexData, final int enableCacheMode, final int serviceId, final String sex) {
        IndexHttpConfig.httpInitIndex(REQUEST_INIT_STATIC, context, cacheName, index, refreshIndexData, enableCacheMode, serviceId, sex, this);
    }

    /**
     * The cache mode is kept so that, when the dynamic response arrives, the view is asked to
     * start the static request with the same mode.
     */
    public void initDynamicData(final Context context, final String cacheName, final String index, final boolean refreshIndexData, final int enableCacheMode, final int serviceId) {
        cacheMode = enableCacheMode;
        IndexHttpConfig.httpInitIndexDynamic(REQUEST_INIT_DY, context, cacheName, index, refreshIndexData, enableCacheMode, serviceId, this);
    }

    /**
     * Single-request load; its response carries everything handlerData(JSONObject) needs, so no
     * merging is involved.
     */
    public void initData(final Context context, String cacheName, String index, final boolean refreshIndexData, final int enableCacheMode, final int serviceId, final String sex) {
        isLoading = true;
        IndexHttpConfig.httpInitData(INIT_DATA, context, cacheName, index, refreshIndexData, enableCacheMode, serviceId, sex, this);
    }

    /**
     * 根据Json解析赋值
     *
     * @param datas_json
     */
    private void handlerData(JSONObject datas_json) {
        // If the view or the "datas" object is missing, the try block throws and the exception is
        // caught there, but the paging, coupon and floating-window steps after it still run.
        IMainIndexTemplateView mView = getMvpView();
        if (datas_json == null) {
            return;
        }

        epetPageTag = datas_json.optString("epetPageTag");
        // One response serves as both the static and the dynamic part here, which is why the same
        // string is passed twice to resolverData.
        String datas = datas_json.optString("datas");

        try {
            page_title = datas_json.optJSONObject("datas").optString("current_page_name");
            getMvpView().resolverData(datas, datas);
            String search_bar = datas_json.optString("search_bar");
            // The search bar event is posted only for a real object: an empty string, "{}" or "[]"
            // is skipped before fastjson parsing.
            if (!TextUtils.isEmpty(search_bar) && !"{}".equals(search_bar) && !"[]".equals(search_bar)) {
                BusProvider.getInstance().post(new OnSearchEvent(JSON.parseObject(search_bar, SearchBarEntity.class)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //判断页面是否可以分页
        page_can_pull_up = datas_json.optBoolean("page_can_pull_up");
        // 上拉分页需要传递的参数
        transfer_params = datas_json.optString("transfer_params");

        //悬浮按钮数据加载
        ImagesEntity imagesEntity = new ImagesEntity(datas_json.optJSONObject("floatingWindow"));

        // 设置优惠券提醒框
        if (JsonMerger.hasNonEmptyObject(datas_json, "code_remind")) {
            // Parsed only when JsonMerger reports a non-empty "code_remind" object under the
            // response.
            CouponRemind couponRemind = new CouponRemind();
            couponRemind.FormatByJSON(datas_json.optJSONObject("code_remind"));
            CouponManager couponManager = CouponManager.INSTANCE;
            // 与当前保存的优惠券不同时才更新
            if (couponManager.getCurrentCoupon() == null || !couponRemind.getCode().equals(couponManager.getCurrentCoupon().getCode())) {
                // The stored coupon is replaced only when none is stored or the codes differ, so a
                // repeat of the same code keeps the existing object, while the view is still told
                // to show the reminder each time.
                couponManager.setCoupon(couponRemind);
            }

            if (mView != null) {
                mView.showCouponRemind();
            }
        }

        // The paging flag, the transfer parameters and the floating-window entity are pushed to
        // the view only when it is attached.
        if (mView != null) {
            // 刷新view中是否使用无限滑动分页
            mView.isUseLoadMore(page_can_pull_up);
            // 向view中传递参数
            mView.setTransfer_params(transfer_params);
            mView.showFloatingWindow(imagesEntity);
        }
    }

    /**
     * Exposure-reporting listener; the caller attaches it to the RecyclerView so idle-scroll
     * reports are made.
     */
    @NonNull
    public RecyclerView.OnScrollListener getmSensorsScrollListener() {
        return mSensorsScrollListener;
    }

    /**
     * Upload and download progress is not used by this presenter.
     */
    @Override
    public void onHttpLoading(int actionId, long totalSize, long currentSize, boolean isUpload, Object... extras) {

    }

    /**
     * Ends both the refresh and the load-more indicators, whichever request produced this
     * callback.
     */
    @Override
    public void resultFirst(int queryCode, Object... extras) {
        IMainIndexTemplateView mView = getMvpView();
        if (mView != null) {
            mView.finishRefresh();
            mView.finishLoadMore();
        }
    }

    /**
     * Dismisses the loading state first, then routes the response by query code; an unknown code
     * does nothing further.
     */
    @Override
    public void ResultSucceed(JSONObject jsonObject, int queryCode, Object... extras) {
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
        }

        switch (queryCode) {
            case REQUEST_INIT_STATIC:
                // Stored before merging; handlerData() returns early until the dynamic half is
                // also stored, so the arrival order of the two does not matter.
                result_static = jsonObject;
                String pagetitle = jsonObject.optString("page_title");
                BusProvider.getInstance().post(new OnIndexSingleTitle(pagetitle));
                handlerData();
                break;
            case REQUEST_INIT_DY:
                result_dynamic = jsonObject;
                // The dynamic response is parsed for a CDN version, and then the view starts the
                // static request with the cache mode saved in initDynamicData.
                CdnVersionParser.fetchCdnVersion(result_dynamic);
                IMainIndexTemplateView mView = getMvpView();
                if (mView != null) {
                    mView.httpInitStatic(cacheMode);
                }

                break;
            case INIT_DATA:
                BusProvider.getInstance().post(new OnIndexSingleTitle(jsonObject.optString("page_title")));
                handlerData(jsonObject);
                break;

            // Related-list page: the "datas" array is wrapped as an object, so {"datas":[a,b]}
            // becomes {"list":[a,b]}; with no array, put removes the key and the view receives
            // "{}".
            case 10086:
                String datas = jsonObject.optString("datas");
                JSONArray array = jsonObject.optJSONArray("datas");
                JSONObject object = new JSONObject();
                try {
                    object.put("list", array);
                    if (getMvpView() != null) {
                        getMvpView().resolverData(object.toString(), "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int queryCode, Object... extras) {

    }

    /**
     * Only a failed INIT_DATA request steps the page back, and only above 1, so for example page 3
     * returns to 2 and page 1 stays at 1.
     */
    @Override
    public void ResultFailed(int queryCode, String errorMsg, Object... extras) {
        if (queryCode == INIT_DATA && pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Clears the in-flight flag at the end of every request, so paging can fire again.
     */
    @Override
    public void ResultFinal(int queryCode, Object... extras) {
        isLoading = false;
    }

    /**
     * Merges the stored static and dynamic responses; it does nothing unless both are present.
     */
    private void handlerData() {
        if (result_static == null || result_dynamic == null) {
            return;
        }
        epetPageTag = result_static.optString("epetPageTag");
        String datas = result_static.optString("datas");
        // The dynamic half supplies its content under "data", while the static half uses "datas".
        String data = result_dynamic.optString("data");
        try {
            page_title = result_static.optJSONObject("datas").optString("current_page_name");
            getMvpView().resolverData(datas, data);
            String search_bar = result_static.optString("search_bar");
            if (!TextUtils.isEmpty(search_bar) && !"{}".equals(search_bar) && !"[]".equals(search_bar)) {
                BusProvider.getInstance().post(new OnSearchEvent(JSON.parseObject(search_bar, SearchBarEntity.class)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paging settings come from the dynamic response in this path, not from the static one.
        page_can_pull_up = result_dynamic.optBoolean("page_can_pull_up");
        transfer_params = result_dynamic.optString("transfer_params");
        IMainIndexTemplateView mView = getMvpView();
        if (mView != null) {
            // 刷新view中是否使用无限滑动分页
            mView.isUseLoadMore(page_can_pull_up);
            // 向view中传递参数
            mView.setTransfer_params(transfer_params);
        }
        // Both halves are dropped after use, so a later render needs a fresh static and dynamic
        // pair.
        result_static = null;
        result_dynamic = null;
    }

    /**
     * Pages in more related items once the last adapter item is scrolled to the top and less than
     * half of its height remains. For example, recorded heights summing to 3000, a scrolled offset
     * of 2700 and a last item of 800 give 300 < 400, so the next page is requested.
     */
    private RecyclerView.OnScrollListener addMoreScrollListener = new RecyclerView.OnScrollListener() {
        // Running sum of every vertical delta, used as the scrolled offset.
        int y = 0;
        // Height of the last item, captured once on its first reach to the top and then kept.
        int likeHeight = 0;

        // Keyed by adapter position, so a position seen again overwrites its entry and is counted
        // once in the total.
        Map<Integer, Integer> heightMap = new ArrayMap<>();

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            y = y + dy;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter == null || recyclerView.getChildCount() == 0) {
                        return;
                    }
                    // Child 0 is the first attached view, taken as the view at the first visible
                    // position.
                    heightMap.put(currentPosition, recyclerView.getChildAt(0).getMeasuredHeight());
                    if (currentPosition == adapter.getItemCount() - 1) {
                        //最后一个
                        if (likeHeight == 0) {
                            likeHeight = recyclerView.getChildAt(0).getMeasuredHeight();
                        }
                        int totalHeight = 0;
                        for (Integer h : heightMap.values()) {
                            totalHeight += h;
                        }
                        int sub = totalHeight - y;
                        if (sub < (likeHeight / 2)) {
                            // Blocks a second request while one is still in flight; the view
                            // builds the page request from the raised page number.
                            if (!isLoading) {
                                ++pageNum;
                                getMvpView().httpFilterRelated(String.valueOf(pageNum), null);
                            }
                        }
                    }

                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Tracks the scroll direction from each delta and, once scrolling stops, reports exposure for
     * the visible 224 items and the visible 221 grid.
     */
    private RecyclerView.OnScrollListener mSensorsScrollListener = new RecyclerView.OnScrollListener() {
        // Defaults to "上滑" until the first scroll; a positive dy sets "上滑", a negative one "下滑",
        // and a zero delta keeps the last value.
        String upOrDown = "上滑";
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE ) {
                // 滑动停止
                if(recyclerView != null) {
                    // A NullPointerException from a missing view, entity or nested field abandons
                    // this idle report instead of crashing.
                    try {
                        // 处理 221 224
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null && adapter instanceof DelegateAdapter) {
                                // Each visible position is looked up, so a 224 adapter that spans
                                // several visible positions is reported once per position.
                                for (int position = firstItemPosition; position <= lastItemPosition; position++) {
                                    DelegateAdapter.Adapter adapter1 = ((DelegateAdapter) adapter).findAdapterByIndex(position);
                                    if (adapter1 != null) {
                                        if (adapter1 instanceof TemplateAdapter224) {
                                            templateAdapter224(adapter1, position);
                                        }
                                    }
                                }
                                // The 221 grid is handled once per stop, after the per-position
                                // pass.
                                templateAdapter221(adapter, firstItemPosition, lastItemPosition, linearLayoutManager);
                            }

                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                upOrDown = "上滑";
            } else if (dy < 0) {
                upOrDown = "下滑";
            }
        }

        // Sends a fixed-label exposure event using the source and model id nested in the entity's
        // shence data.
        private void templateAdapter224(DelegateAdapter.Adapter adapter, int position) {
            TemplateAdapter224 templateAdapter224 = (TemplateAdapter224) adapter;
            TemplateEntity224 templateEntity224 = (TemplateEntity224) templateAdapter224.mTemplateEntity;
            LogUtils2.logInfo(templateEntity224.toString());
            SensorsTracker.getInstance().trackExposure("忠实用户",
                    "",
                    "",
                    "",
                    templateEntity224.getData().getShence().getEvent_source_pam(),
                    templateEntity224.getData().getShence().getRank_model_id());
        }

        private void templateAdapter221(RecyclerView.Adapter adapter, int firstItemPosition, int lastItemPosition, LinearLayoutManager linearLayoutManager) {
            DelegateAdapter.Adapter adapter1 = null;
            DelegateAdapter delegateAdapter = (DelegateAdapter) adapter;
            int itemCount = delegateAdapter.getAdaptersCount();
            // A lookup is made only when the position is below getAdaptersCount(); otherwise the
            // adapter stays null and the method returns.
            if (firstItemPosition < itemCount) {
                adapter1 = delegateAdapter.findAdapterByIndex(firstItemPosition);
            }
            DelegateAdapter.Adapter adapter2 = null;
            if (lastItemPosition < delegateAdapter.getAdaptersCount()) {
                adapter2 = delegateAdapter.findAdapterByIndex(lastItemPosition);
            }
            if (adapter1 == null || adapter2 == null) {
                return;
            }
            //TODO 只适用于221 多列
            if (!(adapter1 instanceof TemplateAdapter221) && (adapter2 instanceof TemplateAdapter221)) {
                // When only the last visible item is a 221 template, it is used instead, with its
                // position, so that grid is still reported.
                adapter1 = adapter2;
                firstItemPosition = lastItemPosition;
            }
            if (adapter1 instanceof TemplateAdapter221) {
                TemplateAdapter221 templateAdapter221 = (TemplateAdapter221) adapter1;
                TemplateEntity221 templateEntity221 = (TemplateEntity221) templateAdapter221.mTemplateEntity;
                // Finds the row view for the chosen position and the nested RecyclerView inside it
                // that holds the grid items.
                View view = linearLayoutManager.findViewByPosition(firstItemPosition);
                RecyclerView v460 = view.findViewById(R.id.index_rv_related_v460);
                //resetExposure   addExposure  用于缓存曝光数据
                SensorsTracker.getInstance().getIdResolver().remove("221");
                List<BasicEntity> data = templateEntity221.getData();
                // Grid children and data entries are paired by index, up to the smaller of the two
                // counts.
                for (int index = 0; v460 != null && data != null && (index < v460.getChildCount() && index < data.size()); index++) {
                    View child = v460.getChildAt(index);
                    BasicEntity entity = data.get(index);
                    // An item counts when any part of its view is visible; its index is stored
                    // 1-based as text, so the third child gets "3".
                    if (entity instanceof ExposureItem && child.getLocalVisibleRect(new Rect())) {
                        ((ExposureItem) entity).setIndex(index + 1 + "");
                        SensorsTracker.getInstance().getIdResolver().add("221", ((ExposureItem) entity));
                    }
                }
                LogUtils2.logInfo("------epet---pp  " + (v460 != null ? v460.getMeasuredHeight() : 0));
                // One report covers all the cached items, with the current scroll direction and
                // the last recorded index.
                SensorsTracker.getInstance().trackExposureByTitle("221", "猜你喜欢", upOrDown, SensorsTracker.getInstance().getIdResolver().getLastIndex("221"), "");
            }
        }
    };

    public RecyclerView.OnScrollListener getAddMoreScrollListener() {
        return addMoreScrollListener;
    }

    /**
     * Tags the parameters with "leaf" when there are any, marks a request as in flight and sends
     * it under code 10086, so its result is handled as a related list.
     */
    public void httpFilterRelated(Context context, boolean pForceUpdate, Map params, int finalI) {
        if (params != null) {
            params.put("leaf", finalI + "");
        }
        isLoading = true;
        IndexHttpConfig.httpFilterRelated(10086, context, params, this);
    }
}
