/*
 * Holds one payment option parsed from JSON: its name, usable and remaining balance texts, a tip,
 * a selection flag and an optional params object.
 */
package com.allavio.android.app.order.entity

import org.json.JSONObject

class CostPayBean(jsonObject: JSONObject){
    /**用于标志被选中*/
    var checked: Int? = 0
    var name: String? = null
    /**可用*/
    var can_use: String? = null
    /**可用余额*/
    var total_left: String? = null
    var tip: String? = null
    var params: JSONObject? = null
    init {
        // The final checked value always comes from the JSON "checked" field, which reads as 0
        // when absent.
        checked = 0
        name = jsonObject.optString("name")
        can_use = jsonObject.optString("can_use")
        total_left = jsonObject.optString("total_left")
        tip = jsonObject.optString("tip")
        checked = jsonObject.optInt("checked")
        params = jsonObject.optJSONObject("params")
    }
}
