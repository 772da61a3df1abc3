/*
 * Parses a bundle-purchase goods list by turning each object in the items array into a
 * MatchGoodsEntity, appended in array order.
 */
package com.allavio.android.goods.entity.template

import com.allavio.android.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.goods.entity.template.template1016.MatchGoodsEntity

import org.json.JSONObject

/**
 * 搭配购商品列表
 */
class TemplateEntity1016() : BasicTemplateEntity() {
    var items = ArrayList<MatchGoodsEntity>()

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        val array = json?.optJSONArray("items")
        // A missing items array makes the !! throw, while an empty array leaves items unchanged.
        val size = array!!.length()
        for (index in 0..(size - 1)) {
            val subJson = array.optJSONObject(index)
            val subEntity = MatchGoodsEntity()
            subEntity.FormatByJSON(subJson)
            items.add(subEntity)
        }
    }

}
