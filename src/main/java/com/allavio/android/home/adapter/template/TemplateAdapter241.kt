/*
 * Binds block 241, which shows background, title and code images, a tab strip, a horizontal goods
 * list and a claim button. Each tab swaps the goods list to the typeList entry at the same index.
 * Tapping the code icon posts a claim request, and on success the code icon is replaced by the
 * received icon. mIvCode and mIvReceived are fields so the HTTP callback can reach the views after
 * binding, and they always point at the views from the latest bind. The entity's getCode flag
 * picks the starting icon and is set true on success, so a later bind shows the claimed state.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.config.AppConfig
import app.util.ImageLoadUtils
import app.util.ToastUtils
import app.util.ViewUtils2
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.app.base.widget.EpetImageView
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.index.TempLatItemDataView241
import com.allavio.android.home.entity.template.TemplateEntity241
import com.allavio.android.home.utils.ImageTextView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject
import dimen.DpUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * @full com.allavio.android.home.adapter.template.TemplateAdapter241
 */
class TemplateAdapter241(
    context: Context,
    layoutHelper: LayoutHelper,
    viewType: Int,
    entity: BasicEntity?
) : SubAdapter(context, layoutHelper, viewType, entity), OnPostResultListener {

    //编码图标
    private var mIvCode :EpetImageView? = null
    //已领取图标
    private var mIvReceived :EpetImageView? = null

    /**
     * Every position reports 241, so onCreateViewHolder always takes the 241 branch.
     */
    override fun getItemViewType(position: Int): Int {
        return 241
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return when(viewType){
            241 -> {
                MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_241, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        //背景
        val mIvBg = holder.itemView.findViewById<EpetImageView>(R.id.mIvBg)
        //商品标题图片
        val mIvTop = holder.itemView.findViewById<EpetImageView>(R.id.mIvTop)
        //编码图标
        mIvCode = holder.itemView.findViewById<EpetImageView>(R.id.mIvCode)
        //已领取图标
        mIvReceived = holder.itemView.findViewById<EpetImageView>(R.id.mIvReceived)
        //商品列表
        val mRvGoodsList = holder.itemView.findViewById<View>(R.id.mRvGoodsList) as MainHorizontalListView
        //Tab列表
        val magicIndicator = holder.itemView.findViewById<MagicIndicator>(R.id.magicIndicator)

        // This is an unchecked cast, so an entity that is not TemplateEntity241 throws
        // ClassCastException here.
        val rawData = mTemplateEntity as TemplateEntity241
        //背景
        ImageLoadUtils.loadAdBanner(mContext,mIvBg,rawData.bgImage,true)
        //标题图
        ImageLoadUtils.loadAdBanner(mContext,mIvTop,rawData.topIcon,true)
        //编码图标
        ImageLoadUtils.loadCroppedImageWithSize(mIvCode,rawData.codeIcon)
        //已领取图标
        ImageLoadUtils.loadAdBanner(mContext,mIvReceived,rawData.receivedIcon,true)

        // getCode true means the code was already claimed. Only the unclaimed branch attaches the
        // click handler that starts a claim.
        if(rawData.getCode){
            mIvCode?.visibility = View.GONE
            mIvReceived?.visibility = View.VISIBLE
        }else{
            mIvCode?.visibility = View.VISIBLE
            mIvReceived?.visibility = View.GONE
            mIvCode?.setOnClickListener {
                // The request result arrives in ResultSucceed or the other listener callbacks,
                // because this adapter is passed as the listener.
                receivedCode()
            }
        }

        //设置indicator
        val mCommonNavigator = CommonNavigator(mContext)
        // A new navigator and adapter are built on every bind, and the tab count follows titles.
        // titles and typeList must line up by index, because tab i loads typeList[i] and throws
        // IndexOutOfBoundsException if that entry is missing.
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return rawData.titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val mImageTextView = ImageTextView(context)
                mImageTextView.setItemMargin(index,12.5f)
                mImageTextView.text = rawData.titles[index]
                mImageTextView.setOnClickListener { v->
                    magicIndicator.onPageSelected(index)
                    // No pager is attached, so the indicator is moved by hand. Calling select and
                    // then scroll with offset 0 puts the line exactly on the tapped tab.
                    magicIndicator.onPageScrolled(index, 0f, 0)
                    // The tapped tab's goods, copied into a new ArrayList, replace the list
                    // contents.
                    mRvGoodsList.addBinderAndInitDatas(
                        ArrayList(rawData.typeList[index]),
                        TempLatItemDataView241(
                            0,
                            R.layout.template_main_index_241_goods
                        )
                    )
                }

                return mImageTextView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HXLinePagerIndicator(context)
                indicator.mode = 2 //设置Indicator的模式
                //设置线条的颜色
                indicator.setColors(intArrayOf(
                    Color.parseColor("#ffffff"), Color.parseColor(
                        "#ffffff"
                    )
                ))
                //setColors修改线条和圆点的颜色
                indicator.lineHeight = DpUtils.dpToPx(context, 2.0).toFloat()
                // The line is 10 dp long, 2 dp high (set just above) and has 1 dp corner radius,
                // all converted to pixels for this context.
                indicator.lineWidth = DpUtils.dpToPx(context, 10.0).toFloat()
                indicator.roundRadius = DpUtils.dpToPx(context, 1.0).toFloat()
                // These interpolators shape how the line's two ends move when the selection
                // changes: the start edge accelerates and the end edge decelerates with factor 2.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        magicIndicator.setNavigator(mCommonNavigator)

        //商品列表
        mRvGoodsList.setHasFixedSize(true)
        // Four items share the screen width minus 60 dp. For example, a 1080 px screen where 60 dp
        // is 180 px gives (1080 - 180) / 4 = 225 px per item.
        val itemWidth = (AppConfig.getScreenWidth() -  ViewUtils2.dp2px(mContext,60f)) / 4
        mRvGoodsList.setItemWidth(itemWidth)
        // The first tab's goods are shown at first. If typeList is empty, no data is loaded into
        // the list on this bind.
        if(!rawData.typeList.isEmpty()){
            mRvGoodsList.addBinderAndInitDatas(
                ArrayList(rawData.typeList[0]),
                TempLatItemDataView241(
                    0,
                    R.layout.template_main_index_241_goods
                )
            )
        }
    }
    /**
     * 领取
     */
    private fun receivedCode() {
        // Request code 0, with this adapter receiving every result callback.
        val httpUtils = XHttpUtils(0, mContext, this)
        httpUtils.setObjects("1")
        httpUtils.send("/singkek/singkek.html?do=LingquanBtn")
    }
    /**
     * On success the entity flag is set first, so a later rebind keeps the received state, and
     * then the icons are swapped.
     */
    override fun ResultSucceed(jsonObject: JSONObject?, code: Int, vararg obj: Any?) {
        ToastUtils.showShort("领取成功")
        (mTemplateEntity as? TemplateEntity241)?.getCode = true
        // These fields hold the views of the most recent bind, so the swap lands on whichever
        // holder was bound last.
        mIvCode?.visibility = View.GONE
        mIvReceived?.visibility = View.VISIBLE
    }

    /**
     * Failures change nothing, so the code icon and its click handler stay in place and the user
     * can tap again.
     */
    override fun ResultFailed(code: Int, msg: String?, vararg obj: Any?) {
    }

    /**
     * This callback and the ones below take no action for this block.
     */
    override fun ResultFinal(code: Int, vararg objs: Any?) {
    }

    override fun resultFirst(code: Int, vararg objects: Any?) {
    }

    override fun resultOtherMode(jsonObject: JSONObject?, code: Int, vararg obj: Any?) {
    }

    override fun onHttpLoading(
        code: Int,
        current: Long,
        total: Long,
        flag: Boolean,
        vararg objects: Any?
    ) {
    }
}
