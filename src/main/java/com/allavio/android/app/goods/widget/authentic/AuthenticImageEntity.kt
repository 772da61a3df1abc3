/*
 * Parses an image group with its type, text and "data" array, turning each array element in order
 * into an AuthenticImageDataEntity.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticImageEntity(item: JSONObject, itemType: Int) : BasicEntity(itemType) {
    var type: String = ""
    var text: String = ""
    var data: MutableList<AuthenticImageDataEntity> = ArrayList()
    /**
     * Parsing runs here, after the fields above are initialized, so data exists before the loop
     * fills it.
     */
    init {
        setItemType(itemType)
        FormatByJSON(item)
    }

    override fun FormatByJSON(item: JSONObject) {
        super.FormatByJSON(item)
        type = item.optString("type")
        text = item.optString("text")
        val array = item.optJSONArray("data")
        // Clearing first makes a repeated parse replace the list.
        data.clear()
        val len = array.length()
        for (index in 0 until len) {
            val jsonObject = array.optJSONObject(index)
            data.add(AuthenticImageDataEntity(jsonObject))
        }
    }
}
