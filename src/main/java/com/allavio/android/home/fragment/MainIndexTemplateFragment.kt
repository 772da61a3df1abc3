/*
 * Shows one configurable home page as a list of sections in a RecyclerView using vlayout, filled
 * from JSON given as arguments or loaded through the presenter. Arguments from newInstance are
 * read in initViews, which wires the scroll, pull-to-refresh and load-more listeners and then
 * calls initLayout and initData. Page data comes back through resolverData, which parses JSON into
 * sub adapters and appends them to the shared adapters list behind one DelegateAdapter. The
 * refresh flag decides whether a result replaces or extends the list, and presenter pageNum
 * decides which page is asked for next. Scroll distance is passed to the host listener so it can
 * fade the title bar and show or hide the search box.
 */
package com.allavio.android.home.fragment

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.StateCodes
import app.device.NetworkUtils
import app.util.CouponManager
import app.util.ImageLoadUtils
import app.util.LogUtils2
import app.util.ToastUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.fastjson.JSON
import com.allavio.android.app.base.basic.BaseMvpFragment
import com.allavio.android.app.base.basic.BasicApplication
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.otto.LoginStateEvent
import com.allavio.android.home.IndexDataUtils
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.databinding.FragmentMainIndexTemplateBinding
import com.allavio.android.home.entity.menu.SearchItemBean
import com.allavio.android.home.listener.RecyclerViewOnScollerListener
import com.allavio.android.home.mvp.presenter.MainIndexTemplatePresenter
import com.allavio.android.home.mvp.view.IMainIndexTemplateView
import com.allavio.android.home.otto.MainIndexMenuDoubleClickEvent
import com.allavio.android.mvp.presenter.Presenter
import com.allavio.devin.router.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.squareup.otto.Subscribe
import app.emptypage.ButtonBuilderBase
import java.util.ArrayList
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject
import com.scwang.smartrefresh.layout.api.RefreshHeader

@Route(path = "home_main_index_template")
@Presenter(MainIndexTemplatePresenter::class)
class MainIndexTemplateFragment : BaseMvpFragment<IMainIndexTemplateView, MainIndexTemplatePresenter>(),
    IMainIndexTemplateView {

    companion object {
        /**
         * Bundle keys for the arguments; newInstance writes them and initViews, initData,
         * httpInitData and getPageName read them back.
         */
        private const val EXTRA_MEUM = "EXTRA_MEUM"
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_DATA_DYNAMIC = "EXTRA_DATA_DYNAMIC"
        private const val EXTRA_PARAM = "EXTRA_PARAM"
        private const val EXTRA_IS_SINGLE = "is_single"
        private const val EXTRA_TRANSFER_PARAMS = "transfer_params"
        private const val EXTRA_PAGE_CAN_PULL_UP = "page_can_pull_up"
        private const val EXTRA_PAGE_SENSOR = "Sensor"
        /**
         * 初始化FragmentIndex 及fragment数据
         *
         * @param strData           数据
         * @param strDataDynamic    动态数据
         * @param canPullUp         是否允许上拉加载
         */
        @JvmStatic
        fun newInstance(
            pageName: String?,
            param: String?,
            strData: String?,
            strDataDynamic: String?,
            isSingle: String?,
            transfer_params: String?,
            canPullUp: Boolean,
            epetPageTag: JSONObject?
        ): MainIndexTemplateFragment {
            // Only non-null tracking JSON is stored, as its string form, so initViews can tell an
            // absent tag from a present one by an empty string.
            val fragment = MainIndexTemplateFragment()
            val args = Bundle()
            args.putString(EXTRA_PARAM, param)
            args.putString(EXTRA_DATA, strData)
            args.putString(EXTRA_DATA_DYNAMIC, strDataDynamic)
            args.putString(EXTRA_MEUM, pageName)
            args.putString(EXTRA_IS_SINGLE, isSingle)
            args.putString(EXTRA_TRANSFER_PARAMS, transfer_params)
            if (epetPageTag != null) {
                args.putString(EXTRA_PAGE_SENSOR, epetPageTag.toString())
            }
            args.putBoolean(EXTRA_PAGE_CAN_PULL_UP, canPullUp)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Host callback that shows or hides a back-to-top button; every refresh path calls it with
     * false.
     */
    interface RefreshGoTop{
        fun isShowGoTop(isShow:Boolean)
    }

    //内容布局(页面)
    private var binding: FragmentMainIndexTemplateBinding? = null

    //虚拟布局
    private var delegateAdapter: DelegateAdapter? = null
    //回收池
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    //适配器集合(用于存放vlayout 适配器)
    private var adapters: MutableList<DelegateAdapter.Adapter<*>>? = null
    //滚动监听
    private var mScrollListener: RecyclerViewOnScollerListener? = null
    //改变页面标题(pageTag)
    private var mOnChangePageDateListener: OnChangePageDateListener? = null
    //改变搜索数据接口
    private var onChangeSearchListener: OnChangeSearchListener? = null
    //控制回到顶部按钮显示
    private var refreshGoTop: RefreshGoTop? = null
    //是否重新刷新
    private var refresh = true
    /**
     * mIsShow and mdy are a small state machine: mdy only gathers scrolling that would flip
     * mIsShow, and both reset when it flips.
     */
    private var mIsShow = true           //搜索框是否显示
    private var mdy = 0                  //滑动的距离
    /**
     * Distance in pixels over which the header alpha runs from 0 to 255, used by both the scroll
     * fade and the pull-down fade.
     */
    private val maxDistance = 100
    //透传参数
    private var transferParams: String? = null
    //是否需要在onResume时刷新数据
    private var needUpdate = false
    //是否允许上拉
    private var pageCanPullUp = false
    /**
     * Set once on the first visible hint so the lazy first request in setUserVisibleHint runs at
     * most once.
     */
    private var isFragmentVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the bus events reach the fragment for
        // its whole life, even without a view.
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in contentView and reused, so initViews and its listeners run
        // once per fragment instance and not on every view recreation.
        if (contentView == null) {
            binding = FragmentMainIndexTemplateBinding.inflate(inflater, container, false)
            //.从布局文件获取顶级视图,并赋值给Fragment内置视图(contentView)
            contentView = binding?.root
            initViews()
        }
        // A reused view may still be attached to the old container, and it must be detached before
        // being returned or adding it again would fail.
        val parent = contentView?.parent as ViewGroup?
        parent?.removeView(contentView)
        return contentView
    }


    override fun initViews() {
        super.initViews()
        arguments?.let {
            transferParams = it.getString(EXTRA_TRANSFER_PARAMS)
            pageCanPullUp = it.getBoolean(EXTRA_PAGE_CAN_PULL_UP, false)
            val epetPageTag = it.getString(EXTRA_PAGE_SENSOR, "")
            // The tracking JSON is parsed once, then the argument is emptied so a later call does
            // not parse it again; on bad JSON the argument stays and epetPageTag keeps its old
            // value.
            if (!TextUtils.isEmpty(epetPageTag)) {//页面埋点数据
                try {
                    this.epetPageTag = JSONObject(epetPageTag)
                    it.putString(EXTRA_PAGE_SENSOR, "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        isUseLoadMore(pageCanPullUp)
        //监听recyclerView 滚动
        binding?.rvMainIndexTemplate?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The flip check runs before this call's dy is added. With the box shown and dy 40
                // per call, mdy goes 40, 80, 120, and only the fourth call hides the box and
                // resets mdy to 0.
                if (mdy > 100) {                          //向上滑超过100
                    mIsShow = false
                    mScrollListener?.moveToLayout(mIsShow)
                    mdy = 0
                }
                if (mdy < -100) {                         //向下滑超过100
                    mIsShow = true
                    mScrollListener?.moveToLayout(mIsShow)
                    mdy = 0
                }
                // Only motion toward a state change is counted: up while shown, or down while
                // hidden; scrolling that agrees with the current state leaves mdy alone.
                if (dy > 0 && mIsShow || dy < 0 && !mIsShow) {
                    mdy += dy
                }
                if (mScrollListener != null && dy != 0) {
                    mScrollListener?.onScroll(dx.toFloat(), dy.toFloat())
                }

                // Header alpha is worked out again on every scroll, from the estimated offset
                // rather than from dy.
                changeLayoutAlpha()

            }

        })
        //页面曝光埋点监控
        mvpPresenter?.getmSensorsScrollListener()?.let { mSensorsScrollListener ->
            binding?.rvMainIndexTemplate?.addOnScrollListener(mSensorsScrollListener)
        }
        //加购曝光埋点监控
        mvpPresenter?.addMoreScrollListener?.let { addMoreScrollListener ->
            binding?.rvMainIndexTemplate?.addOnScrollListener(addMoreScrollListener)
        }
        //下拉刷新
        binding?.smartRefresh?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                //背景渐变
                if (mScrollListener != null) {
                    LogUtils2.logInfo("offset-$offset maxDistance-$maxDistance")
                    // Pull-down fade: alpha is 255 minus 255 times offset over maxDistance, so
                    // offset 50 gives 127.5 and offset 100 gives 0.
                    val transNum = offset.toFloat() / maxDistance
                    val translucentNum = 255 * transNum//透明值
                    mScrollListener?.onRefreshChangeAlpha(255 - translucentNum, offset)
                }
            }

            override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, extendHeight: Int) {
                super.onHeaderReleased(header, headerHeight, extendHeight)
            }
        })
        //监听下拉刷新
        binding?.smartRefresh?.setOnRefreshListener { refreshLayout ->
            setLoading("请稍后....")
            // Pull-to-refresh starts again from page 1 with stateOn, and refresh=true makes
            // resolverData clear the old adapters first.
            mvpPresenter?.pageNum = 1
            httpInitData(StateCodes.stateOn)
            refresh = true
            refreshGoTop?.isShowGoTop(false)
        }
        //监听加载更多
        binding?.smartRefresh?.setOnLoadMoreListener { refreshLayout ->
            var page_num = mvpPresenter?.pageNum ?: 0
            mvpPresenter?.pageNum = ++page_num
            refresh = false
            setLoading(null)
            httpInitData(StateCodes.stateUnset)
        }
        binding?.smartRefresh?.setEnableAutoLoadMore(true)
        //初始化布局数据
        initLayout()
        //初始化从参数传递过来的数据
        initData()
    }

    //初始化虚拟布局(准备虚拟布局数据)
    private fun initLayout() {
        // Items are kept attached or cached up to 200, and one pool is shared with the sub
        // adapters through IndexDataUtils.parseData, so sections of the same view type can reuse
        // holders.
        val virtualLayoutManager = VirtualLayoutManager(context)
        //设置缓存的视图数量
        binding?.rvMainIndexTemplate?.setItemViewCacheSize(200)
        virtualLayoutManager.recycleChildrenOnDetach = true
        virtualLayoutManager.isAutoMeasureEnabled = true
        //设置固定高度,减少measure次数
        binding?.rvMainIndexTemplate?.setHasFixedSize(true)
        //焦点优先给自身
        binding?.rvMainIndexTemplate?.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        recycledViewPool = RecyclerView.RecycledViewPool()
        //.将视图池设置给RecyclerView
        binding?.rvMainIndexTemplate?.setRecycledViewPool(recycledViewPool)
        //.设置虚拟布局管理器和自适配器
        delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        binding?.rvMainIndexTemplate?.layoutManager = virtualLayoutManager
        binding?.rvMainIndexTemplate?.adapter = delegateAdapter
        //初始化自适配器集合
        adapters = LinkedList()
    }

    //初始化数据
    private fun initData() {
        // Data passed in at creation is shown at once without a request; missing dynamic data
        // becomes an empty string.
        arguments?.let {
            //默认数据
            val mDefaultUserData = it.getString(EXTRA_DATA, null)
            var mDefaultDynamicUserData = it.getString(EXTRA_DATA_DYNAMIC, null)
            if (mDefaultDynamicUserData == null) {
                mDefaultDynamicUserData = ""
            }
            if (mDefaultUserData != null) {
                resolverData(mDefaultUserData, mDefaultDynamicUserData)
            }
            //清空本地数据(避免每次页面重新绘制都重新初始化)
            it.putString(EXTRA_DATA, "")
            it.putString(EXTRA_DATA_DYNAMIC, "'")
        }
    }


    override fun getPageName(): String? {
            val args = arguments
            // The page name is the EXTRA_MEUM argument, or an empty string when there are no
            // arguments.
            return if (args != null) args.getString(EXTRA_MEUM) else ""
        }

    override fun ResultFailed(code: Int, msg: String, vararg obj: Any?) {
        super.ResultFailed(code, msg, *obj)
    }

    override fun isUseLoadMore(isUse: Boolean) {
        binding?.smartRefresh?.setEnableLoadMore(isUse)
    }

    override fun cancelLoading() {
        Cancel()
    }

    /**
     * nomoreload is passed through to the presenter unchanged; callers pass stateOn for a fresh
     * first page and stateUnset for further or appended pages.
     */
    private fun httpInitData(nomoreload: Int) {
        // With no network, the loading state is cancelled and the no-internet page is shown: the
        // left button opens system settings and the right button reruns a page 1 refresh.
        if (!NetworkUtils.isNetworkAvailable(BasicApplication.getMyContext())) {
            Cancel()
            noInternet(binding?.root, object : ButtonBuilderBase.ButtonClickListener {
                override fun onLeftClick() {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }

                //刷新
                override fun onRightClick() {
                    setLoading("请稍后....")
                    mvpPresenter?.pageNum = 1
                    httpInitData(StateCodes.stateOn)
                    refresh = true
                    refreshGoTop?.isShowGoTop(false)
                }
            })
        } else {
            val bundle = arguments
            var param: String? = ""
            var is_single: String? = ""
            var epetHK = false
            if (bundle != null) {
                param = bundle.getString(EXTRA_PARAM)
                is_single = bundle.getString(EXTRA_IS_SINGLE)
                // The "epetHK" flag defaults to false when absent; newInstance never puts it.
                epetHK = bundle.getBoolean("epetHK")
            }
            val pageNum = mvpPresenter?.pageNum ?: 0
            mvpPresenter?.initData(context, param, is_single, epetHK, nomoreload, pageNum, transferParams)
        }
    }

    /**
     * Same arguments as httpInitData but calls initStaticData, and it has no network check.
     */
    override fun httpInitStatic(nomoreload: Int) {
        val bundle = arguments
        var param: String? = ""
        var is_single: String? = ""
        var epetHK = false
        if (bundle != null) {
            param = bundle.getString(EXTRA_PARAM)
            is_single = bundle.getString(EXTRA_IS_SINGLE)
            epetHK = bundle.getBoolean("epetHK")
        }
        val pageNum = mvpPresenter?.pageNum ?: 0
        mvpPresenter?.initStaticData(context, param, is_single, epetHK, nomoreload, pageNum, transferParams)
    }

    //显示默认页面
    private fun showDedaultPage() {
        // Retry on the failure page repeats the refresh steps; the right button does nothing.
        loadFailure(binding?.root, object : ButtonBuilderBase.ButtonClickListener {
            override fun onLeftClick() {
                setLoading("请稍后....")
                httpInitData(StateCodes.stateOn)
                mvpPresenter?.pageNum = 1
                refresh = true
                refreshGoTop?.isShowGoTop(false)
            }

            override fun onRightClick() {

            }
        })
    }

    //显示或隐藏适配器中的自动播放图的开始和结束
    private fun switchHomeBanner(isStart: Boolean) {
        // Every adapter is cast to SubAdapter, so the list must only hold SubAdapter instances or
        // this throws ClassCastException.
        val size = adapters?.size ?: 0
        if (adapters != null && size > 0) {
            for (adapter in adapters!!) {
                if (isStart) (adapter as SubAdapter).onStart() else (adapter as SubAdapter).onStop()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun resolverData(strData: String, strDataDynamic: String) {
        try {
            // An empty strData leaves the current list and the default page unchanged.
            if (!TextUtils.isEmpty(strData)) {
                hideDefaultPage(binding?.root)
                //刷新时清除数据
                if (refresh) {
                    adapters?.clear()
                }
                val activity = activity
                // parseData gets the current adapters and the shared pool and returns only the new
                // sub adapters, which are appended; the whole list is then handed to the
                // DelegateAdapter again.
                val subAdapters = IndexDataUtils.parseData(
                    activity,
                    strData,
                    strDataDynamic,
                    adapters,
                    recycledViewPool,
                    mvpPresenter?.mvpView as IMainIndexTemplateView?,
                    binding?.topBgView
                )
                if (subAdapters.isNotEmpty() && delegateAdapter != null) {
                    //.添加解析出的适配器
                    adapters?.addAll(subAdapters)
                    delegateAdapter?.setAdapters(adapters)
                }
                // A full notify is only needed when the list was cleared; appended pages rely on
                // setAdapters.
                if (refresh) {
                    delegateAdapter?.notifyDataSetChanged()
                }
                //修改页面标题,及页面tag
                mOnChangePageDateListener?.onChangeTitlePageTag(mvpPresenter?.page_title, mvpPresenter?.epetPageTag)

                //第一页数据解析后继续请求第二页
                if (mvpPresenter?.pageNum == 1) {
                    refresh = false
                    mvpPresenter?.pageNum = 2
                    httpInitData(StateCodes.stateUnset)
                }

                //新人礼数据需要手动解析、无数据时不显示
                if (JSON.parseObject(strData).containsKey("newUserConfig") &&
                    JSON.parseObject(strData).getJSONObject("newUserConfig").containsKey("money")){
                    if (binding?.mViewNewPeople?.getVisibility() == View.GONE) {
                        binding?.mViewNewPeople?.setVisibility(View.VISIBLE)
                        binding?.mViewNewPeople?.show(JSON.parseObject(strData).getJSONObject("newUserConfig"),70f)
                    }
                }else{
                    binding?.mViewNewPeople?.setVisibility(View.GONE)
                }

            }//end of if empty string
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("json解析报错$e")
            // Any parse error shows a toast, and the failure page replaces the list only on page
            // 1; on later pages the sections already shown stay.
            if (mvpPresenter != null && mvpPresenter?.pageNum == 1) {
                showDedaultPage()
            }
        }
    }


    /**
     * Scrolls to the top and calls autoRefresh, which runs the pull-to-refresh listener and so
     * reloads from page 1.
     */
    override fun setRefresh(isRefresh: Boolean) {
        super.setRefresh(isRefresh)
        if (isRefresh) {
            setLoading("请稍后....")
        }
        toTup()
        binding?.smartRefresh?.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // A login change seen by loginRefresh while paused is handled once here, on the next
        // resume.
        if (needUpdate) {
            needUpdate = false
            binding?.smartRefresh?.autoRefresh()
        }
    }

    //搜索集合
    override fun showSearchText(position: Int, searchList: java.util.ArrayList<SearchItemBean>) {
        onChangeSearchListener?.onChangeSearch(position, searchList)
    }

    //对推荐数据进行过滤
    override fun httpFilterRelated(page: String?, map: MutableMap<String, Any>?) {
        // The page and map are not used; filtering just requests the current presenter page again
        // in append mode.
        refresh = false
        httpInitData(StateCodes.stateUnset)
    }

    fun changeLayoutAlpha() {
        val y = getScollYDistance()
        // Hidden fragments do not drive the shared header, so a tab in the background cannot
        // change its colour.
        if (isHidden) return
        if (y <= 0) {//滑动距离小于0，恢复初始值
            mScrollListener?.changeColorAndAlpha(0f, 0f, classId)
        } else if (y in 1..maxDistance) { //滑动距离小于最大限制 改变透明度
            val transNum = y.toFloat() / maxDistance
            val translucentNum = 255 * transNum//透明值
            mScrollListener?.changeColorAndAlpha(translucentNum, transNum, classId)
        } else {//滑动距离大于最大限制，透明度取最大值
            mScrollListener?.changeColorAndAlpha(255f, 1f, classId)
        }
    }

    fun getScollYDistance(): Int {
        // The offset is estimated by treating every item above as tall as the first visible one:
        // position 3, height 200 and top -50 give 650. Returns 0 when nothing is laid out.
        val layoutManager = binding?.rvMainIndexTemplate?.layoutManager as LinearLayoutManager?
        val position = layoutManager?.findFirstVisibleItemPosition()
        val firstVisiableChildView = if (position != null) layoutManager?.findViewByPosition(position) else null
        if (firstVisiableChildView != null && position != null) {
            val itemHeight = firstVisiableChildView.height
            return position * itemHeight - firstVisiableChildView.top
        }
        return 0
    }

    //置顶
    fun toTup() {
        binding?.rvMainIndexTemplate?.smoothScrollToPosition(0)
    }

    /**
     * Both finish calls report success to the refresh layout; ending load more also cancels the
     * loading indicator.
     */
    override fun finishRefresh() {
        binding?.smartRefresh?.finishRefresh(true)
    }

    override fun finishLoadMore() {
        binding?.smartRefresh?.finishLoadMore(true)
        cancelLoading()
    }

    fun setScrollListener(scrollListener: RecyclerViewOnScollerListener?) {
        mScrollListener = scrollListener
    }

    //菜单双击回到顶部
    @Subscribe
    fun onReciveMainIndexMenuDouble(doubleClickEvent: MainIndexMenuDoubleClickEvent?) {
        // Jumps to the top at once, without the smooth scroll that toTup uses.
        binding?.rvMainIndexTemplate?.scrollToPosition(0)
    }

    //登录状态变化后标记需要刷新
    @Subscribe
    fun loginRefresh(loginStateEvent: LoginStateEvent?) {
        needUpdate = true
    }

    fun setOnChangePageDateListener(l: OnChangePageDateListener?) {
        mOnChangePageDateListener = l
    }

    fun setOnChangeSearchListener(l: OnChangeSearchListener?) {
        onChangeSearchListener = l
    }

    fun setRefreshGoTop(l: RefreshGoTop?) {
        refreshGoTop = l
    }

    interface OnChangePageDateListener {
        fun onChangeTitlePageTag(page_title: String?, pageTag: String?)
    }

    interface OnChangeSearchListener {
        fun onChangeSearch(position: Int, searchItem: java.util.ArrayList<SearchItemBean>?)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the first time the page becomes visible, a request is made if no preloaded data is
        // in the arguments.
        if (isVisibleToUser && !this.isFragmentVisible) {
            isFragmentVisible = true
            val arguments = arguments
            var data: String? = null
            if (arguments != null) {
                val bundle = arguments
                data = bundle?.getString(EXTRA_DATA)
            }
            try {
                if (TextUtils.isEmpty(data)) {
                    setLoading("请稍后....")
                    httpInitData(StateCodes.stateUnset)
                }
            } catch (e: Exception) {
                ToastUtils.showLong("json解析报错$e")
            }
        }
    }

    override fun setTransfer_params(transfer_params: String) {
        transferParams = transfer_params
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils2.logDebug("$CLASSNAME：onHidden-----------Changed：${if (hidden) "隐藏" else "展示"}")
        // Auto-playing banners in the sections stop while the fragment is hidden and start again
        // when it is shown.
        switchHomeBanner(!hidden)
    }

    override fun onStart() {
        super.onStart()
        // Banners follow the fragment's start and stop along with hide and show.
        switchHomeBanner(true)
    }

    override fun onStop() {
        super.onStop()
        switchHomeBanner(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        BusProvider.getInstance().unregister(this)
    }


    //页面弹出优惠券弹窗提醒
    override fun showCouponRemind() {
        // The coupon prompt is attached to this page's root view, so nothing is shown once the
        // binding is gone.
        binding?.root?.let {
            CouponManager.showCoupon(it) }
    }

    //悬浮窗
    override fun showFloatingWindow(floatingWindow: ImagesEntity?) {
        // A null entity hides the floating image; otherwise it is shown and loaded as an ad
        // banner.
        if (floatingWindow != null) {
            binding?.mIvFloatingWindow?.setVisibility(View.VISIBLE)
            ImageLoadUtils.loadAdBanner(context, binding?.mIvFloatingWindow, floatingWindow, true)
        } else {
            binding?.mIvFloatingWindow?.setVisibility(View.GONE)
        }
    }



}
