/*
 * Binds a home-page section with a single title and a two-column grid of items, and adds a control
 * that fetches a different set of items. The bind casts the shared template entity, puts bg_title
 * into the header, attaches an ItemTemplateAdapter244 to the inner RecyclerView and prepares a
 * listener for the change request. Tapping the icon or the text starts switchData, which rotates
 * the icon and posts the request. A non-empty reply overwrites the entity's list and the grid
 * adapter's data together, so both stay in step. Optional css values finish the bind by styling
 * the root view.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SensorsTracker
import app.util.StringUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.template.TemplateEntity244
import com.allavio.android.home.utils.ViewUtils
import org.json.JSONObject

/**
 *  template adapter；话题传送门
 */
class TemplateAdapter244(
    context: Context,
    layoutHelper: LayoutHelper,
    count: Int,
    templateEntity: BasicEntity
) : SubAdapter(context, layoutHelper, count, templateEntity) {


    /**
     * The same type, 244, is reported for every position, so the layout below is inflated for all
     * of this adapter's items.
     */
    override fun getItemViewType(position: Int) = 244


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MainViewHolder {
        // Any type other than 244 is left to the parent's holder creation.
        return if (viewType == 244) {
            MainViewHolder(
                LayoutInflater.from(mContext).inflate(
                    R.layout.template_main_index_244,
                    parent,
                    false
                )
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    override fun onBindViewHolder(
        holder: MainViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // A templateEntity that is not a TemplateEntity244 makes this cast throw
        // ClassCastException.
        val entity = mTemplateEntity as TemplateEntity244
        val data = entity.data
        val mTvTitle: TextView = holder.itemView.findViewById(R.id.mTvTitle)

        val mIvSwitch: ImageView = holder.itemView.findViewById(R.id.mIvSwitch)
        val mTvChange: TextView = holder.itemView.findViewById(R.id.mTvChange)
        val mRvList: RecyclerView = holder.itemView.findViewById(R.id.mRvList)
        // The header uses bg_title, and this layout has no subtitle view to fill.
        mTvTitle.text = data.bg_title


        // Two columns here; the grid's layout manager and adapter are rebuilt on each bind from
        // the entity's current list.
        mRvList.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = ItemTemplateAdapter244(R.layout.item_main_index_244, data.list)
        mRvList.adapter = adapter

        // The listener closes over this bind's entity and adapter, so a reply updates those exact
        // objects.
        val listener: OnPostResultListener = object : OnPostResultListener {
            override fun onHttpLoading(
                code: Int,
                current: Long,
                total: Long,
                isLoading: Boolean,
                vararg objects: Any?
            ) {}

            override fun resultFirst(
                code: Int,
                vararg objects: Any?
            ) {
            }

            override fun ResultSucceed(
                jsonObject: JSONObject?,
                resultCode: Int,
                vararg obj: Any?
            ) {
                val res = TemplateEntity244()
                // The reply's "data" object is parsed into a fresh entity; a missing "data" key
                // hands null to FormatByJSON.
                res.FormatByJSON(jsonObject?.optJSONObject("data"))
                // A reply with no items is dropped, so the old items stay visible.
                if (res.data.list.size != 0){
                    // Storing the list in the shared entity keeps the new items after the holder
                    // is rebound.
                    entity.data.list = res.data.list
                    adapter.setNewData(res.data.list)
                }  
            }

            // Failed or other-mode replies change nothing on screen.
            override fun ResultFailed(
                resultCode: Int,
                errorMassage: String?,
                vararg obj: Any?
            ) {}

            override fun resultOtherMode(
                jsonObject: JSONObject?,
                code: Int,
                vararg obj: Any?
            ) {}

            override fun ResultFinal(
                resultCode: Int,
                vararg objs: Any?
            ) {}

        }

        //换一换
        mIvSwitch.setOnClickListener {
            //点击神策埋点
            SensorsTracker.getInstance().trackClick("换一换", "首页.我的宠物.话题传送门", "首页.我的宠物", "","","")
            // Tapping the text also spins the icon, because both handlers pass mIvSwitch.
            switchData(mIvSwitch, entity, listener)
        }
        mTvChange.setOnClickListener{
            //点击神策埋点
            SensorsTracker.getInstance().trackClick("换一换", "首页.我的宠物.话题传送门", "首页.我的宠物", "","","")
            switchData(mIvSwitch, entity, listener)
        }

        val rootView: View = holder.itemView.findViewById(R.id.ll_template_main)
        // A null css ends the bind early, leaving the background and padding unchanged.
        val cssEntity: CssEntity = entity.css ?: return

        //background color.
        val background_color = cssEntity.background_color
        if (!TextUtils.isEmpty(background_color)) {
            // An unparseable colour string throws IllegalArgumentException from Color.parseColor.
            rootView.setBackgroundColor(Color.parseColor(background_color))
        }
        //margin_bottom.
        val margin_bottom = cssEntity.margin_bottom
        val paddingBottom = StringUtils.dpToPx(mContext, margin_bottom.toFloat())
        // Half of the converted margin_bottom becomes bottom padding; a conversion result of 30,
        // for example, gives 15.
        ViewUtils.setViewPaddingBottom(rootView, paddingBottom / 2)

    }

    /**
     * 换一换
     */
    private fun switchData(
        view: ImageView,
        entity: TemplateEntity244,
        listener: OnPostResultListener
    ) {
        // The animation turns the icon once around its own centre and runs for 1000 ms.
        val animation: Animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 1000
        view.startAnimation(animation)
        val xUtil = XHttpUtils(0, mContext, listener)
        xUtil.setObjects("1")
        // If change is null, each of these three parameters is sent as the text "null", since
        // Kotlin's toString on null returns that string.
        xUtil.addPara("tdid", entity.data.change?.tdid .toString())
        xUtil.addPara("type_id", entity.data.change?.type_id .toString())
        xUtil.addPara("menu_param", entity.data.change?.menu_param .toString())
        // The request result is delivered to the listener captured at bind time.
        xUtil.send("/index/home.html?do=changeData")
    }
}
