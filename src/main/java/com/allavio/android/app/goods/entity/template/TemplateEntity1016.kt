/*
 * Turns each object in the JSON "items" array into a MatchGoodsEntity and appends it in order,
 * after the base fields are parsed.
 */
package com.allavio.android.app.goods.entity.template

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity
import com.allavio.android.app.goods.entity.template.template1016.MatchGoodsEntity
import org.json.JSONObject

class TemplateEntity1016:BasicTemplateEntity() {
    var items:ArrayList<MatchGoodsEntity> = ArrayList()

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)

        // A missing array leaves items unchanged, and repeated calls append rather than replace.
        val itemss=json?.optJSONArray("items")
        if (itemss!=null){
            for (i in 0 until itemss.length()){
                val good=itemss.optJSONObject(i)
                val goods=MatchGoodsEntity()
                goods.FormatByJSON(good)
                items.add(goods)
            }
        }
    }
}
