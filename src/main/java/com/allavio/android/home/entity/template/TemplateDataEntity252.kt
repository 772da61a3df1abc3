/*
 * Parses one template block: the bg_image, color and bg_color strings plus a menus list, each
 * entry an ImagesEntity filled by FormatByJSON. Missing string keys give empty strings.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.ImagesEntity

import java.util.ArrayList

import org.json.JSONObject

class TemplateDataEntity252(jsonObject: JSONObject) {
    // 背景图片
    var bgImage: String = ""
    val menus = ArrayList<ImagesEntity>()
    var color = ""
    var bgColor = ""

    init {
        bgImage = jsonObject.optString("bg_image")
        color = jsonObject.optString("color")
        bgColor = jsonObject.optString("bg_color")
        menus.clear()
        val jsonArray = jsonObject.optJSONArray("menus")
        // With no "menus" array the length is 0 and the loop adds nothing, so menus stays empty.
        var length = jsonArray?.length() ?: 0
        for (index in 0 until length) {
            menus.add(ImagesEntity().apply {
                FormatByJSON(jsonArray.optJSONObject(index))
            })
        }
    }
}
