/*
 * Parses one notice entry from JSON into an icon image, a title and a target. The nested objects
 * are handed to their own FormatByJSON, and the JSON constructor first builds default fields
 * through the no-argument constructor.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class Notice:BasicEntity {

    var icon: ImagesEntity = ImagesEntity()
    var title: String = ""
    var target:EntityAdvInfo = EntityAdvInfo()

    constructor():super()

    constructor(json: JSONObject?):this(){
        this.FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject?){
        icon.FormatByJSON(json?.optJSONObject("icon"))
        // A null json or a missing key both leave title as an empty string.
        title = json?.optString("title") ?: ""
        target.FormatByJSON(json?.optJSONObject("target"))
    }

    override fun <T : BasicEntity?> test(): T {
        return super.test()
    }

}
