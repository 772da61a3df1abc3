/*
 * Parses a tag's text and its "bg_img" background image.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class IngredientsTagEntity: BasicEntity() {
    var text="" //文本
    /**
     * Declared val, so the same image object is filled in place on each parse.
     */
    val bg_img=ImagesEntity() //背景
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        jsonObject?.let {
            text=jsonObject.optString("text")
            bg_img.FormatByJSON(jsonObject.optJSONObject("bg_img"))
        }
    }
}
