/*
 * Goods item that parses itself from a JSONObject in its init block; a null object leaves every
 * field at its default. String fields use optString, so a missing key becomes an empty string. The
 * two tag colours instead fall back to their declared value, and target is set only when a nested
 * target object exists.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo

import org.json.JSONObject

/**
 * @描述：模板253 商品
 */
class TemplateGoodsDataEntity253(jsonObject: JSONObject?) : BasicEntity() {
    var title = ""//商品名
    var goods_img = ""//商品图
    var no_stock_img = ""//无货标识图
    var sale_price = ""//售价
    var market_price = ""//市场价
    var buytype = ""//购买方式标签
    var buytype_background_color = "#FF4F5B"//标签渐变起始色
    var buytype_background_color_end = "#FF4F5B"//标签渐变结束色
    var target: EntityAdvInfo? = null//跳转参数

    /**
     * The init block must stay below the property declarations. Kotlin runs initializers in source
     * order, so the colour defaults used as fallbacks are already assigned when this block runs.
     */
    init {
        jsonObject?.apply {
            title = optString("title")
            goods_img = optString("goods_img")
            no_stock_img = optString("no_stock_img")
            sale_price = optString("sale_price")
            market_price = optString("market_price")
            buytype = optString("buytype")
            // Passing the current value as the fallback keeps #FF4F5B for both colours when their
            // keys are absent.
            buytype_background_color = optString("buytype_background_color", buytype_background_color)
            buytype_background_color_end = optString("buytype_background_color_end", buytype_background_color_end)
            optJSONObject("target")?.let { target = EntityAdvInfo(it) }
        }
    }
}
