/*
 * Parses a pet notice's title, description and target from JSON, filling fields that were
 * initialized to empty defaults.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import org.json.JSONObject

class PetNotice: BasicEntity{

    var title: String = ""
    var description: String = ""
    var target: EntityAdvInfo = EntityAdvInfo()

    constructor()

    constructor(json: JSONObject?):this(){
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject?){
        title = json?.optString("title") ?: ""
        description = json?.optString("description") ?: ""
        // target is reused and filled from the nested object, which may be null when json or the
        // key is missing.
        target.FormatByJSON(json?.optJSONObject("target"))
    }
}
