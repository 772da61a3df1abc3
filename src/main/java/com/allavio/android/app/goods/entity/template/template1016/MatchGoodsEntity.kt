/*
 * Parses one match-buy list item from JSON. Most fields are plain strings, the three discount
 * badge fields come from a nested save_txt object, and there is a jump target.
 */
package com.allavio.android.app.goods.entity.template.template1016

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * Describe:搭配购子项实体
 */
class MatchGoodsEntity :BasicEntity(){
    //当前项对应的主图信息
    var img:ImagesEntity?=null
    //当前子项的跳转信息
    var target:EntityAdvInfo?=null
    //当前项目对应的商品id
    var gid = ""
    var wtid = ""
    //当前项的标题信息
    var subject:String? = ""
    //当前项的吸引力价
    var zprice:String? = ""
    //当前项的销售价
    var sale_price:String? = ""
    //当前项的图片
    var photo:String? = ""
    //当前项的搭配理由
    var reason:String? = ""
    //当前项的折扣信息
    var icon_char:String? = ""
    var icon_text:String? = ""
    var icon_color:String? = ""

    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        // The item type is set to 0 before the null check, so it is set even for a null object.
        setItemType(0)
        jsonObject?.let { json ->
            gid = json.optString("gid")
            wtid = json.optString("wtid")
            subject = json.optString("subject")
            zprice = json.optString("zprice")
            sale_price = json.optString("sale_price")
            photo = json.optString("photo")
            reason = json.optString("reason")
            // When save_txt is absent, icon_char, icon_text and icon_color become null rather than
            // empty. When save_txt is present but a key is missing, that field gets an empty
            // string.
            val json1 = json.optJSONObject("save_txt")
            icon_char = json1?.optString("icon_char")
            icon_text = json1?.optString("text")
            icon_color = json1?.optString("icon_color")

            // target is always replaced by a new object. A missing target key passes null to its
            // parser.
            target = EntityAdvInfo().apply {
                FormatByJSON(json.optJSONObject("target"))
            }
        }
    }
}
