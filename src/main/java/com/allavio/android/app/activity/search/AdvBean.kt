/*
 * Builds a list entry from a JSON object by wrapping its "background", "cancel" and "target"
 * objects and reading "modal_title". Every instance gets itemType 1010.
 */
package com.allavio.android.app.activity.search

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class AdvBean(jsonObject: JSONObject):BasicEntity() {
    var background:ImagesEntity ?= null
    var cancel:ImagesEntity ?= null
    var modal_title:String ?= null
    var target:EntityAdvInfo ?= null
    init{
        this.itemType =1010
        this.background = ImagesEntity(jsonObject.optJSONObject("background"))
        this.cancel = ImagesEntity(jsonObject.optJSONObject("cancel"))
        // optString gives an empty string when "modal_title" is missing.
        this.modal_title = jsonObject.optString("modal_title")
        this.target = EntityAdvInfo(jsonObject.optJSONObject("target"))
    }
}
