/*
 * Hosts a two-page pager, with the category page at item 0 and the brand page at item 1, and keeps
 * a top tab view in step with it using tab positions that start at 1. The layout is inflated and
 * set up only once, and later onCreateView calls return the same view. Bus events refresh the pet
 * name, avatar and subtitle, pick a tab, and pass refresh requests to whichever child page is
 * showing. A tab index left in ManagerMainType is applied once and then reset to 0.
 */
package com.allavio.android.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.allavio.android.app.R
import com.allavio.android.app.adapter.FragmentViewPagerAdapter
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.otto.ChangePetEvent
import com.allavio.android.app.base.otto.EpetTypeChangeEvent
import com.allavio.android.app.base.otto.IsNeedRefreshPage
import com.allavio.android.app.base.otto.MainChanedListener
import com.allavio.android.app.base.ui.OnTabSelectedListener
import com.allavio.android.app.databinding.FragmentMainTypeLayoutBinding
import com.allavio.android.app.fragment.type.MainTypeBrandFragment
import com.allavio.android.app.fragment.type.MainTypeClassifyFragment
import com.allavio.android.app.listenner.MainTypeListener
import com.allavio.android.app.manager.goods.ManagerMainType
import com.allavio.android.app.manager.jump.GoActivity
import com.allavio.android.home.EpetTypeSwitchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.squareup.otto.Subscribe
import event.DoubleClickEvent
import event.MainTypeRefreshEvent
import app.config.AppConfig
import app.image.GlideImageLoader2
import app.util.AppPrefs
import app.util.SensorsTracker

class MainTypeFragment : BaseFragment(), OnTabSelectedListener, ViewPager.OnPageChangeListener,
    MainTypeListener {
    /**
     * The order is the pager order, and getAcTitle, getSource, goTop and sharedAppViewScreen all
     * index or choose a child by the pager's currentItem.
     */
    var fragments: MutableList<BaseFragment> = ArrayList()

    private var mainTypeClassifyFragment: MainTypeClassifyFragment = MainTypeClassifyFragment()

    private val mainTypeBrandFragment: MainTypeBrandFragment = MainTypeBrandFragment()


    private var binding: FragmentMainTypeLayoutBinding? = null
    /**
     * The first sharedAppViewScreen call clears this flag without forwarding to a child page.
     */
    private var isFirst: Boolean = true

    private fun initPetView() {
        binding?.titleView?.text = (AppPrefs.getInstance().getMainPetName())
        GlideImageLoader2.getInstance()
            .display(binding?.avatarImage, AppPrefs.getInstance().getMainPetImg())
    }

    private fun notifyTabSale() {
        // A pending positive tab wins and anything else falls back to tab 1. For example, tab = 2
        // selects the brand page, and after the reset a later call selects tab 1.
        if (ManagerMainType.getInstance().tab > 0) {
            binding?.topTabView?.setPosition(ManagerMainType.getInstance().tab)
        } else {
            binding?.topTabView?.setPosition(1)
        }
        // Resetting here makes a requested tab apply only once.
        ManagerMainType.getInstance().tab = 0
    }

    override fun LoginSucceed(username: String, userpwd: String) {
        super.LoginSucceed(username, userpwd)
        setRefresh(true)
    }

    override fun MyTabSelected(position: Int) {
        // Tab positions start at 1, pager items at 0
        binding?.viewPager?.currentItem = (position - 1)
        sharedAppViewScreen()
    }

    @Subscribe
    fun changePet(x: ChangePetEvent?) {
        initPetView()
    }

    @Subscribe
    fun changedMainActivity(x: MainChanedListener) {
        // Only events of type 1 move the tab, and other types are ignored.
        if (x.type == 1) {
            notifyTabSale()
        }
    }

    @Subscribe
    fun epetTypeSwitch(x: EpetTypeChangeEvent?) {
        // A null event, as passed from initViews, skips this post but still refreshes the header
        // below.
        if (x != null && x.isHomeIsRefresh) {
            BusProvider.getInstance().post(MainTypeRefreshEvent())
        }
        binding?.subtitleView?.text =
            (if (AppConfig.petType == "dog") "狗狗站" else "猫猫站")
        binding?.titleView?.text = (AppPrefs.getInstance().getMainPetName())
        GlideImageLoader2.getInstance()
            .display(binding?.avatarImage, AppPrefs.getInstance().getMainPetImg())

        // readyFlag is consumed here, so the refresh post and the clearing of the classify page's
        // left tab data happen once for each time it is set.
        if (AppConfig.readyFlag) {
            BusProvider.getInstance().post(MainTypeRefreshEvent())
            AppConfig.readyFlag = false
            mainTypeClassifyFragment.cleanLeftTabData()
        }
    }

    override fun getAcTitle(): String {
        var title: String? = this.title
        // When pages exist, the title comes from the child at the current pager item. "分类" is
        // returned only if the resulting title is null.
        if (fragments.isNotEmpty()) {
            title = binding?.viewPager?.let {
                "" + fragments[it.currentItem]?.acTitle
            }
        }
        return title ?: "分类"
    }

    override fun getSource(): CharSequence {
        var title: String? = this.title
        // With pages present, the source of the current child page is used.
        if (fragments.isNotEmpty()) {
            title = null
            if (binding?.viewPager != null) {
                title = "" + fragments[binding?.viewPager?.currentItem!!]?.source
            }
        }

        return title!!
    }

    public fun goTop() {
        // Item 0 scrolls the category page, and every other case goes to the brand page, including
        // a null pager.
        if (binding?.viewPager != null && binding?.viewPager?.currentItem == 0) {
            mainTypeClassifyFragment.goTop()
        } else {
            mainTypeBrandFragment.goTop()
        }
    }

    override fun initViews() {
        super.initViews()
        title = "分类"
        setAcTitle("分类")
        // This registration is paired with the unregister in onDestroy, and it runs only in the
        // one-time setup inside onCreateView.
        BusProvider.getInstance().register(this)
        binding?.topTabView?.setOnTabCheckedListener(this)
        binding?.topTabView?.setTablineForTextWidth(true)

        binding?.frameLayout?.setOnClickListener(this)
        binding?.linearLayout?.setOnClickListener(this)
        binding?.viewPager?.addOnPageChangeListener(this)
        mainTypeClassifyFragment.setMainTypeListener(this)

        binding?.viewPager?.setScanScroll(false)
        // Category is added first so that pager item 0 matches tab 1.
        fragments += mainTypeClassifyFragment
        fragments += mainTypeBrandFragment
        FragmentViewPagerAdapter(childFragmentManager, binding?.viewPager, fragments)

        initPetView()
        // Passing null fills the subtitle and pet header and consumes readyFlag without the first
        // refresh post.
        epetTypeSwitch(null)
        notifyTabSale()
    }

    override fun mainTypeSharedAppViewScreen() {
        sharedAppViewScreen()
    }

    @Subscribe
    fun obtainIsNeedRefresh(x: IsNeedRefreshPage?) {
        initPetView()
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)


        // The switch row opens EpetTypeSwitchActivity, and the search frame opens search. Other
        // ids only reach the tracking call.
        when (v.id) {
            R.id.linearLayout -> startActivity(
                Intent(
                    context,
                    EpetTypeSwitchActivity::class.java
                )
            )

            R.id.frameLayout -> GoActivity.goSearch(context)

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // contentView survives view recreation, so inflation, initViews and the first refresh run
        // only while it is still null.
        if (contentView == null) {
            binding = FragmentMainTypeLayoutBinding.inflate(inflater, container, false)
            contentView = binding?.root
            initViews()
            setRefresh(true)
        }
        // A reused view may still be attached to its old container and must be detached before it
        // is returned again.
        val parent: ViewGroup? =
            contentView.parent as ViewGroup?
        parent?.removeView(contentView)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
        // After this, the null-safe binding calls elsewhere do nothing.
        binding = null
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (binding != null) {
            // Pager items start at 0 and tabs start at 1, so item 1 selects tab 2.
            binding?.topTabView?.setPosition(position + 1)
        }
    }

    @Subscribe
    fun onReceiveMainIndexMenuDouble(mainMenuIndexDoubleClick: DoubleClickEvent?) {
        // A double click of type 1 refreshes the page in view: refreshItem for the category page,
        // and setRefresh(true) for the brand page.
        if (mainMenuIndexDoubleClick != null && mainMenuIndexDoubleClick.type == 1) {
            if (binding?.viewPager != null && binding?.viewPager?.currentItem == 0) {
                mainTypeClassifyFragment.refreshItem()
            } else {
                mainTypeBrandFragment.setRefresh(true)
            }
        }
    }

    override fun sharedAppViewScreen() {
        // Page entry is reported against the activity looked up by the name "TabActivity" and cast
        // to BaseActivity.
        SensorsTracker.getInstance().onPageEntered(MyActivityManager.getInstance().getActivityByActivityName("TabActivity") as BaseActivity)


        // The child at the current item is notified only after the first call and only while this
        // fragment is visible.
        if (!isFirst && isVisible) {
            if (fragments.isNotEmpty()) {
                binding?.viewPager?.let { fragments[it.currentItem]?.sharedAppViewScreen() }
            }
        }
        isFirst = false
    }
}
