/*
 * Wraps one image from an image group, copying the image object's "name" into atid and storing the
 * preview flag in advid as "1" or "0".
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class AuthenticImageDataEntity(item: JSONObject) : BasicEntity() {
    var img: ImagesEntity? = null
    override fun FormatByJSON(item: JSONObject) {
        super.FormatByJSON(item)
        img = ImagesEntity(item.optJSONObject("img"))
        img!!.setAtid(item.optJSONObject("img").optString("name"))
        // The flag is set when is_preview is boolean true or any nonzero number, so 2 gives "1".
        if (item.optBoolean("is_preview") || item.optInt("is_preview") != 0) {
            img?.setAdvid("1")
        } else {
            img?.setAdvid("0")
        }
    }

    init {
        FormatByJSON(item)
    }
}
