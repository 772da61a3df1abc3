/*
 * Parses one recommended goods item from a JSON object into title, price, image and click target
 * fields. FormatByJSON runs the base parse first, then fills each field, creating the nested image
 * and target entities from their sub-objects.
 */
package com.allavio.android.goods.entity.template.template1015

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

/**
 * 推荐商品信息
 */
class RecommendationGoodsEntity : BasicEntity() {

    var title: String = ""
    var price:String?=""
    var img: ImagesEntity ?=null
    var target: EntityAdvInfo ?=null
    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        // Assigned after the base parse, so zero stands whatever that parse set.
        itemType = 0
        json?.run {
            title=optString("title")
            // Price is read from a nested normal_price object and is null when that object is
            // missing.
            price=optJSONObject("normal_price")?.optString("price")
            img= ImagesEntity().apply {
                FormatByJSON(json.optJSONObject("img"))
            }
            target= EntityAdvInfo().apply {
                FormatByJSON(json.optJSONObject("target"))
            }
        }
    }
}
