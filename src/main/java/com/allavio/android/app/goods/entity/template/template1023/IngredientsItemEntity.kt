/*
 * Parses one ingredient item: an icon image, a target object filled by EntityAdvInfo, and four
 * strings taken from the "whether", "name", "val" and "text" keys.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class IngredientsItemEntity : BasicEntity() {
    var icon = ImagesEntity()
    var target = EntityAdvInfo() //详情
    var whether = "" //是否
    var name = "" //名称
    var value = "" //显示的值
    var text = "" //文本值
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        jsonObject?.let {
            icon.FormatByJSON(jsonObject.optJSONObject("icon"))
            target.FormatByJSON(jsonObject.optJSONObject("target"))
            whether=jsonObject.optString("whether")
            name=jsonObject.optString("name")
            // The field named value reads the JSON key "val"; any of these string keys that is
            // missing leaves an empty string.
            value=jsonObject.optString("val")
            text=jsonObject.optString("text")
        }
    }
}
