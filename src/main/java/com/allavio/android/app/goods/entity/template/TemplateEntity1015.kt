/*
 * Parses a recommendation template. fastjson turns the "header" string into a TemplateEntity1088,
 * and "items" is read as an array of arrays whose objects are flattened, row by row, into one list
 * of RecommendationGoodsEntity.
 */
package com.allavio.android.app.goods.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.app.goods.entity.template.template1015.RecommendationGoodsEntity
import org.json.JSONObject

class TemplateEntity1015:BasicTemplateEntity() {
    var header:TemplateEntity1088?=null
    var items:MutableList<RecommendationGoodsEntity> = ArrayList()

    //解析json
    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)

        header= JSON.parseObject(json?.optString("header"), TemplateEntity1088::class.java)

        val items1=json?.optJSONArray("items")
        if (items1!=null){
            // For example, items [[a,b],[c]] yields a, b, c in that order, appended after any
            // entries already present.
            for (i in 0 until items1.length()){
                val item= items1.optJSONArray(i)
                for (j in 0 until item.length()){
                    val good=item.optJSONObject(j)
                    val recommendationGoods=RecommendationGoodsEntity()
                    recommendationGoods.FormatByJSON(good)
                    items.add(recommendationGoods)
                }
            }
        }
    }
}
