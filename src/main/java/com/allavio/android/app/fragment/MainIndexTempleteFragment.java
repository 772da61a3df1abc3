/*
 * Builds a home-page screen from server-described templates shown in one RecyclerView. A static
 * template list and a dynamic data map are either passed in as arguments or fetched together,
 * parsed into BasicEntity rows in mDatas, and shown through MainIndexTempleteAdapter. Four
 * template types get extra behaviour: a goods tab strip whose selected tab's goods are appended as
 * rows, article and expert-article tab strips that swap the list held inside their own row, and a
 * video section whose items are appended page by page. Every network reply comes back through
 * ResultSucceed or ResultFailed keyed by a request code from 0 to 5. Per-tab caches and page
 * counters shared by these methods let a revisited tab reuse what was already loaded, and a scroll
 * listener pins floating tab headers once their template row reaches the top.
 */
package com.allavio.android.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.newindex.MainIndexTempleteAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.OnTabActivityEvent;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.index.IndexHttpConfig;
import com.allavio.android.app.entity.SearchBarEntity;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityCashCoupon;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.entity.templeteindex.EntityMenusList;
import com.allavio.android.app.entity.templeteindex.EntityTabMenu;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.allavio.android.app.entity.templeteindex.EntityTemplete10;
import com.allavio.android.app.entity.templeteindex.EntityTemplete100;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102;
import com.allavio.android.app.entity.templeteindex.EntityTemplete104105;
import com.allavio.android.app.entity.templeteindex.EntityTemplete105;
import com.allavio.android.app.entity.templeteindex.EntityTemplete107Item;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11;
import com.allavio.android.app.entity.templeteindex.EntityTemplete12;
import com.allavio.android.app.entity.templeteindex.EntityTemplete13;
import com.allavio.android.app.entity.templeteindex.EntityTemplete14;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16ListInfo;
import com.allavio.android.app.entity.templeteindex.EntityTemplete17;
import com.allavio.android.app.entity.templeteindex.EntityTemplete18;
import com.allavio.android.app.entity.templeteindex.EntityTemplete19;
import com.allavio.android.app.entity.templeteindex.EntityTemplete2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete20;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityTemplete22;
import com.allavio.android.app.entity.templeteindex.EntityTemplete23;
import com.allavio.android.app.entity.templeteindex.EntityTemplete24;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.allavio.android.app.entity.templeteindex.EntityTemplete3;
import com.allavio.android.app.entity.templeteindex.EntityTemplete7;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.allavio.android.app.helper.tablayout.ArticleSubTabLayoutHelper;
import com.allavio.android.app.helper.tablayout.ExpertArticleSubTabLayoutHelper;
import com.allavio.android.app.helper.tablayout.SmartTabLayoutHelper;
import com.allavio.android.app.manager.otto.ottoevent.MainIndexMenuDoubleClickEvent;
import com.allavio.android.app.manager.otto.ottoevent.OnSearchEvent;
import com.allavio.android.app.manager.otto.ottoevent.index.OnIndexSingleTitle;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.allavio.android.app.widget.refresh.MyLoadMoreView;
import com.allavio.android.app.widget.refresh.MyRefreshLayout;
import com.allavio.android.home.utils.HomeAlphaItemAnimator;
import com.squareup.otto.Subscribe;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.config.AppConfig;

import org.json.JSONObject;

/**
 * usage：首页模板View
 */
public class MainIndexTempleteFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance. EXTRA_DATA is read by initViews and
     * setUserVisibleHint, EXTRA_DATA_DYNAMIC by initViews, EXTRA_PARAM and EXTRA_IS_SINGLE by
     * httpInitData, and EXTRA_MEUM by getPageName.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String EXTRA_DATA_DYNAMIC = "EXTRA_DATA_DYNAMIC";
    private static final String EXTRA_PARAM = "EXTRA_PARAM";
    private static final String EXTRA_MEUM = "EXTRA_MEUM";
    private static final String EXTRA_IS_SINGLE = "is_single";

    /**
     * Rows shown by the list. The adapter is built on this same list object, so every change here
     * is made in place and followed by a notify call. Template rows sit beside rows expanded from
     * templates: goods tagged item type 50, trial reports tagged 52, and video items.
     */
    private ArrayList<BasicEntity> mDatas = new ArrayList<>();
    /**
     * 模板列表
     */
    public MyRecyclerView recyclerview;
    /**
     * 标签
     */
    MainIndexSlideSubTabView subTabView;
    /**
     * 文章标签
     */
    MainIndexSlideSubTabView topsubTabView;
    MainIndexTempleteAdapter adapter;
    /**
     * Replies to request codes 0 and 1. Each is held here until its partner arrives, and initDatas
     * consumes the pair and then sets both back to null.
     */
    JSONObject result_static;
    JSONObject result_dynamic;

    /**
     * 头布局悬浮的最大位移
     */
    int maxDist = 0;
    /**
     * Index in mDatas of the goods tab template row, or -1 when the page has none. The scroll
     * listener and tab handlers compare it with layout positions from the LinearLayoutManager, so
     * it must stay in step with mDatas.
     */
    int position_12 = -1;
    /**
     * Index of the article tab template row, or -1. Article results are written into this row's
     * own list instead of being added as separate rows.
     */
    int position_16 = -1;
    /**
     * Index of the expert-article tab template row, or -1. It is used the same way as position_16,
     * but for expert articles.
     */
    int position_25 = -1;
    /**
     * Set where the video template was before parseData replaced it with its items, so it equals
     * the index of the first video item. The shown code only checks it against -1, which turns
     * video paging on.
     */
    int position_105 = -1;
    //悬浮头布局
    View layout_tabView;
    //第二个悬浮头
    View top_tabView;
    /**
     * 是否是标签的切换
     */
    boolean isTabChange = true;
    /**
     * 当前商品标签的cateid
     */
    String cateid = "";
    /**
     * 商品列表请求page
     */
    int goodsListPage = 1;
    /**
     * 文章请求page
     */
    int articlePage = 1;
    /**
     * 专家文章请求page
     */
    int expertPage = 1;
    /**
     * 视频请求page
     */
    int videoPage = 1;
    /**
     * 商品列表请分类商品缓存
     */
    HashMap<String, ArrayList<GoodsInfo>> cacheGoods = new HashMap<>();
    /**
     * 商品列表请分类商品分页缓存
     */
    HashMap<String, Integer> cacheGoodsPage = new HashMap<>();
    /**
     * 文章列表分类缓存
     */
    HashMap<String, ArrayList<EntityTemplete16ListInfo>> cacheArticles = new HashMap<>();
    /**
     * 文章列表分类分页缓存
     */
    HashMap<String, Integer> cacheArticlesPage = new HashMap<>();
    /**
     * 专家文章列表分类缓存
     */
    HashMap<String, ArrayList<EntityExpertArticl>> cacheExpertArticles = new HashMap<>();
    /**
     * 专家文章列表分类分页缓存
     */
    HashMap<String, Integer> cacheExpertArticlesPage = new HashMap<>();
    /**
     * 商品标签cateid对应的请求参数key
     */
    HashMap<String, String> keyParam = new HashMap<>();
    /**
     * 当前文章标签类型
     */
    String articleType;
    /**
     * 当前专家标签类型
     */
    String expertType;
    /**
     * 刷新控件
     */
    EasyRefreshLayout easylayout;

    /**
     * 页面是否可见
     */
    public boolean isVisible = false;

    private int page = 1;


    /**
     * Android recreates fragments through this no-argument constructor, so all input must come
     * through the arguments Bundle rather than constructor parameters.
     */
    public MainIndexTempleteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe methods receive bus events even before the view
        // exists. onDestroy unregisters, so registration lasts from create to destroy.
        BusProvider.getInstance().register(this);
    }

    /**
     * Stores all five strings as arguments. A non-empty data string makes initViews render at once
     * and makes setUserVisibleHint skip the first network load.
     */
    public static MainIndexTempleteFragment newInstance(String meum, String param, String data, String data_dynamic, String is_single) {
        MainIndexTempleteFragment fragment = new MainIndexTempleteFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PARAM, param);
        args.putString(EXTRA_DATA, data);
        args.putString(EXTRA_DATA_DYNAMIC, data_dynamic);
        args.putString(EXTRA_MEUM, meum);
        args.putString(EXTRA_IS_SINGLE, is_single);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the epetHK flag to the arguments. loadMore, httpInitData and the goods tab handler read
     * it and pass it to each goods and index request.
     */
    public static MainIndexTempleteFragment getInstance(String meum, String param, String data, String data_dynamic, String is_single, boolean epetHK) {
        MainIndexTempleteFragment fragment = newInstance(meum, param, data, data_dynamic, is_single);
        fragment.getArguments().putBoolean("epetHK", epetHK);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across view re-creation, so the layout is inflated and initViews
        // runs only once. Parsed rows, caches and listeners therefore survive a detach and
        // re-attach.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_main_templeteindex_layout, container, false);
            initViews();
        }

        // A view can have only one parent, and adding one that still has a parent throws. The
        // reused contentView is therefore detached from its old container before being returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * 接收首页菜单双击，回到顶部
     */
    @Subscribe
    public void onReciveMaindexMenuDouble(MainIndexMenuDoubleClickEvent event) {
        // An event can arrive before onCreateView, because registration happens in onCreate.
        if (recyclerview != null) {
            recyclerview.scrollToPosition(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus holds no reference after destruction.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 将tab事件转给adapter
     */
    @Subscribe
    public void onReciveTabActivityEvent(OnTabActivityEvent event) {
        // The adapter is created in initViews. Until then, tab events are dropped.
        if (adapter != null) {
            adapter.onReciveTabActivityEvent(event);
        }
    }

    @Override
    public String getPageName() {
        // The page name is the menu string passed to newInstance.
        return getArguments().getString(EXTRA_MEUM);
    }

    /**
     * Outside listener, attached only once inside initViews. setmScrollListener only stores the
     * field, so calling it after initViews has run does not attach the listener to the list.
     */
    RecyclerView.OnScrollListener mScrollListener;

    /**
     * Kept so parseDataNext can remove the listener from the previous parse before adding a new
     * one.
     */
    private RecyclerView.OnScrollListener mInnerScrollListener;

    public void setmScrollListener(RecyclerView.OnScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerview = (MyRecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerview.setItemAnimator(new HomeAlphaItemAnimator());
        // Attaches whatever listener was set through setmScrollListener before initViews ran.
        recyclerview.addOnScrollListener(mScrollListener);

        subTabView = (MainIndexSlideSubTabView) contentView.findViewById(R.id.subTabView);
        topsubTabView = (MainIndexSlideSubTabView) contentView.findViewById(R.id.topsubTabView);

        layout_tabView = contentView.findViewById(R.id.layout_tabView);
        top_tabView = contentView.findViewById(R.id.top_tabView);

        easylayout = (EasyRefreshLayout) contentView.findViewById(R.id.easylayout);
        easylayout.setRefreshHeadView(new MyRefreshLayout(getActivity()));
        // Only pull-to-refresh is used here. Paging is handled by the adapter's load-more module
        // and the listeners set in parseDataNext.
        easylayout.setEnableLoadMore(false);


        // The adapter gets mDatas itself, not a copy, so later edits to mDatas are what it
        // displays.
        adapter = new MainIndexTempleteAdapter(mDatas, recyclerview);
        adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());

        // A pull gesture reloads everything: setRefresh(false) clears caches and page counters and
        // sends both initial requests without the loading text, and the adapter's isRefresh flag
        // is raised.
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                setRefresh(false);
                adapter.isRefresh = true;

            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerview.setAdapter(adapter);
        //解析第一次数据
        String datas = getArguments().getString(EXTRA_DATA);
        String data_dynamic = getArguments().getString(EXTRA_DATA_DYNAMIC);
        try {
            if (!TextUtils.isEmpty(datas)) {
                parseData(datas, data_dynamic);
                parseDataNext();
            }
        } catch (Exception e) {
            ToastUtil.ToastLong("json解析报错" + e.toString());
        }
    }

    /**
     * 初始化请求page
     */
    private void clearInitData() {
        // Resets every page counter and cache for a full reload. keyParam, cateid, articleType and
        // expertType are left unchanged, and isTabChange is lowered so replies are treated as
        // appends.
        isTabChange = false;
        goodsListPage = 1;
        articlePage = 1;
        expertPage = 1;
        videoPage = 1;
        cacheArticles.clear();
        cacheGoods.clear();
        cacheGoodsPage.clear();
        cacheArticlesPage.clear();
        cacheExpertArticles.clear();
        cacheExpertArticlesPage.clear();
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // Page 1 of each goods tab is either inline in the template or fetched on a tab change, so
        // 2 is the default. A stored next page for cateid overrides it. For example, a stored 3
        // sends page 3 and stores 4, and keyParam supplies the request key recorded for that tab.
        isTabChange = false;
        goodsListPage = 2;
        if (cacheGoodsPage.containsKey(cateid)) {
            goodsListPage = cacheGoodsPage.get(cateid);
        }
        //获取商品标签
        boolean epetHK = getArguments().getBoolean("epetHK");
        IndexHttpConfig.httpHkGoodslist(2, context, goodsListPage + "", keyParam.get(cateid), cateid, epetHK, this);
        // The next page is advanced as soon as the request is sent, not when it succeeds. A failed
        // request puts the page back in ResultFailed.
        cacheGoodsPage.put(cateid, goodsListPage + 1);
    }

    /**
     * 加载更多数据
     */
    private void loadArticleMore() {
        // Same scheme as goods paging, keyed by the current articleType, with 2 as the default
        // when that type has no stored page.
        isTabChange = false;
        articlePage = 2;
        if (cacheArticlesPage.containsKey(articleType)) {
            articlePage = cacheArticlesPage.get(articleType);
        }
        IndexHttpConfig.httpArticlelist(3, context, articlePage + "", articleType, AppConfig.petType, this);
        cacheArticlesPage.put(articleType, articlePage + 1);
    }

    /**
     * 加载专家更多数据
     */
    private void expertArticleMore() {
        // Same scheme, keyed by the current expertType.
        isTabChange = false;
        expertPage = 2;
        if (cacheExpertArticlesPage.containsKey(expertType)) {
            expertPage = cacheExpertArticlesPage.get(expertType);
        }
        IndexHttpConfig.httpExpertArticlelist(4, context, expertPage + "", expertType, this);
        cacheExpertArticlesPage.put(expertType, expertPage + 1);
    }

    /**
     * 加载更多视频数据
     */
    private void wedgradMore() {
        // Videos use one counter with no per-tab cache. The counter goes up before the request is
        // sent, so the first load-more asks for page 2, and ResultFailed steps it back on failure.
        videoPage = videoPage + 1;
        IndexHttpConfig.httpVideList(5, context, videoPage + "", "", "", this);
    }

    /**
     * 数据解析完之后
     */
    private void parseDataNext() {
        // Runs after each parse to redraw and then wire paging and floating headers for whichever
        // special templates are present. The load-more module holds one listener, so each later
        // block replaces the one before it. On a page with several of these templates, paging
        // follows the last present in the order goods, article, expert, video.
        adapter.notifyDataSetChanged();
        if (position_12 != -1) {
            initTabLayout((EntityTemplete12) mDatas.get(position_12));
            // Resets the load-more footer to its idle state, so paging can fire again after a
            // reload that may have ended the previous list.
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadMore();
                }
            });
        }
        if (position_16 != -1) {
            initArticleSubTabLayout((EntityTemplete16) mDatas.get(position_16));
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadArticleMore();
                }
            });
        }
        if (position_25 != -1) {
            initExpertArticleSubTabLayout((EntityTemplete25) mDatas.get(position_25));
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    expertArticleMore();
                }
            });
        }
        //视频加载
        if (position_105 != -1) {
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    wedgradMore();
                }
            });
        }

        // The previous internal scroll listener is removed before a new one is added, so only
        // one runs on each scroll.
        if (mInnerScrollListener != null) {
            recyclerview.removeOnScrollListener(mInnerScrollListener);
        }
        mInnerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While the goods template row is laid out, its top becomes maxDist and the
                // floating header is shown. Once the row reaches the top, the header is pinned at
                // 0; before that, it is moved down to sit exactly over the row. For example, with
                // the row's top at 300px and item 0 first visible, the header is drawn at 300.
                if (position_12 != -1) {
                    View takeTabView = recyclerview.getLayoutManager().findViewByPosition(position_12);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
                    if (takeTabView != null) {
                        //将最大位移赋值
                        maxDist = takeTabView.getTop();
                        layout_tabView.setVisibility(View.VISIBLE);
                        if (manager.findFirstVisibleItemPosition() >= position_12) {
                            layout_tabView.setTranslationY(0);
                        } else {
                            layout_tabView.setTranslationY(maxDist);
                        }
                    } else {
                        // The row is not laid out. If it lies below the screen, the header is
                        // hidden; if it has scrolled off the top, the header stays pinned at 0.
                        if (manager.findFirstVisibleItemPosition() < position_12) {
                            layout_tabView.setVisibility(View.INVISIBLE);
                        } else {
                            layout_tabView.setTranslationY(0);
                        }
                    }

                }

                if (position_16 != -1) {
                    articleSubMenuShowHide();
                }
                if (position_25 != -1) {
                    expertArticleSubMenuShowHide();
                }

            }
        };
        recyclerview.addOnScrollListener(mInnerScrollListener);
    }

    /**
     * 文章头布局的切换
     */
    private void articleSubMenuShowHide() {
        // top_tabView is shown only while the article template row sits at or above the top of the
        // list, whether the row is still laid out or has already scrolled away. Visibility is
        // changed only when it differs from the target.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        View takeTabView = recyclerview.getLayoutManager().findViewByPosition(position_16);
        if (takeTabView != null) {
            if (manager.findFirstVisibleItemPosition() >= position_16) {
                if (top_tabView.getVisibility() == View.GONE)
                    top_tabView.setVisibility(View.VISIBLE);
            } else {
                if (top_tabView.getVisibility() == View.VISIBLE)
                    top_tabView.setVisibility(View.GONE);
            }
        } else {
            if (manager.findFirstVisibleItemPosition() < position_16) {
                if (top_tabView.getVisibility() == View.VISIBLE)
                    top_tabView.setVisibility(View.GONE);
            } else {
                if (top_tabView.getVisibility() == View.GONE)
                    top_tabView.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * 专家文章头布局的切换
     */
    private void expertArticleSubMenuShowHide() {
        // Same rule for the expert-article row. It shares top_tabView with the article headers, so
        // when both templates exist, this call runs second on each scroll and its result stands.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        View takeTabView = recyclerview.getLayoutManager().findViewByPosition(position_25);
        if (takeTabView != null) {
            if (manager.findFirstVisibleItemPosition() >= position_25) {
                if (top_tabView.getVisibility() == View.GONE)
                    top_tabView.setVisibility(View.VISIBLE);
            } else {
                if (top_tabView.getVisibility() == View.VISIBLE)
                    top_tabView.setVisibility(View.GONE);
            }
        } else {
            if (manager.findFirstVisibleItemPosition() < position_25) {
                if (top_tabView.getVisibility() == View.VISIBLE)
                    top_tabView.setVisibility(View.GONE);
            } else {
                if (top_tabView.getVisibility() == View.GONE)
                    top_tabView.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... objs) {
        super.ResultSucceed(result, requestCode, objs);
        Log.d(MainIndexTempleteFragment.class.getSimpleName(), "requestCode：" + requestCode);
        // Codes 0 and 1 are the paired initial requests; 2 to 5 are paging or tab requests for
        // goods, articles, expert articles and videos.
        switch (requestCode) {
            //获取标签静态数据
            case 0:
                // Either initial reply may arrive first. initDatas does nothing until both fields
                // are set, so the second arrival triggers the parse.
                result_static = result;
                //发送页面标题
                String pageTitle = result.optString("page_title");
                // The page title from the static reply is posted on the bus for other screens to
                // display.
                BusProvider.getInstance().post(new OnIndexSingleTitle(pageTitle));
                initDatas();
                break;
            //获取标签的动态数据
            case 1:
                result_dynamic = result;
                initDatas();
                break;
            //加载更多的商品
            case 2:
                // The goods list is read from the "list" field and appended to the cache of
                // whatever cateid is current when the reply arrives. A null or empty list ends
                // paging, and doGoodsTabChangeResult still runs so a tab change can clear the old
                // rows.
                String json = result.optString("list");
                ArrayList<GoodsInfo> goods = (ArrayList) JSON.parseArray(json, GoodsInfo.class);
                if (goods != null && !goods.isEmpty()) {
                    if (cacheGoods.containsKey(cateid)) {
                        cacheGoods.get(cateid).addAll(goods);
                    } else {
                        cacheGoods.put(cateid, goods);
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                doGoodsTabChangeResult(goods);
                break;
            //获取文章数据
            case 3:
                // Articles are cached per articleType. A non-empty page completes the footer, and
                // an empty one ends it.
                String articlejson = result.optString("list");
                ArrayList<EntityTemplete16ListInfo> articles = (ArrayList) JSON.parseArray(articlejson, EntityTemplete16ListInfo.class);
                if (articles != null && !articles.isEmpty()) {
                    if (cacheArticles.containsKey(articleType)) {
                        cacheArticles.get(articleType).addAll(articles);
                    } else {
                        cacheArticles.put(articleType, articles);
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    if (!isTabChange && cacheArticlesPage.get(articleType) == 1) {
                        ToastUtil.Toast("暂时没有对应的数据！");
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                doArticleTabChangeResult(articles);
                break;
            //获取专家文章数据
            case 4:
                // Expert articles are cached per expertType in the same way as articles.
                String expertArticlejson = result.optString("list");
                ArrayList<EntityExpertArticl> expertarticles = (ArrayList) JSON.parseArray(expertArticlejson, EntityExpertArticl.class);
                if (expertarticles != null && !expertarticles.isEmpty()) {
                    if (cacheExpertArticles.containsKey(expertType)) {
                        cacheExpertArticles.get(expertType).addAll(expertarticles);
                    } else {
                        cacheExpertArticles.put(expertType, expertarticles);
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    if (!isTabChange && cacheExpertArticlesPage.get(expertType) == 1) {
                        ToastUtil.Toast("暂时没有对应的数据！");
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                doExpertArticleTabChangeResult(expertarticles);
                break;
            //加载更多的视频
            case 5:
                // Video pages are not cached. They only move the footer state and are appended
                // through doVideoResult.
                String videojson = result.optString("list");
                ArrayList<EntityWetGrade> videos = (ArrayList) JSON.parseArray(videojson, EntityWetGrade.class);
                if (videos != null && !videos.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                doVideoResult(videos);
                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFailed(int requestCode, String error_msg, Object... objs) {
        super.ResultFailed(requestCode, error_msg, objs);
        switch (requestCode) {
            case 0:
                // If either initial request fails, the pull-to-refresh indicator is stopped.
                // A failed load-more marks its footer failed and puts the page back.
                easylayout.refreshComplete();
                break;
            case 1:
                easylayout.refreshComplete();
                break;
            case 2:
                cacheGoodsPage.put(cateid, goodsListPage);
                adapter.getLoadMoreModule().loadMoreFail();
                break;
            case 3:
                cacheArticlesPage.put(articleType, articlePage);
                adapter.getLoadMoreModule().loadMoreFail();
                break;
            case 4:
                cacheExpertArticlesPage.put(expertType, expertPage);
                adapter.getLoadMoreModule().loadMoreFail();
                break;
            case 5:
                // For example, a failed request for page 3 brings the counter back to 2, so the
                // next load-more asks for page 3 again.
                videoPage = videoPage - 1;
                adapter.getLoadMoreModule().loadMoreFail();
                break;
            default:
                break;

        }
    }

    /**
     * 处理商品切换标签网络请求返回结果
     *
     * @param goods
     */
    private void doGoodsTabChangeResult(ArrayList<GoodsInfo> goods) {
        // On a tab change, every goods row (item type 50) is removed first, so the new tab's goods
        // replace the old ones. During paging, isTabChange is false and the rows are only
        // appended. A full notifyDataSetChanged is used because rows can be removed from anywhere
        // in the list.
        if (isTabChange) {
            Iterator<BasicEntity> iterator = mDatas.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getItemType() == 50)
                    iterator.remove();
            }
        }
        if (goods != null) {
            for (GoodsInfo goodsInfo : goods) {
                // The type 50 tag drives how the adapter draws the row and is what the removal
                // loop above matches.
                goodsInfo.setItemType(50);
                mDatas.add(goodsInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理文章切换标签网络请求返回结果
     *
     * @param goods
     */
    private void doArticleTabChangeResult(ArrayList<EntityTemplete16ListInfo> goods) {
        // An empty or null page leaves the article row unchanged, so the previous tab's articles
        // stay visible.
        if (goods == null || goods.isEmpty())
            return;
        // On a tab change, the row gets a copy of the cached list. Later paging adds the same page
        // to both the cache and the row, so the two lists grow separately but in step.
        EntityTemplete16 entityTemplete16 = (EntityTemplete16) mDatas.get(position_16);
        if (isTabChange)
            entityTemplete16.setList(new ArrayList<>(goods));
        else
            entityTemplete16.getList().addAll(goods);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();

        // After a tab switch, the list jumps back to the article row so the new articles are seen
        // from their start. Only that one row is redrawn.
        if (isTabChange) {
            manager.scrollToPosition(position_16);
        }
        adapter.notifyItemChanged(position_16);
    }

    /**
     * 处理专家文章切换标签网络请求返回结果
     *
     * @param goods
     */
    private void doExpertArticleTabChangeResult(ArrayList<EntityExpertArticl> goods) {
        // Same flow as for articles, but it fills the expert-article row at position_25 through
        // setValue and getValue.
        if (goods == null || goods.isEmpty())
            return;
        EntityTemplete25 entityTemplete25 = (EntityTemplete25) mDatas.get(position_25);
        if (isTabChange)
            entityTemplete25.setValue(new ArrayList<>(goods));
        else
            entityTemplete25.getValue().addAll(goods);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();

        if (isTabChange) {
            manager.scrollToPosition(position_25);
        }
        adapter.notifyItemChanged(position_25);
    }

    /**
     * 处理视频加载更多的返回结果
     *
     * @param videos
     */
    private void doVideoResult(ArrayList<EntityWetGrade> videos) {
        // Videos are passed through an EntityTemplete105, and the list it returns is appended to
        // the end of mDatas as separate rows.
        if (videos == null || videos.isEmpty())
            return;
        EntityTemplete105 templete105 = new EntityTemplete105();
        templete105.setValue(videos);
        mDatas.addAll(templete105.getValue());
        adapter.notifyDataSetChanged();
    }

    private void initDatas() {
        // Both initial replies are needed. The static reply supplies the "datas" template array
        // and the dynamic reply the "data" map, and the refresh indicator stops once both are in.
        if (result_static != null && result_dynamic != null) {
            easylayout.refreshComplete();
            String data_static = result_static.optString("datas");
            String data_dynamic = result_dynamic.optString("data");
            try {
                parseData(data_static, data_dynamic);
                parseDataNext();
                String searchJson = result_static.optString("search_bar");
                // A search bar event is posted only when the field holds something other than an
                // empty string, "{}" or "[]".
                if (!TextUtils.isEmpty(searchJson) && !"{}".equals(searchJson) && !"[]".equals(searchJson)) {
                    OnSearchEvent event = new OnSearchEvent(JSON.parseObject(searchJson, SearchBarEntity.class));
                    BusProvider.getInstance().post(event);
                }
            } catch (Exception e) {
                // After a parse failure, mDatas may have been cleared or partly filled, so the
                // adapter is told anyway to stay in step with the list.
                adapter.notifyDataSetChanged();
                ToastUtil.ToastLong("json解析报错" + e.toString());
            }
            // Clearing the pair makes the next refresh wait for two fresh replies instead of
            // reusing an old one.
            result_static = null;
            result_dynamic = null;
        }
    }

    @Override
    protected void httpInitData() {
        super.httpInitData();
        // Clears any reply left from an earlier round before both requests are sent together under
        // codes 0 and 1.
        result_dynamic = null;
        result_static = null;
        //获取标签
        String activeParam = getArguments().getString(EXTRA_PARAM);
        String is_single = getArguments().getString(EXTRA_IS_SINGLE);

        boolean epetHK = getArguments().getBoolean("epetHK");
        IndexHttpConfig.httpInitIndex(0, context, activeParam, is_single, epetHK, this);
        IndexHttpConfig.httpInitIndexDynamic(1, context, activeParam, is_single, epetHK, this);
    }

    /**
     * 页面下拉刷新
     */
    public void pageRefresh() {
        // Shows the refresh header, starts a reload without the loading text, and scrolls back to
        // the top.
        easylayout.autoRefresh();
        setRefresh(false);
        recyclerview.smoothScrollToPosition(0);
    }

    /**
     * 刷新
     */
    @Override
    public void setRefresh(boolean isRefresh) {
        super.setRefresh(isRefresh);
        // Only a true argument shows the loading text. Both values clear every cache and page
        // counter and send both initial requests.
        if (isRefresh)
            setLoading("请稍后....");
        clearInitData();
        httpInitData();
    }

    /**
     * 关注下面标签切换布局
     */
    public void initTabLayout(final EntityTemplete12 entityTemplete12) {
        // Builds the goods tab strip from the template's menus. Selecting a tab brings the list to
        // where the goods begin, then shows that tab's goods from cache or from a new page-1
        // request.
        SmartTabLayoutHelper mPresenter = new SmartTabLayoutHelper(subTabView, getActivity());
        ArrayList<EntityTabMenu> values = entityTemplete12.getMenus();
        mPresenter.initTabLayout(values);
        mPresenter.setTabSelectedListener(new SmartTabLayoutHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabPosition) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();

                // When the template row is first visible, scrolling by the gap between its top and
                // the next row's top moves that next row to where the template's top was. For
                // example, tops of -50 and 150 give a 200px scroll.
                if (manager.findFirstVisibleItemPosition() == position_12) {
                    View oldView = recyclerview.getLayoutManager().findViewByPosition(position_12);
                    View newView = recyclerview.getLayoutManager().findViewByPosition(position_12 + 1);
                    if (oldView != null && newView != null) {
                        recyclerview.scrollBy(0, newView.getTop() - oldView.getTop());
                    }
                }
                // If the list has already scrolled past the template row, it jumps back to that
                // row so the replaced goods start just under it.
                if (manager.findFirstVisibleItemPosition() > position_12) {
                    recyclerview.scrollToPosition(position_12);
                }

                // Marks the coming result as a tab change, so old goods rows are removed. The
                // footer is also reset, since the previous tab may have ended paging.
                isTabChange = true;
                adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
                adapter.getLoadMoreModule().loadMoreComplete();
                EntityTabMenu entityTabMenu = entityTemplete12.getMenus().get(tabPosition);
                cateid = entityTabMenu.getMenu_param();
                // A cached tab is shown at once with no request. Otherwise page 1 is requested,
                // its request key is remembered in keyParam for later paging, and 2 is stored as
                // the next page.
                if (cacheGoods.containsKey(cateid)) {
                    ArrayList<GoodsInfo> goods = cacheGoods.get(cateid);
                    doGoodsTabChangeResult(goods);
                } else {
                    String activeParam = entityTabMenu.getMenu_param_key();
                    goodsListPage = 1;
                    keyParam.put(cateid, activeParam);
                    IndexHttpConfig.httpHkGoodslist(2, context, goodsListPage + "", activeParam, cateid, getArguments().getBoolean("epetHK"), MainIndexTempleteFragment.this);
                    cacheGoodsPage.put(cateid, goodsListPage + 1);
                }
            }

        });
        // Preselects the first tab's cateid and request key, so paging before any tab tap asks for
        // the first tab's goods.
        if (values != null && !values.isEmpty()) {
            EntityTabMenu entityTabMenu = values.get(0);
            cateid = entityTabMenu.getMenu_param();
            String activeParam = entityTabMenu.getMenu_param_key();
            keyParam.put(cateid, activeParam);
        }
    }

    /**
     * 文章下面标签切换布局
     */
    public void initArticleSubTabLayout(final EntityTemplete16 entityTemplete16) {
        // Builds the article tab strip in the shared top strip view. articleType is assigned only
        // in this handler, and article paging keys on whatever tab was last selected.
        ArticleSubTabLayoutHelper mPresenter = new ArticleSubTabLayoutHelper(topsubTabView, getActivity());
        mPresenter.initTabLayout(entityTemplete16.getMenus().getList());
        mPresenter.setTabSelectedListener(new ArticleSubTabLayoutHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabPosition) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();

                // Same scroll alignment as the goods tabs, measured from the article template row
                // at position_16.
                if (manager.findFirstVisibleItemPosition() == position_16) {
                    View oldView = recyclerview.getLayoutManager().findViewByPosition(position_16);
                    View newView = recyclerview.getLayoutManager().findViewByPosition(position_16 + 1);
                    if (oldView != null && newView != null) {
                        recyclerview.scrollBy(0, newView.getTop() - oldView.getTop());
                    }
                }
                if (manager.findFirstVisibleItemPosition() > position_16) {
                    recyclerview.scrollToPosition(position_16);
                }

                isTabChange = true;
                adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
                adapter.getLoadMoreModule().loadMoreComplete();
                // The menu entry's type selects the article category. A cached category redraws
                // the row without a request; otherwise page 1 is fetched and 2 is stored as the
                // next page.
                EntityMenusList entityTabMenu = entityTemplete16.getMenus().getList().get(tabPosition);
                articleType = entityTabMenu.getType();
                if (cacheArticles.containsKey(articleType)) {
                    ArrayList<EntityTemplete16ListInfo> goods = cacheArticles.get(articleType);
                    doArticleTabChangeResult(goods);
                } else {
                    articlePage = 1;
                    IndexHttpConfig.httpArticlelist(3, context, articlePage + "", articleType, AppConfig.petType, MainIndexTempleteFragment.this);
                    cacheArticlesPage.put(articleType, articlePage + 1);
                }
            }

        });
    }

    /**
     * 专家文章下面标签切换布局
     */
    public void initExpertArticleSubTabLayout(final EntityTemplete25 entityTemplete25) {
        // Builds the expert tab strip in the same top strip view used by the article tabs. The
        // selected menu's cmid becomes expertType.
        ExpertArticleSubTabLayoutHelper mPresenter = new ExpertArticleSubTabLayoutHelper(topsubTabView, getActivity());
        mPresenter.initTabLayout(entityTemplete25.getMenus().getList());
        mPresenter.setTabSelectedListener(new ExpertArticleSubTabLayoutHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabPosition) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();

                if (manager.findFirstVisibleItemPosition() == position_25) {
                    View oldView = recyclerview.getLayoutManager().findViewByPosition(position_25);
                    View newView = recyclerview.getLayoutManager().findViewByPosition(position_25 + 1);
                    if (oldView != null && newView != null) {
                        recyclerview.scrollBy(0, newView.getTop() - oldView.getTop());
                    }
                }
                if (manager.findFirstVisibleItemPosition() > position_25) {
                    recyclerview.scrollToPosition(position_25);
                }

                isTabChange = true;
                adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
                adapter.getLoadMoreModule().loadMoreComplete();
                // A cached expertType redraws the row from cache; otherwise page 1 is fetched and
                // 2 is stored as the next page.
                EntityMenusList entityTabMenu = entityTemplete25.getMenus().getList().get(tabPosition);
                expertType = entityTabMenu.getCmid();
                if (cacheExpertArticles.containsKey(expertType)) {
                    ArrayList<EntityExpertArticl> goods = cacheExpertArticles.get(expertType);
                    doExpertArticleTabChangeResult(goods);
                } else {
                    expertPage = 1;
                    IndexHttpConfig.httpExpertArticlelist(4, context, expertPage + "", expertType, MainIndexTempleteFragment.this);
                    cacheExpertArticlesPage.put(expertType, expertPage + 1);
                }
            }

        });
    }

    /**
     * 解析首页数据
     */
    private void parseData(String value, String data_dynamic) throws Exception {
        if (TextUtils.isEmpty(value))
            return;

        // Rebuilds the list from scratch, so every call replaces all rows. The position_* fields
        // are reset here and only reassigned when their template type shows up again.
        mDatas.clear();
        position_12 = -1;
        position_16 = -1;
        position_25 = -1;
        position_105 = -1;
        com.alibaba.fastjson.JSONObject jsonObject_dynamic = null;
        // The dynamic map is parsed only when it is non-empty and not "[]". Otherwise every
        // dynamic entry is skipped.
        if (!TextUtils.isEmpty(data_dynamic) && !"[]".equals(data_dynamic)) {
            jsonObject_dynamic = JSON.parseObject(data_dynamic);
        }

        JSONArray array = JSON.parseArray(value);
        for (int i = 0; i < array.size(); i++) {
            com.alibaba.fastjson.JSONObject jsonObject = array.getJSONObject(i);
            // Each static entry carries its type, index and is_dynamic flag. The type is read
            // here, before any replacement, so a dynamic entry keeps the static entry's type.
            int itemType = jsonObject.getIntValue("type");
            int index = jsonObject.getIntValue("index");
            boolean isdynamic = jsonObject.getBooleanValue("is_dynamic");
            // A dynamic entry is replaced by the object stored under its index as a string key.
            // For example, index 3 reads dynamic["3"], and the entry is dropped if that key is
            // missing.
            if (isdynamic) {
                if (jsonObject_dynamic == null || !jsonObject_dynamic.containsKey(index + ""))
                    continue;
                jsonObject = jsonObject_dynamic.getJSONObject(index + "");
            }

            EntityBasicTemplete mEntityBasicTemplate = null;
            // Each known type is parsed into its own entity class, and types 104 and 105 share one
            // class. Any other type leaves the entity null, so the entry is dropped.
            switch (itemType) {
                case 1:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete1.class);
                    break;
                case 2:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete2.class);
                    break;
                case 3:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete3.class);
                    break;
                case 7:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete7.class);
                    break;
                case 8:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete8.class);
                    break;
                case 9:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete9.class);
                    break;
                case 10:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete10.class);
                    break;
                case 11:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete11.class);
                    break;
                case 12:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete12.class);
                    break;
                case 102:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete102.class);
                    break;
                case 13:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete13.class);
                    break;
                case 14:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete14.class);
                    break;
                case 15:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete15.class);
                    break;
                case 16:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete16.class);
                    break;
                case 17:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete17.class);
                    break;
                case 18:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete18.class);
                    // Type 18 gets one extra coupon with is_get set to -1, added after the coupons
                    // from the server.
                    EntityCashCoupon couponEntity = new EntityCashCoupon();
                    couponEntity.setIs_get(-1);
                    ((EntityTemplete18) mEntityBasicTemplate).getValue().add(couponEntity);
                    break;
                case 20:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete20.class);
                    break;
                case 19:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete19.class);
                    break;
                case 21:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete21.class);
                    break;
                case 22:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete22.class);
                    break;
                case 23:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete23.class);
                    break;
                case 24:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete24.class);
                    break;
                case 25:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete25.class);
                    break;
                case 100:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toJSONString(), EntityTemplete100.class);
                    break;
                case 101:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete101.class);
                    // Each adv-and-goods group of type 101 is prepared through setGoodAndMoreData
                    // before it is displayed.
                    ArrayList<EntityTemplete101AdvAndGoods> entityAdvAndGoodsList = ((EntityTemplete101) mEntityBasicTemplate).getData().getAdvAndGoods();
                    if (entityAdvAndGoodsList != null && !entityAdvAndGoodsList.isEmpty()) {
                        for (EntityTemplete101AdvAndGoods entityAdvAndGoods : entityAdvAndGoodsList) {
                            entityAdvAndGoods.setGoodAndMoreData();
                        }
                    }
                    break;
                case 104:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete104105.class);
                    break;
                case 105:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete104105.class);
                    break;
                case 107:
                    mEntityBasicTemplate = JSON.parseObject(jsonObject.toString(), EntityTemplete107Item.class);
                    break;
                default:
                    break;
            }
            if (mEntityBasicTemplate != null) {
                // The entity takes the type from the entry, and it is kept only when its is_show
                // equals 1.
                mEntityBasicTemplate.setItemType(itemType);
                if (mEntityBasicTemplate.getIs_show() == 1) {
                    mDatas.add(mEntityBasicTemplate);
                    //初始化切换标签的请求参数
                    if (mEntityBasicTemplate.getItemType() == 12) {
                        // The template was just appended, so indexOf gives the last index. The
                        // first menu's cateid is selected, and the template's inline goods are
                        // tagged 50, placed right after it, and cached with 2 as the next page, so
                        // the first load-more asks for page 2.
                        position_12 = mDatas.indexOf(mEntityBasicTemplate);
                        EntityTemplete12 entityTemplete12 = (EntityTemplete12) mEntityBasicTemplate;
                        EntityTabMenu entityTabMenu = entityTemplete12.getMenus().get(0);
                        cateid = entityTabMenu.getMenu_param();
                        ArrayList<GoodsInfo> goodsInfos = new ArrayList<>();
                        if (entityTemplete12.getList() != null && !entityTemplete12.getList().isEmpty()) {
                            for (GoodsInfo goodsInfo : entityTemplete12.getList()) {
                                goodsInfo.setItemType(50);
                                goodsInfos.add(goodsInfo);
                            }
                        }

                        mDatas.addAll(goodsInfos);
                        cacheGoods.put(cateid, goodsInfos);
                        cacheGoodsPage.put(cateid, 2);
                    }
                    if (mEntityBasicTemplate.getItemType() == 16) {
                        position_16 = mDatas.indexOf(mEntityBasicTemplate);
                    }

                    if (mEntityBasicTemplate.getItemType() == 25) {
                        position_25 = mDatas.indexOf(mEntityBasicTemplate);
                    }

                    if (mEntityBasicTemplate.getItemType() == 105) {
                        // The video template was the last row, so removing it and appending its
                        // items puts the first item exactly at position_105.
                        position_105 = mDatas.indexOf(mEntityBasicTemplate);
                        mDatas.remove(position_105);
                        EntityTemplete104105 entityTemplete105 = (EntityTemplete104105) mEntityBasicTemplate;
                        EntityTemplete105 templete105 = new EntityTemplete105();
                        templete105.setValue(entityTemplete105.getValue());
                        mDatas.addAll(templete105.getValue());
                    }

                    //试用报告
                    if (mEntityBasicTemplate.getItemType() == 20) {
                        // A trial-report template is replaced in the same way by its reports, each
                        // tagged 52. An empty template leaves no rows at all.
                        int rIndex = mDatas.indexOf(mEntityBasicTemplate);
                        mDatas.remove(rIndex);
                        ArrayList<EntityTrialReport> twenties = new ArrayList<>();
                        EntityTemplete20 entityTemplete20 = (EntityTemplete20) mEntityBasicTemplate;
                        if (entityTemplete20.getValue() != null && !entityTemplete20.getValue().isEmpty()) {
                            for (EntityTrialReport trialReport : entityTemplete20.getValue()) {
                                trialReport.setItemType(52);
                                twenties.add(trialReport);
                            }
                        }
                        mDatas.addAll(twenties);
                    }
                }

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs once, the first time the page becomes visible, because isVisible then stays true.
        // Only a page created without initial data loads from the network, with the loading text
        // shown.
        if (isVisibleToUser && !isVisible) {
            isVisible = isVisibleToUser;
            String json = getArguments().getString(EXTRA_DATA);
            try {
                //没有传入初始数据时从网络获取
                if (TextUtils.isEmpty(json)) {
                    setRefresh(true);
                }
            } catch (Exception e) {
                ToastUtil.ToastLong("json解析报错" + e.toString());
            }
        }
    }

    /**
     * 回到顶端
     */
    public void toTup() {
        // Smoothly scrolls the list back to its first row.
        recyclerview.smoothScrollToPosition(0);
    }
}
