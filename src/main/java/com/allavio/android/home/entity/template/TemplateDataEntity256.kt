/*
 * Builds template 256 from JSON: a title, an optional top-level target and a list of product
 * cards. Each ItemBean copies the image, a buy-type label with two background colours, the title,
 * the prices and an interest string. It also builds its own target from the string form of its
 * "target" value.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo

import java.util.ArrayList

import org.json.JSONObject

class TemplateDataEntity256(jsonObject: JSONObject) {
    var title: String? = null
    var list = ArrayList<ItemBean>()
    var target: EntityAdvInfo? = null

    init {
        title = jsonObject.optString("title")
        val jsonArray = jsonObject.optJSONArray("list")
        list.clear()
        jsonArray?.run {
            for (index in 0 until length()) {
                list.add(ItemBean(optJSONObject(index)))
            }
        }
        // The top-level target stays null without the key, unlike each ItemBean, whose target is
        // always constructed.
        if (jsonObject.has("target")) {
            target = EntityAdvInfo(jsonObject.optJSONObject("target"))
        }
    }

    class ItemBean(obj: JSONObject?) {
        var goods_img: String? = null
        var img_src: String? = null
        var buytype: String? = null
        var buytype_background_color: String? = null
        var buytype_background_color_end: String? = null
        var title: String? = null
        var sale_price: String? = null
        var market_price: String? = null
        var be_interested: String? = null
        var target: EntityAdvInfo? = null

        /**
         * Fields become null only when obj is null; missing keys give empty strings.
         */
        init {
            goods_img = obj?.optString("goods_img")
            img_src = obj?.optString("img_src")
            buytype = obj?.optString("buytype")
            buytype_background_color = obj?.optString("buytype_background_color")
            buytype_background_color_end = obj?.optString("buytype_background_color_end")
            title = obj?.optString("title")
            sale_price = obj?.optString("sale_price")
            market_price = obj?.optString("market_price")
            be_interested = obj?.optString("be_interested")
            target = EntityAdvInfo(obj?.optString("target"))
        }
    }
}
