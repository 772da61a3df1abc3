/*
 * Shows a two-pane category browser: a vertical list of top-level categories beside a child grid,
 * both fed from the shared ManagerMainType singleton. Construction sends the top-level request,
 * and ResultSucceed routes each reply by its request code (GET_TYPE_CODE, GET_CHILD_TYPE or
 * GET_CHILD_RANK_TYPE) into the manager before refreshing the matching adapter. Selecting a
 * category reuses a reply already cached in the manager or fetches that id's children, and the id
 * "77777" goes to the ranking endpoint instead. The flags httpComplete and initComplete let the
 * network reply and view creation arrive in either order. Otto bus events drive reloads,
 * programmatic selection and recently used categories, so the fragment registers at construction
 * and unregisters in onDestroy.
 */
package com.allavio.android.app.fragment.type

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.allavio.android.app.adapter.goods.type.AdapterMainType
import com.allavio.android.app.adapter.goods.type.GoodsTypeRecylerViewAdapter
import com.allavio.android.app.api.BaseApplication
import com.allavio.android.app.api.http.xutils.util.LogUtils
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.base.otto.MainChanedListener
import com.allavio.android.app.databinding.FragmentTypeClassifyLayoutBinding
import com.allavio.android.app.entity.goods.rank.EntityGoodsData
import com.allavio.android.app.goods.list.manager.GoodsManagerForGoods
import com.allavio.android.app.listenner.MainTypeListener
import com.allavio.android.app.manager.goods.ManagerMainType
import com.allavio.android.app.manager.jump.GoActivity
import com.allavio.android.app.manager.otto.ottoevent.OnTypeItemClickEvent
import com.allavio.android.app.view.goods.type.item.ItemTypeHeadAdView
import com.pay.library.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.squareup.otto.Subscribe
import com.widget.library.recyclerview.WrapContentLinearLayoutManager
import app.config.AppConfig
import app.config.StateCodes
import app.util.AppPrefs
import app.util.LogUtils2
import app.device.NetworkUtils
import app.emptypage.ButtonBuilderBase
import event.MainTypeRefreshEvent
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.json.JSONObject

/**
 * 主页--分类页面
 */
class MainTypeClassifyFragment : BaseFragment() {
    /**
     * Notified at the end of every handleLeftTab call, even when the result is null and nothing
     * was updated.
     */
    private var mainTypeListener: MainTypeListener? = null
    private var adapterMainType : AdapterMainType? = null
    //分类
    private var typeAdapter : GoodsTypeRecylerViewAdapter?=null

    /**
     * Set once a child or rank reply has been applied to the manager; initViews reads it to choose
     * between pushing existing data into the new adapters and requesting again.
     */
    private var httpComplete = false
    /**
     * Set at the end of initViews; handleLeftTab refreshes the child grid only after this, because
     * the adapters are created there.
     */
    private var initComplete = false
    /**
     * The adapters are created over manager.infos and manager.childInfos, so the pattern is to
     * update the manager first and then call notifyDataSetChanged.
     */
    var manager: ManagerMainType = ManagerMainType.getInstance()
    private var headAdView: ItemTypeHeadAdView? = null

    // Using the binding class generated for the currently viewed layout
    private var binding: FragmentTypeClassifyLayoutBinding? = null

    //服务端返回的list_flag，跳转商品列表时传入
    private var listFlag = -1;

    //分类页面点击分类ID
    private var cateId = "";


    /**
     * 处理左侧排行tab数据
     */
    private fun handleLeftRankTab(result: JSONObject) {
        // The "data" field is read as a string and parsed with fastjson into EntityGoodsData
        // items; unlike handleLeftTab, this refreshes the grid without checking initComplete.
        val rnak = JSON.parseArray(result.optString("data"), EntityGoodsData::class.java)
        manager.setRankChilds(rnak)
        httpComplete = true;
        notifyDataChangedChild()
    }

    /**
     * Called both with a fresh reply and with an entry cached in manager.leftTabData, so it must
     * not assume a network round trip just happened.
     */
    private fun handleLeftTab(result: JSONObject?) {
        if (result != null) {
            // A parse failure is only logged; list_flag is still read and the page still
            // refreshed.
            try {
                manager.setChilds(cateId, result)
            } catch (e: java.lang.Exception) {
                LogUtils.w("BaseHttpUtil.dealResult：在处理JSON的时候出现了小问题：$e")
                e.printStackTrace()
            }

            // optInt gives 0 when "list_flag" is absent, so listFlag moves from its initial -1 to
            // 0 after any non-null reply.
            listFlag = result.optInt("list_flag")
            typeAdapter?.setList_flag(listFlag);
            //格式化常购分类数据
            manager.FormatTypesByCommon(AppPrefs.getInstance().commonType)
            httpComplete = true;
            if (initComplete) {
                notifyDataChangedChild()
            }
        }
        if (mainTypeListener != null) {
            mainTypeListener!!.mainTypeSharedAppViewScreen()
        }
    }

    //分类
    private val groupTypeListener = OnItemClickListener { adapter, view, position ->
        //点击的顶级分类
        if (manager.infos[position].isCheck()) {
            // Tapping the category that is already checked does nothing: no scroll, no selection
            // change and no request.
            return@OnItemClickListener
        } else {

            if (null != binding && null != binding!!.recyclerView) {
                // Scrolls the tapped item toward the list's vertical middle, e.g. item y 300 and
                // height 100 give centre 350; list height 800 gives 400, so the list scrolls by
                // -50.
                val view_y = view.y + view.measuredHeight / 2
                val rec_height = if (null != binding && null != binding!!.recyclerView) {
                    binding!!.recyclerView!!.measuredHeight / 2
                } else {
                    0
                }
                val rec_view_top = rec_height

                binding!!.recyclerView!!.smoothScrollBy(0, (view_y - rec_view_top).toInt())
            }

            // The check and cateId are updated before loading, so handleLeftTab stores children
            // under the new id and refreshItem re-requests the right one.
            manager.setChecked(position)
            notifyDataChangedGroup()
            cateId = manager.infos[position].cateid

            // The id "77777" is served by the rank request; a stored rank reply is reused instead
            // of asking again.
            if ("77777" == manager.infos[position].cateid) {
                if (manager.rankData == null) {
                    httpInitRankData()
                } else {
                    handleLeftRankTab(manager.rankData)
                }
            } else {
                // Children cached per cateId are reused; cleanLeftTabData empties this cache and
                // forces fresh requests.
                if (manager.leftTabData.containsKey(cateId)) {
                    handleLeftTab(manager.leftTabData[cateId])
                } else {
                    httpInitData(cateId)
                }
            }
        }
    }

    /**
     * Runs at construction, before any view exists, so the first top-level reply can arrive before
     * initViews; the bus registration here is undone in onDestroy.
     */
    init {
        setRefresh(false)
        BusProvider.getInstance().register(this)
    }

    /**
     * Always sends the top-level request whatever the flag; true only adds the loading state
     * first.
     */
    override fun setRefresh(refresh: Boolean) {
        super.setRefresh(refresh)
        if (refresh) {
            setLoading()
        }

        httpInitData()
    }

    private fun setDefaultPage( ) {
        // On the failure page only the left button acts, and it repeats the top-level request.
        loadFailure(binding?.frameLayout, object : ButtonBuilderBase.ButtonClickListener {
            override fun onRightClick() {
            }

            override fun onLeftClick() {
                httpInitData()
            }

        })
    }

    /**
     * After a login the whole page reloads with the loading state shown.
     */
    override fun LoginSucceed(username: String, userpwd: String) {
        super.LoginSucceed(username, userpwd)
        setRefresh(true)
    }

    /**
     * Failed child or rank requests clear the children so the grid does not keep the previous
     * category's items; a failed top-level request gets only the base handling.
     */
    override fun ResultFailed(state: Int, msg: String, vararg obj: Any) {
        super.ResultFailed(state, msg, *obj)
        when (state) {
            GET_CHILD_TYPE -> {
                //失败
                manager.ClearChilds()
                notifyDataChangedChild()//清空list
                manager.ClearChilds()
                notifyDataChangedChild()
            }
            GET_CHILD_RANK_TYPE -> {
                //失败
                manager.ClearChilds()
                notifyDataChangedChild()//清空list
            }
            else -> {
            }
        }
    }

    override fun ResultSucceed(result: JSONObject, state: Int, vararg obj: Any) {
        super.ResultSucceed(result, state, *obj)
        when (state) {
            GET_CHILD_RANK_TYPE -> {
                // Kept in the manager so later taps on the rank category skip the network.
                manager.rankData =result
                handleLeftRankTab(result)
            }
            GET_TYPE_CODE -> {
                var jsonObject: JSONObject;
                if (result.has("categorys")) {
                    try {
                        jsonObject = result
                        manager.setInfos(jsonObject.optJSONArray("categorys"))
                        if (manager.isHasInfos) {
                            hideDefaultPage(binding?.frameLayout)
                            // The stored index counts from 1 when positive, e.g. index 3 checks
                            // infos[2]; 0 or less checks the first entry.
                            val index = if (ManagerMainType.getInstance().index > 0) ManagerMainType.getInstance().index - 1 else 0
                            manager.infos[index].isCheck = true
                            cateId = manager.infos[index].cateid

                            // After a top-level load the selected category's children are always
                            // requested, not taken from the cache.
                            if ("77777" == manager.infos[index].cateid) {
                                //先向网络获取数据,然后再处理
                                httpInitRankData()
                            } else {
                                httpInitData(manager.infos[index].cateid)
                            }
                        } else {
                            // An empty category list shows the no-data page; the group adapter is
                            // still refreshed below.
                            noData(binding?.frameLayout)
                        }
                        notifyDataChangedGroup()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        //失败
                        setDefaultPage( );
                    }
                } else {
                    // A reply without "categorys" is treated as a failure too.
                    setDefaultPage( );
                }
            }

            GET_CHILD_TYPE -> {
                handleLeftTab(result)
            }
            else -> {
            }
        }
    }

    /**
     * 获取分类及二级
     */
    override fun httpInitData() {
        // When offline no request is sent; the page offers retry on the right button and system
        // settings on the left.
        if (!NetworkUtils.isConnected(BaseApplication.getMyContext())) {
            this.noInternet(binding?.frameLayout, object : ButtonBuilderBase.ButtonClickListener {
                override fun onRightClick() {
                    httpInitData()
                }

                override fun onLeftClick() {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    this@MainTypeClassifyFragment.context.startActivity(intent)
                }
            })

            return
        }
        val httpUtils = XHttpUtils(GET_TYPE_CODE, BaseApplication.getMyContext(), this)
        httpUtils.addPara("pet_type", AppConfig.petType)
        httpUtils.setUrlIsCacheAndCallback(StateCodes.stateOff)

        val url = "/goods/category/main.html"
        httpUtils.send(url)
    }

    /**
     * 排行榜页面刷新
     */
    private fun httpInitRankData() {
        // Unlike the other two requests, this one uses the fragment's context and makes no cache
        // setting.
        val httpUtils = XHttpUtils(GET_CHILD_RANK_TYPE, context, this)
        httpUtils.addPara("pet_type", AppConfig.petType)
        val url = "/activity/ranking/rankCategory.html?do=getList"
        httpUtils.send(url)
    }

    override fun initViews() {
        super.initViews()
        setTitle("类目分类页")
        setAcTitle("类目分类页")

        val gridLayoutManager=WrapContentLinearLayoutManager(this.context,LinearLayoutManager.VERTICAL,false)

        binding?.recyclerView?.layoutManager = gridLayoutManager
        adapterMainType= AdapterMainType(manager.infos)

        //分类
        adapterMainType?.setOnItemClickListener(groupTypeListener)
        binding?.recyclerView?.adapter = adapterMainType

        typeAdapter = GoodsTypeRecylerViewAdapter(manager.childInfos,AppConfig.getScreenWidth())
        typeAdapter?.setList_flag(listFlag) // the first answer may come before the page is built
        typeAdapter?.setOnClickListener(View.OnClickListener{ view ->
            val tags= view.tag.toString().split("&".toRegex()).toTypedArray()
            // listFlag is read at click time, so the flag from the latest child reply is used.
            GoodsManagerForGoods.GoGoodsList(this.context, tags[0], "", false, listFlag)
        })

        headAdView = ItemTypeHeadAdView(this.context)
        headAdView!!.setInfos(ArrayList())
        binding?.myRecyclerView?.adapter = typeAdapter
        // Set before the checks below so replies arriving from now on refresh the grid directly.
        initComplete = true
        if (!httpComplete) {
            // No data yet and no connection: the no-internet page is shown before the request
            // below runs its own check.
            if (!NetworkUtils.isConnected(BaseApplication.getMyContext())) {
                this.noInternet(binding?.frameLayout, object : ButtonBuilderBase.ButtonClickListener {
                    override fun onRightClick() {
                        httpInitData()
                    }

                    override fun onLeftClick() {
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        this@MainTypeClassifyFragment.context.startActivity(intent)
                    }
                })
            }
        }
        // If a reply arrived before the views were built, the new adapters are refreshed with it;
        // otherwise the top-level list is requested again.
        if (httpComplete) {
            notifyDataChangedChild()
            notifyDataChangedGroup()
        } else {
            httpInitData()
        }
    }

    /**
     * 通知页面数据做了变动
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataChangedGroup() {
        adapterMainType?.notifyDataSetChanged()
    }

    /**
     * 通知二级分类页面数据做了变动
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChangedChild() {
        typeAdapter?.notifyDataSetChanged()

    }

    /**
     * 选中指定位置的分类
     */
    private fun notifyDataType(index: Int) {
        // getViewByPosition yields null when that row is not laid out, and then the selection is
        // skipped.
        val viewByPosition = adapterMainType?.getViewByPosition(index, R.id.item_back_id) ?: return
        // Reset so that a later top-level reload checks the first category rather than this one.
        ManagerMainType.getInstance().index = 0
        //分类
        groupTypeListener.onItemClick(adapterMainType!!, viewByPosition, index)
    }

    fun cleanLeftTabData() {
        manager.cleanLeftTabData()
    }

    fun setMainTypeListener(mainTypeListener: MainTypeListener?) {
        this.mainTypeListener = mainTypeListener
    }

    /**
     * Scrolls the child grid, not the category list, back to the first item.
     */
    fun goTop() {
        if (null != binding) {
            binding!!.myRecyclerView?.smoothScrollToPosition(0)
        }
    }

    @Subscribe
    fun epetTypeSwitch(event: MainTypeRefreshEvent?) {
        LogUtils2.logInfo("------------切换分类")
        setRefresh(true)
    }

    @Subscribe
    fun changedMainActivity(listener: MainChanedListener) {
        // Only type 1 events select a category, and listener.index is used directly as a 0-based
        // adapter position.
        if (listener.type == 1) {
            //分类
            notifyDataType(listener.index)
        }
    }

    /*
    点击历史分类记录
     */
    @Subscribe
    fun onTypeItemClick(event: OnTypeItemClickEvent) {
        manager.addCommonType(event.getInfo())
        AppPrefs.getInstance().setCommonType(JSON.toJSONString(manager.historyInfos))
        // The child data is rebuilt and redrawn only while the manager's type position is 0.
        if (manager.getTypePosition() == 0) {
            manager.notifyChangedChildData()
            notifyDataChangedChild()
        }
    }

    /**
     * Requests the children of one category, passing its id as "owner".
     */
    private fun httpInitData(cateId: String) {
        val httpUtils = XHttpUtils(GET_CHILD_TYPE, BaseApplication.getMyContext(), this)
        httpUtils.addPara("owner", cateId)
        httpUtils.addPara("pet_type", AppConfig.petType)
        httpUtils.setUrlIsCacheAndCallback(StateCodes.stateOff)
        val url = "/goods/category/main.html?do=getChildren"
        httpUtils.send(url)
    }

    /**
     * Re-requests the current selection, bypassing the child and rank caches.
     */
    fun refreshItem() {
        if ("77777" == cateId) {
            httpInitRankData()
        } else {
            httpInitData(cateId)
        }
    }

    override fun sharedAppViewScreen() {
        // Reports the screen only while the fragment is visible.
        if (isVisible) {
            super.sharedAppViewScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in init; dropping the binding stops later calls from touching
        // old views.
        BusProvider.getInstance().unregister(this)
        binding = null
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        // Only the search button opens a screen here; the click is tracked for every view.
        if (v.getId() == R.id.tv_search) {
            GoActivity.goSearch(getContext())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Passed to XHttpUtils and handed back as state in ResultSucceed and ResultFailed to tell the
     * three requests apart.
     */
    companion object {
        private const val GET_TYPE_CODE = 1
        private const val GET_CHILD_TYPE = 2
        private const val GET_CHILD_RANK_TYPE = 3
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built once and kept in contentView across onCreateView calls.
        if (contentView == null) {
            // 初始化视图
            binding = FragmentTypeClassifyLayoutBinding.inflate(inflater, container, false)
            this.contentView = binding?.frameLayout
            initViews()
        }
        // A reused view may still be attached to an old parent, and Android refuses a view that
        // already has a parent, so it is detached first.
        val pNode = contentView.parent as ViewGroup?
        if (null != pNode) {
            pNode.removeView(contentView)
        }
        return contentView
    }
}
