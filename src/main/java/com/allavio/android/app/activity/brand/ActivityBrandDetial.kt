/*
 * Shows a brand's detail page: a header, a row of tabs and a pager of goods list pages, under a
 * toolbar that fades in as the header scrolls away. Loading starts in onCreate once the network
 * check passes, going through setRefresh and httpInitData, and ResultSucceed and ResultFailed then
 * branch on the request code. The main answer fills manager and may start a second goods request;
 * when it does, notifyDataChanged waits for that answer or its failure before building the tabs
 * and pages. The follow state lives in manager.headInfo.isfollow and is flipped or reloaded by the
 * two follow requests.
 */
package com.allavio.android.app.activity.brand

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allavio.android.app.R
import com.allavio.android.app.adapter.MyFragmentPagerAdapter
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.app.base.ui.OnTabSelectedListener
import com.allavio.android.app.entity.brand.EntityGoodsBrandHeadSenpartInfo
import com.allavio.android.app.fragment.type.brand.FragmentGoodsBrandList
import com.allavio.android.app.manager.brand.GoodsBrandManager
import com.allavio.android.app.view.activity.brand.GoodBrandDetialHeadView
import com.allavio.android.app.view.mytab.toptab.MyTopTabView
import com.allavio.android.app.widget.SlideViewPager
import com.allavio.devin.router.annotation.Route
import com.gxz.library.StickyNavLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.widget.MyTextView
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import app.jump.TargetNavigator
import app.web.OnNetStateListener
import app.request.GoodsListApi
import app.listener.OnLoadmoreListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 品牌详情主界面
 */
@Route(path = "brand_homepage")
class ActivityBrandDetial : BaseActivity(), OnTabSelectedListener, GoodBrandDetialHeadView.OnBrandClickListener {

    /**
     * Request codes passed to XHttpUtils and GoodsListApi and compared in ResultSucceed and
     * ResultFailed to tell the answers apart, so each must differ from the others.
     */
    private val GET_BRAND_CODE = 1
    private val ADD_BRAND_CODE = 2
    private val IS_BRAND_CODE = 3
    private val GET_BRAND_DYNAMIC_CODE = 5

    var manager = GoodsBrandManager()
    var fragments = ArrayList<BaseFragment>()
    private var brandId = ""
    private var share: String? = null

    /**
     * Data array from the main answer, kept so the second goods request can hand it to the pages
     * together with its own result.
     */
    private var firstDataArray: JSONArray? = null

    override fun initViews() {
        super.initViews()
        // A missing extra leaves brandId empty, and that empty value is then sent as the brand
        // parameter and used as the page name.
        brandId = intent.getStringExtra("brandid") ?: ""
        // 返回按钮
        findViewById<View>(R.id.backImageView).setOnClickListener(this)
        findViewById<View>(R.id.share_btn).setOnClickListener(this)
        // The title starts fully transparent; scrollPercent raises its alpha as the header
        // scrolls.
        findViewById<MyTextView>(R.id.mainTtitle).setTextColor(Color.argb(0, 0, 0, 0))
        findViewById<GoodBrandDetialHeadView>(R.id.headView).setOnBrandClickListener(this)
        findViewById<GoodBrandDetialHeadView>(R.id.headView).visibility = View.INVISIBLE
        // Swiping is turned off here, so pages are chosen through MyTabSelected.
        findViewById<SlideViewPager>(R.id.id_stickynavlayout_viewpager).setCanSlide(false)
        findViewById<SlideViewPager>(R.id.id_stickynavlayout_viewpager).offscreenPageLimit = 0

        findViewById<MyTopTabView>(R.id.myTab).setOnTabCheckedListener(this)
        findViewById<MyTopTabView>(R.id.myTab).setTablineForTextWidth(true)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { v ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        findViewById<StickyNavLayout>(R.id.id_stick).setOnStickStateChangeListener(object :
            StickyNavLayout.OnStickStateChangeListener {

            // Toolbar background and title both get alpha 255 times percent, so at 0.5 the alpha
            // is 127 after truncation; at 0 the bar is clear, and at 1 it is opaque white with
            // black text.
            override fun scrollPercent(percent: Float) {
                Log.d(ActivityBrandDetial::class.java.simpleName, "percent：$percent")
                findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                    Color.argb(
                        (255 * percent).toInt(), 255, 255, 255
                    )
                )
                findViewById<MyTextView>(R.id.mainTtitle).setTextColor(
                    Color.argb(
                        (255 * percent).toInt(), 0, 0, 0
                    )
                )
                // Once the header is fully scrolled away, the white bar needs the dark back and
                // share icons; below that the white icons are used.
                if (percent >= 1.0f) {
                    findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                        ContextCompat.getDrawable(mContext, R.drawable.icon_top_black_back)
                    findViewById<ImageView>(R.id.share_btn)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.icon_black_share
                        )
                    )
                } else {
                    findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                        ContextCompat.getDrawable(mContext, R.drawable.icon_top_white_back)
                    findViewById<ImageView>(R.id.share_btn).setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.icon_white_share
                        )
                    )

                }
            }

            override fun isStick(stick: Boolean) {

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages get their brand parameter and first data through their constructors and are
        // built again from the answer below, so no saved pages go to the system, which would
        // restore them without those and show them in place of the new ones.
        super.onCreate(null)
        setContentView(R.layout.activity_brand_detial)
        initViews()
        title = ""
        setAcTitle("")
        // 设置页面码参数
        setPagePam(brandId)
        // 判断检查网络
        checkNetwork(findViewById<FrameLayout>(R.id.coordinator_layout), object : OnNetStateListener {
            override fun onNetSuccess() {
                setRefresh(true)
            }

            override fun onReloadNet() {
                setRefresh(true)
            }

        })
    }


    /**
     * 分享汪APP界面
     */
    override fun sharedAppViewScreen() {
        // Page tags are sent only once manager has info, because the brand name comes from
        // headInfo; they are written into the sensor object taken from the main answer.
        if (manager.isHasInfos) {
            val source = MyActivityManager.getInstance().previousActivitySource
            try {
                epetPageTag.put("event_source", source)
                epetPageTag.put("brand_id", brandId)
                epetPageTag.put("brand_name", manager.headInfo.baname)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            super.sharedAppViewScreen()
        }
    }

    /**
     * 用于页面码统计
     */
    override fun getPageName(): String {
        return "" + brandId
    }

    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos()
    }

    /**
     * 重新加载数据
     */

    override fun setRefresh(isRefresh: Boolean) {
        super.setRefresh(isRefresh)
        // The load view is shown for every load and hidden again when the main answer arrives in
        // ResultSucceed; isRefresh only decides whether setLoading is also called.
        findViewById<View>(R.id.viewLoad).visibility = View.VISIBLE
        if (isRefresh) {
            setLoading()
        }
        httpInitData()
    }

    override fun LoginSucceed(username: String, userpwd: String) {
        super.LoginSucceed(username, userpwd)
        // After a login, the follow state is fetched again for this user.
        brandIsFollow()
    }

    override fun MyTabSelected(position: Int) {
        // Tab positions start at 1, so tab 1 shows page 0.
        findViewById<SlideViewPager>(R.id.id_stickynavlayout_viewpager)?.currentItem = position - 1
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // 点击返回时
            R.id.backImageView -> finish()
            // The raw share string from the main answer is handed to the navigator; the button was
            // hidden when that string was empty, "[]" or "{}".
            R.id.share_btn -> TargetNavigator.getInstance().handleTargetJson(this, share)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home still falls through to super and to tracking after finish.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return onOptionsItemSelected
    }

    /**
     * 品牌收藏
     */
    override fun brandFollow() {
        setLoading()
        val http = XHttpUtils(ADD_BRAND_CODE, this, this)
        http.addPara("brandid", brandId)
        // The follow parameter asks for the opposite of the current state: "1" sends "0", and any
        // other value sends "1".
        http.addPara("follow", if ("1" == manager.headInfo.isfollow) "0" else "1")
        http.send("/brand/detail/main.html?do=Follow")
    }

    fun brandIsFollow() {
        val http = XHttpUtils(IS_BRAND_CODE, this, this)
        http.addPara("brandid", brandId)
        http.addPara("follow", if ("1" == manager.headInfo.isfollow) "0" else "1")
        http.send("/brand/detail/main.html?do=isFollow")
    }

    override fun httpInitData() {
        val instance = XHttpUtils(GET_BRAND_CODE, this, this)
        instance.addPara("brandid", brandId)
        instance.send("/brand/detail/main.html")
    }


    override fun ResultSucceed(result: JSONObject, code: Int, vararg obj: Any?) {
        super.ResultSucceed(result, code, *obj)
        if (code == GET_BRAND_CODE) {
            findViewById<View>(R.id.viewLoad).visibility = View.GONE
            epetPageTag = result.optJSONObject("sensor")
            share = result.optString("share")
            if (TextUtils.isEmpty(share) || "[]" == share || "{}" == share) {
                findViewById<ImageView>(R.id.share_btn)?.visibility = View.GONE
            }
            // manager must be filled before notifyDataChanged or sharedAppViewScreen runs, since
            // both read headInfo and the tab lists from it.
            manager.setInfo(result)
            firstDataArray = result.optJSONArray("data")
            // A second goods request is made only when both keys exist, has_international is 1 and
            // gids is non-empty; otherwise the pages are built at once from the data array alone.
            if (result.has("gids") && result.has("has_international")) {
                val int = result.optInt("has_international")
                val gids = result.optString("gids")
                if (1 == int && !TextUtils.isEmpty(gids)) {
                    // 结果在 GET_BRAND_DYNAMIC_CODE 分支里刷新界面
                    GoodsListApi.requestGoodsList(GET_BRAND_DYNAMIC_CODE, this, "", gids, this)
                } else {
                    notifyDataChanged(firstDataArray, null)
                    sharedAppViewScreen()
                }
            } else {
                notifyDataChanged(firstDataArray, null)
                sharedAppViewScreen()
            }
        } else if (code == GET_BRAND_DYNAMIC_CODE) {
            // The goods answer's data goes to the pages alongside the saved first array.
            val detialResult = result.optJSONArray("data")
            notifyDataChanged(firstDataArray, detialResult)
            sharedAppViewScreen()
        } else if (code == ADD_BRAND_CODE) {
            // On success the local flag is flipped to match the request that was sent, then the
            // head view and follower count are redrawn.
            manager.headInfo.isfollow = if ("1" == manager.headInfo.isfollow) "0" else "1"
            findViewById<GoodBrandDetialHeadView>(R.id.headView).setFollow()
            findViewById<MyTextView>(R.id.followNumTextView).text =
                result.optString("follownum") + ""
        } else if (code == IS_BRAND_CODE) {
            // Here the server's isfollow value replaces the local one instead of flipping it.
            manager.headInfo.isfollow = result.optString("isfollow")
            findViewById<GoodBrandDetialHeadView>(R.id.headView).setFollow()
            findViewById<MyTextView>(R.id.followNumTextView).text =
                result.optString("follownum") + ""
        }
    }

    fun notifyDataChanged(host: JSONArray?, res: JSONArray?) {
        findViewById<GoodBrandDetialHeadView>(R.id.headView).setData(manager, brandId, findViewById(R.id.id_stick))
        findViewById<MyTextView>(R.id.mainTtitle).text = manager.headInfo.brandname
        findViewById<MyTopTabView>(R.id.myTab).setNewTabItems(
            manager.senpartStrings,
            true
        )  //这里顶部标题栏
        findViewById<MyTopTabView>(R.id.myTab).setPosition(1)

        // A new list and adapter are built on each call, so every data load replaces all the
        // pages.
        fragments = ArrayList()
        val maxSize = manager.senpartInfo.size
        // Without tab sections, a single page with parameter "index" gets both arrays and the tab
        // row is hidden.
        if (maxSize == 0) {
            val fragmentGoodsBrandList = FragmentGoodsBrandList("index", host, res)
            fragments.add(fragmentGoodsBrandList)
            findViewById<MyTopTabView>(R.id.myTab).visibility = View.GONE
        } else {
            for (i in 0 until maxSize) {
                // Only the first page gets the main data array and the refresh listener; later
                // pages get null there and only the second request's result.
                if (i == 0) {
                    val fragmentGoodsBrandList = FragmentGoodsBrandList(
                        (manager.senpartInfo[i] as EntityGoodsBrandHeadSenpartInfo).param,
                        host,
                        res
                    )
                    fragmentGoodsBrandList.setOnRefreshListener(onRefreshListener)
                    fragments.add(fragmentGoodsBrandList)
                } else {
                    val fragmentGoodsBrandList = FragmentGoodsBrandList(
                        (manager.senpartInfo[i] as EntityGoodsBrandHeadSenpartInfo).param, null, res)
                    fragments.add(fragmentGoodsBrandList)
                }
            }
        }
        val pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        findViewById<SlideViewPager>(R.id.id_stickynavlayout_viewpager).adapter = pagerAdapter
    }

    /**
     * Moves the tab to the next position, wrapping through size + 1: with 3 tabs at position 2 it
     * goes to 3, and from 3 it gives (3 + 1) % 4 = 0.
     */
    var onRefreshListener = OnLoadmoreListener {
        findViewById<MyTopTabView>(R.id.myTab).setPosition(
            (findViewById<MyTopTabView>(R.id.myTab).currentPosition + 1) % (findViewById<MyTopTabView>(
                R.id.myTab
            ).size + 1)
        )
    }

    override fun ResultFailed(code: Int, msg: String, vararg obj: Any?) {
        super.ResultFailed(code, msg, *obj)
        // A failed follow request also flips the local flag and redraws the head view.
        if (code == ADD_BRAND_CODE) {
            manager.headInfo.isfollow = if ("1" == manager.headInfo.isfollow) "0" else "1"
            findViewById<GoodBrandDetialHeadView>(R.id.headView).setFollow()
        } else if (code == GET_BRAND_DYNAMIC_CODE) {
            notifyDataChanged(firstDataArray, null)
            sharedAppViewScreen()
        }
    }

    override fun RightListener(v: View) {
        super.RightListener(v)
    }

    override fun ResultAddcart(jsonObject: JSONObject, code: Int, vararg objs: Any?) {
        super.ResultAddcart(jsonObject, code, *objs)
    }


}
