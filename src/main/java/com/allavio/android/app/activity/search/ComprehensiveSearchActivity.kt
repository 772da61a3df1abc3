/*
 * Hosts three search result tabs (goods, content, questions) in a ViewPager bound to a
 * MagicIndicator tab strip, under a label-based search bar. onCreate builds the views first.
 * parseIntent then hands the launch extras to all three fragments and requests tab titles for the
 * keyword. A new keyword chosen on the search screen returns through onActivityResult, which
 * resets and reloads the goods fragment's query, while updateSearch refreshes the titles and
 * reloads the other two fragments. The fragments call back into this activity to change tab titles
 * and the search bar.
 */
package com.allavio.android.app.activity.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import app.router.RouteNavigator
import app.util.SensorsTracker
import cn.finalteam.toolsfinal.adapter.FragmentAdapter
import com.allavio.android.app.R.id as appId
import com.allavio.android.app.activity.search.content.SearchContentFragment
import com.allavio.android.app.activity.search.goods.SearchGoodsFragment
import com.allavio.android.app.activity.search.question.SearchQuestionFragment
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator
import com.allavio.android.app.goods.list.GoodsListActivity
import com.allavio.android.app.goods.widget.SearchLabelView
import com.allavio.android.app.util.magic_indicator.SimplePagerTitleViewUtils
import com.allavio.android.user.R
import com.allavio.devin.router.annotation.Route
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject
import net.lucode.hackware.magicindicator.ViewPagerHelper
import dimen.DpUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 综合搜索页面，包含商品、内容和问大家
 */
@Route(path = "search_list")
class ComprehensiveSearchActivity : BaseHeadActivity(
), OnHandleActivityListener, SearchLabelView.SearchLabelEvent {

    /**
     * The pager shows these in this order, so index 0, 1 and 2 match the goods, content and
     * question tabs.
     */
    private val fragment1 = SearchGoodsFragment()
    private val fragment2 = SearchContentFragment()
    private val fragment3 = SearchQuestionFragment()

    /**
     * Set in initViews. Tab titles are later rewritten through getPagerTitleView, so it must exist
     * before any menu reply arrives.
     */
    private var commonNavigator: CommonNavigator? = null

    private var mSearchView: SearchLabelView? = null

    private var mBack: AppCompatImageView? = null

    /**
     * Asks for page 1 of the tab menu for the current pet type and the keyword. Action ID 0 routes
     * the reply to the first branch of ResultSucceed.
     */
    private fun getTabData(keyWord: String?) {
        val httpUtils = XHttpUtils(0, this, this)
        httpUtils.setObjects("1")
        httpUtils.addPara("pet_type", AppConfig.petType)
        httpUtils.addPara("keyword", keyWord)
        httpUtils.addPara("page", "1")
        httpUtils.send("/goods/list/menu.html")
    }

    /**
     * Opens the "search" route and expects a result under REQUEST_SEARCH_CODE. The hint is added
     * only when non-empty: keyWord "cat food" with hint "" sends just keyWord and the callback
     * flag.
     */
    private fun goSearchForResult(
            activity: Activity?,
            keyWord: String,
            hint: String
    ) {
        val Obj =
                HashMap<String, Any>()
        Obj["keyWord"] = keyWord
        Obj["callBackEnableForGoodsList"] = "true"
        if (!TextUtils.isEmpty(hint)) {
            Obj["hint"] = hint
        }
        RouteNavigator.openForResult(
                activity,
                "search",
                Obj,
                ComprehensiveSearchActivity.REQUEST_SEARCH_CODE
        )
    }

    /**
     * Only action 0, the tab menu, is handled. Each menu entry's "text" replaces the title of the
     * tab with the same index.
     */
    override fun ResultSucceed(result: JSONObject?, code: Int, vararg obj: Any?) {
        super.ResultSucceed(result, code, *obj)
        when (code) {
            0 -> {
                val data = result?.optJSONObject("data")
                val menus = data?.optJSONArray("menu")
                menus?.let {
                    // Entry i goes to tab i, so the menu order has to follow the goods, content,
                    // question order.
                    val length = it.length()
                    for (i: Int in 0 until length) {
                        val title: String = it.optJSONObject(i).optString("text")
                        (commonNavigator?.getPagerTitleView(i) as SimplePagerTitleViewUtils).setText(title)
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Both views sit inside the searchBar include, so they are looked up under it with the
        // user module's IDs.
        mSearchView = findViewById<View>(appId.searchBar).findViewById(R.id.slv_search_bar)
        mBack = findViewById<View>(appId.searchBar).findViewById(R.id.aivSearchViewBack)
        // Label and bar taps come back through the SearchLabelView.SearchLabelEvent overrides
        // below.
        mSearchView?.setSearchLabelOnClick(this)
        mSearchView?.setOnClickListener(this)
        mBack?.setOnClickListener {
            finish()
        }
        // Each fragment gets this activity as its listener, which is how updateSearch,
        // updateTabNumber and handleSearchView are reached.
        fragment1.setOnHandelActivityListener(this)
        fragment2.setOnHandelActivityListener(this)
        fragment3.setOnHandelActivityListener(this)

        commonNavigator = CommonNavigator(mContext)
        // Adjust mode spreads the three titles across the full width.
        commonNavigator?.isAdjustMode = true
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            // Fixed at three to match the three fragments.
            override fun getCount(): Int = 3

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleViewUtils(context)
                // This first text stays until the menu reply or updateTabNumber sets a title for
                // this index.
                simplePagerTitleView.setText("标题")
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"))
                simplePagerTitleView.setNormalTextSize(14)
                simplePagerTitleView.setSelectedColor(
                        ContextCompat.getColor(
                                context,
                                com.pay.library.R.color.main_color_ui_head_title
                        )
                )
                simplePagerTitleView.setSelectedTextSize(16)
                // Tapping a title scrolls the pager to its index with animation; the indicator
                // follows through ViewPagerHelper.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(appId.mViewPager).setCurrentItem(index, true)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Draws a 10dp by 2dp line with a 1dp corner radius. The accelerate and decelerate
                // interpolators shape how its two ends move between tabs.
                val indicator = HXLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = DpUtils.dpToPx(context, 2.0).toFloat()
                indicator.lineWidth = DpUtils.dpToPx(context, 10.0).toFloat()
                indicator.roundRadius = DpUtils.dpToPx(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }

        findViewById<MagicIndicator>(appId.mTab).setNavigator(commonNavigator)
        val fragments: List<BaseFragment> = listOf(fragment1, fragment2, fragment3)
        val adapter = FragmentAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(appId.mViewPager).adapter = adapter
        // A limit of 5 is above the three pages, so all fragments stay kept while off screen and
        // can be reloaded there.
        findViewById<ViewPager>(appId.mViewPager).offscreenPageLimit = 5
        // Keeps the tab strip and the pager in step in both directions.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(appId.mTab), findViewById<ViewPager>(appId.mViewPager))
        // The starting tab comes from "GOODS_INDEX_TAB" and defaults to 0, the goods tab.
        findViewById<ViewPager>(appId.mViewPager).currentItem = intent.getIntExtra("GOODS_INDEX_TAB", 0)
    }

    /**
     * Copies the launch extras into a single Bundle that all three fragments share; missing extras
     * are stored as null.
     */
    private fun parseIntent() {
        val id_param: String? = intent?.getStringExtra("id_param")
        val extend_pam: String? = intent?.getStringExtra("GOODS_EXTEND_PAM")
        val keyword_name: String? = intent?.getStringExtra("GOODS_KEYWORD_NAME")
        val hkparam: String? = intent?.getStringExtra("hkparam")
        val bundle = Bundle()
        bundle.putString("id_param", id_param)
        bundle.putString("GOODS_EXTEND_PAM", extend_pam)
        bundle.putString("GOODS_KEYWORD_NAME", keyword_name)
        bundle.putString("hkparam", hkparam)
        fragment1.arguments = bundle
        fragment2.arguments = bundle
        fragment3.arguments = bundle
        // The tab menu is fetched once for the launch keyword, which may be null.
        getTabData(keyword_name)
    }

    /**
     * Fills the bar from text: "cat,food" clears the bar to "cat" and then adds "food". Empty or
     * null input leaves the bar unchanged.
     */
    override fun handleSearchView(searchBarText: String?) {
        if (TextUtils.isEmpty(searchBarText)) {
            return
        }
        searchBarText?.let {
            if (it.contains(","))
            {
                val labels = it.split(",".toRegex()).toTypedArray()
                for (i in labels.indices) {
                    if (i == 0) {
                        mSearchView?.clearAddLabelItem(labels[i])
                    } else {
                        mSearchView?.addLabelItem(labels[i])
                    }
                }
            }
            else
            {
                mSearchView?.clearAddLabelItem(searchBarText)
            }
        }
    }

    /**
     * If the bar is empty on return, the last remembered label is put back and the memory is
     * cleared.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(mSearchView?.searchBarText)) {
            if (!TextUtils.isEmpty(mSearchView?.lastLabelTemp)) {
                mSearchView?.clearAddLabelItem(mSearchView?.lastLabelTemp)
                mSearchView?.clearLabelTemp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews has to come before parseIntent, because the menu reply requested there writes
        // into commonNavigator.
        setContentView(R.layout.layout_comprehensive_search_ac)
        initViews()
        parseIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only this activity's own search request, and only when the result code is 2.
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == 2) {
            //清除上一次的搜索记录
            fragment1.mvpPresenter.model.clearSearchParams()
            // The category is reset too, before the new keyword is stored.
            fragment1.mvpPresenter.model.params.cateid = ""
            if (data != null) {
                val keyWord = data.getStringExtra("keyWord")
                fragment1.mvpPresenter.model.params.key_word = keyWord
                // A null keyword skips the title and fragment reloads, but the goods list is still
                // requested below.
                keyWord?.let {
                    updateSearch(it)
                }
            }
            // Runs the goods query every time the condition above holds, even when data is null.
            fragment1.mvpPresenter.model.httpGetGoodsListBySearch()
        }
    }

    /**
     * The goods fragment is not reloaded here; onActivityResult reloads it directly through its
     * presenter.
     */
    override fun updateSearch(keyWord: String) {
        getTabData(keyWord)
        fragment2.reload(keyWord)
        fragment3.reload(keyWord)
    }

    /**
     * Replaces the whole title of the tab at index with the given text.
     */
    override fun updateTabNumber(index: Int, number: String) {
        (commonNavigator?.getPagerTitleView(index) as SimplePagerTitleViewUtils).setText(number)
    }

    /**
     * Only an empty label opens the search screen. With no remembered label it opens blank;
     * otherwise it passes that label as the hint and records it as the search keyword. A non-empty
     * label does nothing here.
     */
    override fun onItemOnclick(label: String?) {
        if (TextUtils.isEmpty(label)) {
            if (TextUtils.isEmpty(mSearchView?.lastLabelTemp)) {
                GoodsListActivity.goSearchForResult(this, "", "")
            } else {
                GoodsListActivity.goSearchForResult(
                    this@ComprehensiveSearchActivity,
                    "",
                    mSearchView?.lastLabelTemp
                )
                SensorsTracker.getInstance().setSearchKeyword(mSearchView?.lastLabelTemp)
            }
        }
    }

    /**
     * Label changes need no handling in this activity.
     */
    override fun onLabelItemChangeCallBack(labels: Array<String>?) {}

    /**
     * Opens the search screen prefilled with the current bar text, or blank when that text is
     * empty or null.
     */
    override fun onSearchBarOnclick() {
        val searchBarText: String? = mSearchView?.searchBarText
        if (!TextUtils.isEmpty(searchBarText) && searchBarText != null) {
            goSearchForResult(
                this@ComprehensiveSearchActivity,
                searchBarText,
                ""
            )
        } else {
            goSearchForResult(this@ComprehensiveSearchActivity, "", "")
        }
    }

    companion object {
        /**
         * The request code that onActivityResult checks for.
         */
        private const val REQUEST_SEARCH_CODE = 1
    }
}
