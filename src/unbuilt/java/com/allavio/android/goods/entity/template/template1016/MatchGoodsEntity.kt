/*
 * Parses one match goods item from JSON: identifiers, subject, prices, photo, reason, a badge
 * taken from a nested save_txt object, and a click target. Scalar fields come straight from
 * top-level keys through optString, so a missing key yields an empty string rather than null.
 */
package com.allavio.android.goods.entity.template.template1016

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

/**
 * 搭配购商品信息
 */
class MatchGoodsEntity:BasicEntity(){
    var gid=""
    var wtid=""
    var subject:String?=""
    var zprice:String?=""
    var sale_price:String?=""
    var photo:String?=""
    var reason:String?=""
    var img:ImagesEntity ?=null
    var icon_char:String?=""
    var icon_text:String?=""
    var icon_color:String?=""
    var target: EntityAdvInfo ?=null


    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        itemType=0
        json?.run {
            gid=optString("gid")
            wtid=optString("wtid")
            subject=optString("subject")
            zprice=optString("zprice")
            sale_price=optString("sale_price")
            photo=optString("photo")
            reason=optString("reason")
            // Badge values come from save_txt, whose text key feeds icon_text; all three become
            // null when save_txt is absent.
            val saveTxt = optJSONObject("save_txt")
            icon_char=saveTxt?.optString("icon_char")
            icon_text=saveTxt?.optString("text")
            icon_color=saveTxt?.optString("icon_color")
            target= EntityAdvInfo().apply { 
                FormatByJSON(json.optJSONObject("target"))
            }
        }
    }

}
