/*
 * Parses a report element into its type string and, when a "data" object is present, one
 * AuthenticReportDataEntity; without that object data stays null.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

class AuthenticReportEntity(item: JSONObject, itemType: Int) : BasicEntity(itemType) {
    var  data:AuthenticReportDataEntity ?= null
    var type:String= ""
    init{
        setItemType(2)
        FormatByJSON(item)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")
        val jsonObject = json.optJSONObject("data")
        data = jsonObject?.let { AuthenticReportDataEntity(it) }

    }


}
