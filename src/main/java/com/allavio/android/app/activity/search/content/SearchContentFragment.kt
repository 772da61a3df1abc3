/*
 * Shows search results for a keyword in a two-column staggered grid. Pages come from the presenter
 * and are appended to one list that the adapter reads directly. onViewCreated stores the keyword,
 * wires the views, then either fetches data or shows a no-network page. The presenter answers
 * through loadSucceed or showEmptyView, which switch between the list and the empty view and end
 * the pull-to-refresh. Sort tabs and the filter drawer change presenter model state and then start
 * a refresh, which resets to page 1, clears the list and fetches again. Scrolling near the end
 * fetches the next page while hasMore is true and no load is running.
 */
package com.allavio.android.app.activity.search.content

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.allavio.android.app.R
import com.allavio.android.app.activity.search.OnHandleActivityListener
import com.allavio.android.app.activity.search.SelectView
import com.allavio.android.app.base.basic.BaseMvpFragment
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods
import com.allavio.android.app.goods.list.popup.PopupGoodsListForGoods
import com.allavio.android.app.goods.list.widget.GoodsListScreenViewForGoods
import com.allavio.android.app.goods.list.widget.GoodsLoadingView
import com.allavio.android.mvp.presenter.Presenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper


import app.emptypage.ButtonBuilderBase

import app.device.NetworkUtils

@Presenter(SearchContentPresenter::class)
class SearchContentFragment :
    BaseMvpFragment<ISearchContentContract.View, SearchContentPresenter>(), ISearchContentContract.View,
    GoodsListScreenViewForGoods.OnScreenChoosedListener {
    /**
     * Each of these view getters runs findViewById on the receiver view at every access, so
     * nothing is cached between calls.
     */
    private val View.mDrawerLayout get() = findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.mDrawerLayout)
    private val View.mLLNoContentGroupView get() = findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
    private val View.mLlMain get() = findViewById<android.widget.LinearLayout>(R.id.mLlMain)
    private val View.mLoadView get() = findViewById<View>(R.id.mLoadView)
    private val View.mQuickTab get() = findViewById<SelectView>(R.id.mQuickTab)
    private val View.mRvList get() = findViewById<RecyclerView>(R.id.mRvList)
    private val View.mSmartRefresh get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mSmartRefresh)
    private val View.root get() = findViewById<FrameLayout>(R.id.root)
    /**
     * The adapter below is built on this same list instance. It must therefore be changed in place
     * with addAll or clear and followed by a notify; assigning a new list would leave the adapter
     * on the old one.
     */
    var list = ArrayList<BasicEntity>()
    private var hasMore = false
    val adapter = SearchContentAdapter(list)
    /**
     * Sets how close to the end scrolling must get before the next page loads. It starts at 20 and
     * becomes the last page's size whenever more pages exist.
     */
    private var max = 20
    private var isDrawerExpan = false
    private var popupGoodsList: PopupGoodsListForGoods? = null
    private var onHandleActivityListener: OnHandleActivityListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so layout_ attributes on its root are not
        // applied against the container.
        return View.inflate(context, R.layout.layout_search_content, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mvpPresenter.run {
            // The keyword must be on the model before the first httpGetData. requireArguments
            // throws if the fragment was created without an arguments bundle.
            model.keyword = requireArguments().getString("GOODS_KEYWORD_NAME")
        }
        initViews()
        // Without a network, the loading view is hidden and a no-internet page is placed over
        // root. Its left button opens system settings; its right button shows the loader again and
        // retries the fetch.
        if (NetworkUtils.isNetworkAvailable(context)) {
            this.mvpPresenter.httpGetData()
        } else {
            view.mLoadView.visibility = View.GONE
            noInternet(view.root, object : ButtonBuilderBase.ButtonClickListener {
                override fun onLeftClick() {
                    //无网络的情况跳转到系统设置界面
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    context.startActivity(intent)
                }

                override fun onRightClick() {
                    view.mLoadView.visibility = View.VISIBLE
                    this@SearchContentFragment.mvpPresenter.httpGetData()
                }

            })
        }
    }

    /**
     * Appends the new page and records whether more pages exist. For example, a 30-item page with
     * hasMore true sets max to 30. When hasMore is false, max keeps its old value, but the scroll
     * listener stops fetching.
     */
    override fun loadSucceed(list: ArrayList<BasicEntity>, hasMore: Boolean) {
        this.hasMore = hasMore
        if (hasMore){
            max=list.size
        }
        hideDefaultPage(view?.root)
        // Tab 1 is updated with the model's menu_text on success and on empty results alike.
        onHandleActivityListener?.updateTabNumber(1, this.mvpPresenter.model.menu_text)
        view?.mLlMain?.visibility=View.VISIBLE
        view?.mLLNoContentGroupView?.visibility=View.GONE
        this.list.addAll(list)
        this.adapter.notifyDataSetChanged()
        view?.mSmartRefresh?.finishRefresh()
        // The sort tabs are rebuilt from the model after every successful load.
        view?.mQuickTab?.setInfos(this.mvpPresenter.model.mSortInfos)
    }

    /**
     * Hides the list and shows the no-data state with the model's empty_desc text and no
     * suggestions, then ends any running refresh.
     */
    override fun showEmptyView() {
        onHandleActivityListener?.updateTabNumber(1,this.mvpPresenter.model.menu_text)
        view?.mLlMain?.visibility=View.GONE
        view?.mLLNoContentGroupView?.visibility=View.VISIBLE
        view?.mLLNoContentGroupView?.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA)
        view?.mLLNoContentGroupView?.setLoadingText(this.mvpPresenter.model.mParams.empty_desc)
        view?.mLLNoContentGroupView?.needShowSuggestView(false)
        view?.mSmartRefresh?.finishRefresh()
    }

    /**
     * Runs from onViewCreated, after onCreateView has returned, so this.view is already set and
     * the view lookups below find their targets.
     */
    override fun initViews() {
        super.initViews()
        this.view?.mSmartRefresh?.run {
            setEnableRefresh(true)
            // Load-more in the refresh layout is off because paging is driven by the scroll
            // listener further down.
            setEnableLoadMore(false)
            // Any refresh, whether pulled or started by autoRefresh, resets to page 1 and clears
            // the shown items before fetching.
            setOnRefreshListener {
                this@SearchContentFragment.mvpPresenter.model.page = 1
                list.clear()
                this@SearchContentFragment.adapter.notifyDataSetChanged()
                this@SearchContentFragment.mvpPresenter.httpGetData()
            }
        }
        this.view?.mRvList?.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@SearchContentFragment.adapter
            this@SearchContentFragment.view?.mQuickTab?.setOnTabSelectListener(object : SelectView.OnGoodsListTabSelectedListener {
                override fun GoodsListTabSelected(index: Int, ivArrow: AppCompatImageView?) {
                    // The selected sort index is stored before the per-tab handling so that later
                    // model calls act on that tab.
                    this@SearchContentFragment.mvpPresenter.model.setClickSortIndex(index)
                    when (index) {
                        // Tabs 0 and 2 open a popup of that tab's options under the quick tab bar;
                        // picking an option is handled by clickListener.
                        0 -> {
                            var info: EntitySortRankInfoForGoods =
                                this@SearchContentFragment.mvpPresenter.model.mSortInfos[index] as EntitySortRankInfoForGoods
                            popupGoodsList = PopupGoodsListForGoods(
                                getContext(), info.list, ivArrow
                            )
                            popupGoodsList?.setOnItemClickListener(
                                clickListener
                            )
                            popupGoodsList?.show(this@SearchContentFragment.view?.mQuickTab)
                        }
                        // Tab 1 has no popup: it marks its first option as checked, redraws the
                        // tabs and refreshes right away.
                        1 -> {
                            val info: EntitySortRankInfoForGoods =
                                this@SearchContentFragment.mvpPresenter.model.mSortInfos[index] as EntitySortRankInfoForGoods
                            info.list[0].isCheck = true
                            this@SearchContentFragment.view?.mQuickTab?.handleTabViews()
                            this@SearchContentFragment.refreshGoodsListData()
                        }
                        2 -> {
                            val info: EntitySortRankInfoForGoods =
                                this@SearchContentFragment.mvpPresenter.model.mSortInfos[index] as EntitySortRankInfoForGoods
                            popupGoodsList = PopupGoodsListForGoods(
                                getContext(), info.list, ivArrow
                            )
                            popupGoodsList?.setOnItemClickListener(
                                clickListener
                            )
                            popupGoodsList?.show(this@SearchContentFragment.view?.mQuickTab)
                        }
                    }
                }

                // The filter tab toggles the filter drawer.
                override fun clickFilterView() {
                    setDrawerStatus()
                }
            })
            // Runs on every scroll event. It takes the largest last-visible position across the
            // spans and fetches when few items remain. Example: itemCount 40, max 20, spanCount 2
            // gives a threshold of 20/2 + 1 = 11, so maxPosition 30 leaves 10 and triggers a
            // fetch. The isloading check stops repeated requests while one is running.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: StaggeredGridLayoutManager =
                        recyclerView.getLayoutManager() as StaggeredGridLayoutManager
                    // itemCount is null only when the RecyclerView has no adapter; in that case
                    // nothing is fetched.
                    val itemCount = recyclerView.getAdapter()?.itemCount
                    val lastPositions = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                    val maxPosition = getMax(lastPositions)
                    if (itemCount != null) {
                        if (itemCount - maxPosition > 0) {
                            if (itemCount - maxPosition <= max / 2 + (layoutManager.spanCount - 1)) {
                                if (hasMore && !this@SearchContentFragment.mvpPresenter.isloading) {
                                    this@SearchContentFragment.mvpPresenter.httpGetData()
                                }
                            }
                        }
                    }

                }
            })
        }
    }

    /**
     * Closes the popup, marks the chosen option on the model, redraws the tabs, refreshes the list
     * and reports the click to Sensors analytics.
     */
    private val clickListener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            popupGoodsList?.dismiss()
            this@SearchContentFragment.mvpPresenter.model.setCheckedTabChild(position)
            this@SearchContentFragment.view?.mQuickTab?.handleTabViews()
            refreshGoodsListData()
            SensorsDataAutoTrackHelper.trackListView(parent as AdapterView<*>, view, position)
        }

    /**
     * 刷新列表数据
     */
    private fun refreshGoodsListData() {
        // autoRefresh fires the refresh listener set in initViews, so the list reset and the fetch
        // happen there.
        this.view?.mSmartRefresh?.let {
            it.autoRefresh()
        }
    }

    override fun closeLoadView() {
        view?.mLoadView?.visibility = View.GONE
    }


    /**
     *  筛选列表处理
     */
    private fun setDrawerStatus() {
        // Does nothing if the layout has no filter frame. Before the drawer opens, switchFragment
        // attaches or shows the filter fragment so the drawer has content.
        if (view?.findViewById<FrameLayout>(R.id.flContentFilterFrame) != null) {
            if (view?.mDrawerLayout?.isDrawerOpen(view?.findViewById<FrameLayout>(R.id.flContentFilterFrame)!!) == true) {
                isDrawerExpan = false
                view?.mDrawerLayout?.closeDrawer(view?.findViewById<FrameLayout>(R.id.flContentFilterFrame)!!)
            } else {
                switchFragment()
                view?.mDrawerLayout?.openDrawer(view?.findViewById<FrameLayout>(R.id.flContentFilterFrame)!!)
                isDrawerExpan = true
            }
        }
    }

    /**
     * Returns the largest value, or 0 for an empty array or one holding only negatives such as
     * RecyclerView.NO_POSITION.
     */
    fun getMax(intArray: IntArray): Int {
        var max = 0
        for (mInt in intArray) {
            if (mInt > max) {
                max = mInt
            }
        }
        return max
    }

    /**
     * The first time, this adds the presenter's filter fragment into flContentFilterFrame through
     * parentFragmentManager. Later calls refresh its filter list and show it.
     * commitAllowingStateLoss does not throw if state was already saved, but the change can be
     * lost on restore.
     */
    private fun switchFragment() {
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        if (
            this.mvpPresenter?.mFilterFragment != null &&
            !this.mvpPresenter?.mFilterFragment!!.isAdded()
        ) {
            this.mvpPresenter?.mFilterFragment?.let {
                transaction.add(R.id.flContentFilterFrame, it)
                    .commitAllowingStateLoss()
            }
        } else {
            this.mvpPresenter?.mFilterFragment?.handleFilterList()
            this.mvpPresenter?.mFilterFragment?.let {
                transaction.show(it).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Passes the goods count to the filter fragment; nothing happens while it is null.
     */
    override fun handleGoodsNum(goodsNum: Int) {
        this.mvpPresenter?.mFilterFragment?.setGoodsCount(goodsNum)
    }

    /**
     * Starts a new search with a different keyword: it resets to page 1, clears the list and
     * fetches directly, without the refresh animation.
     */
    fun reload(keyword: String) {
        this.mvpPresenter.model.keyword = keyword
        this.mvpPresenter.model.page = 1
        list.clear()
        this.adapter.notifyDataSetChanged()
        this.mvpPresenter.httpGetData()
    }

    override fun ScreenChoosed(index: Int) {

    }

    /**
     * Confirming in the filter toggles the drawer, which is open at that point and so closes, then
     * reloads the list with the new filter.
     */
    override fun clickSelectSure() {
        setDrawerStatus()
        refreshGoodsListData()
    }

    /**
     * Stores the listener used for tab count updates; until it is set, those updates are skipped.
     */
    fun setOnHandelActivityListener(onHandleActivityListener: OnHandleActivityListener) {
        this.onHandleActivityListener = onHandleActivityListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
