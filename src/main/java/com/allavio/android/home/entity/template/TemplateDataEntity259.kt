/*
 * Reads a block's colour settings and goods from JSON into mutable fields; formatByJSON can run
 * again on the same instance and replaces all earlier values. A missing color_conf object or key
 * leaves that colour as "#ffffff".
 */
package com.allavio.android.home.entity.template

import org.json.JSONObject

class TemplateDataEntity259 {
    var bgStartColor = "";
    var bgEndColor = "";
    var angleMarkTextColor = "";
    var angleMarkBgColor = "";
    var titleTextColor = "";
    var priceBgColor = "";
    var priceTextColor = "";
    var underLinePriceColor = "";
    var goodsBgColor = "";
    val goodList: MutableList<TemplateDataEntity259Goods> = ArrayList()

    /**
     * Leaves every colour empty and the goods list empty until formatByJSON runs.
     */
    constructor()
    constructor(json: JSONObject?) : this() {
        formatByJSON(json)
    }

    fun formatByJSON(json: JSONObject?){

        val colorConf = json?.optJSONObject("color_conf");

        bgStartColor = colorConf?.optString("bg_start_color", "#ffffff") ?: "#ffffff"
        bgEndColor = colorConf?.optString("bg_end_color", "#ffffff") ?: "#ffffff"
        angleMarkTextColor = colorConf?.optString("angle_mark_text_color", "#ffffff") ?: "#ffffff"
        angleMarkBgColor = colorConf?.optString("angle_mark_bg_color", "#ffffff") ?: "#ffffff"
        titleTextColor = colorConf?.optString("title_text_color", "#ffffff") ?: "#ffffff"
        priceBgColor = colorConf?.optString("price_bg_color", "#ffffff") ?: "#ffffff"
        priceTextColor = colorConf?.optString("price_text_color", "#ffffff") ?: "#ffffff"
        underLinePriceColor = colorConf?.optString("underline_price_color", "#ffffff") ?: "#ffffff"
        goodsBgColor = colorConf?.optString("goods_bg_color", "#ffffff") ?: "#ffffff"


        // Cleared first so that a repeat call replaces the goods instead of appending to them;
        // with no goods_list the list stays empty.
        goodList.clear()
        val goodsList = json?.optJSONArray("goods_list")

        goodsList?.let {
            (0 until goodsList.length()).forEach { index ->
                val goods = TemplateDataEntity259Goods(goodsList.optJSONObject(index))
                goodList.add(goods)
            }
        }
    }
}
