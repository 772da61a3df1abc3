/*
 * Shows a brand detail page as a list of template items in a RecyclerView, with a sub-tab filter
 * group and bottom load-more. Data comes in one of two ways. Arrays passed to the constructor fill
 * the manager as page 2 in initViews, which then skips the request. Otherwise initViews requests
 * "/brand/detail/main.html" with the param and page. When that reply flags international goods,
 * the "data" array is saved and a goods list request with code 1 is sent, and both arrays go to
 * the manager when it answers. Load more goes to an outer listener if one is set, else to the
 * selected sub-tab, else to the next page. onDestroy releases the manager and the event bus
 * registration made in initViews.
 */
package com.allavio.android.app.fragment.type.brand;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.index.newindex.MainIndexTempleteAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.entity.templeteindex.EntityTemplate12ForBrand;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.allavio.android.app.listenner.GoodsBrandsTypeListener;
import com.allavio.android.app.listenner.OnLoadGoodsMoreListener;
import com.allavio.android.app.manager.brand.GoodsBrandListManager;
import com.allavio.android.app.widget.SubTabViewGroup;
import com.pay.library.R;
import com.lornenor.library.RefreshView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.List;

import app.request.GoodsListApi;
import app.listener.OnLoadmoreListener;

import app.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.OnItemClickListener;

@SuppressLint("ValidFragment")
public class FragmentGoodsBrandList extends BaseFragment implements OnItemClickListener, GoodsBrandsTypeListener, OnLoadGoodsMoreListener, SubTabViewGroup.FilterCallback {
    /**
     * Request code of the main brand detail request sent by httpInitData.
     */
    private final int BRAND_DETAIAL_RESOURCE = 0;
    /**
     * Request code passed to GoodsListApi.requestGoodsList; the goods list reply comes back under
     * it.
     */
    private final int BRAND_DETAIAL_DYNAMIC_RESOURCE = 1;
    /**
     * Its getDataInfos() list backs the adapter and item lookups; it is released and set to null
     * in onDestroy.
     */
    private GoodsBrandListManager brandManager = new GoodsBrandListManager();
    /**
     * 1 makes initViews send a request, setData sets it to 2, setRefresh resets it to 1, and load
     * more adds 1.
     */
    private int pageNum = 1;
    private String param = "";
    /**
     * Preloaded arrays from the three-argument constructor, applied in initViews through setData.
     */
    private JSONArray firstDataArray = null;
    private JSONArray secondDataArray = null;
    MyRecyclerView recyclerView = null;
    MainIndexTempleteAdapter adapter = null;

    RefreshView refreshView = null;
    /**
     * Load-more order: an outer listener takes priority; without one, a selected sub-tab (position
     * other than -1) pages itself, otherwise the next brand page is requested.
     */
    private OnLoadmoreListener onRefreshListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore() {
            if (onOuterRefreshListener == null){
                if (tabviewgroup != null && tabviewgroup.getPosition() != -1){
                    setLoadMore();
                }else{
                    pageNum++;
                    httpInitData();
                }
            }else{
                // The refresh view is restarted before the load is handed to the outer listener.
                refreshView.startRefresh();
                onOuterRefreshListener.onLoadmore();
            }
        }
    };

    private OnLoadmoreListener onOuterRefreshListener = null;
    public void setOnRefreshListener(OnLoadmoreListener listener){
        onOuterRefreshListener = listener;
    }


    /**
     * Keeps the main reply's "data" array until the goods list reply arrives, so the code 1 case
     * can pass both arrays to the manager.
     */
    private JSONArray jsonArrayTemp;
    /**
     * Asks the sub-tab group for the next page of its selected tab.
     */
    private void setLoadMore(){
        if (tabviewgroup !=null) {
            tabviewgroup.loadNextPage();
        }
    }

    /**
     * Does nothing; the no-argument override below redraws the list.
     */
    public void notifyDataChanged(JSONObject jsonObject){}

    @SuppressLint("ValidFragment")
    public FragmentGoodsBrandList(){
        // isLoaded starts true; onCreateView sets it to false just before initViews when it first
        // inflates.
        isLoaded = true;
    }

    /**
     * this() runs first so isLoaded is set before the arrays are stored.
     */
    public FragmentGoodsBrandList(String mparam,JSONArray first,JSONArray two){
        this();
        param = mparam;
        firstDataArray = first;
        secondDataArray = two;
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int code, Object... args) {
        super.ResultSucceed(jsonObject, code, args);
        switch (code) {
            case BRAND_DETAIAL_RESOURCE:
                jsonArrayTemp  = null;
                jsonArrayTemp = jsonObject.optJSONArray("data");
                // Example: has_international 1 with non-empty gids sends the goods list request
                // for the same page and returns, so the display waits for the code 1 reply; 0 or
                // empty gids shows the data now with null products.
                if(jsonObject.has("gids") && jsonObject.has("has_international")){
                    int hasintrnational = jsonObject.optInt("has_international");
                    String gids = jsonObject.optString("gids");
                    if(1==hasintrnational && !TextUtils.isEmpty(gids)){
                        GoodsListApi.requestGoodsList(1,context,String.valueOf(pageNum),gids,this);
                        return;
                    }
                }

                brandManager.setInfoTemplate(jsonArrayTemp,null,pageNum, this);
                final List<BasicEntity> dataInfos = brandManager.getDataInfos();
                // The empty placeholder is judged only on the first page; later pages leave its
                // visibility as it is.
                if(pageNum == 1){
                    if(dataInfos == null || dataInfos.isEmpty()){
                        main_back_nocontent_bg.setVisibility(View.VISIBLE);
                    }else{
                        main_back_nocontent_bg.setVisibility(View.GONE);
                    }
                }
                notifyDataChanged();
                break;
            case BRAND_DETAIAL_DYNAMIC_RESOURCE:
                final JSONArray products = jsonObject.optJSONArray("data");

                // Joins the saved main array with the goods list products for the same page.
                brandManager.setInfoTemplate(jsonArrayTemp,products,pageNum, this);
                final List<BasicEntity> dataInfos2 = brandManager.getDataInfos();
                if(pageNum == 1){
                    if(dataInfos2 == null || dataInfos2.isEmpty()){
                        main_back_nocontent_bg.setVisibility(View.VISIBLE);
                    }else{
                        main_back_nocontent_bg.setVisibility(View.GONE);
                    }
                }
                notifyDataChanged();
                break;
        }
    }

    @Override
    public void callBack(int range, String title, String address) {
        // Tabs are built only while none is selected (position -1); the item at index range must
        // be an EntityTemplate12ForBrand or the cast fails.
        if (null != tabviewgroup && tabviewgroup.getPosition() == -1){
            EntityTemplate12ForBrand template12 = (EntityTemplate12ForBrand) brandManager.getDataInfos().get(range);
            tabviewgroup.putParam(address,title,template12.getList());
            tabviewgroup.setupTabs(subTabLayout,recyclerView,template12.getMenus(),range,getActivity());
            tabviewgroup.setListener(this);
        }
    }

    @Override
    public void filterChange(boolean b) {
        // The filter group switches bottom refresh on or off through this callback.
        if (refreshView != null){
            refreshView.setEnable(b);
        }
    }


    /**
     * Reads param and pageNum at send time, so callers set pageNum before calling.
     */
    public void httpInitData() {
        XHttpUtils httpUtils = new XHttpUtils(BRAND_DETAIAL_RESOURCE, context, this);
        httpUtils.addPara("param", param);
        httpUtils.addPara("page", String.valueOf(pageNum));
        httpUtils.send("/brand/detail/main.html");
    }

    @Override
    public void initViews() {
        super.initViews();

        refreshView =  contentView.findViewById(R.id.refreshView);
        // Bottom mode only: pulling up calls onRefreshListener, and there is no pull-down refresh.
        refreshView.setMode(RefreshView.RefreshMode.BOTTOM);
        refreshView.setOnModeRefreshListener(context,RefreshView.RefreshMode.BOTTOM,onRefreshListener);
        //创建监听
        BusProvider.getInstance().register(this);

        recyclerView = contentView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // The tab group calls back into this fragment for its bottom line, filter changes and
        // loading.
        tabviewgroup = contentView.findViewById(R.id.tabviewgroup);
        tabviewgroup.setHandleBottomLine(this);
        subTabLayout = contentView.findViewById(R.id.stabLayout);
        main_back_nocontent_bg = contentView.findViewById(R.id.main_back_nocontent_bg);
        recyclerView.setHasFixedSize(true);
        // The adapter shares the manager's list, so setData below fills it without building a new
        // adapter.
        adapter = new MainIndexTempleteAdapter(brandManager.getDataInfos(), recyclerView);

        // setData sets pageNum to 2, so the check below redraws the preloaded items instead of
        // sending a request.
        if(firstDataArray != null){
            setData(firstDataArray,secondDataArray);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Example: no preloaded arrays leaves pageNum 1 and setRefresh(true) requests page 1; with
        // arrays pageNum is 2 and only notifyDataChanged runs.
        if (pageNum==1){
            setRefresh(true);
        }else{
            notifyDataChanged();
        }
    }

    LinearLayout subTabLayout;
    LinearLayout main_back_nocontent_bg;
    SubTabViewGroup tabviewgroup;

    @Override
    public void loadComplete(boolean success){
        // Restarts the refresh view when the sub-tab group reports a finished load, whether it
        // succeeded or not.
        refreshView.startRefresh();
    }
    boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated once; isLoaded is cleared before initViews builds the views.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_brand, container, false);
            isLoaded = false;
            initViews();
        }
        // A cached view must leave its old parent before it is returned again.
        ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the manager and drops the reference; anything reading brandManager after this
        // gets null.
        if(brandManager != null){
            brandManager.onDestory();
            brandManager = null;
        }
        // Matches the register call in initViews.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BasicEntity entity = brandManager.getDataInfos().get(position);
        // Only items of type 52 respond; they are trial reports whose target is opened as an
        // advert link.
        if (entity.getItemType()== 52){
            EntityTrialReport mTrialReport = (EntityTrialReport)entity;
            EntityAdvInfo entityAdvInfo = new EntityAdvInfo(mTrialReport.getTarget());
            entityAdvInfo.Go(context);
        }
    }

    @Override
    public void resultFirst(int i, Object... objects) {
        refreshView.startRefresh();
    }

    public void setData(JSONArray first, JSONArray second) {
        // Preloaded data counts as page 2, so the next load more asks for page 3.
        pageNum = 2;
        brandManager.setInfoTemplate(first, second, 2, this);
    }

    @Override
    public void setRefresh(boolean isreload) {
        super.setRefresh(isreload);
        // Resets to the first page on every call, whatever isreload is.
        pageNum = 1;
        httpInitData();
    }
    @Override
    public void showToast(String content) {
        // Routes the tab group's messages to a short toast.
        ToastUtils.showShort(content);
    }
}
