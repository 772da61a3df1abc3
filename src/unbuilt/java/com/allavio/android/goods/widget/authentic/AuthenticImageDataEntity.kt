/*
 * Parses one image of an image row. It copies the img object and stores its name and a preview
 * flag as strings on the image entity.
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
 */
class AuthenticImageDataEntity(json: JSONObject) : BasicEntity() {
    var img: ImagesEntity? = null

    init {
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        img = ImagesEntity(json.optJSONObject("img"))
        // The name is read from the nested img object, not from the item itself.
        img?.atid = json.optJSONObject("img").optString("name")
        // Any true or non-zero is_preview gives advid "1"; for example, 2 yields "1", while 0 or a
        // missing key yields "0".
        if (json.optBoolean("is_preview") || json.optInt("is_preview") != 0) {
            img?.advid = "1"
        } else {
            img?.advid = "0"
        }
    }
}
