/*
 * Parses a join-group button's text, colours and click target from JSON; given null, the fields
 * keep their defaults.
 */
package com.allavio.android.goods.entity.template.template1017

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import org.json.JSONObject

/**
 * 参加拼团按钮实体
 */
class JoinGroupButtonEntity : BasicEntity() {
    var text: String = ""
    var bg_color: String = ""
    var font_color: String? = ""
    var target: EntityAdvInfo? = null

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        itemType = 0
        json?.run {
            text = optString("text")
            bg_color = optString("bg_color")
            font_color = optString("font_color")
            // A target entity is created whenever the JSON is present, even if it has no target
            // key.
            target = EntityAdvInfo().apply {
                FormatByJSON(optJSONObject("target"))
            }
        }
    }

}
