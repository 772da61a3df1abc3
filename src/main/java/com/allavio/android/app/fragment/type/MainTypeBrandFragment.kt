/*
 * Shows a brand category screen: it fetches brand groups from the server, flattens each group into
 * a title row followed by rows of up to three brands, and lists them. onCreateView builds the view
 * once and reuses it afterwards. setRefresh calls httpInitData, whose request carries
 * GET_BRAND_CODE; ResultSucceed matches that code, and resolveData refills brandList before
 * notifyDataChanged redraws it. Refreshes come from the first view creation, a successful login
 * and a MainTypeRefreshEvent on the bus, which is registered in initViews and unregistered in
 * onDestroy.
 */
package com.allavio.android.app.fragment.type

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import app.device.NetworkUtils
import app.util.LogUtils2
import com.alibaba.fastjson.JSON
import com.allavio.android.app.R
import com.allavio.android.app.adapter.goods.type.GoodsTypeBrandAdapter
import com.allavio.android.app.base.basic.BaseFragment
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.otto.BusProvider
import com.allavio.android.app.databinding.FragmentTypeBrandLayoutBinding
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandHot
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfo
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandInfoTitle
import com.allavio.android.app.manager.jump.GoActivity
import com.squareup.otto.Subscribe
import event.MainTypeRefreshEvent
import app.emptypage.ButtonBuilderBase
import org.json.JSONObject

class MainTypeBrandFragment : BaseFragment() 
{
    private var binding: FragmentTypeBrandLayoutBinding? = null
    /**
     * The adapter gets this same list object, so the code only clears and refills it and never
     * reassigns it.
     */
    private var brandList = mutableListOf<BasicEntity>()
    private var brandAdapter: GoodsTypeBrandAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Inflation, initViews and the first request run only while no view is cached, so
        // returning to the fragment reuses the old rows instead of fetching again.
        if (contentView == null)
        {
            binding = FragmentTypeBrandLayoutBinding.inflate(inflater, container, false)
            contentView = binding?.root
            initViews()
            setRefresh(true)
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned for reattachment.
        if (contentView.parent != null)
        {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        return contentView
    }

    override fun LoginSucceed(username: String, userpwd: String)
    {
        super.LoginSucceed(username, userpwd)
        setRefresh(true)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
        binding = null
    }

    override fun initViews() {
        super.initViews()
        setTitle("品牌分类页")
        setAcTitle("品牌分类页")
        // Registration happens here, once per cached view, and is matched by the unregister call
        // in onDestroy.
        BusProvider.getInstance().register(this)
        brandList.clear()
        binding?.textView?.setOnClickListener(this)
        binding?.listView?.onItemClickListener = this
        brandAdapter = GoodsTypeBrandAdapter(inflater, brandList, AppConfig.screenWidth)
        binding?.listView?.adapter = brandAdapter
    }

    override fun ResultFailed(code: Int, msg: String, vararg obj: Any?)
    {
        super.ResultFailed(code, msg, *obj)
    }

    /**
     * 商品分类结果处理
     */
    override fun ResultSucceed(result: JSONObject, code: Int, vararg obj: Any?)
    {
        super.ResultSucceed(result, code, *obj)
        when (code)
        {
            GET_BRAND_CODE -> {
                hideDefaultPage(binding?.frameLayout)
                // resolveData clears and rebuilds brandList before the adapter is told to redraw.
                resolveData(result.optString("brand"))
                notifyDataChanged()
                setEpetPageTag(result.optJSONObject("sensor"))
            }
            else -> {}
        }
    }

    /**
     * 品牌解析
     */
    private fun resolveData(data: String)
    {
        // For example, a group with 7 brands gives one title row and then rows holding 3, 3 and 1
        // brands.
        brandList.clear()
        JSON.parseArray(data, EntityGoodsBrandHot::class.java).forEach {
            val entityTitle = EntityGoodsBrandInfoTitle()
            entityTitle.name = it.title
            brandList.add(entityTitle)
            var i = 0
            while (i < it.infos.size)
            {
                // 每行最多三个品牌
                val childs = mutableListOf<EntityGoodsBrandInfo>()
                // Each pass tries three slots but adds only while brands remain, so the last row
                // can be short; i moves only when a brand is added, which ends the outer loop.
                for (j in 0..2)
                {
                    if (i < it.infos.size)
                    {
                        childs.add(it.infos[i])
                        i++
                    }
                }
                val entity = EntityGoodsBrandHot()
                entity.infos = childs
                brandList.add(entity)
            }
        }
    }

    /**
     * 网络数据请求处理
     */
    override fun httpInitData()
    {
        // When offline, no request is sent: the no-internet page goes into frameLayout, its left
        // button opens system settings and its right button retries this same method.
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            noInternet(binding?.frameLayout, object : ButtonBuilderBase.ButtonClickListener
            {
                override fun onLeftClick()
                {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    context.startActivity(intent)
                }

                override fun onRightClick()
                {
                    httpInitData()
                }
            })
            return
        }
        // The request code passed here is the one ResultSucceed checks to decide whether to parse
        // the brand data.
        val http = XHttpUtils(GET_BRAND_CODE, context, this)
        http.addPara("pet_type", AppConfig.petType)
        http.send("/brand/list/main.html")
    }

    override fun notifyDataChanged() {
        super.notifyDataChanged()
        brandAdapter?.notifyDataSetChanged()
    }

    override fun sharedAppViewScreen() {
        // The screen view is reported only while the fragment is visible and the list has at least
        // one row.
        if (this.isVisible && brandList.size > 0) {
            super.sharedAppViewScreen()
        }
    }

    @Subscribe
    fun epetTypeSwitch(event: MainTypeRefreshEvent)
    {
        LogUtils2.logInfo("------------切换品牌")
        setRefresh(true)
    }


    /**
     * isRefresh is ignored, so every call sends a new request.
     */
    override fun setRefresh(isRefresh: Boolean)
    {
        httpInitData()
    }

    fun goTop()
    {
        binding?.listView?.smoothScrollToPosition(0)
    }

    override fun onClick(v: View)
    {
        super.onClick(v)
        // Only the textView opens the full brand list screen; other clicks go only to the base
        // handler.
        if(v.id == R.id.textView) {
            GoActivity.GoActivityGoodsBrandList(context)
        }
    }

    companion object
    {
        private const val GET_BRAND_CODE = 0x01
    }
}
