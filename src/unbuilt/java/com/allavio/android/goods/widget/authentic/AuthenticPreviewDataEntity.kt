/*
 * Parses one preview image with a fixed item type of 1, storing the image's name and a preview
 * flag on the image entity.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * "data":[    普通图片
 * {
 * "is_preview":0,    0商品预览图 1正品 1不是正常图片
 * "img":{"animate":"",
 * "url":"图片的完整URL",
 * "height":"90",
 * "img":"zz/2014/07/a06ad6a3833b571461484fae3f91c9aa.196171.jpg",
 * "name":"faqrpx",
 * "width":"90"
 * }
 * }]
 * ---1
 */
class AuthenticPreviewDataEntity(json: JSONObject) : BasicEntity() {
    // 图片
    var img: ImagesEntity? = null

    init {
        setItemType(1)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        img = ImagesEntity(json.optJSONObject("img"))
        // The name comes from the nested img object.
        img?.atid = json.optJSONObject("img").optString("name")
        // Only true or exactly 1 counts here, unlike the image data parser: is_preview 2 yields
        // advid "0", while 1 yields "1".
        if (json.optInt("is_preview") == 1 || json.optBoolean("is_preview")) {
            img?.advid = "1"
        } else {
            img?.advid = "0"
        }
    }
}
