/*
 * Parses an image row into its type, its hint text and a list of image entities. One image entity
 * is built for each element of the data array, in order.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

/**
 * 服务器给出的示例图片
 * "type":"previewImgs",
 * "text":"商品预览图（可滑动查看图集）",
 * "data":[]
 */
class AuthenticImageEntity(json: JSONObject, itemType: Int) : BasicEntity(itemType) {
    // 显示控件的类型  previewImgs
    var type = ""
    // 右侧的提示文字  商品预览图（可滑动查看图集）
    var text = ""
    var data = mutableListOf<AuthenticImageDataEntity>()         // 普通图片集合

    init {
        // Applies the passed item type, which is 1 from the tab parser, before parsing.
        setItemType(itemType)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")
        text = json.optString("text")
        val dataArray = json.optJSONArray("data")
        // Clearing first makes a repeated parse replace the images, and an empty data array leaves
        // the list empty.
        data.clear()
        val length = dataArray.length()
        for (i in 0 until length) {
            data.add(AuthenticImageDataEntity(dataArray.optJSONObject(i)))
        }
    }
}
