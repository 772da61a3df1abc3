/*
 * Shows the question tab of a search screen. onViewCreated stores the keyword argument, wires
 * pull-to-refresh, the sort tabs, the filter drawer and scroll paging, then asks the presenter for
 * data. The presenter answers through loadSucceed or showEmptyView. loadSucceed only appends to
 * list, the list the adapter was built from, so every reset sets page to 1, clears list and
 * notifies before a new request. Sort tabs, popup choices and filter confirmation change presenter
 * model state and then call autoRefresh, which SmartRefreshLayout routes to the refresh listener,
 * so resetting and fetching happen in one place.
 */
package com.allavio.android.app.activity.search.question

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allavio.android.app.R
import com.allavio.android.app.activity.search.OnHandleActivityListener
import com.allavio.android.app.activity.search.SelectView
import com.allavio.android.app.base.basic.BaseMvpFragment
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods
import com.allavio.android.app.goods.list.popup.PopupGoodsListForGoods
import com.allavio.android.app.goods.list.widget.GoodsLoadingView
import com.allavio.android.mvp.presenter.Presenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.emptypage.ButtonBuilderBase
import app.device.NetworkUtils

@Presenter(SearchQuestionPresenter::class)
class SearchQuestionFragment : BaseMvpFragment<ISearchQuestionContract.View,
        SearchQuestionPresenter>(),ISearchQuestionContract.View{
    /**
     * Each accessor calls requireView and findViewById on every use, so these are usable only
     * while the fragment's view exists.
     */
    private val flQuestionFilterFrame get() = requireView().findViewById<android.widget.FrameLayout>(R.id.flQuestionFilterFrame)
    private val mDrawerLayout get() = requireView().findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.mDrawerLayout)
    private val mLLNoContentGroupView get() = requireView().findViewById<GoodsLoadingView>(R.id.mLLNoContentGroupView)
    private val mLlMain get() = requireView().findViewById<android.widget.LinearLayout>(R.id.mLlMain)
    private val mLoadView get() = requireView().findViewById<View>(R.id.mLoadView)
    private val mQuickTab get() = requireView().findViewById<SelectView>(R.id.mQuickTab)
    private val mRvList get() = requireView().findViewById<RecyclerView>(R.id.mRvList)
    private val mSmartRefresh get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mSmartRefresh)
    private val root get() = requireView().findViewById<android.widget.FrameLayout>(R.id.root)

    /**
     * Rows are only ever added to or cleared from this list, each time followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    var list=ArrayList<BasicEntity>()

    val adapter= SearchQuestionAdapter(list)

    private var isDrawerExpan = false

    private var onHandleActivityListener: OnHandleActivityListener? = null

    private var hasMore = false
    private var popupGoodsList: PopupGoodsListForGoods? = null
    /**
     * Prefetch threshold: the next page is requested once at most max/2 rows remain below the last
     * visible one. It starts at 20, so the first threshold is 10, and loadSucceed sets it to the
     * size of the latest page while more pages remain.
     */
    private var max = 20

    override fun initViews() {
        super.initViews()
        mSmartRefresh.setEnableRefresh(true)
        // Load-more is off here because paging is driven by the scroll listener below.
        mSmartRefresh.setEnableLoadMore(false)
        mSmartRefresh.setOnRefreshListener {
            // The page reset and clear make a refresh replace the rows, since loadSucceed only
            // appends.
            mvpPresenter.model.page = 1
            list.clear()
            adapter.notifyDataSetChanged()
            mvpPresenter.httpGetData()
        }
        mRvList.layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mRvList.adapter=adapter
        mQuickTab.setOnTabSelectListener(object :SelectView.OnGoodsListTabSelectedListener{
            override fun GoodsListTabSelected(index: Int, view: AppCompatImageView?) {
                // The tapped index is recorded in the model first. Tabs 0 and 2 open a popup of
                // options from mSortInfos at that position, and tab 1 checks its first option and
                // refreshes at once. The casts require mSortInfos to hold
                // EntitySortRankInfoForGoods at positions 0 to 2.
                mvpPresenter.model.setClickSortIndex(index)
                when (index) {
                    0 -> {
                        val rankInfo: EntitySortRankInfoForGoods = mvpPresenter.model.mSortInfos[0] as EntitySortRankInfoForGoods
                        popupGoodsList = PopupGoodsListForGoods(context, rankInfo.list, view)
                        if (popupGoodsList != null) {
                            popupGoodsList!!.setOnItemClickListener(clickListener)
                        }
                        if (popupGoodsList != null) {
                            popupGoodsList!!.show(mQuickTab)
                        }
                    }
                    1 -> {
                        val rankItemInfo: EntitySortRankItemInfoForGoods = (mvpPresenter.model.mSortInfos[1] as EntitySortRankInfoForGoods).list[0] as EntitySortRankItemInfoForGoods
                        rankItemInfo.setCheck(true)
                        mQuickTab.handleTabViews()
                        refreshGoodsListData()
                    }
                    2 -> {
                        val rankInfo: EntitySortRankInfoForGoods = mvpPresenter.model.mSortInfos[2] as EntitySortRankInfoForGoods
                        popupGoodsList = PopupGoodsListForGoods(context, rankInfo.list, view)
                        if (popupGoodsList != null) {
                            popupGoodsList!!.setOnItemClickListener(clickListener)
                        }
                        if (popupGoodsList != null) {
                            popupGoodsList!!.show(mQuickTab)
                        }
                    }
                }
            }

            override fun clickFilterView() {
                setDrawerStatus()
            }
        })
        mRvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
                val totalItemCount: Int = recyclerView.adapter?.itemCount ?: 0
                val lastVisibleItem: Int = layoutManager?.findLastVisibleItemPosition() ?: 0
                // Example: with max 20, 50 rows and last visible position 40, 50 − 40 = 10 ≤ 10,
                // so the next page is requested while hasMore holds. isloading keeps repeated
                // scroll events from starting a second request before the first ends.
                if (totalItemCount - lastVisibleItem <= max / 2 && hasMore) {
                    if (!mvpPresenter.isloading) {
                        mvpPresenter.httpGetData()
                    }
                }
            }
        })
    }
    override fun handleGoodsNum(mNumber: Int) {
        // The count reaches the filter panel only when the presenter has created it.
        if (mvpPresenter.mFilterFragment != null) {
            mvpPresenter.mFilterFragment!!.setGoodsCount(mNumber)
        }
    }

    override fun clickSelectSure() {
        // Closes the open drawer, then reloads with the new filter state through the refresh
        // listener.
        setDrawerStatus()
        refreshGoodsListData()
    }

    override fun showEmptyView() {
        if (onHandleActivityListener != null) {
            // Tab 2 gets its label from menu_text, or "" when that is null, on empty results as on
            // successful loads.
            onHandleActivityListener!!.updateTabNumber(2, mvpPresenter.model.menu_text ?: "")
        }
        mLlMain.visibility = View.GONE
        mLLNoContentGroupView.visibility = View.VISIBLE
        mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA)
        mLLNoContentGroupView.setLoadingText(mvpPresenter.model.mParams.empty_desc)
        mLLNoContentGroupView.needShowSuggestView(false)
        // finishRefresh ends the refresh indicator on both the empty and success paths.
        mSmartRefresh.finishRefresh()
    }

    override fun closeLoadView() {
        mLoadView.visibility = View.GONE
    }

    override fun loadSucceed(list: ArrayList<BasicEntity>, hasMore: Boolean) {
        this.hasMore = hasMore
        // max keeps its old value when no more pages remain; paging is then blocked by hasMore
        // anyway.
        if (hasMore) {
            max = list.size
        }
        hideDefaultPage(root)
        if (onHandleActivityListener != null) {
            onHandleActivityListener!!.updateTabNumber(2, mvpPresenter.model.menu_text ?: "")
        }
        mLlMain.visibility = View.VISIBLE
        mLLNoContentGroupView.visibility = View.GONE
        // Appends the page; callers that start from page 1 have already cleared list.
        this.list.addAll(list)
        adapter.notifyDataSetChanged()
        mSmartRefresh.finishRefresh()
        // The tab bar is rebuilt from the model's sort infos after every successful load.
        mQuickTab.setInfos(mvpPresenter.model.mSortInfos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing key leaves keyword
        // null.
        mvpPresenter.model.keyword=requireArguments().getString("GOODS_KEYWORD_NAME")
        initViews()
        // When offline, the loading view is hidden and the no-internet page offers two buttons:
        // the left opens the system settings, and the right shows the loader again and retries.
        if (NetworkUtils.isNetworkConnected(context)) {
            mvpPresenter.httpGetData()
        } else {
            mLoadView.visibility = View.GONE
            noInternet(root, object : ButtonBuilderBase.ButtonClickListener {
                override fun onLeftClick() {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    context.startActivity(intent)
                }

                override fun onRightClick() {
                    mLoadView.visibility = View.VISIBLE
                    mvpPresenter.httpGetData()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.fragment_search_question,null)
    }

    /**
     * A popup choice dismisses the popup, marks the option at that position as checked in the
     * model, redraws the tabs and refreshes the list.
     */
    private val clickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        if (popupGoodsList != null) popupGoodsList!!.dismiss()
        mvpPresenter.model.setCheckedTabChild(position)
        mQuickTab.handleTabViews()
        refreshGoodsListData()
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    private fun refreshGoodsListData() {
        mSmartRefresh.autoRefresh()
    }
    private fun setDrawerStatus() {
        if (flQuestionFilterFrame != null) {
            // Toggles the drawer. Before opening, the filter fragment is attached so the drawer
            // has content, and isDrawerExpan mirrors the new state.
            if (mDrawerLayout.isDrawerOpen(flQuestionFilterFrame)) {
                mDrawerLayout.closeDrawer(flQuestionFilterFrame)
                isDrawerExpan = false
            } else {
                switchFragment()
                mDrawerLayout.openDrawer(flQuestionFilterFrame)
                isDrawerExpan = true
            }
        }
    }
    /**
     * 切换Fragment
     */
    private fun switchFragment() {
        // The filter fragment is added into the drawer frame the first time and only shown after
        // that; nothing is committed when the presenter has no filter fragment.
        val transaction = parentFragmentManager.beginTransaction()
        val mFilterFragment = mvpPresenter?.mFilterFragment ?: return
        if (!mFilterFragment.isAdded) {
            transaction
                .add(R.id.flQuestionFilterFrame, mFilterFragment)
                .commitAllowingStateLoss()
        } else {
            transaction
                .show(mFilterFragment)
                .commitAllowingStateLoss()
        }
    }
    /**
     * Starts a search for a new keyword with the same reset as pull-to-refresh, but without the
     * refresh indicator.
     */
    fun reload(keyword: String) {
        mvpPresenter.model.keyword=keyword
        mvpPresenter.model.page = 1
        list.clear()
        adapter.notifyDataSetChanged()
        mvpPresenter.httpGetData()
    }

    fun setOnHandelActivityListener(onHandleActivityListener: OnHandleActivityListener) {
        // This listener receives updateTabNumber(2, …) after each empty or successful load.
        this.onHandleActivityListener = onHandleActivityListener
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
