/*
 * Hosts a tab strip above a goods RecyclerView, caches each tab's goods list by its param value,
 * and loads pages through GoodsListApi with itself as the result listener. setupTabs must run
 * first: it supplies the RecyclerView, the sticky layout and the sticky position, fills the tabs
 * and installs the scroll listener. Choosing a tab writes the key into paramMap slot 0 and the
 * param into slot 1. It then replays the cached list or requests page 1, and loadNextPage requests
 * the stored next page. Every requestPage reply comes back as mode 0. Mode 1 is an extra request
 * whose data is merged item by item into the mode 0 list. Both paths end in onGoodsLoaded, which
 * updates pageMap and dataMap, swaps the item type 50 rows in the adapter and reports through
 * filterCallback whether any goods were found.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.templeteindex.EntityTabMenu;
import com.allavio.android.app.fragment.type.brand.FragmentGoodsBrandList;
import com.allavio.android.app.listenner.OnLoadGoodsMoreListener;
import com.allavio.android.app.listenner.SubTabItemOnclickListener;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.allavio.android.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.request.GoodsListApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.widget.menutab.TabMenuView;

import app.util.JsonMerger;

public class SubTabViewGroup extends LinearLayout implements OnPostResultListener {

    /**
     * Supplied by setupTabs and null until then; onFirstPageResult drops every reply while it is
     * null.
     */
    private RecyclerView recyclerView;

    /**
     * Tab strip found in the inflated view_tab layout; setupTabs hands it to a TabMenuView, which
     * fills it.
     */
    private MainIndexSlideSubTabView slideTabView;
    private LayoutInflater inflater;
    private LinearLayout stickyLayout;
    private int stickyPosition = -1; //吸顶位置 默认为-1
    private int stickyTop = 0; // 吸顶条距离recycler顶部的距离

    /**
     * 保存数据的map
     * key 参数值
     * value 表头剩余商品list
     */
    HashMap<String,Object> dataMap = new HashMap<>();
    //key 参数值 value 每个页面的加载页码
    HashMap<String , Integer> pageMap = new HashMap<>();
    //保存key和param
    // 0:key   1:param
    // 这里用hashMap仅仅是为了用一个数值做key
    HashMap<Integer ,String> paramMap = new HashMap<>();

    /**
     * Page number sent by requestPage. selectTab sets it to 1, and loadNextPage reads it from
     * pageMap or uses 2. onGoodsLoaded lowers it by one when a load brings no goods.
     */
    private int page = 0;
    // 回调点击事件
    private SubTabItemOnclickListener tabClickListener;
    /**
     * May be null. It gets loadComplete(true) for a page with goods, and loadComplete(false) for
     * an empty, failed or stale reply.
     */
    private OnLoadGoodsMoreListener loadMoreListener;
    /**
     * Latest mode 0 reply; onMorePageResult reads its "list" array, so a mode 1 reply can only be
     * handled after a mode 0 reply has been stored.
     */
    private JSONObject dataJson;
    //是否刷新商品列表
    private boolean refreshing = true;
    //处理底部高度
    private FilterCallback filterCallback;
    //筛选器回调
    public interface FilterCallback{
        //通知网页筛选器顶部是否有内容，主要用户处理滚动可能导致的界面自动滚动，导致底部遮挡
        void filterChange(boolean hasData);
        /**
         * Called with a last-page message on every load that yields no goods.
         */
        void showToast(String value);
    }
    //各个吸顶条目的筛选状态
    private HashMap<String , Boolean> filterStateMap = new HashMap<>();
    //暂存当前查看的param
    private String currentParam;

    /**
     * All three constructors end in init, so the tab layout is inflated however the view is
     * created.
     */
    public SubTabViewGroup(Context context) {
        super(context);
        init(context);
    }

    public SubTabViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubTabViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Left empty, like resultFirst, ResultFinal and onHttpLoading; only the success and failure
     * callbacks change state.
     */
    @Override
    public void resultOtherMode(JSONObject data, int mode, Object... params) {

    }

    @Override
    public void resultFirst(int mode, Object... params) {

    }

    //将获取到的商品数据绑定到adapter
    private void onGoodsLoaded(ArrayList<GoodsListTemplateItemEntityV4> goodsEntityArrayList){
        // Read before branching because refreshAdapter needs it at the end; the RecyclerView's
        // adapter must be a BaseMultiItemQuickAdapter.
        BaseMultiItemQuickAdapter adapter = (BaseMultiItemQuickAdapter) recyclerView.getAdapter();
        if(goodsEntityArrayList == null || goodsEntityArrayList.isEmpty()){
            //没有筛选到商品
            if(refreshing && !TextUtils.isEmpty(currentParam)){
                filterStateMap.put(currentParam,false);
            }
            filterCallback.filterChange(false);
            filterCallback.showToast("已经是最后一页");
        }else if(!goodsEntityArrayList.isEmpty()){
            //查询到了商品，处理底部高度和刷新
            if(!TextUtils.isEmpty(currentParam)){
                //这里进行筛选结果的记录
                //筛选可能的结果是：.
                // 1.null和没有筛选到结果
                //2.有具体商品，实际加载页面中没有任何内容的时候也算成这种情况，保持正常调用
                filterStateMap.put(currentParam,true);
            }
            filterCallback.filterChange(true);
        }
        // Example: pageMap holds 3, loadNextPage sends page 3 and the reply is empty. Page drops
        // to 2 and pageMap stays at 3, so the next loadNextPage asks for page 3 again.
        if (goodsEntityArrayList == null || goodsEntityArrayList.isEmpty()) {
            page--;
            if (loadMoreListener != null) {
                loadMoreListener.loadComplete(false);
            }
        } else {
            // Stores the page to ask for next: after page 1 succeeds, pageMap holds 2 for this
            // param.
            pageMap.put(paramMap.get(1),page+1);
            // A refresh replaces the cached list, while a load-more appends to it, so selectTab
            // later replays every page loaded so far.
            if (refreshing) {
                //保存当前key的数据到map
                dataMap.put(paramMap.get(1),goodsEntityArrayList);
            } else {
                Log.d(FragmentGoodsBrandList.class.getSimpleName(),"key:"+paramMap.get(1));
                ArrayList data = (ArrayList) dataMap.get(paramMap.get(1));
                // With no cached list for the current param, this returns before loadComplete and
                // refreshAdapter, leaving the adapter unchanged.
                if(null == data){
                    return;
                }
                data.addAll(goodsEntityArrayList);
            }
            if (loadMoreListener != null) {
                loadMoreListener.loadComplete(true);
            }
        }
        // Also runs for null or empty results: on a refresh this clears the old goods rows, and on
        // a load-more it appends nothing.
        refreshAdapter(adapter ,goodsEntityArrayList);
    }

    //刷新adapter
    private void refreshAdapter(BaseMultiItemQuickAdapter adapter ,Object obj){
        // Edits the adapter's own data list in place. Type 50 marks the goods rows this view owns,
        // and rows of any other type are kept.
        ArrayList subData = (ArrayList) adapter.getData();
        ArrayList tempList = (ArrayList) obj;
        // On a refresh every type 50 row is removed first, so only the new list shows; on a
        // load-more the new rows go after the existing ones.
        if(refreshing){
            Iterator<BasicEntity> iterator = subData.iterator();
            while(iterator.hasNext()){
                BasicEntity entity = iterator.next();
                if(entity.getItemType() == 50){
                    iterator.remove();
                }
            }
        }
        if(tempList!=null){
            for(BasicEntity ga : (ArrayList<BasicEntity>)tempList){
                // Each added entity is forced to type 50 so the next refresh can find and remove
                // it.
                ga.setItemType(50);
                subData.add(ga);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ResultSucceed(JSONObject rep, int mod, Object... params) {
        // Mode 0 is every reply to requestPage, whatever page it asked for. Mode 1 is the reply to
        // the requestGoodsList call made in onFirstPageResult.
        switch (mod) {
            case 0:
                //页面对应的参数已经不是当前选中的标签（请求途中切换了标签），不再存到当前标签下
                if (!TextUtils.equals((String) params[0], paramMap.get(1))) {
                    if (loadMoreListener != null) {
                        loadMoreListener.loadComplete(false);
                    }
                    break;
                }
                onFirstPageResult(rep);
                break;
            case 1:
                onMorePageResult(rep);
                break;
        }
    }

    @Override
    public void ResultFailed(int i, String s, Object... objects) {
        // Only the load-more listener is told; cached data and adapter rows stay as they were.
        if (loadMoreListener != null) {
            loadMoreListener.loadComplete(false);
        }
    }

    @Override
    public void ResultFinal(int i, Object... objects) {
    }

    @Override
    public void onHttpLoading(int percent, long count, long current, boolean isUpload, Object... objects) {

    }

    /**
     * Handles every mode 0 reply, not only page 1. It replaces dataJson with this reply, then
     * either asks for extra data, which comes back as mode 1, or parses "list" at once.
     */
    private void onFirstPageResult(JSONObject rep) {
        if (recyclerView == null) {
            return;
        }
        if(null != dataJson){
            dataJson = null;
        }
        dataJson = rep;
        if (rep.has("has_international") && rep.has("gids")) {
            int has_international = rep.optInt("has_international");
            String gids = rep.optString("gids");
            // The extra request is made only when has_international is exactly 1 and gids is
            // non-empty; otherwise the list is shown as it is.
            if (1 == has_international && !TextUtils.isEmpty(gids)) {
                // dataJson was set just above, and onMorePageResult merges against it when this
                // reply arrives.
                GoodsListApi.requestGoodsList(1, getContext(), String.valueOf(1), gids, this);
                return;
            }
        }
        ///返回一维数组显示格式
        ArrayList<GoodsListTemplateItemEntityV4> goodsEntityArrayList = (ArrayList<GoodsListTemplateItemEntityV4>) JSON.parseArray(dataJson.optString("list"), GoodsListTemplateItemEntityV4.class);
        onGoodsLoaded(goodsEntityArrayList);
    }

    /**
     * Pairs item i of dataJson's "list" with item i of this reply's "data" and merges the two
     * objects with JsonMerger. A list item with no matching or non-empty data entry is kept as it
     * is. Example: 3 list items and 2 data items give merged items 0 and 1 and a plain item 2.
     */
    private void onMorePageResult(JSONObject rep) {
        ArrayList<GoodsListTemplateItemEntityV4> goodsEntityArrayList = new ArrayList<>();
        if (rep != null) {

            try {
                //保险机制：避免转换异常导致返回null
                JSONArray dlsArray = dataJson.optJSONArray("list");
                JSONArray activityArray = rep.optJSONArray("data");

                for(int i=0;dlsArray != null && i<dlsArray.length();i++){
                    com.alibaba.fastjson.JSONObject dls = JSON.parseObject(dlsArray.get(i).toString());
                    // When "data" has no entry at i, null text is parsed, and the null result
                    // sends the list item through unmerged.
                    com.alibaba.fastjson.JSONObject activity = JSON.parseObject(activityArray != null && i < activityArray.length() ? activityArray.get(i).toString() : null);
                    if(activity == null || activity.isEmpty()){
                        goodsEntityArrayList.add(JSON.parseObject(dls.toJSONString(), GoodsListTemplateItemEntityV4.class));
                    }else {
                        goodsEntityArrayList.add(JSON.parseObject(JsonMerger.merge(JSON.parseObject(String.valueOf(dls)), JSON.parseObject(String.valueOf(activity))).toJSONString(), GoodsListTemplateItemEntityV4.class));
                    }
                }
            } catch (JSONException e) {
                //json转换异常，使用原始列表
                Log.e(SubTabViewGroup.class.getSimpleName(), "merge goods failed", e);
                // A failure part way through drops every merged item, so the fallback below
                // rebuilds the whole list rather than showing half of it.
                goodsEntityArrayList.clear();
            }
        }
        // Empty when rep was null, "list" was empty or merging failed; the fallback parses
        // dataJson's "list" without merging.
        if(!goodsEntityArrayList.isEmpty()){
            onGoodsLoaded(goodsEntityArrayList);
        }else {
            onGoodsLoaded((ArrayList<GoodsListTemplateItemEntityV4>) JSON.parseArray(dataJson.optString("list"), GoodsListTemplateItemEntityV4.class));
        }
    }


    /**
     * Looks up the cache by value, the param. A cached list is replayed to the listener and the
     * adapter with no request. Otherwise page 1 is requested with the key and param the caller
     * already put in paramMap.
     */
    private void selectTab(String key ,String value) {
        if(dataMap.containsKey(value)){
            //现在所展现的商品列表
            ArrayList subData = (ArrayList) dataMap.get(value);
            //关于游标锚点的功能将会在回调中进行实现
            if(tabClickListener != null){
                // The click listener gets the cached list before the adapter shows it.
                tabClickListener.onClick(subData);
            }
            //adapter数据条目显示成新的list
            BaseMultiItemQuickAdapter adapter = (BaseMultiItemQuickAdapter) recyclerView.getAdapter();
            refreshAdapter(adapter ,subData);
        }else {
            page = 1;
            requestPage();
        }
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);

        // Attaches view_tab to this view, so the tab strip is available to findViewById right
        // away.
        inflater.inflate(R.layout.view_tab, this, true);
        slideTabView = findViewById(R.id.tablayout);
        LinearLayout stickyLayout = findViewById(R.id.layout);
    }

    /**
     * 1.
     * 初始化滑动监听
     */
    private void initScrollListener() {
        // Returns without a listener when setupTabs was given a null layout; it is only called
        // from setupTabs, after recyclerView is set.
        if (stickyLayout == null)
            return;
        //recycler滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // While the sticky row is on screen, the bar follows the row's top until the row
                // becomes the first visible item, then sits at 0. Example: stickyPosition 3 with
                // its top at 120 and first visible 1 gives translationY 120, and first visible 3
                // gives 0. Off screen, the bar is hidden when the row is below the viewport and
                // pinned at 0 when it has scrolled past.
                if (stickyPosition != -1 && recyclerView != null && stickyLayout != null) {

                    View itemView = recyclerView.getLayoutManager().findViewByPosition(stickyPosition);
                    // The cast needs the RecyclerView to use a LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (itemView != null) {
                        stickyTop = itemView.getTop();
                        stickyLayout.setVisibility(View.VISIBLE);
                        // 当距离recycler顶部的距离等于或小于0时 设置吸顶条的偏移量  当吸顶条不在屏幕中时隐藏吸顶条
                        if(layoutManager.findFirstVisibleItemPosition() >= stickyPosition){
                            stickyLayout.setTranslationY(0);
                        }else {
                            stickyLayout.setTranslationY(stickyTop);
                        }
                    } else {
                        if (layoutManager.findFirstVisibleItemPosition() < stickyPosition) {
                            stickyLayout.setVisibility(View.INVISIBLE);
                        }else {
                            stickyLayout.setTranslationY(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * 商品加载
     */
    private void requestPage() {
        // Sends mode 0 with the page as a string, the key from slot 0 and the param from slot 1;
        // the reply comes back to ResultSucceed.
        Log.d(SubTabViewGroup.class.getSimpleName(),"key:"+paramMap.get(0));
        Log.d(SubTabViewGroup.class.getSimpleName(),"param:"+paramMap.get(1));
        GoodsListApi.requestNewGoods(0, getContext(), "" + page, paramMap.get(0), paramMap.get(1),this);
    }


    /**
     * 2.
     * 获取 吸顶条的位置
     */
    public int getPosition() {
        return stickyPosition;
    }







    /**
     * 4.
     * 暴露
     * 初始化吸顶条
     * @param tabMenus
     * @param position
     * @param context
     */
    public void setupTabs(LinearLayout layout ,RecyclerView rvGoodsList, final ArrayList<EntityTabMenu> tabMenus, int position,Context context) {
        // Must be called before any tab selection or load, since it stores the RecyclerView the
        // loading code reads. It does not set paramMap; putParam or a tab click does that.
        recyclerView = rvGoodsList;
        stickyPosition = position;
        stickyLayout =layout;
        TabMenuView menuView = new TabMenuView(slideTabView,context);
        menuView.populate(tabMenus);
        if(null != tabMenus && !tabMenus.isEmpty()){
            for(EntityTabMenu entityTabMenu: tabMenus){
                if(filterStateMap == null){
                    filterStateMap = new HashMap<>();
                }
                // Every tab starts as having results, so its first selection reports
                // filterChange(true) until a refresh finds nothing for it.
                filterStateMap.put(entityTabMenu.getMenu_param(),true);
            }
            currentParam = tabMenus.get(0).getMenu_param();
        }
        menuView.setListener(new TabMenuView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Makes the reply to this selection replace the shown goods rather than append to
                // them.
                refreshing = true;
                EntityTabMenu entityTabMenu = tabMenus.get(index);
                if(filterStateMap !=null && filterStateMap.get(entityTabMenu.getMenu_param())){
                    //选择器结果有内容
                    filterCallback.filterChange(true);
                }else{
                    //选择器结果无内容
                    filterCallback.filterChange(false);
                }
                // Set before selectTab because requestPage reads these slots, and ResultSucceed
                // compares replies against slot 1.
                paramMap.put(0,entityTabMenu.getMenu_param_key());
                paramMap.put(1,entityTabMenu.getMenu_param());
                currentParam = entityTabMenu.getMenu_param();
                selectTab(entityTabMenu.getMenu_param_key(),entityTabMenu.getMenu_param());
                if(null == recyclerView){
                    return;
                }
                //这里重点是锚点的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //此时第一个可见条目的位置等于点击选项的位置，此时默认top距离重合
                if(layoutManager.findFirstVisibleItemPosition() == position){
                    //首先返回首个条目的view
                    View firstView = recyclerView.getLayoutManager().findViewByPosition(position);
                    //返回第二个条目的view，这里第一个条目为吸顶条
                    View secondView = recyclerView.getLayoutManager().findViewByPosition(position+1);
                    if(firstView != null && secondView != null){
                        recyclerView.scrollBy(0, secondView.getTop() - firstView.getTop());
                    }
                }
                // When the sticky row has scrolled past, jump back so it is in view again.
                if(layoutManager.findFirstVisibleItemPosition() > position){
                    recyclerView.scrollToPosition(position);
                }
            }
        });

        initScrollListener();
    }

    //加载更多
    public void loadNextPage(){
        // Switches to append mode and takes the page from pageMap for the current param, or 2 when
        // none is stored.
        refreshing = false;
        page = 2;
        if(pageMap.containsKey(paramMap.get(1))){
            //这里应该是不为空，理论上不会出现空进行loadNextPage的情况
            page = pageMap.get(paramMap.get(1));
        }
        requestPage();
    }

    //key 和parm要分开使用，使用错误会导致显示错误
    public void putParam(String key , String param ,Object obj){
        // Sets the current key and param and seeds the cache, so selecting this param later
        // replays obj. obj is cast to ArrayList in selectTab and onGoodsLoaded.
        paramMap.put(0,key);
        paramMap.put(1,param);
        dataMap.put(param,obj);
    }

    //处理底部实时高度
    public void setHandleBottomLine(FilterCallback filterCallback){
        // Must be set before any load or tab selection, since onGoodsLoaded and the tab listener
        // call it without a null check.
        this.filterCallback = filterCallback;
    }



    /**
     * The two setListener overloads are told apart by listener type: this one gets tab clicks, the
     * other gets load-more completion.
     */
    public void setListener(SubTabItemOnclickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setListener(OnLoadGoodsMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public String getmParam() {
        // Null until putParam or a tab selection fills slot 1.
        return paramMap.get(1);
    }
}
