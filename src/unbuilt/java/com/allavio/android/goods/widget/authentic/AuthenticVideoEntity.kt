/*
 * Wraps a video list item of itemType 3, keeping its "type" string and parsing the nested "data"
 * object into an AuthenticVideoDataEntity.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticVideoEntity(json: JSONObject) : BasicEntity() {
    var type: String = ""
    var data: AuthenticVideoDataEntity? = null

    init {
        itemType = 3
        // Parsing runs after the property defaults above are assigned, so the parsed type and data
        // are kept.
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")
        data = AuthenticVideoDataEntity(json.optJSONObject("data"))
    }
}
