/*
 * Runs the home tab screen: it loads menu data, builds a tab strip with a matching pager of child
 * pages, and recolors the header, search bar and status bar from the data it receives.
 * onCreateView inflates the layout only once, and initViews registers the fragment on the event
 * bus and wires its clicks. setRefresh shows a loading text and calls httpInitData, which either
 * shows a no-network page or calls the presenter's initData. Results arrive through the
 * IMainIndexView callbacks it overrides, such as dealMenuView, dealViewPagerView and
 * toolbarStyles. The shared fragments list is always indexed by the pager's currentItem, so it
 * must stay in step with the pager's adapter and the tab order.
 */
package com.allavio.android.app.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.basic.BaseMvpFragment
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.otto.ChangePetEvent
import com.allavio.android.app.base.otto.EpetTypeChangeEvent
import com.allavio.android.app.base.otto.IsNeedRefreshPage
import com.allavio.android.app.fragment.web.IndexFragmentWebView
import com.allavio.android.app.manager.jump.GoActivity
import com.allavio.android.home.EpetTypeSwitchActivity
import com.allavio.android.home.IndexDataUtils
import com.allavio.android.home.R
import com.allavio.android.home.adapter.FGPagerAdapter
import com.allavio.android.home.databinding.FragmentMainIndexBinding
import com.allavio.android.home.entity.index.DatasEntity
import com.allavio.android.home.entity.menu.MenuDataEntity
import com.allavio.android.home.entity.menu.NavsEntity
import com.allavio.android.home.entity.menu.SearchItemBean
import com.allavio.android.home.fragment.MainIndexTemplateFragment
import com.allavio.android.home.listener.RecyclerViewOnScollerListener
import com.allavio.android.home.mvp.model.MainIndexDataManager
import com.allavio.android.home.mvp.presenter.MainIndexPresenter
import com.allavio.android.home.mvp.view.IMainIndexView
import com.allavio.android.home.otto.AdapterViewFlipperLifeCycle
import com.allavio.android.mvp.presenter.Presenter
import com.allavio.andrpid.app.statusbar.StatusBarUtil
import com.allavio.devin.router.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.widget.library.TabHelper

import app.config.AppConfig
import app.config.StateCodes
import app.image.GlideImageLoader2
import app.analytics.MongoliaGuide
import app.util.AppPrefs
import app.util.BadgeUpdater
import app.util.ColorUtils2
import app.util.ViewUtils2
import app.device.NetworkUtils
import device.DeviceIdUtils
import event.DoubleClickEvent
import app.emptypage.ButtonBuilderBase
import model.TabData
import callback.TabSelectionListener

import java.util.ArrayList

/**
 * 导航——首页
 */
@Route(path = "home_main_index")
@Presenter(MainIndexPresenter::class)
class MainIndexFragment : BaseMvpFragment<IMainIndexView, MainIndexPresenter>(), IMainIndexView {
    /**
     * Child pages of the pager. dealMenuView replaces this list, and goTop, getSource,
     * layoutColorChange, onHiddenChanged and sharedAppViewScreen all index it with the pager's
     * currentItem.
     */
    private var fragments = ArrayList<BaseFragment>()
    /**
     * Filled only by dealMenuView from bgColor. Because it is lateinit, changeColor throws if it
     * runs before dealMenuView has completed.
     */
    private lateinit var mRgb: IntArray
    /**
     * Starts as white and is changed only when the nav entity carries a non-empty bg_color, so a
     * later empty value keeps the last color.
     */
    private var bgColor = "#ffffff"

    //状态栏颜色
    private var mStateBarColor = 0
    /**
     * Assigned only on the first onCreateView. Any member that touches binding before that throws.
     */
    private lateinit var binding: FragmentMainIndexBinding

    /**
     * 根据index下标值改变头部颜色
     */
    private fun changeColor(color: Int) {
        // Relies on mRgb from dealMenuView. Its only caller is layoutColorChange, and only when
        // the reporting page is the current one.
        val headColor = ColorUtils2.makeColor(color, mRgb)
        binding.tlMainIndexHead.setBackgroundColor(headColor)
    }

    /**
     * 设置状态栏
     */
    private fun setStateBarAlpha() {
        StatusBarUtil.setStatusBarDarkTheme(activity, true)
    }


    override fun cancelLoading() {
        Cancel()
    }

    /**
     * 根据数据创建页面
     */
    override fun createWebPage(
        fragments: ArrayList<BaseFragment>,
        menuDataEntity: MenuDataEntity,
        listener: RecyclerViewOnScollerListener
    ) {
        // Each call appends one web page to the list it is given, not to this.fragments. The
        // page's title, tag and URL come from menuDataEntity, and the listener receives its scroll
        // events.
        val fragment = IndexFragmentWebView()
        fragment.setAcTitle(menuDataEntity.name)
        fragment.setEpetPageTag(menuDataEntity.getSensorForJson())
        fragment.setUrl(menuDataEntity.wap_url)
        fragment.setScrollListener(listener)
        fragments.add(fragment)
    }

    /**
     * 数据为空时处理
     */
    override fun dealEmptyData() {
        // Both the tabs and the pager are hidden, but the pager still gets an adapter over the
        // current fragments list.
        binding.tlMainIndexHead.visibility = View.GONE
        binding.svpMainIndex.adapter = FGPagerAdapter(childFragmentManager, fragments)
        binding.svpMainIndex.visibility = View.GONE
    }


    /**
     * 处理导航栏信息
     */
    override fun dealMenuView(
        tabs: ArrayList<TabData>,
        navsEntity: NavsEntity,
        fragmentList: ArrayList<BaseFragment>
    ) {
        try {
            // Later index lookups use this list. onTabSelected indexes fragmentList by
            // tab.position, so tabs and fragmentList must have the same order and length.
            fragments = fragmentList
            navsEntity.let {
                if (!TextUtils.isEmpty(it.bg_color)) {
                    bgColor = it.bg_color
                }
                //默认转化为RGB，颜色切换时使用
                mRgb = ColorUtils2.toRgbArray(bgColor)
                //初始化顶部布局（TAB）
                val menus = it.menus
                // The object under menus.default_color supplies both text colors: default_color
                // for unselected tabs and choose_color for the selected tab.
                val tepe = menus.default_color
                val colorId = tepe.default_color
                val choose_color = tepe.choose_color
                TabHelper.Builder().setTabLayout(binding.tlMainIndexHead)
                    .setSelectedBold(true)
                    .setSelectedTextColor(choose_color)
                    .setUnselectedTextColor(colorId)
                    .setSelectedTextSize(25)
                    .setUnselectedTextSize(14)
                    .setTabCallback(object : TabSelectionListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // The pager moves first, because sharedAppViewScreen reads currentItem
                            // and must see the newly selected page.
                            binding.svpMainIndex.setCurrentItem(tab.position, true)
                            //更改view颜色透明度
                            val fragment = fragmentList[tab.position]
                            if (fragment is MainIndexTemplateFragment) {
                                fragment.changeLayoutAlpha()
                            } else if (fragment is IndexFragmentWebView) {
                                fragment.changeLayoutAlpha()
                            }
                            sharedAppViewScreen()
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {}
                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                    .setTabs(tabs)
                    .build()

                //最后隐藏loading页
                hideDefaultPage(binding.rootContent)
            }
        }catch (e:Exception){
            // Any exception while building the tabs hides the loading page and shows a failure
            // page. The left button retries with setRefresh(true), and the right button does
            // nothing.
            e.printStackTrace()
            hideDefaultPage(binding.rootContent)
            loadFailure(binding.rootContent,object : ButtonBuilderBase.ButtonClickListener{
                override fun onLeftClick() {
                    setRefresh(true)
                }

                override fun onRightClick() {

                }

            })
        }
        // Heights read 0 before layout, and then barHeight is not updated. This runs after the
        // failure path too. Example: a 72 px status bar, 120 px tabs, a 150 px toolbar and 30 px
        // from sp2px give a barHeight of 372.
        val tabHeight = binding.tlMainIndexHead.height
        val toolbarHeight = binding.toolbar.height
        if (tabHeight > 0 || toolbarHeight > 0) {
            //获取固定导航固定高度（包括系统状态栏）
            IndexDataUtils.barHeight = DeviceIdUtils.getStatusBarHeight(context)+tabHeight + toolbarHeight + ViewUtils2.sp2px(context, 10F)
        }
    }

    /**
     * 更改宠物文字颜色
     */
    override fun dealTop(petFontColor: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and this
        // call is not inside a try.
        binding.petType.setTextColor(Color.parseColor(petFontColor))
    }

    override fun dealViewPagerView(fragmentList: ArrayList<BaseFragment>) {
        // Every call creates a new adapter over the given list. The pet image and name are read
        // from AppPrefs.
        binding.svpMainIndex.adapter = FGPagerAdapter(childFragmentManager, fragmentList)
        GlideImageLoader2.getInstance().displayWithTransform(
            binding.ivHomeSwitch,
            AppPrefs.getInstance().mainPetImg,
            ImageView.ScaleType.CENTER_CROP,
            ViewUtils2.sp2px(context, 10F)
        )
        // Any petType other than "dog" shows the cat label.
        binding.petType.text = if ("dog" == AppConfig.petType) "狗狗站" else "猫猫站"
        binding.petName.text = AppPrefs.getInstance().mainPetName
        BusProvider.getInstance().post(ChangePetEvent(true))
        // isFirst is true until the first call here, so this screen-view call happens once.
        // Clearing isFirst also stops onResume from reloading.
        if (isFirst) {
            sharedAppViewScreen()
        }
        isFirst = false
    }

    @Subscribe
    fun epetTypeSwitch(event: EpetTypeChangeEvent?) {
        // The image and name are always reread from AppPrefs. A full reload happens only when the
        // event is non-null and isHomeIsRefresh() is true.
        GlideImageLoader2.getInstance()
            .display(binding.ivHomeSwitch, AppPrefs.getInstance().mainPetImg)
        binding.petName.text = AppPrefs.getInstance().mainPetName
        event?.let {
            if (it.isHomeIsRefresh()) {
                setRefresh(true)
            }
        }
    }

    /**
     * isFirst is read by onResume and dealViewPagerView and is cleared only in dealViewPagerView.
     * Until then, every onResume calls setRefresh(true).
     */
    private var isFirst = true

    /**
     * Falls back to title while the pager has no child views. childCount counts attached views,
     * not adapter items.
     */
    override fun getSource(): CharSequence {
        var source = title
        if (binding.svpMainIndex.childCount > 0) {
            val index = binding.svpMainIndex.currentItem
            source = "" + fragments[index].getSource()
        }
        return source
    }

    /**
     * 回到顶部
     */
    fun goTop() {
        // Only template pages scroll to the top. A web page on the current tab is left as it is.
        if (fragments.isNotEmpty()) {
            val index = binding.svpMainIndex.currentItem
            val fragment = fragments[index]
            if (fragment is MainIndexTemplateFragment) {
                fragment.toTup()
            }
        }
    }

    override fun httpInitData() {
        super.httpInitData()
        // Connectivity is checked before the presenter is asked for data, so no request is made
        // while offline.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            noInternet(binding.rootContent,object : ButtonBuilderBase.ButtonClickListener {
                override fun onLeftClick() {
                    // The left button opens the system settings screen. The right button retries
                    // the whole load.
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }

                override fun onRightClick() {
                    setRefresh(true)
                }
            })
        } else {
            mvpPresenter.initData(context, StateCodes.stateUnset)
        }
    }

    /**
     * 初始化页面
     */
    override fun initViews() {
        super.initViews()
        // title is also the value getSource returns before the pager has children.
        title = "首页"
        acTitle = "首页"
        // Paired with unregister in onDestroy. initViews runs only once per fragment, because
        // onCreateView guards the inflation.
        BusProvider.getInstance().register(this)
        binding.flMainIndexFragment.setOnClickListener(this)
        binding.searchBarMainIndex.setOnClickListener(this)
        binding.btnIndexTopNews.setOnClickListener(this)
        binding.toTopViewMainIndex.setOnClickListener(this)
        binding.svpMainIndex.setScanScroll(false)
        // Pager page changes move the tab indicator. Tab taps drive the pager the other way,
        // through the TabHelper callback.
        binding.svpMainIndex.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tlMainIndexHead
            )
        )
        mongoliaLayer()
    }

    /**
     * 更改tablayout显示
     */
    override fun isShowMenu(show: Boolean) {
        if (show) {
            binding.tlMainIndexHead.visibility = View.VISIBLE
        } else {
            binding.tlMainIndexHead.visibility = View.GONE
        }
    }

    /**
     * “收缩”箭头显示
     */
    override fun isShowToTop(show: Boolean) {
        // Only switches between VISIBLE and INVISIBLE. A button that is GONE is never changed
        // here.
        if (!show) {
            if (binding.toTopViewMainIndex.visibility == View.VISIBLE) {
                binding.toTopViewMainIndex.visibility = View.INVISIBLE
            }
        } else {
            if (binding.toTopViewMainIndex.visibility == View.INVISIBLE) {
                binding.toTopViewMainIndex.visibility = View.VISIBLE
            }
        }
    }

    /**
     * viewpager类容显示
     */
    override fun isShowViewpager(show: Boolean) {
        if (show) {
            binding.svpMainIndex.visibility = View.VISIBLE
        } else {
            binding.svpMainIndex.visibility = View.GONE
        }
    }

    /**
     * ViewPager滑动时动态改变背景色
     */
    override fun layoutColorChange(color: Int, f: Float, classId: Int) {
        // Colors from a page that is not current are ignored. Example: if the current page's
        // classId is 5, a call with classId 3 changes nothing.
        val index = binding.svpMainIndex.currentItem
        //如果是当前viewpager位置，则更换该颜色
        val currentItemClassId = fragments[index].getClassId()
        if (currentItemClassId == classId) {
            changeColor(color)
        }
    }

    /**
     * contentView is cast to RelativeLayout, so a layout root of any other type throws
     * ClassCastException.
     */
    fun mongoliaLayer() {
        binding.ivHomeSwitch.tag = "false"
        val layout = contentView as RelativeLayout
        MongoliaGuide.showGuide(activity, layout)
    }

    @Subscribe
    fun obtainIsNeedRefresh(isNeedRefreshPage: IsNeedRefreshPage) {
        if (isNeedRefreshPage.isRefresh) {
            setRefresh(true)
        }
    }

    override fun onClick(v: View) {
        // Dispatches on the clicked view's id. These four views got this fragment as their
        // listener in initViews.
        if (v.id == R.id.to_top_view_main_index) {
            //回到顶部
            goTop()
        } else if (v.id == R.id.search_bar_main_index) {
            //搜索
            context?.let {
                // Runs only while the fragment has a context. The search bar's current text is
                // passed on.
                GoActivity.goSearchHk(it, binding.searchBarMainIndex.text)
            }
        } else if (v.id == R.id.btn_index_top_news) {
            //跳转到消息中心页面
            GoActivity.GoEpetMsgCenter(context)

        } else if (v.id == R.id.fl_main_index_fragment) {
            context.startActivity(Intent(context, EpetTypeSwitchActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is kept across view recreation, so inflation, initViews and the first
        // load happen once. Later calls detach the kept view from its old parent so it can be
        // returned again.
        if (contentView == null) {
            binding = FragmentMainIndexBinding.inflate(inflater, container, false)
            contentView = binding.root
            initViews()
            setRefresh(true)
        }
        //contentView 之前父控件移除
        (contentView.parent as ViewGroup?)?.removeView(contentView)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initViews, so bus events stop reaching this fragment after
        // onDestroy.
        BusProvider.getInstance().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Tells flipper subscribers to stop while hidden and to resume when shown. The hidden
        // state is then forwarded to the current child page.
        if (hidden) {
            BusProvider.getInstance().post(AdapterViewFlipperLifeCycle(false))
        } else {
            BusProvider.getInstance().post(AdapterViewFlipperLifeCycle(true))
        }
        if (binding.svpMainIndex.childCount > 0) {
            val index = binding.svpMainIndex.currentItem
            fragments[index].onHiddenChanged(hidden)
        }
    }

    /**
     * 接收到event，刷新MainIndex页面
     */
    @Subscribe
    fun onReciveMaindexMenuDouble(event: DoubleClickEvent?) {
        event?.let {
            // Only type 0 is handled. The current template page gets setRefresh(false), and other
            // page types ignore the event.
            if (it.type == 0) {
                if (fragments.isNotEmpty()) {
                    val index = binding.svpMainIndex.currentItem
                    val fragment = fragments[index]
                    if (fragment is MainIndexTemplateFragment) {
                        fragment.setRefresh(false)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps reloading on each resume until dealViewPagerView has run once.
        if (isFirst) {
            setRefresh(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // mvpPresenter is null-checked here, unlike in httpInitData.
        mvpPresenter?.httpGetBadgeTotal(context)
    }

    /**
     * With refresh true a loading text is shown first. In both cases httpInitData runs next.
     */
    override fun setRefresh(refresh: Boolean) {
        super.setRefresh(refresh)
        if (refresh) {
            setLoading("请稍后....")
        }
        httpInitData()
    }

    /**
     * 设置状态栏颜色
     */
    override fun setStateBarColor() {
        // mStateBarColor stays 0 until toolbarStyles sets it, so an earlier call passes 0.
        if (activity != null) {
            StatusBarUtil.setStatusBarColor(
                activity,
                mStateBarColor
            )
            // After the color is set, the status bar is switched to its dark theme.
            setStateBarAlpha()
        }
    }

    /**
     * 激活动态页面
     */
    override fun sharedAppViewScreen() {
        // Forwards only while this fragment is visible and the pager has attached children.
        if (isVisible) {
            if (binding.svpMainIndex.childCount > 0) {
                val index = binding.svpMainIndex.currentItem
                fragments[index].sharedAppViewScreen()
            }
        }
    }

    /**
     * 显示消息个数
     */
    override fun showBGABadge(msg_num: String) {
        // A new BadgeUpdater is created for each update and writes msg_num into the messgeNum
        // view.
        BadgeUpdater().updateBadge(binding.messgeNum, msg_num)
    }

    /**
     * 设置热搜词
     */
    override fun showSearchText(type: Int, searchList: ArrayList<SearchItemBean>) {
        binding.searchBarMainIndex.setData(type, searchList)
    }

    /**
     * 更换相关控件颜色
     */
    override fun toolbarStyles(dataEntity: DatasEntity) {
        // The color is stored so setStateBarColor can apply it later. It is applied right away
        // only while the fragment is not hidden.
        mStateBarColor = ColorUtils2.parseColor(dataEntity.bgColor)

        if (!isHidden) {
            StatusBarUtil.setStatusBarColor(
                activity,
                mStateBarColor
            )
        }
        (binding.toolbarView.background as GradientDrawable).setTint(
            Color.parseColor(dataEntity.bgColor)
        )
        (binding.searchBarMainIndex.background as GradientDrawable).setTint(
            Color.parseColor(dataEntity.searchBgColor)
        )
        binding.searchBarMainIndex.setTextColor(Color.parseColor(dataEntity.searchFontColor))
        binding.btnIndexTopNews.setBackgroundColor(Color.parseColor(dataEntity.getSearchBgColor()))
        binding.petName.setTextColor(Color.parseColor(dataEntity.petFontColor))
        val searchDrawable = binding.searchImageview.drawable
        val messageDrawable = binding.btnIndexTopNews.drawable
        // SRC_IN keeps each icon's shape and replaces its pixels with iconColor.
        searchDrawable.setColorFilter(
            Color.parseColor(dataEntity.iconColor), PorterDuff.Mode.SRC_IN
        )
        messageDrawable.setColorFilter(
            Color.parseColor(dataEntity.iconColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * These IMainIndexView callbacks and the onDestroyView override add no behavior in this
     * fragment.
     */
    override fun ResultSucceed(mainIndexDataManager: MainIndexDataManager) {}
    override fun isShowDefaultIcon(show: Boolean) {}
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun showLayout(show: Boolean) {}
    override fun showSarchText(search: String) {}
}
