/*
 * Parses the join-group header from JSON: left and right texts, a left icon and a jump target.
 */
package com.allavio.android.app.goods.entity.template.template1017

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * Describe:用于保存参团头部信息
 */
class JoinGroupHeadEntity : BasicEntity() {
    //点击参团头部所需要响应的跳转信息
    var target: EntityAdvInfo? = null
    //左侧的图标信息
    var left_img: ImagesEntity? = null
    //左侧文案
    var left_text: String = ""
    //右侧文案
    var right_text: String? = ""

    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        // A null object leaves all fields unchanged. This parser sets no item type.
        jsonObject?.let { json ->
            left_text = json.optString("left_text")
            right_text = json.optString("right_text")

            // Nested objects are built through their JSON constructors and replaced on each call.
            // They receive the optJSONObject result, which is null when the key is absent.
            left_img = ImagesEntity(json.optJSONObject("left_img"))
            target = EntityAdvInfo(json.optJSONObject("target"))
        }
    }
}
