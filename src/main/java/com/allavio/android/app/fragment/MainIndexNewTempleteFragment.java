/*
 * Shows a home-style index page built from server templates in a RecyclerView. A vlayout
 * DelegateAdapter holds one sub-adapter per template, and SwipeToLoadLayout adds pull-to-refresh
 * and load-more. Data passed in the arguments is parsed into sub-adapters first. A refresh
 * requests the dynamic templates, and their success triggers the static request; both results are
 * then merged by resolverData. Menu selections write type, key and value into the arguments
 * bundle. List pages are cached and paged per value, and the shared refresh flag decides whether
 * new items replace or extend a sub-adapter's list.
 */
package com.allavio.android.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Template12GoodsAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete108WetGradeAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete16EpetKnowledgeAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete25ExportArticleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete8DailyRushedAdapter;
import com.allavio.android.app.config.index.IndexHttpConfig;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.OnTabActivityEvent;
import app.util.CdnVersionParser;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.manager.otto.ottoevent.MainIndexMenuDoubleClickEvent;
import com.allavio.android.app.manager.otto.ottoevent.index.OnIndexSingleTitle;
import com.allavio.android.app.util.data.IndexDataUtils;
import com.allavio.android.app.entity.SearchBarEntity;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.entity.templeteindex.EntityTemplete108;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16ListInfo;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.allavio.android.app.entity.templeteindex.EntityTempleteNew12;
import com.allavio.android.app.entity.templeteindex.EntityWetGradeInfo;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.allavio.android.app.manager.otto.ottoevent.OnSearchEvent;
import event.MenuClickEvent;
import com.pay.library.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnSubMenuListener so that menu selections reach initMenuData and onCallBack, which
 * switch the list shown by the goods, knowledge, article or wetgrades sub-adapter.
 */
public class MainIndexNewTempleteFragment extends BaseFragment implements OnSubMenuListener {

    /**
     * extra参数，请求参数
     */
    private static final String EXTRA_PARAM = "EXTRA_PARAM";
    /***
     * extra参数，第一次加载的数据
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * extra参数，第一次加载的动态数据
     */
    private static final String EXTRA_DATA_DYNAMIC = "EXTRA_DATA_DYNAMIC";
    /**
     * 请求类型表 key
     */
    private static final String REQUEST_TYPE = "type";
    /**
     * 请求类型表 key
     */
    private static final String REQUEST_KEY = "key";
    /**
     * 请求类型表 value
     */
    private static final String REQUEST_VALUE = "value";
    /**
     * 页面名称的key值
     */
    private static final String EXTRA_MEUM  = "EXTRA_MEUM";

    /**
     * The same key is read with the literal "is_single" in httpInitData and httpInitStatic, so
     * both spellings must stay equal.
     */
    private static final String EXTRA_IS_SINGLE = "is_single";

    /**
     * Only attached in initViews, which runs once per fragment instance, so it must be set before
     * the view is first created.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    private RecyclerView mRecyclerView;

    /**
     * 标记当前fragment是否加载过数据
     */
    public boolean isVisible = false;

    /**
     * Its refreshing spinner is stopped through easyLayoutLoadCompleate, and its loading-more
     * spinner through setSwipLoadLayoutLoadMore or ResultFailed.
     */
    private SwipeToLoadLayout swipeToLoadLayout;



    /**
     * 请求静态模板
     */
    private static final int REQUEST_INIT_STATIC = 0x00;
    /**
     * 请求动态模板
     */
    private static final int REQUEST_INIT_DY = 0x01;
    /**
     * 请求商品
     */
    private static final int REQUEST_GOODS_LOAD = 0x02;
    /**
     * 请求知识
     */
    private static final int REQUEST_KNOWLEDGE_LOAD = 0x03;
    /**
     * 请求文章
     */
    private static final int REQUEST_ARTICLE_LOAD = 0x04;
    /**
     * 请求温度
     */
    private static final int REQUEST_WETGRADE_LOAD = 0x05;

    /**
     * Backed by the adapters list below; setAdapters is handed that same list after each parse.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The set*Data methods and onReciveTabActivityEvent scan this list in order and act on the
     * first sub-adapter of the class they need.
     */
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * 上接口返回值
     */
    private JSONObject result_static;
    /**
     * Both responses are held until handlerDatas finds both present; they are then merged and set
     * back to null, so each refresh needs a fresh pair.
     */
    private JSONObject result_dynamic;

    /**
     * 标记是上拉加载还是下拉刷新
     */
    private boolean refresh = true;
    /**
     * 缓存数据 param---data
     */
    private HashMap<String ,Object> cacheDataByParam = new HashMap<>();
    /**
     * 缓存数据 param---page
     */
    private HashMap<String,Integer> pageByParam = new HashMap<>();

    /**
     * Only ends the pull-to-refresh spinner, and only while refresh is true. The load-more spinner
     * is handled separately.
     */
    private void easyLayoutLoadCompleate(){
        if(refresh && swipeToLoadLayout!=null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Builds through newInstance and then adds the "epetHK" flag to that same argument bundle.
     * Fragments made by newInstance alone read false for it, since Bundle.getBoolean defaults to
     * false.
     */
    public static MainIndexNewTempleteFragment getInstance(String meum,String param, String data, String dynamic,String is_single,boolean epetHK)
    {
        MainIndexNewTempleteFragment fragmen = newInstance(meum,param, data, dynamic,is_single);
        Bundle bundle = fragmen.getArguments();
        bundle.putBoolean("epetHK",epetHK);
        return fragmen;
    }
    /**
     * REQUEST_TYPE, REQUEST_KEY and REQUEST_VALUE are not set here. Until setParamData runs they
     * read as null, so load-more and the response filter need a menu selection first.
     */
    public static MainIndexNewTempleteFragment newInstance(String meum,String param, String data, String dynamic,String is_single) {
        MainIndexNewTempleteFragment fragment = new MainIndexNewTempleteFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PARAM, param);
        args.putString(EXTRA_DATA, data);
        args.putString(EXTRA_DATA_DYNAMIC, dynamic);
        args.putString(EXTRA_MEUM, meum);
        args.putString(EXTRA_IS_SINGLE, is_single);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while the view exists, so the
        // @Subscribe methods guard against a missing view or adapters.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in contentView and reused across onCreateView calls, so
        // initViews and the initial data parse run only once per instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_main_templeteindex_layout_new, container, false);
            initViews();
        }
        // A View can have only one parent, and adding one that still has a parent throws, so it is
        // detached from its old container before being returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Starts the two-step load: only the dynamic request is sent here, and the static one follows
     * from its success in ResultSucceed.
     */
    @Override
    protected void httpInitData()
    {
        super.httpInitData();
        String param = getArguments().getString(EXTRA_PARAM);
        String is_single = getArguments().getString("is_single");
        boolean epetHK = getArguments().getBoolean("epetHK");
        IndexHttpConfig.httpInitIndexDynamic(REQUEST_INIT_DY, context,param,is_single,epetHK,this);
    }

    /**
     * 请求普通模块
     */
    private void httpInitStatic() {
        String param = getArguments().getString(EXTRA_PARAM);
        String is_single = getArguments().getString("is_single");
        boolean epetHK = getArguments().getBoolean("epetHK");
        // Called only after the dynamic result is stored, so handlerDatas normally sees both
        // results when the static response arrives.
        IndexHttpConfig.httpInitIndex(REQUEST_INIT_STATIC, context,param,is_single,epetHK, this);
    }

    @Override
    public void ResultSucceed(JSONObject result,int requestCode, Object... objects) {
        super.ResultSucceed(result,requestCode, objects);
        switch (requestCode) {
            case REQUEST_INIT_STATIC://static templete data
                // The title is posted on the bus before the merge, so listeners get it even if
                // parsing later fails.
                result_static = result;
                String title = result.optString("page_title");
                BusProvider.getInstance().post(new OnIndexSingleTitle(title));
                handlerDatas();
                break;
            case REQUEST_INIT_DY://dynamic templete data
                result_dynamic = result;
                // Stored first so that handlerDatas can pair it with the static result requested
                // on the next line.
                CdnVersionParser.fetchCdnVersion(result_dynamic);
                //请求普通模板
                httpInitStatic();
                break;

            case REQUEST_GOODS_LOAD://goods
                ArrayList<GoodsListTemplateItemEntityV4> list_goods = (ArrayList<GoodsListTemplateItemEntityV4>) JSON.parseArray(result.optString("list"), GoodsListTemplateItemEntityV4.class);
                if(list_goods!=null&&!list_goods.isEmpty())
                {
                    // The cache key is the value the request was sent with (handed back as the
                    // request's object), so a menu switch before the response lands still files
                    // the list under the old value.
                    String value_goods = (String) objects[0];
                    if(!cacheDataByParam.containsKey(value_goods))
                    {
                        cacheDataByParam.put(value_goods,list_goods);
                    }else{
                        // The cached list is extended in place. For example, 10 items cached for
                        // "a" plus a second page of 10 leaves 20 under "a".
                        ArrayList<GoodsListTemplateItemEntityV4> old_goods = (ArrayList<GoodsListTemplateItemEntityV4>) cacheDataByParam.get(value_goods);
                        old_goods.addAll(list_goods);
                        cacheDataByParam.put(value_goods,old_goods);
                    }
                }
                // The adapter is updated even when the parsed list is null or empty. The load-more
                // check then disables further paging for that case. A late response for a value
                // the menu has since left is only cached, not shown.
                if(TextUtils.equals((String) objects[0], getArguments().getString(REQUEST_VALUE))) {
                    setGoodsData(list_goods);
                }
                easyLayoutLoadCompleate();
                break;

            // Same cache-then-show pattern as goods, for the knowledge sub-adapter.
            case REQUEST_KNOWLEDGE_LOAD://knowledage
                ArrayList<EntityTemplete16ListInfo> list_knowledage = (ArrayList<EntityTemplete16ListInfo>) JSON.parseArray(result.optString("list"), EntityTemplete16ListInfo.class);
                if(list_knowledage!=null&&!list_knowledage.isEmpty())
                {
                    String value_knowledage = (String) objects[0];
                    if(!cacheDataByParam.containsKey(value_knowledage))
                    {
                        cacheDataByParam.put(value_knowledage,list_knowledage);
                    }else{
                        ArrayList<EntityTemplete16ListInfo> old_knowledages = (ArrayList<EntityTemplete16ListInfo>) cacheDataByParam.get(value_knowledage);
                        old_knowledages.addAll(list_knowledage);
                        cacheDataByParam.put(value_knowledage,old_knowledages);
                    }
                }
                if(TextUtils.equals((String) objects[0], getArguments().getString(REQUEST_VALUE))) {
                    setKnowledgeData(list_knowledage);
                }
                easyLayoutLoadCompleate();
                break;

            // Same pattern, for the expert article sub-adapter.
            case REQUEST_ARTICLE_LOAD://artile
                ArrayList<EntityExpertArticl> list_article = (ArrayList<EntityExpertArticl>) JSON.parseArray(result.optString("list"), EntityExpertArticl.class);
                if(list_article!=null && !list_article.isEmpty())
                {
                    String value_article = (String) objects[0];
                    if(!cacheDataByParam.containsKey(value_article))
                    {
                        cacheDataByParam.put(value_article,list_article);
                    }else{
                        ArrayList<EntityExpertArticl> old_article = (ArrayList<EntityExpertArticl>) cacheDataByParam.get(value_article);
                        old_article.addAll(list_article);
                        cacheDataByParam.put(value_article,old_article);
                    }
                }
                if(TextUtils.equals((String) objects[0], getArguments().getString(REQUEST_VALUE))) {
                    setArticle(list_article);
                }
                easyLayoutLoadCompleate();
                break;

            // Same pattern, for the wetgrade sub-adapter.
            case REQUEST_WETGRADE_LOAD://wetgrade
                ArrayList<EntityWetGradeInfo> list_wetgrade = (ArrayList<EntityWetGradeInfo>) JSON.parseArray(result.optString("list"), EntityWetGradeInfo.class);
                if(list_wetgrade!=null &&!list_wetgrade.isEmpty())
                {
                    String value_wetgrade = (String) objects[0];
                    if(!cacheDataByParam.containsKey(value_wetgrade))
                    {
                        cacheDataByParam.put(value_wetgrade,list_wetgrade);
                    }else{
                        ArrayList<EntityWetGradeInfo> old_wetgrade = (ArrayList<EntityWetGradeInfo>) cacheDataByParam.get(value_wetgrade);
                        old_wetgrade.addAll(list_wetgrade);
                        cacheDataByParam.put(value_wetgrade,old_wetgrade);
                    }
                }
                if(TextUtils.equals((String) objects[0], getArguments().getString(REQUEST_VALUE))) {
                    setWetGrade(list_wetgrade);
                }
                easyLayoutLoadCompleate();
                break;
        }
    }

    @Override
    public void ResultFailed(int error_type, String error_desc, Object... objects) {
        super.ResultFailed(error_type,error_desc, objects);
        easyLayoutLoadCompleate();
        if(!refresh && swipeToLoadLayout!=null) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 初始化数据,从上页面传递过来的数据
     */
    private void initData() {
        // Parses the data passed in the arguments, then blanks it. A later first
        // setUserVisibleHint(true) therefore finds EXTRA_DATA empty and loads from the network. If
        // that hint comes before the view is created, the data is still present and no fetch is
        // started there.
        Bundle bundle = getArguments();
        //加载静态与动态混合在一起的数据
        resolverData(bundle.getString(EXTRA_DATA),bundle.getString(EXTRA_DATA_DYNAMIC));
        bundle.putString(EXTRA_DATA,"");
        bundle.putString(EXTRA_DATA_DYNAMIC,"");
    }


    @Override
    protected void initViews() {
        super.initViews();

        // The RecyclerView and the SwipeToLoadLayout must exist in
        // fragment_main_templeteindex_layout_new with these ids, because both are used without
        // null checks.
        mRecyclerView  = (RecyclerView) contentView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) contentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = true;
                String value = getArguments().getString(REQUEST_VALUE);
                // A pull-to-refresh resets the current value's page to 1, drops its cached pages and
                // reloads both template requests. Passing false skips the loading text.
                pageByParam.put(value,1);
                cacheDataByParam.remove(value);
                setRefresh(false);
            }
        });

        // This is the same Bundle object that setParamData writes into later, so the load-more
        // listener always reads the current selection.
        final Bundle args = getArguments();
        // Load-more starts off. It is switched on by initMenuData or by a list batch of at least
        // 10 items.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(new com.aspsine.swipetoloadlayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks append mode, so the set*Data methods add the new page after the shown
                // items instead of clearing them.
                refresh = false;
                String type = args.getString(REQUEST_TYPE);
                String key = args.getString(REQUEST_KEY);
                String value = args.getString(REQUEST_VALUE);
                // A page must already be stored for the current value, from initMenuData,
                // onCallBack or onRefresh, because the Integer is unboxed here. For example,
                // stored page 2 becomes 3 and page 3 is requested.
                int p = pageByParam.get(value) + 1;
                pageByParam.put(value,p);
                request(type,p,key,value);
            }
        });

        if (mScrollListener!=null)
        {
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
        // initVlayout must run before initData, because resolverData needs the adapters list and
        // the delegateAdapter it creates.
        initVlayout();
        initData();
    }
    /**
     * 更改请求参数
     * @param key
     * @param value
     */
    private void setParamData(String key, String value,String type) {
        // The arguments bundle doubles as the current menu selection. Load-more, pull-to-refresh
        // and the response filter in ResultSucceed all read it back from here.
        Bundle args = getArguments();
        args.putString(REQUEST_KEY,key);
        args.putString(REQUEST_VALUE,value);
        args.putString(REQUEST_TYPE,type);
    }

    private void initVlayout() {
        // 创建VirtualLayoutManager对象
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置RecycledViewPool，这样的话，不同的Adapter相同的ViewType的View也可以得到复用
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets up to 20 views of view type 0 wait for reuse; other types keep RecyclerView's
        // default pool size.
        viewPool.setMaxRecycledViews(0, 20);


        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        // Starts empty and is filled only by resolverData.
        adapters = new LinkedList<>();
    }
    //解析数据源实现功能
    private void resolverData(String data_static,String data_dynamic) {
        try {
            if(!TextUtils.isEmpty(data_static)) {
                List<SubAdapter> mAdapters = IndexDataUtils.parseData(TabActivity.instance,mRecyclerView,data_static,data_dynamic,this);
                    if(refresh)
                    {
                        adapters.clear();
                    }
                    adapters.addAll(mAdapters);
                    delegateAdapter.setAdapters(adapters);

                        if(refresh) {
                            delegateAdapter.notifyDataSetChanged();
                        }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastLong("json解析报错"+e.toString());
        }
    }

    /**
     * 更新知识数据
     */
    private void setKnowledgeData(ArrayList<EntityTemplete16ListInfo> list_data_knowledge)
    {
        for (DelegateAdapter.Adapter adapter : adapters) {
            if(adapter instanceof Templete16EpetKnowledgeAdapter)
            {
                Templete16EpetKnowledgeAdapter temp = (Templete16EpetKnowledgeAdapter) adapter;
                EntityTemplete16 md_temp = (EntityTemplete16) temp.mTempleteEntity;
                if(refresh) {
                    md_temp.getList().clear();
                }
                if(list_data_knowledge!=null) {
                    md_temp.getList().addAll(list_data_knowledge);
                }

                temp.mCount = md_temp.getList().size();
                adapter.notifyDataSetChanged();
                MainIndexNewTempleteFragment.this.notifyDataSetChanged();
                break;
            }
        }

        setSwipLoadLayoutLoadMore(list_data_knowledge);
    }


    /**
     * Same as setKnowledgeData, but fills the value list of the expert article sub-adapter.
     */
    private void setArticle(ArrayList<EntityExpertArticl> list_data_article)
    {
        for (DelegateAdapter.Adapter adapter : adapters) {
            if(adapter instanceof Templete25ExportArticleAdapter)
            {
                Templete25ExportArticleAdapter temp = (Templete25ExportArticleAdapter) adapter;
                EntityTemplete25 md_temp = (EntityTemplete25) temp.mTempleteEntity;
                if(refresh) {
                    md_temp.getValue().clear();
                }
                if(list_data_article!=null) {
                    md_temp.getValue().addAll(list_data_article);
                }

                temp.mCount = md_temp.getValue().size();
                adapter.notifyDataSetChanged();
                MainIndexNewTempleteFragment.this.notifyDataSetChanged();
                break;
            }
        }

        setSwipLoadLayoutLoadMore(list_data_article);
    }

    /**
     * Same as setKnowledgeData, for the wetgrade sub-adapter.
     */
    private void setWetGrade(ArrayList<EntityWetGradeInfo> list_data_hot_wetgrade) {
        for (DelegateAdapter.Adapter adapter : adapters) {
            if(adapter instanceof Templete108WetGradeAdapter)
            {
                Templete108WetGradeAdapter temp = (Templete108WetGradeAdapter) adapter;
                EntityTemplete108 md_temp = (EntityTemplete108) temp.mTempleteEntity;
                if(refresh) {
                    md_temp.getList().clear();
                }
                if(list_data_hot_wetgrade!=null) {
                    md_temp.getList().addAll(list_data_hot_wetgrade);
                }

                temp.mCount = md_temp.getList().size();
                adapter.notifyDataSetChanged();
                MainIndexNewTempleteFragment.this.notifyDataSetChanged();
                break;
            }
        }

        setSwipLoadLayoutLoadMore(list_data_hot_wetgrade);
    }

    /**
     * 处理加载更多
     * @param list
     */
    private void setSwipLoadLayoutLoadMore(List list) {
        if(list==null ||list.isEmpty()||list.size()<10)
        {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }else{
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(true);
        }
    }

    /**
     * 更新商品数据
     * @param hot_search_goods
     */
    private void setGoodsData(ArrayList<GoodsListTemplateItemEntityV4> hot_search_goods) {
        for (DelegateAdapter.Adapter adapter : adapters) {
            if(adapter instanceof Template12GoodsAdapter)
            {
                Template12GoodsAdapter temp = (Template12GoodsAdapter) adapter;
                EntityTempleteNew12 md_temp = (EntityTempleteNew12) temp.mTempleteEntity;
                if(refresh) {
                    md_temp.getList().clear();
                }
                if(hot_search_goods!=null) {
                    md_temp.getList().addAll(hot_search_goods);
                }

                temp.mCount = md_temp.getList().size();
                adapter.notifyDataSetChanged();
                MainIndexNewTempleteFragment.this.notifyDataSetChanged();
                break;
            }
        }

        setSwipLoadLayoutLoadMore(hot_search_goods);
    }


    /**
     * Ends the refresh spinner right away, but merges only once both responses are present. The
     * static templates come from "datas" and the dynamic ones from "data".
     */
    private void handlerDatas() {
        easyLayoutLoadCompleate();
        //静态数据加载完成
        if(result_static!=null && result_dynamic != null) {

            String data_static = result_static.optString("datas");
            String data_dynamic = result_dynamic.optString("data");
            try {
                resolverData(data_static, data_dynamic);
                String search_bar = result_static.optString("search_bar");
                // A search bar that is empty or an empty JSON object or array is not posted, so
                // listeners keep their previous bar.
                if(!TextUtils.isEmpty(search_bar) && !"{}".equals(search_bar) && !"[]".equals(search_bar))
                {
                    BusProvider.getInstance().post(new OnSearchEvent(JSON.parseObject(search_bar, SearchBarEntity.class)));
                }
            }catch (Exception e)
            {
                // A parse failure is swallowed here, so the page tag and title below are still
                // read and both results are still cleared.
                e.fillInStackTrace();
            }

            //epetpagetag
            epetPageTag = result_static.optJSONObject("epetPageTag");
            page_title = result_static.optString("page_title");
            //清空数据
            result_static = null;
            result_dynamic = null;
        }
    }

    /**
     * Maps the menu group to one list request and turns the page into a string. An unknown type
     * sends nothing. Knowledge and article requests ignore the key.
     */
    private void request(String type,int page,String key,String value)
    {
        if("goods".equals(type))
        {
            requestGoods(String.valueOf(page),key,value);
        }
        else if("knowledge".equals(type))
        {
            requestKnowledge(String.valueOf(page),value);
        }
        else if("article".equals(type))
        {
            requestArticle(String.valueOf(page),value);
        }
        else if("wetgrades".equals(type))
        {
            requestWetGrade(String.valueOf(page),key,value);
        }
    }

    /**
     * 请求商品数据
     * @param page
     * @param key
     * @param value
     */
    private void requestGoods(String page,String key,String value)
    {
        boolean epetHK = getArguments().getBoolean("epetHK");
        IndexHttpConfig.httpHkGoodslist(REQUEST_GOODS_LOAD, context,page,key,value,epetHK,this);
    }

    /**
     * 请求知识数据
     * @param page
     */
    private void requestKnowledge(String page,String value)
    {
        // The knowledge list is also filtered by AppConfig.petType.
        IndexHttpConfig.httpArticlelist(REQUEST_KNOWLEDGE_LOAD, context,page,value, AppConfig.petType, this);
    }

    /**
     * 请求文章
     * @param page
     */
    private void requestArticle(String page,String value)
    {
        IndexHttpConfig.httpExpertArticlelist(REQUEST_ARTICLE_LOAD, context,page,value,this);
    }

    /**
     * 请求温度计
     * @param page
     */
    private void requestWetGrade(String page,String key,String value)
    {
        // Sends the wetgrade list request through IndexHttpConfig.httpVideList, using the page,
        // key and value.
        IndexHttpConfig.httpVideList(REQUEST_WETGRADE_LOAD, context,page,key,value,this);
    }

    /**
     * Both fields are filled from the static response in handlerDatas; page_title can also be
     * replaced through setPage_title.
     */
    JSONObject epetPageTag = null;
    String page_title = "";

    /**
     * 页面的名字
     * @return
     */
    @Override
    public String getPageName() {
        return getArguments().getString(EXTRA_MEUM);
    }

    public void setPage_title(String page_title){

        this.page_title = page_title;
    }
    /**
     * 页面初始化时候的支持
     */
    @Override
    public void initMenuData(MenuClickEvent entity, Object data) {
        String type = entity.getGroup();
        String key = entity.getKey();
        String value = entity.getParam();
        //保存切换参数
        setParamData(key, value,type);
        cacheDataByParam.put(value,data);
        pageByParam.put(value,1);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    @Override
    public void onCallBack(MenuClickEvent params) {
        String type = params.getGroup();
        String key = params.getKey();
        String value = params.getParam();
        //保存参数
        setParamData(key, value,type);
        refresh = true;
        if(!cacheDataByParam.containsKey(value))
        {
            //发送请求
            pageByParam.put(value,1);
            request(type,1,key,value);
        }else {
            Object data = cacheDataByParam.get(value);
            if(data!=null) {
                if ("goods".equals(type)) {
                    setGoodsData(((ArrayList<GoodsListTemplateItemEntityV4>) data));
                } else if ("knowledge".equals(type)) {
                    setKnowledgeData((ArrayList<EntityTemplete16ListInfo>) data);
                } else if ("article".equals(type)) {
                    setArticle((ArrayList<EntityExpertArticl>) data);
                } else if ("wetgrades".equals(type)) {
                    setWetGrade((ArrayList<EntityWetGradeInfo>) data);
                }
            }
        }
    }

    /**
     * Jumps to the top without animation when the menu is double-clicked; the null check covers
     * events that arrive before the view is created.
     */
    @Subscribe
    public void onReciveMaindexMenuDouble(MainIndexMenuDoubleClickEvent event)
    {
        if(mRecyclerView!=null)
        {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Forwards the tab event only to the first daily-rushed sub-adapter found.
     */
    @Subscribe
    public void onReciveTabActivityEvent(OnTabActivityEvent event){
        if(adapters != null && !adapters.isEmpty()){
            for(DelegateAdapter.Adapter item:adapters){
                if(item instanceof Templete8DailyRushedAdapter){
                    ((Templete8DailyRushedAdapter) item).onReciveTabActivityEvent(event);
                    break;
                }
            }
        }
    }

    /**
     * Reloads both template requests without the loading text and scrolls smoothly to the top.
     * Unlike pull-to-refresh, it keeps the current value's page and cache.
     */
    public void pageRefresh()
    {
        refresh = true;
        setRefresh(false);
        mRecyclerView.smoothScrollToPosition(0);
    }
    private void notifyDataSetChanged(){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !MainIndexNewTempleteFragment.this.isVisible) {
            MainIndexNewTempleteFragment.this.isVisible = true;
            String data = getArguments().getString(EXTRA_DATA);
            try {
                if(TextUtils.isEmpty(data))
                {
                    setRefresh(true);
                }
            } catch (Exception e) {
                ToastUtil.ToastLong("json解析报错" + e.toString());
            }
        }
    }
    @Override
    public void setRefresh(boolean value) {
        super.setRefresh(value);
        if(value) {
            setLoading("请稍后....");
        }
        httpInitData();
    }
    /**
     * Must be called before the view is created, because initViews is the only place the listener
     * is attached.
     */
    public void setScrollListener(RecyclerView.OnScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    /**
     * Smoothly scrolls the list back to position 0. The view must already exist, because
     * mRecyclerView is used without a null check.
     */
    public void toTup() {
        mRecyclerView.smoothScrollToPosition(0);
    }
}
