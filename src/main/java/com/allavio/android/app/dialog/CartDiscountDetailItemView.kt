/*
 * Renders one row of the cart discount breakdown from a fastjson object: an optional type label, a
 * name and a money amount whose sign and color depend on money.color. Every constructor runs the
 * init block, so the row layout is inflated before setData can fill it.
 */
package com.allavio.android.app.dialog

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.allavio.android.app.R

class CartDiscountDetailItemView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.cart_discount_detail_item_view, this, true)
    }

    fun setData(goodsInfo: JSONObject) {

        findViewById<TextView>(R.id.mTvTypeName).apply {
            // The type label is hidden when type_name is missing or empty.
            visibility = if (TextUtils.isEmpty(goodsInfo.getString("type_name"))) View.GONE else View.VISIBLE
            text = goodsInfo.getString("type_name")
        }
        findViewById<TextView>(R.id.mTvName).text = goodsInfo.getString("name")
        findViewById<TextView>(R.id.mTvText).apply {
            // money.color 1 marks a deduction; e.g. color 1 and text "5.00" show "-¥5.00" in red,
            // any other color shows "¥5.00" in black.
            text = String.format("${if (goodsInfo.getJSONObject("money").getIntValue("color") == 1) "-¥" else "¥"}%s", goodsInfo.getJSONObject("money").getString("text"))
            setTextColor(ContextCompat.getColor(context, if (goodsInfo.getJSONObject("money").getIntValue("color") == 1) com.pay.library.R.color.color_price_red else com.pay.library.R.color.text_black_color))
        }
    }
}
