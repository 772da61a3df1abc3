/*
 * Bottom cart bar for the goods list, which inflates its layout once at construction and fills it
 * from an EntityGoodsListCart. Each constructor delegates to the three-argument one, which
 * inflates the layout and looks up the child views. setData then sets the visibility, the labels,
 * the price and the button's click target.
 */
package com.allavio.android.goods.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.allavio.android.goods.R
import com.allavio.android.goods.list.entity.EntityGoodsListCart
import com.widget.library.widget.EpetPriceView

/**
 * 商品列表底部购物车
 */
class GoodsListCartView : ConstraintLayout {
    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var tipView: TextView? = null
    private var priceView: EpetPriceView? = null
    private var discountTextView: TextView? = null
    private var carView: TextView? = null

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout and findViewById can reach them.
     */
    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_cart_layout, this, true)
        tipView = findViewById(R.id.tipView)
        priceView = findViewById(R.id.priceView)
        discountTextView = findViewById(R.id.discountTextView)
        carView = findViewById(R.id.carView)
    }

    fun setData(cartData: EntityGoodsListCart) {
        // GONE unless the flag is "1", so a hidden bar takes no space.
        visibility = if (cartData.isShowing()) View.VISIBLE else View.GONE
        tipView?.text = cartData.leftLabelTitle
        // Title and text are joined with no separator, so "Saved" and "5" give "Saved5".
        discountTextView?.text = StringBuilder().apply {
            append(cartData.middleLabelTitle)
            append(cartData.middleLabelText)
        }
        carView?.text = cartData.rightButtonTitle
        carView?.setOnClickListener {
            if (cartData.target != null)
                cartData.target!!.Go(context)
        }
        // The left label text is the price, shown with a ¥ prefix, so 20 becomes ¥20.
        priceView
                ?.setSymbolStyle("¥", R.style.style_currency_symbol_default_13, 0)
                ?.setPriceText("¥${cartData.leftLabelText}")
    }
}
