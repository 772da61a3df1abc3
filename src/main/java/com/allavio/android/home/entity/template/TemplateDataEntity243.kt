/*
 * Parses a ranked list block made of a title, a subtitle, rank entries and a change descriptor
 * with three integer ids. formatByJSON clears the list first, so each call leaves only the latest
 * entries. Each rank entry reads its image, names and target once, at construction.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class TemplateDataEntity243 {
    var title: String? = null
    var subtitle: String? = null
    var change: Change? = null
    var list: ArrayList<TemplateDataEntity243Content> = ArrayList()

    fun formatByJSON(json: JSONObject?) {
        list.clear()
        title = json?.optString("title")
        // title and subtitle become null only when json itself is null; a missing key gives an
        // empty string.
        subtitle = json?.optString("subtitle")
        val jList = json?.optJSONArray("list")
        if (jList != null) {
            for (index in 0 until jList.length()) {
                // getJSONObject throws JSONException for a non-object element, unlike the
                // optJSONObject reads used elsewhere.
                list.add(TemplateDataEntity243Content(jList.getJSONObject(index)))
            }
        }
        // change is non-null after every call, even when there is no change key.
        change = Change(json?.optJSONObject("change"))
    }

    class Change(json: JSONObject?) {
        var tdid: Int? = 0
        var type_id: Int? = 0
        var menu_param: Int? = 0

        init {
            // Each id is null when json is null and 0 when only the key is missing, since optInt
            // defaults to 0.
            tdid = json?.optInt("tdid")
            type_id = json?.optInt("type_id")
            menu_param = json?.optInt("menu_param")
        }
    }


    class TemplateDataEntity243Content(json: JSONObject?) {

        var goods: ImagesEntity? = ImagesEntity(json?.optJSONObject("goods"))
        var rank_name: String? = json?.optString("rank_name")
        var rank_sub_name: String? = json?.optString("rank_sub_name")
        var target: EntityAdvInfo? = EntityAdvInfo(json?.optJSONObject("target"))

    }
}
