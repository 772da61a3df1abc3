/*
 * Goods item parsed from a JSONObject. img and target are built only when their nested objects
 * exist and otherwise stay null, price defaults to an empty string, and a null JSONObject leaves
 * all defaults in place.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * @描述：模板254 商品(疯狂/砍价)
 */
class TemplateGoodsDataEntity254(jsonObject: JSONObject?) : BasicEntity() {
    var img: ImagesEntity? = null//商品图
    var price = ""//价格
    var target: EntityAdvInfo? = null//跳转参数

    init {
        jsonObject?.apply {
            optJSONObject("img")?.let { img = ImagesEntity(it) }
            price = optString("price")
            optJSONObject("target")?.let { target = EntityAdvInfo(it) }
        }
    }
}
