/*
 * Holds one multi-item discount entry, filled from the JSON passed to the constructor.
 * FormatByJSON reads the top-level gid, subject_num, subject_price and param (as a string), then
 * reads num and buytype from the param object.
 */
package com.allavio.android.goods.entity.template.template1001

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

class ManyDiscountEntity(jsonObject: JSONObject) : BasicEntity() {
    var subject_num = ""
    var subject_price = ""
    var param: String? = ""
    var num: Int? = 0
    var buytype: String? = ""
    var gid: String? = ""

    init {
        FormatByJSON(jsonObject)
    }

    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        // Item type 0 is set before the null check, so even a null json yields an entry of type 0.
        setItemType(0)
        if (null != json) {
            gid = json.optString("gid")
            subject_num = json.optString("subject_num")
            subject_price = json.optString("subject_price")
            param = json.optString("param")

            val parama = json.optJSONObject("param")
            num = parama?.optInt("num")
            buytype = parama?.optString("buytype")
            // gid is overwritten from param when param carries one; if param is not an object,
            // num and buytype become null.
            parama?.optString("gid")?.takeIf { it.isNotEmpty() }?.let { gid = it }
        }
    }
}
