/*
 * One redeem item: a photo, a subject, sale and market prices, a corner mark and a checked flag,
 * all read from JSON at construction.
 */
package com.allavio.android.app.order.entity

import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class OrderRedeemItemEntity(order_id: Int, json: JSONObject) : OrederMessgeEntity(order_id, json) {

    var photo: ImagesEntity? = null
    var subject: String? = null
    var salePrice: String? = null
    var marketPrice: String? = null
    var angleMark: String? = null

    init {
        photo = ImagesEntity(json.optJSONObject("photo"))
        subject = json.optString("subject")
        salePrice = json.optString("sale_price")
        marketPrice = json.optString("market_price")
        angleMark = json.optString("angle_mark")

        // The item counts as checked only when "is_checked" is exactly 1.
        isCheck = json.optInt("is_checked") == 1
    }
}
