/*
 * Parses a recommended-goods template. fastjson parses the header string into TemplateEntity1088,
 * and items is read as an array of arrays whose inner objects are flattened, in order, into one
 * RecommendationGoodsEntity list.
 */
package com.allavio.android.goods.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.goods.entity.template.template1015.RecommendationGoodsEntity

import org.json.JSONObject

/**
 * 推荐商品模板
 */
class TemplateEntity1015 : BasicTemplateEntity() {
    var header: TemplateEntity1088? = null
    var items = mutableListOf<RecommendationGoodsEntity>()

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        header = JSON.parseObject(json?.optString("header"), TemplateEntity1088::class.java)
        val listData = json?.optJSONArray("items")
        // items must be present, because the !! throws when the key is missing or is not an array.
        val size = listData!!.length()
        for (i in 0..(size - 1)) {
            val json2 = listData.optJSONArray(i)
            val size = json2.length()
            for (j in 0..(size - 1)) {
                val json3 = json2.optJSONObject(j)
                val item = RecommendationGoodsEntity()
                item.FormatByJSON(json3)
                items.add(item)
            }
        }
    }
}
