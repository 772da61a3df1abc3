/*
 * Holds one month entry's display text and value, filled from a JSON object when the secondary
 * constructor gets one.
 */
package com.allavio.android.user.entity.time

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

class TimeMainDateMonthEntity(itemType: Int) : BasicEntity(itemType){
    constructor(itemType: Int, obj: JSONObject?):this(itemType){obj?.let { FormatByJSON(it) }}

    //显示的文字
    var text:String=""
    //值
    var value:String=""
    /**
     * Missing keys leave empty strings, since optString returns an empty string for them.
     */
    override fun FormatByJSON(json: JSONObject) {
        text=json.optString("text")
        value=json.optString("value")
    }
}
