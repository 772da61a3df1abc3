/*
 * Holds one report image with item type 1, its atid taken from the image object's "name" and its
 * advid set to "1" or "0" from the preview flag.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class AuthenticReportDataEntity(item: JSONObject) : BasicEntity() {
    var img:ImagesEntity ?= null
    init {
        setItemType(1)
        FormatByJSON(item)
    }
    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        img = ImagesEntity(json.optJSONObject("img"))
        // The name is copied only when an "img" object exists.
        json.optJSONObject("img")?.let { img!!.setAtid(it.optString("name")) }
        // Boolean true or integer 1 set the flag, so 2 gives "0".
        if(json.optBoolean("is_preview") || json.optInt("is_preview") == 1){
            img?.setAdvid("1")
        }else{
            img?.setAdvid("0")
        }
    }
}
