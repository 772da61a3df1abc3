/*
 * Inflates a header that holds a list and a close button, then shows the activities a cart item
 * can join. Selection is single-choice: a tap clears isCheck on all options, checks the tapped
 * one, reports its gid and param to the listener, then redraws. The close button calls the
 * listener's clear(). The listener is read when a tap happens, so it can be set before or after
 * setData.
 */
package com.allavio.android.app.view.cart

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.allavio.android.app.adapter.cart.AdapterCartOption
import com.allavio.android.app.base.ui.BaseLinearLayout
import com.allavio.android.app.entity.cart.EnitiyCartGoodsOptionsItemInfo
import com.pay.library.R
import com.widget.library.recyclerview.MyRecyclerView

import org.json.JSONObject

/**
 * 描述：购物车 购物车商品参加的活动列表
 */
class CartGoodsOptionsDialog(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * 购物车
     */
    companion object {
        /**
         * These values are mutable vars in the companion, so a change is seen by every instance.
         */
        var OPTIONS_HEAD = 0x02 //标题
        var OPTIONS_GOODS_HEAD = 0x0a //商品标题
        var OPTIONS_PREFERENTIAL_ITEM = 0x14 //优惠选项
    }

    var recyclerView: MyRecyclerView? = null

    //选择监听
    var onCartGoodsOptionsListener: OnCartGoodsOptionsListener? = null

    /**
     * Delegates with null attrs and style 0.
     */
    constructor(context: Context?) : this(context, null, 0)

    init {
        // attachToRoot is true, so the header's views are children before the findViewById calls
        // below.
        inflater.inflate(R.layout.cart_options_head, this, true)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_top_15_bottom_0)
        recyclerView = findViewById(R.id.recyclerView)
        findViewById<View>(R.id.mIvClose).setOnClickListener {
            onCartGoodsOptionsListener?.clear()
        }
    }

    //加载数据
    fun setData(optionsItems: MutableList<EnitiyCartGoodsOptionsItemInfo>) {
        // Each call builds a new adapter, which replaces the previous one at the end.
        val option = AdapterCartOption(optionsItems)
        option.setOnItemClickListener { _, _, position ->
            optionsItems.forEach {
                it.isCheck = false
            }
            optionsItems[position].apply {
                isCheck = true
                // The tapped option's gid and param go out as they are; either may be null.
                onCartGoodsOptionsListener?.onChangeActivity(gid, param)
            }
            option.notifyDataSetChanged()
        }
        recyclerView?.adapter = option
    }

    //监听
    interface OnCartGoodsOptionsListener {
        //选择了参加活动
        fun onChangeActivity(gid: String?, param: JSONObject?)

        //取消参加
        fun clear()
    }
}
