/*
 * Shows a searchable goods list and carries out the view side of the search-goods contract.
 * SearchGoodsPresenter drives it by calling these view methods, which redraw the list, sort tabs,
 * empty and error pages, pagination badge, go-top button, cart badge and filter drawer. The list
 * data, sort tabs and request params live in the presenter's model, and the fragment re-reads them
 * on each callback. onViewCreated runs initViews and then presenter.initData. onResume starts the
 * first load once and refreshes the cart on every resume. Opening the drawer shows a filter
 * fragment inside flGoodsListFilterFrame, and closing it hides that fragment and resets the
 * model's status.
 */
package com.allavio.android.app.activity.search.goods

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allavio.android.user.R
import com.allavio.android.app.activity.search.OnHandleActivityListener
import com.allavio.android.app.activity.search.SelectView
import com.allavio.android.app.base.basic.BaseMvpFragment
import com.allavio.android.app.base.manager.MainManager
import com.allavio.android.app.base.manager.ManagerRoute
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView
import com.allavio.android.app.goods.list.entity.EntityGoodsListCart
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods
import com.allavio.android.app.goods.list.popup.PopupGoodsListForGoods
import com.allavio.android.app.goods.list.widget.GoodsListPaginationTextView
import com.allavio.android.app.goods.list.widget.GoodsListScreenViewForGoods
import com.allavio.android.app.goods.list.widget.GoodsLoadingView
import com.allavio.android.app.goods.list.widget.ListNodataBottomViewForGoods
import com.allavio.android.app.goods.list.widget.PopupGoodsListQuickFilterForGoods
import com.allavio.android.app.goods.widget.GoodsListCartView
import com.allavio.android.mvp.presenter.Presenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.menus.ListDrawerLayout
import com.widget.library.recyclerview.WrapContentLinearLayoutManager

import app.emptypage.ButtonBuilderBase

import app.device.NetworkUtils
import app.util.CouponManager
import app.util.LogUtils2
import app.util.StringUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The annotation names SearchGoodsPresenter as the presenter for this view. The fragment also
 * listens for sort-tab taps, screen choices and drawer events.
 */
@Presenter(SearchGoodsPresenter::class)
class SearchGoodsFragment :
    BaseMvpFragment<ISearchGoodsContract.View, SearchGoodsPresenter>(),
    ISearchGoodsContract.View, SelectView.OnGoodsListTabSelectedListener,
    GoodsListScreenViewForGoods.OnScreenChoosedListener, DrawerLayout.DrawerListener {
    /**
     * Built in initViews from the model's infos and the presenter, so it is null before then; each
     * use goes through a safe call.
     */
    private var recyclerAdapter: NewGoodsListRecyclerAdapterForGoods? = null
    /**
     * Replaced by a new popup each time sort tab 0 or 2 is tapped, and dismissed when a row in it
     * is clicked (see clickListener).
     */
    private var popupGoodsList: PopupGoodsListForGoods? = null
    /**
     * The filter fragment now shown in flGoodsListFilterFrame, or null while the drawer is closed.
     * switchFragment compares it by identity to skip redundant transactions.
     */
    private var mCurrentFragment // 当前显示的fragment
            : Fragment? = null

    /**
     * Set by the host through setOnHandelActivityListener. Every use checks for null, so without a
     * host the tab-number and search updates are skipped.
     */
    private var onHandleActivityListener: OnHandleActivityListener? = null
    /**
     * Every call on this popup is guarded by a null check, so those callbacks do nothing while it
     * is unset.
     */
    private var mGoodsListQuickPop: PopupGoodsListQuickFilterForGoods? = null

    /**
     * Stays true until onResume has started the first load with a network connection. While
     * offline it stays true, so a later resume tries the first load again.
     */
    private var initRefresh = true
    /**
     * Set in onDrawerOpened and cleared in onDrawerClosed. setDrawerStatus and clickFilterView
     * read it to decide whether to open or close.
     */
    private var isDrawerExpan = false

    /**
     * Sets llBroadsideFrame's bottom margin to the given dp value, for example 60 becomes
     * dpToPx(context, 60f). This runs from scroll handling, so an unchanged value returns early
     * without touching the layout.
     */
    private fun handleBroadsideFrame(marginBottomTemp: Int) {
        // marginBottomTemp starts at 20, so a first call with 20 changes nothing.
        if (this.marginBottomTemp == marginBottomTemp) {
            return
        }
        this.marginBottomTemp = marginBottomTemp
        // The view is looked up again and null-checked. Its layout params are cast to
        // FrameLayout.LayoutParams, which requires the frame's parent to be a FrameLayout.
        if (requireView().findViewById<LinearLayout>(R.id.llBroadsideFrame) != null) {
            val layoutParams =
                requireView().findViewById<LinearLayout>(R.id.llBroadsideFrame).layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = StringUtils.dpToPx(getContext(), marginBottomTemp.toFloat())
            requireView().findViewById<LinearLayout>(R.id.llBroadsideFrame)
                .setLayoutParams(layoutParams)
        }
    }

    //底部适配计数
    private var limit = 0
    /**
     * The last bottom margin applied, in dp; handleBroadsideFrame compares against it.
     */
    private var marginBottomTemp = 20
    /**
     * Shows or hides noDataBottomView from the last visible position. On page 1, limit takes the
     * size of infos. Example with 20 items: on a later page, last position 25 gives 25/20 = 1 and
     * the view is hidden with margin 20, while position 15 gives 0 and it is shown with margin 60.
     * Nothing happens unless the bottom view's exist flag is set and the list has children.
     */
    private fun noDataBottomHandle(lastVisiblePosition: Int) {
        if (requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView).exist && requireView().findViewById<RecyclerView>(
                R.id.mGoodsListView
            ) != null && requireView().findViewById<RecyclerView>(R.id.mGoodsListView).childCount > 0
        ) {
            // Any exception thrown here is printed and swallowed, leaving visibility and margin as
            // they were.
            try {
                if (mvpPresenter != null && mvpPresenter.model.params != null) {
                    val currentPage = mvpPresenter.model.params.currentPage
                    val infos = mvpPresenter.model.infos
                    if (infos != null && !infos.isEmpty()) {
                        // Only a first-page result sets limit, so later pages are measured against
                        // the first page's size.
                        if (currentPage == 1) {
                            limit = infos.size
                            if (requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView).visibility == View.GONE) requireView().findViewById<ListNodataBottomViewForGoods>(
                                R.id.noDataBottomView
                            ).visibility =
                                View.VISIBLE
                        } else if (lastVisiblePosition / limit > 0) {
                            if (requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView).visibility == View.VISIBLE) requireView().findViewById<ListNodataBottomViewForGoods>(
                                R.id.noDataBottomView
                            ).visibility =
                                View.GONE
                            handleBroadsideFrame(20)
                        } else {
                            if (requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView).visibility == View.GONE) requireView().findViewById<ListNodataBottomViewForGoods>(
                                R.id.noDataBottomView
                            ).visibility =
                                View.VISIBLE
                            handleBroadsideFrame(60)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wires every view to the presenter or to this fragment. It uses requireView, so it must run
     * after onCreateView, and onViewCreated calls it before presenter.initData.
     */
    override fun initViews() {
        super.initViews()
        //设置顶部sortView
        requireView().findViewById<SelectView>(R.id.mGoodsListTabView)
            .setOnTabSelectListener(this)
        // Drawer callbacks keep isDrawerExpan in step with the drawer's real state.
        requireView().findViewById<ListDrawerLayout>(R.id.mDrawerLayout).addDrawerListener(this)
        // onClick has no branch for this id, so a click here only reaches super.onClick and the
        // click tracking.
        requireView().findViewById<FrameLayout>(R.id.flGoodsListFilterFrame).setOnClickListener(this)
        //设置下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).setOnRefreshListener(mvpPresenter)
        // The presenter handles both pull-to-refresh and load-more. onRefreshComplete ends both
        // animations.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).setOnLoadMoreListener(mvpPresenter)
        //设置滑动监听
        requireView().findViewById<RecyclerView>(R.id.mGoodsListView)
            .addOnScrollListener((mvpPresenter as SearchGoodsPresenter?)!!.onScrollListener)
        //设置列表数据的LayoutManager
        requireView().findViewById<RecyclerView>(R.id.mGoodsListView)
            .setLayoutManager(WrapContentLinearLayoutManager(getContext(), 1, false))
        //初始化列表的适配器，并将数据传递进去
        recyclerAdapter = NewGoodsListRecyclerAdapterForGoods(
            mvpPresenter.model.infos,
            mvpPresenter
        )
        // The adapter's row clicks and search-keyword clicks go straight to the presenter. The
        // list redraws only through notifyDataSetChanged in refreshRecyclerViewAdapter and
        // handleGoodsList.
        recyclerAdapter?.setOnItemClickListener(mvpPresenter)
        recyclerAdapter?.setSearchKeyClickListener(mvpPresenter)
        requireView().findViewById<RecyclerView>(R.id.mGoodsListView).setAdapter(recyclerAdapter)
        // The cart icon and the go-top button are handled by onClick.
        requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListCart).setOnClickListener(this)
        //初始化回到顶部按钮
        requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
            .setOnClickListener(this)
        //设置无数据相关页面接口
        requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
            .setLoadingListener(mvpPresenter)
        // The presenter gets the taps from the no-content page and from the bottom view.
        requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView)
            .setOnNodataBottomListener(mvpPresenter)
        // Hands the model's current keyword to setPagePam through upSensorsPagePam.
        upSensorsPagePam(mvpPresenter.model.params.key_word)
        CouponManager.attachCoupon(requireView().findViewById<FrameLayout>(R.id.root), 70)
    }

    /**
     * The view is inflated without attaching it, because the fragment framework adds it to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.app_fragment_goods_list_for_goods, container, false)
    }

    /**
     * Ends both animations whichever one was running, so one callback serves refresh and
     * load-more.
     */
    override fun onRefreshComplete() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).finishLoadMore()
    }

    /**
     * Triggers loading only while load-more is enabled. Once handleLoadMore has disabled it, this
     * does nothing.
     */
    override fun autoLoadMore() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).isEnableLoadMore()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).autoLoadMore()
        }
    }

    override fun handlePageNumber() {}
    override fun refreshRecyclerViewAdapter() {
        recyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * Called when list data has arrived. It removes the default page and loading image, redraws
     * tabs from sortInfos, refreshes the adapter and reports menu_text as tab 0's number. It does
     * nothing if the tab view is not found.
     */
    override fun handleGoodsList(i: Int) {
        if (requireView().findViewById<SelectView>(R.id.mGoodsListTabView) != null) {
            hideDefaultPage(requireView().findViewById<FrameLayout>(R.id.root))
            requireView().findViewById<ImageView>(R.id.mLoadView).setVisibility(View.GONE)
            requireView().findViewById<SelectView>(R.id.mGoodsListTabView).setInfos(mvpPresenter.model.sortInfos)
            recyclerAdapter?.notifyDataSetChanged()
            if (onHandleActivityListener != null) {
                onHandleActivityListener!!.updateTabNumber(0, mvpPresenter.model.menu_text)
            }
        }
    }

    /**
     * Redraws only the sort tabs from the model, without touching the list.
     */
    override fun handleGoodsListTabView() {
        requireView().findViewById<SelectView>(R.id.mGoodsListTabView).setInfos(mvpPresenter.model.sortInfos)
    }

    override fun handleQuickFilterView(clickPosition: Int) {}
    /**
     * Refreshes the quick-filter popup's rows, if one exists.
     */
    override fun handleQuickSelectPopWindow() {
        if (mGoodsListQuickPop != null) {
            mGoodsListQuickPop!!.notifyDataSetChanged()
        }
    }

    /**
     * A closed quick popup toggles the drawer through setDrawerStatus.
     */
    override fun handleQuickSelectPopClosed() {
        setDrawerStatus()
    }

    /**
     * Sends one matching-goods count to both filter fragments and to the quick popup, so all of
     * them show the same number.
     */
    override fun handleGoodsNum(count: Int) {
        mvpPresenter.filterFragment.setGoodsCount(count)
        mvpPresenter.filterFragmentBrand.setGoodsCount(count)
        if (mGoodsListQuickPop != null) {
            mGoodsListQuickPop!!.isShowing
            if (mGoodsListQuickPop != null) {
                mGoodsListQuickPop!!.setGoodsCount(count)
            }
        }
    }

    override fun upSensorsPagePam(keyWord: String?) {
        setPagePam(keyWord)
    }

    /**
     * Fills epetPageTag and then calls sharedAppViewScreen. A non-null pageTag adds its two
     * category values (optString gives "" for missing keys) and the current sort title. The
     * keyword is always added.
     */
    override fun upSensorsPageTag(pageTag: JSONObject?) {
        try {
            if (pageTag != null) {
                val sortTitle = mvpPresenter.model.getmCurrentSortModelTitle()
                epetPageTag.put(
                    "goods_first_category",
                    pageTag.optString("goods_first_category")
                )
                epetPageTag.put(
                    "goods_second_category",
                    pageTag.optString("goods_second_category")
                )
                epetPageTag.put("search_result_order", sortTitle)
            }
            epetPageTag.put(
                "search_keywords",
                mvpPresenter.model.params.key_word
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sharedAppViewScreen()
    }

    /**
     * Turns load-more off whatever loadMoreStyle is. Later autoLoadMore calls do nothing.
     */
    override fun handleLoadMore(loadMoreStyle: Boolean) {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView) != null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).setEnableLoadMore(false)
        }
    }

    /**
     * 处理页面的第一条是否显示的操作
     */
    override fun handlePageStatus(isGone: Boolean) {
        // Compares the first visible index with the visible span. Example: first 12, last 18 gives
        // 12 > 6, so the list counts as scrolled away from the top. An empty list gives -1 for
        // both, -1 > 0 is false, and all three views are hidden.
        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.mGoodsListView).layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstNum = layoutManager.findFirstVisibleItemPosition()
            val lastNum = layoutManager.findLastVisibleItemPosition()
            if (firstNum > lastNum - firstNum) {
                // With isGone true, the go-top button gives way to the blank icon and the page
                // indicator. Otherwise the go-top button shows with its drawable and the indicator
                // hides.
                if (isGone) { //直接隐藏....
                    requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                        .setVisibility(View.GONE)
                    LogUtils2.logInfo("-------1   " + requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop).visibility)
                    // The background is cleared while hidden and restored with
                    // setBackgroundResource in the other branch.
                    requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                        .setBackground(null)
                    requireView().findViewById<AppCompatImageView>(R.id.ivBlankIcon)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<GoodsListPaginationTextView>(R.id.tvPagination)
                        .setVisibility(View.VISIBLE)
                    // Integer division: firstNum 45 gives 45/20 + 1 = 3, and firstNum 19 gives 1.
                    val pageNum = firstNum / 20 + 1
                    // setPageNum runs only when compareTempData returns false for this page number
                    // and the model's total_page.
                    if (requireView().findViewById<GoodsListPaginationTextView>(R.id.tvPagination) != null && !requireView().findViewById<GoodsListPaginationTextView>(
                            R.id.tvPagination
                        ).compareTempData(
                            pageNum, mvpPresenter.model.params.total_page
                        )
                    ) {
                        requireView().findViewById<GoodsListPaginationTextView>(R.id.tvPagination)
                            .setPageNum(pageNum, mvpPresenter.model.params.total_page)
                    }
                } else {
                    LogUtils2.logInfo("-------2")
                    requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                        .setBackgroundResource(R.drawable.icon_goods_list_go_top)
                    requireView().findViewById<AppCompatImageView>(R.id.ivBlankIcon)
                        .setVisibility(View.GONE)
                    requireView().findViewById<GoodsListPaginationTextView>(R.id.tvPagination)
                        .setVisibility(View.GONE)
                }
            } else {
                // Near the top of the list, none of the three overlay views is shown.
                LogUtils2.logInfo("-------3   " + requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop).visibility)
                requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                    .setVisibility(View.GONE)
                requireView().findViewById<AppCompatImageView>(R.id.ivBlankIcon)
                    .setVisibility(View.GONE)
                requireView().findViewById<GoodsListPaginationTextView>(R.id.tvPagination)
                    .setVisibility(View.GONE)
            }
            // Runs on every layout-manager pass, whichever branch was taken above, so the bottom
            // view tracks the scroll.
            noDataBottomHandle(lastNum)
        }
    }

    /**
     * 展示提供用户移动的top菜单
     */
    override fun handleTopView() {
        // Uses >= where handlePageStatus uses >. With first 5 and last 10, 5 >= 5 shows the button
        // here, while handlePageStatus would hide it.
        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.mGoodsListView).layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstNum = layoutManager.findFirstVisibleItemPosition()
            val lastNum = layoutManager.findLastVisibleItemPosition()
            if (firstNum >= lastNum - firstNum) {
                requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                    .setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivGoodsListGoTop)
                    .setVisibility(View.GONE)
            }
        }
    }

    /**
     * Passes the keyword to the host, if one is set.
     */
    override fun handleSearchView(keyword: String?) {
        if (onHandleActivityListener != null) {
            onHandleActivityListener!!.handleSearchView(keyword)
        }
    }

    /**
     * Asks the host to update its search with this keyword, if a host is set.
     */
    override fun notifyActivityUpdateSearch(keyWord: String) {
        if (onHandleActivityListener != null) {
            onHandleActivityListener!!.updateSearch(keyWord)
        }
    }

    /**
     * First shows the tabs and the main list and hides the no-content view. Then, in priority
     * order, one condition switches to an empty page: a non-empty empty_desc shows NO_DATA with
     * recommended words, otherwise missing data shows NO_INTERNET, otherwise missing infos shows
     * FAILURE. If none applies, the main list stays visible.
     */
    override fun handleNoContentStatus() {

        requireView().findViewById<SelectView>(R.id.mGoodsListTabView).setVisibility(View.VISIBLE)
        requireView().findViewById<LinearLayout>(R.id.goodsListLlMainInterface)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
            .setVisibility(View.GONE)

        //没有返回值的情况
        if (!TextUtils.isEmpty(mvpPresenter.model.params.empty_desc)) {
            if (onHandleActivityListener != null) {
                // Only the empty_desc branch reports the tab number to the host.
                onHandleActivityListener!!.updateTabNumber(0, mvpPresenter.model.menu_text)
            }
            requireView().findViewById<LinearLayout>(R.id.goodsListLlMainInterface)
                .setVisibility(View.GONE)
            requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                .setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA)
            requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                .setRecommendWordsData(
                    mvpPresenter.model.recommendWords,
                    mvpPresenter
                )
        } else {

            //没有数据的返回：一种是返回的结果为null，一种是因为其他异常
            if (!mvpPresenter.model.isHasData) {
                requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                    .setLoadStatus(GoodsLoadingView.LoadingEnum.NO_INTERNET)
                requireView().findViewById<LinearLayout>(R.id.goodsListLlMainInterface)
                    .setVisibility(View.GONE)
                requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                    .setVisibility(View.VISIBLE)
            } else if (!mvpPresenter.model.isHasInfos) {
                requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                    .setLoadStatus(GoodsLoadingView.LoadingEnum.FAILURE)
                requireView().findViewById<LinearLayout>(R.id.goodsListLlMainInterface)
                    .setVisibility(View.GONE)
                requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
                    .setVisibility(View.VISIBLE)
            }
        }
        // The loading text is set to empty_desc in every branch, including when the main list
        // stays visible.
        requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
            .setLoadingText(
                mvpPresenter.model.params.empty_desc
            )
    }

    /**
     * A non-empty array sets margin 60 and a null or empty one sets 20. The array is then passed
     * to the bottom view as it is, null included.
     */
    override fun handleWhat(whatArray: JSONArray?) {
        if (requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView) != null) {
            if (whatArray != null && whatArray.length() > 0) {
                handleBroadsideFrame(60)
            } else {
                handleBroadsideFrame(20)
            }
            requireView().findViewById<ListNodataBottomViewForGoods>(R.id.noDataBottomView)
                .setData(whatArray)
        }
    }

    /**
     * Reads the shared cart count from MainManager. For example, 150 shows "99+" and 7 shows "7".
     * A count of zero or below sets "0" and makes the badge INVISIBLE, so it keeps its layout
     * space.
     */
    override fun notifyMainCartnumber() {
        val cartNum = MainManager.getInstance().carNum
        if (cartNum > 0) {
            requireView().findViewById<BGABadgeTextView>(R.id.bgaBadgeTextView)
                .setVisibility(View.VISIBLE)
            val cartNumS = if (cartNum > 99) "99+" else cartNum.toString()
            requireView().findViewById<BGABadgeTextView>(R.id.bgaBadgeTextView).showTextBadge(cartNumS)
        } else {
            requireView().findViewById<BGABadgeTextView>(R.id.bgaBadgeTextView).showTextBadge("0")
            requireView().findViewById<BGABadgeTextView>(R.id.bgaBadgeTextView)
                .setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Only the first resume, while initRefresh is true, starts the initial load with initRefresh
     * passed as true. The cart request and badge update run on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (initRefresh) {
            requireView().findViewById<ImageView>(R.id.mLoadView).setVisibility(View.VISIBLE)
            //初始化数据，先查询是否有网
            if (NetworkUtils.isConnected(context)) {
                mvpPresenter!!.httpInitData(initRefresh)
                // Cleared only after the request has started on a connected network.
                initRefresh = false
            } else {
                //隐藏加载框架
                requireView().findViewById<ImageView>(R.id.mLoadView).setVisibility(View.GONE)
                noInternet(requireView().findViewById<FrameLayout>(R.id.root),
                    object : ButtonBuilderBase.ButtonClickListener {
                        override fun onLeftClick() {
                            val intent = Intent("android.settings.SETTINGS")
                            context.startActivity(intent)
                        }

                        override fun onRightClick() {
                            mvpPresenter!!.httpInitData(initRefresh)
                        }
                    })
            }
        }
        // Runs on every resume, so changes made to the cart elsewhere show when the user returns.
        mvpPresenter!!.httpInitCartData()
        notifyMainCartnumber()
    }

    /**
     * initViews must run before initData, because it registers the adapter and listeners that the
     * presenter's first results rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        mvpPresenter!!.initData(activity, arguments)
    }

    override fun notifyGoodsListCart(cartData: EntityGoodsListCart) {
        // The cart view gets the data only if it is found. cartLayout's visibility is set in
        // either case, hidden when show() returns true.
        if (requireView().findViewById<GoodsListCartView>(R.id.cartView) != null) requireView().findViewById<GoodsListCartView>(R.id.cartView)
            .setData(cartData)
        requireView().findViewById<FrameLayout>(R.id.cartLayout)
            .setVisibility(if (cartData.show()) View.GONE else View.VISIBLE)
    }

    override fun ScreenChoosed(index: Int) {}
    /**
     * When the drawer is closed, the general filter fragment is put in place before the drawer
     * opens. When it is open, the drawer is only closed.
     */
    override fun clickFilterView() {
        if (!isDrawerExpan) {
            switchFragment(1)
        }
        setDrawerStatus()
    }

    override fun cancelAdvertisingTemplate() {
        recyclerAdapter?.clearAdvertisingTemplate()
    }

    override fun showLoading() {
        setLoading()
    }

    override fun refreshGoodsListData() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView) != null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshView).autoRefresh()
        }
    }

    override fun cancelLoading() {
        Cancel()
    }

    /**
     * 切换 fragment
     */
    override fun switchFragment(type: Int) {
        val newContent: Fragment = if (type == 2) {
            mvpPresenter!!.filterFragmentBrand
        } else {
            mvpPresenter!!.filterFragment
        }
        if (mCurrentFragment !== newContent) {
            if (fragmentManager != null) {
                val fragmentManager = parentFragmentManager
                val transaction = fragmentManager.beginTransaction()
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment!!)
                }
                if (!newContent.isAdded) { // 先判断是否被add过
                    transaction.add(R.id.flGoodsListFilterFrame, newContent).commitAllowingStateLoss()
                } else {
                    transaction.show(newContent).commitAllowingStateLoss()
                }
                mCurrentFragment = newContent
            }
        }
    }

    /**
     * Stores the tapped index in the model first, then returns if there are no sort infos. Tabs 0
     * and 2 open a popup of that tab's items under the tab view. Tab 1 checks its first item and
     * refreshes at once, with no popup. Any other index only stores the index.
     */
    override fun GoodsListTabSelected(index: Int, imageView: AppCompatImageView?) {
        mvpPresenter.model.setClickSortIndex(index)
        val data: Collection<*> = mvpPresenter.model.mSortInfos
        if (data.isEmpty()) {
            return
        }
        when (index) {
            0 -> {
                val sortModel =
                    mvpPresenter.model.mSortInfos[index]
                if (sortModel != null) {
                    popupGoodsList = PopupGoodsListForGoods(
                        getContext(),
                        sortModel.list, imageView
                    )
                    popupGoodsList?.setOnItemClickListener(clickListener)
                    popupGoodsList?.show(requireView().findViewById<SelectView>(R.id.mGoodsListTabView))
                }
            }
            // Tab 1's list must hold at least one entry of type EntitySortRankItemInfoForGoods.
            1 -> {(mvpPresenter.model.mSortInfos[1]
                .list[0] as EntitySortRankItemInfoForGoods)
                .setCheck(true)
                requireView().findViewById<SelectView>(R.id.mGoodsListTabView).handleTabViews()
                refreshGoodsListData()
            }
            2 -> {
                val sortModel2: EntitySortRankInfoForGoods =
                    mvpPresenter.model.mSortInfos.get(2)
                if (sortModel2 != null) {
                    popupGoodsList = PopupGoodsListForGoods(
                        getContext(),
                        sortModel2.getList(), imageView
                    )
                    popupGoodsList?.setOnItemClickListener(clickListener)
                    popupGoodsList?.show(requireView().findViewById<SelectView>(R.id.mGoodsListTabView))
                }
            }
        }
    }

    /**
     * Every click, handled or not, reaches super.onClick and then the tracking call.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Opens the cart route using the model's epet_site.
            R.id.ivGoodsListCart -> ManagerRoute.jump(
                getContext(),
                "cart",
                "",
                mvpPresenter.model.params.epet_site
            )
            R.id.ivGoodsListGoTop ->
                if (requireView().findViewById<RecyclerView>(R.id.mGoodsListView) != null) {
                    requireView().findViewById<RecyclerView>(R.id.mGoodsListView)
                        .smoothScrollToPosition(0)
                }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Registers the host that receives search and tab-number updates.
     */
    fun setOnHandelActivityListener(onHandleActivityListener: OnHandleActivityListener) {
        this.onHandleActivityListener = onHandleActivityListener
    }

    /**
     * A tapped popup row closes the popup and stores its index in the model as the checked child.
     * It then redraws the tabs and triggers autoRefresh, which the presenter handles as its
     * refresh listener.
     */
    private val clickListener =
        AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View, i: Int, l: Long ->
            popupGoodsList?.dismiss()
            mvpPresenter.model.setCheckedTabChild(i)
            requireView().findViewById<SelectView>(R.id.mGoodsListTabView).handleTabViews()
            refreshGoodsListData()
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i)
        }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    /**
     * Opening by swipe also shows the general filter fragment, and the presenter is told before
     * the switch.
     */
    override fun onDrawerOpened(drawerView: View) {
        isDrawerExpan = true
        mvpPresenter.openDrawerView()
        switchFragment(1)
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
    }

    /**
     * Hides and forgets the shown filter fragment, so the next opening adds or shows it again.
     * Then the presenter is told and the model's status is reset.
     */
    override fun onDrawerClosed(drawerView: View) {
        isDrawerExpan = false
        mvpPresenter.closeDrawerView()
        if (mCurrentFragment != null) {
            fragmentManager?.beginTransaction()?.hide(mCurrentFragment!!)?.commitAllowingStateLoss()
            mCurrentFragment = null
        }
        mvpPresenter.model.reSetStatus()
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
    }

    override fun onDrawerStateChanged(newState: Int) {}

    /**
     * 设置整个筛选条件滑动控件的开启与关闭
     */
    private fun setDrawerStatus() {
        if (requireView().findViewById<FrameLayout>(R.id.flGoodsListFilterFrame) != null) if (isDrawerExpan) {
            requireView().findViewById<ListDrawerLayout>(R.id.mDrawerLayout).closeDrawer(requireView().findViewById<FrameLayout>(R.id.flGoodsListFilterFrame))
        } else {
            requireView().findViewById<ListDrawerLayout>(R.id.mDrawerLayout).openDrawer(requireView().findViewById<FrameLayout>(R.id.flGoodsListFilterFrame))
        }
    }

    /**
     * Only calls super; view references are not cached as fields apart from the adapter and
     * popups.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
