/*
 * Holds the values of one drug record in an order detail. The init block reads them eagerly from a
 * JSON object.
 */
package com.allavio.android.app.entity.myepet.order.detail

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

/**
 * 用药记录中的各种值
 */
class EntityOrderDrug(jsonObject: JSONObject) {
    var target: EntityAdvInfo?
    var flowPath: ImagesEntity?
    var icon: ImagesEntity?
    var name: Name?
    var time: String?
    var button: String?
    var remark: String?

    class Name(jsonObject: JSONObject) {
        // optString returns an empty string for a missing key, so these fields start non-null
        // despite their nullable types.
        var tips: String? = jsonObject.optString("tips")
        var fontColor: String? = jsonObject.optString("font_color")
    }

    init {
        // This variable is reused for flowPath and icon. ImagesEntity receives null whenever that
        // key is missing.
        var jsonObj: JSONObject?
        val string = jsonObject.optString("target")
        // Unlike the image fields, target is read as a string and handed to EntityAdvInfo.
        target = EntityAdvInfo(string)
        jsonObj = jsonObject.optJSONObject("flowPath")
        flowPath = ImagesEntity(jsonObj)
        jsonObj = jsonObject.optJSONObject("icon")
        icon = ImagesEntity(jsonObj)
        time = jsonObject.optString("time")
        button = jsonObject.optString("button")
        remark = jsonObject.optString("remark")
        name = Name(jsonObject.optJSONObject("name"))
    }

}
