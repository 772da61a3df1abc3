/*
 * Shows a bottom-anchored, full-width dialog that lists balance options in a vertical list and
 * tracks a single selected row by index. Each selected row supplies its JSON params, which submit
 * passes to the listener. initViews builds the views and adapter, so setData can only run after
 * it; setData sets the rows, the starting selection and its params. Tapping a row updates the
 * shared position and params, then redraws every row so only the matching index shows the checked
 * drawable. Submit shows a toast while params is null; otherwise it notifies the listener and
 * dismisses.
 */
package com.allavio.android.app.order.widget

import android.content.Context
import android.text.TextUtils
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.order.R
import com.allavio.android.app.order.entity.CostPayBean
import com.widget.library.BaseDialog
import com.widget.library.StyleTextView

import app.config.AppConfig

import app.util.ToastUtils


import org.json.JSONObject

/**
 * 订单 - 余额弹窗
 */
class CostPayDialog(context: Context) : BaseDialog(context) {
    /**
     * This getter runs findViewById on every access, so it resolves only after setContentView in
     * initViews.
     */
    private val mRvCost get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRvCost)
    private val mTvSubmit get() = findViewById<android.widget.TextView>(R.id.mTvSubmit)

    // 选中
    private var position: Int = 0

    // 选中项的参数
    private var params: JSONObject? = null

    /**
     * This listener stays null until setOnClickCostPatListener is called; in that case submit only
     * dismisses.
     */
    private var onClickCostPatListener: OnClickCostPatListener? = null

    // 适配器
    private lateinit var mAdapter: BaseQuickAdapter<CostPayBean, BaseViewHolder>

    override fun initViews(context: Context?) {
        super.initViews(context)
        setContentView(R.layout.view_cost_pay)
        setWindowAnimations(R.style.slide_bottom_to_up_animation)
        setGravity(Gravity.BOTTOM)
        setWidth(AppConfig.getScreenWidth())
        // The layout manager is set before the adapter, so the list can lay out rows as soon as
        // data arrives.
        mRvCost.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = object : BaseQuickAdapter<CostPayBean, BaseViewHolder>(R.layout.item_cost_pay) {
            override fun convert(holder: BaseViewHolder, item: CostPayBean) {
                // A row with an empty total_left becomes the "不使用余额" entry, with its description
                // and cost views hidden.
                if (TextUtils.isEmpty(item.total_left)) {
                    holder.setText(R.id.mTvTitle, "不使用余额").setVisible(R.id.mTvDescribe, false)
                            ?.setVisible(R.id.mStvCost, false)
                } else {
                    holder.setVisible(R.id.mTvDescribe, true)?.setVisible(R.id.mStvCost, true)
                    holder.setText(R.id.mTvTitle, item.name)
                    holder.setText(R.id.mTvDescribe, item.can_use)
                    holder.getView<StyleTextView>(R.id.mStvCost)?.apply {
                        // For a total_left such as "12.50", the "¥" sign and the parts returned by
                        // getIntegerPart and getDecimalPart get sizes 10, 14 and 10 in that order.
                        setStyledText("总计:¥${item.total_left}")?.setPartSize("¥", 10)?.setPartSize(getIntegerPart(item.total_left), 14)?.setPartSize(getDecimalPart(item.total_left), 10)
                                ?.addStyledText("¥${item.total_left}", true)?.apply()
                    }
                }
                // A row is checked only when its current layout position equals the stored
                // position.
                holder.setBackgroundResource(R.id.mCb, if (holder.layoutPosition == position) R.drawable.common_check_normal_checked else R.drawable.common_check_normal_uncheck)
                holder.itemView?.setOnClickListener {
                    position = holder.layoutPosition
                    params = item.params
                    // A full redraw is needed so the row that was checked before rebinds with the
                    // unchecked drawable.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mRvCost.adapter = mAdapter
        mTvSubmit.setOnClickListener {
            // params is null until setData runs or a row is tapped, and also when the chosen bean
            // carries null params.
            if (null == params) {
                ToastUtils.showShort("请选择余额方式！")
            } else {
                // The listener gets the params before the dialog closes.
                onClickCostPatListener?.onClickCostPay(params!!)
                dismiss()
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(position: Int, list: MutableList<CostPayBean>) {
        // mAdapter is lateinit, so this call fails if it comes before initViews. position must be
        // a valid index of list, or list[position] throws.
        mAdapter.setNewData(list)
        this.position = position
        params = list[position].params
        // This redraw makes the rows rebind against the new position.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 按钮选择监听
     */
    interface OnClickCostPatListener {
        fun onClickCostPay(params: JSONObject)
    }

    /**
     * 设置选择监听器
     */
    fun setOnClickCostPatListener(onClickCostPatListener: OnClickCostPatListener) {
        this.onClickCostPatListener = onClickCostPatListener
    }

}
