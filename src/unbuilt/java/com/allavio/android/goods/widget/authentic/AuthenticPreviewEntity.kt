/*
 * Parses a preview row with a fixed item type of 1, reading its type string and building one
 * preview image entity for each element of the data array.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

/**
 * "type":"previewImgs",
 * "text":"商品预览图（可滑动查看图集）",
 * "data":[]
 * ---1
 */
class AuthenticPreviewEntity(json: JSONObject) : BasicEntity() {
    // 显示控件的类型  previewImgs
    var type = ""
    var data = mutableListOf<AuthenticPreviewDataEntity>()         // 普通图片集合

    init {
        setItemType(1)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")
        val jsonArray = json.optJSONArray("data")
        // The list is cleared first so a repeated parse replaces it. The loop's local data shadows
        // this field, which is why this.data is used below.
        data.clear()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val data = jsonArray.optJSONObject(i)
            this.data.add(AuthenticPreviewDataEntity(data))
        }
    }
}
