/*
 * Shows the status block of a prescription-drug order: two images, a status line in a colour taken
 * from the entity, a deadline message with the time highlighted, and an optional action button.
 * The constructor only inflates the layout, so nothing is shown until setData is called.
 */
package com.allavio.android.app.view.myepet.order.detial

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.allavio.android.app.R
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDrug

import app.util.ImageLoadUtils

class OrderDetailsDrugView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView(context)
    }

    private fun initView(context: Context){
        inflate(context, R.layout.view_order_details_drug_layout, this)
    }

    fun setData(orderDrug: EntityOrderDrug){
        ImageLoadUtils.loadCroppedImageWithSize(findViewById(R.id.mIvTop), orderDrug.flowPath)
        ImageLoadUtils.loadCroppedImageWithSize(findViewById(R.id.mIvStatusIcon), orderDrug.icon)

        // The span starts right after the fixed prefix and runs for the length of time. With a
        // null time the span is empty, so nothing is coloured.
        val text = SpannableString("购买处方药需填写相关信息，${orderDrug.time}未填写将自动退款")
        text.setSpan(ForegroundColorSpan(Color.parseColor("#FFA400")),
            "购买处方药需填写相关信息，".length,
            "购买处方药需填写相关信息，".length + (orderDrug.time?.length ?: 0),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.mTvStatusContent).text = orderDrug.name?.tips
        // Color.parseColor throws IllegalArgumentException when fontColor is not a colour string
        // it can parse.
        findViewById<TextView>(R.id.mTvStatusContent).setTextColor(Color.parseColor(orderDrug.name?.fontColor))
        findViewById<TextView>(R.id.mTvContent).text = text
        findViewById<TextView>(R.id.mTvButton).apply {
            visibility = if(TextUtils.isEmpty(orderDrug.button)) View.GONE else View.VISIBLE
            this.text = orderDrug.button
            setOnClickListener {
                // The qualified this picks the enclosing view, because inside apply this refers to
                // the button.
                orderDrug.target?.Go(this@OrderDetailsDrugView.context)
            }
        }
    }

}
