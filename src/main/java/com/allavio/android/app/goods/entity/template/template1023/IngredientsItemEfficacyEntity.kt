/*
 * Parses an entry with an icon image, a text value taken from the "val" key and a plain name; a
 * null object leaves all three at their defaults.
 */
package com.allavio.android.app.goods.entity.template.template1023

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.goods.entity.basic.TextEntity
import org.json.JSONObject

class IngredientsItemEfficacyEntity : BasicEntity() {
    var icon = ImagesEntity()
    var value = TextEntity()
    var name = ""
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        jsonObject?.let {
            icon.FormatByJSON(jsonObject.optJSONObject("icon"))
            value.FormatByJSON(jsonObject.optJSONObject("val"))
            // A missing "name" key gives an empty string.
            name=jsonObject.optString("name")
        }
    }
}
