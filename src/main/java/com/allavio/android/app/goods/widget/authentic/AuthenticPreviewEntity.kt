/*
 * Parses a preview group with item type 1 into its type string and a list of
 * AuthenticPreviewDataEntity built in order from the "data" array, which is cleared before each
 * parse.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticPreviewEntity(item: JSONObject) : BasicEntity() {
    var type: String = ""
    var data: MutableList<AuthenticPreviewDataEntity> = ArrayList()

    init {
        setItemType(1)
        FormatByJSON(item)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")
        val array = json.optJSONArray("data")
        data.clear()
        val len = array.length()
        for (index in 0 until len) {
            val jsonObject = array.optJSONObject(index)
            data.add(AuthenticPreviewDataEntity(jsonObject))
        }
    }
}
