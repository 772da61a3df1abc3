/*
 * Parses one recommended-goods list item from JSON into a title, an image, a jump target and a
 * price read from the nested normal_price object.
 */
package com.allavio.android.app.goods.entity.template.template1015

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * Describe:推荐商品列表子项实体
 */
class RecommendationGoodsEntity :BasicEntity(){
    //当前项的图标
    var img:ImagesEntity?=null
    //点击当前项时的跳转链接
    var target:EntityAdvInfo?=null
    //当前项的标题
    var title = ""
    //当前项要显示的价格信息
    var price:String? = ""

    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        // The item type is set to 0 before the null check, so it applies even when no JSON is
        // given.
        setItemType(0)
        jsonObject?.let {json ->
            title = json.optString("title")
            // Price is null, not empty, when normal_price is absent. For example,
            // {"normal_price":{"price":"9.9"}} gives "9.9".
            price = json.optJSONObject("normal_price")?.optString("price")
            // Each call replaces img and target with new objects, even when their keys are
            // missing.
            img = ImagesEntity().apply {
                FormatByJSON(json.optJSONObject("img"))
            }

            target = EntityAdvInfo().apply {
                FormatByJSON(json.optJSONObject("target"))
            }
        }
    }
}
