/*
 * Parses a JSON object into a list item of itemType 0, keeping its "type" string and parsing the
 * nested "data" object into an AuthenticTitleDataEntity.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticTitleEntity(json: JSONObject) : BasicEntity() {
    var type: String = ""
    var data: AuthenticTitleDataEntity? = null

    init {
        itemType = 0
        // Parsing runs after itemType is set and after the property defaults above, so parsed
        // values are not overwritten by those defaults.
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")
        data = AuthenticTitleDataEntity(json.optJSONObject("data"))
    }
}
