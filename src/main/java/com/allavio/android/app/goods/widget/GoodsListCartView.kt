/*
 * Shows the goods list cart bar built from an EntityGoodsListCart. The layout is inflated once,
 * when the view is constructed. setData then fills the tip, discount, price and button text and
 * wires the button click. Every child lookup happens in initView, so setData only works on views
 * found there.
 */
package com.allavio.android.app.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.list.entity.EntityGoodsListCart
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.widget.EpetPriceView

class GoodsListCartView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var tipView: TextView? = null
    private var priceView: EpetPriceView? = null
    private var discountTextView: TextView? = null
    private var carView: TextView? = null

    init {
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_cart_layout, this, true)
        tipView = findViewById(R.id.tipView)
        priceView = findViewById(R.id.priceView)
        discountTextView = findViewById(R.id.discountTextView)
        carView = findViewById(R.id.carView)
    }

    fun setData(cartData: EntityGoodsListCart) {
        // Visibility follows isShow() alone, and the texts are still filled when the bar is
        // hidden.
        visibility = if (cartData.isShow()) VISIBLE else GONE
        tipView?.text = cartData.leftLabelTitle
        // Title and text are joined with no separator, e.g. title "Save" and text "5" give
        // "Save5".
        val sbDiscount = java.lang.StringBuilder()
                .append(cartData.middleLabelTitle)
                .append(cartData.middleLabelText)
        discountTextView?.text = sbDiscount
        carView?.text = cartData.rightButtonTitle
        // Each call replaces the previous listener, so a click always uses the latest cartData's
        // target, and tracking runs after Go.
        carView?.setOnClickListener { v: View? ->
            cartData.target?.Go(context)
            SensorsDataAutoTrackHelper . trackViewOnClick (v)
        }
        // The price shown is leftLabelText with a ¥ in front, e.g. "29.9" becomes "¥29.9".
        priceView?.addPriceStyle("¥", R.style.style_currency_symbol_default_13, 0)?.formatText("¥" + cartData.leftLabelText)
    }
}
