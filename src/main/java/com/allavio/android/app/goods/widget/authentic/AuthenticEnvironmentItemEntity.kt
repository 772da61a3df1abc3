/*
 * Holds one environment reading taken from JSON: an image, three text fields and a ratio. Through
 * the org.json opt methods, a missing text key becomes an empty string and a missing ratio becomes
 * NaN.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class AuthenticEnvironmentItemEntity(item: JSONObject) {
    var img: ImagesEntity ?= null
    var leftText: String? = null
    var valText: String? = null
    var centerText: String? = null
    var ratio: Double? = null

    init {
        img = ImagesEntity(item.optJSONObject("img"))
        leftText = item.optString("left_text")
        valText = item.optString("val")
        centerText = item.optString("center_text")
        ratio = item.optDouble("ratio")

    }
}
