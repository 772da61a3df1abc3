/*
 * Holds one goods-history record read from JSON, with target filled from the nested "target"
 * object; showDate is never read from JSON and keeps its default of true.
 */
package com.allavio.android.user.entity

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo

import org.json.JSONObject

class GoodsHistoryEntity : BasicEntity(){
    var gid: String? = ""
    var subject: String? = ""
    var sale_price: String? = ""
    var photo: String? = ""
    var date: String? = ""
    var showDate = true
    var target = EntityAdvInfo()
    /**
     * A missing key gives an empty string, but a null json turns every string field into null
     * through the safe calls.
     */
    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        gid = json?.optString("gid")
        subject = json?.optString("subject")
        sale_price = json?.optString("sale_price")
        photo = json?.optString("photo")
        date = json?.optString("date")
        target.FormatByJSON(json?.optJSONObject("target"))
    }
}
