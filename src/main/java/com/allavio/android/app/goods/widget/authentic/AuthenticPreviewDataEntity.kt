/*
 * Holds one preview image with item type 1, copying the image object's "name" into atid and the
 * preview flag into advid.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class AuthenticPreviewDataEntity(item: JSONObject) : BasicEntity() {
    var img: ImagesEntity ? = null

    init {
        setItemType(1)
        FormatByJSON(item)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        img = ImagesEntity(json.optJSONObject("img"))
        img!!.setAtid(json.optJSONObject("img").optString("name"))
        // Only integer 1 or boolean true count as set here, so is_preview 2 gives "0", unlike
        // AuthenticImageDataEntity.
        if (json.optInt("is_preview") == 1 || json.optBoolean("is_preview")) {
            img?.setAdvid("1")
        } else {
            img?.setAdvid("0")
        }
    }
}
